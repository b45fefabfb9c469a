package unnamed;

import android.content.pm.ActivityInfo;

import com.lorvera.android.activity.LorveraVideoActivity;

import java.util.TimerTask;

public class VideoOrientationResetTask extends TimerTask
{

	public VideoOrientationResetTask(LorveraVideoActivity video)
	{
		this.video = video;
	}

	/**
	 * Hands the orientation back to the sensor; the timer is cancelled and cleared so it fires once.
	 */
	public void run()
	{
		video.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		LorveraVideoActivity.getOrientationTimer(video).cancel();
		LorveraVideoActivity.setOrientationTimer(video, null);
	}

	final LorveraVideoActivity video;
}
