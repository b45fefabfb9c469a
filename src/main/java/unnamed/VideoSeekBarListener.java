/*
 * Lets the user scrub the video. Touching the bar logs a seek event, stops progress updates,
 * pauses, and notes whether playback was running. Each move turns the bar value, read as a
 * percent, into a target time. Releasing seeks there, resumes if needed, resets the quarter-mark
 * flags and restarts progress updates.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorvera.android.LorveraUtil;
import com.lorvera.android.activity.LorveraVideoActivity;

public class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener
{

	public VideoSeekBarListener(LorveraVideoActivity video)
	{
		this.video = video;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// The duration is read at touch start, so changes before that give 0. For example, 200000
		// ms at 30 gives 60000.
		seekTarget = (durationMs * progress) / 100;
	}

	public void onStartTrackingTouch(SeekBar seekBar)
	{
		LorveraUtil.track(LorveraVideoActivity.getLorveraBean(video), LorveraVideoActivity.getAdCode(video), "seek", video);
		LorveraVideoActivity.stopProgressFor(video);
		wasPlaying = LorveraVideoActivity.getMediaPlayer(video).isPlaying();
		LorveraVideoActivity.getMediaPlayer(video).pause();
		durationMs = LorveraVideoActivity.getMediaPlayer(video).getDuration();
	}

	public void onStopTrackingTouch(SeekBar seekBar)
	{
		LorveraVideoActivity.getMediaPlayer(video).seekTo(seekTarget);
		if (wasPlaying)
			LorveraVideoActivity.getMediaPlayer(video).start();
		int videoDuration = LorveraVideoActivity.getMediaPlayer(video).getDuration();
		// Marks at or before the new position are set and later ones cleared; a position at 60%
		// sets the 25 and 50 flags only.
		int videoProgress = (LorveraVideoActivity.getMediaPlayer(video).getCurrentPosition() * 100) / videoDuration;
		LorveraVideoActivity.setTracked75(video, videoProgress >= 75);
		LorveraVideoActivity.setTracked50(video, videoProgress >= 50);
		LorveraVideoActivity.setTracked25(video, videoProgress >= 25);
		LorveraVideoActivity.startProgressFor(video);
	}

	private boolean wasPlaying;
	private int seekTarget;
	private int durationMs;
	final LorveraVideoActivity video;

}
