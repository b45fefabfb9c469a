/*
 * Timer task that samples the media player's position, sends one-time 25, 50 and 75 percent
 * playback events in that order, and posts the percentage and an hh:mm:ss position to the UI
 * thread through ProgressUpdater.
 */
package unnamed;

import com.lorvera.android.LorveraUtil;
import com.lorvera.android.activity.LorveraVideoActivity;

import java.text.DecimalFormat;
import java.util.TimerTask;

public class ProgressTracker extends TimerTask {
	final LorveraVideoActivity activity;
	public ProgressTracker(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		int totalDuration = LorveraVideoActivity.getMediaPlayer(activity).getDuration();
		int currentDuration = LorveraVideoActivity.getMediaPlayer(activity).getCurrentPosition();
		// Integer percent; for example, 30000 ms of 120000 ms gives 25. A zero duration (not yet
		// known) gives 0.
		int currentProgress = totalDuration > 0 ? (currentDuration * 100) / totalDuration : 0;
		
		// Each milestone needs the earlier ones tracked, and each tick sends at most one event; a
		// jump from 10 to 80 percent sends nothing, since 25 is untracked and 80 lies outside the
		// 25 and 50 bands.
		if (currentProgress >= 75 && !LorveraVideoActivity.isTracked75(activity)
				&& LorveraVideoActivity.isTracked50(activity) &&  LorveraVideoActivity.isTracked25(activity)) {
			LorveraVideoActivity.setTracked75(activity, true);
			LorveraUtil.track(LorveraVideoActivity.getLorveraBean(activity),
					LorveraVideoActivity.getAdCode(activity), "play75", activity);
		} else if (currentProgress >= 50 && currentProgress < 75
				&& !LorveraVideoActivity.isTracked50(activity) && LorveraVideoActivity.isTracked25(activity)) {
			LorveraVideoActivity.setTracked50(activity, true);
			LorveraUtil.track(LorveraVideoActivity.getLorveraBean(activity),
					LorveraVideoActivity.getAdCode(activity), "play50", activity);
		} else if (currentProgress >= 25 && currentProgress < 50
				&& !LorveraVideoActivity.isTracked25(activity)) {
			LorveraVideoActivity.setTracked25(activity, true);
			LorveraUtil.track(LorveraVideoActivity.getLorveraBean(activity),
					LorveraVideoActivity.getAdCode(activity), "play25", activity);
		}
		
		// For example, 3725000 ms is 3725 s: 1 hour, (3725 - 3600) / 60 = 2 minutes, 3725 % 60 = 5
		// seconds.
		int hr = (currentDuration / 1000) / 3600;
		int mins = ((currentDuration / 1000) - (3600 * hr)) / 60;
		int sec = (currentDuration / 1000) % 60;
		
		// Pads each part to at least two digits, giving 01:02:05; 100 or more hours prints in
		// full.
		DecimalFormat df = new DecimalFormat("00");
		String formattedHr = df.format(hr);
		String formattedMin = df.format(mins);
		String formattedSec = df.format(sec);

		activity.runOnUiThread(new ProgressUpdater(this, currentProgress, formattedHr, formattedMin, formattedSec));
	}
}
