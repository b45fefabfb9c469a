package unnamed;

import com.lorvera.android.activity.LorveraVideoActivity;

import java.util.TimerTask;

public class VideoOrientationResetTask extends TimerTask
{

	public VideoOrientationResetTask(LorveraVideoActivity video)
	{
		this.video = video;
	}

	/**
	 * 4 is SCREEN_ORIENTATION_SENSOR; the timer is cancelled and cleared so it fires once.
	 */
	public void run()
	{
		video.setRequestedOrientation(4);
		LorveraVideoActivity.getOrientationTimer(video).cancel();
		LorveraVideoActivity.setOrientationTimer(video, null);
	}

	final LorveraVideoActivity video;
}
