package unnamed;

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
		// 7 is SCREEN_ORIENTATION_SENSOR_PORTRAIT.
		video.setRequestedOrientation(7);
		LorveraVideoActivity.scheduleOrientationResetFor(video);
		LorveraVideoActivity.setLandscape(video, false);
	}

	final LorveraVideoActivity video;
}
