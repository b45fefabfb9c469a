package unnamed;

import com.lorvera.android.activity.LorveraVideoActivity;

import java.util.TimerTask;

public class VideoControlsHideTask extends TimerTask
{

	public VideoControlsHideTask(LorveraVideoActivity video)
	{
		this.video = video;
	}

	/**
	 * Hides the controls, then cancels and clears the timer so it fires once.
	 */
	public void run()
	{
		LorveraVideoActivity.q(video);
		LorveraVideoActivity.r(video).cancel();
		LorveraVideoActivity.b(video, null);
	}

	final LorveraVideoActivity video;
}
