/*
 * Timer task that hides the video controls, then cancels and clears the activity's hide timer so
 * it fires only once.
 */
package unnamed;

import com.lorvera.android.activity.LorveraVideoActivity;

import java.util.TimerTask;

public class VideoControlsHideTask extends TimerTask
{

	public VideoControlsHideTask(LorveraVideoActivity video)
	{
		this.video = video;
	}

	public void run()
	{
		LorveraVideoActivity.hideControlsFor(video);
		LorveraVideoActivity.getHideTimer(video).cancel();
		LorveraVideoActivity.setHideTimer(video, null);
	}

	final LorveraVideoActivity video;
}
