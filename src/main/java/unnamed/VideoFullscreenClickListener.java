/*
 * Click handler that forces sensor-portrait orientation, asks the video activity to schedule an
 * orientation reset, and marks it as no longer landscape.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

public class VideoFullscreenClickListener implements View.OnClickListener
{

	public VideoFullscreenClickListener(LorveraVideoActivity video)
	{
		this.video = video;
	}

	public void onClick(View v)
	{
		video.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		LorveraVideoActivity.scheduleOrientationResetFor(video);
		LorveraVideoActivity.setLandscape(video, false);
	}

	final LorveraVideoActivity video;
}
