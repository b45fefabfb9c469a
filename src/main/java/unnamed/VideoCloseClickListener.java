/*
 * Close handler for the video activity: it stops progress updates, releases the media player only
 * on API 16 and above, then closes the activity.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

public class VideoCloseClickListener implements View.OnClickListener
{

	public VideoCloseClickListener(LorveraVideoActivity video)
	{
		this.video = video;
	}

	public void onClick(View v)
	{
		LorveraVideoActivity.stopProgressFor(video);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			LorveraVideoActivity.getMediaPlayer(video).release();
		video.close();
	}

	final LorveraVideoActivity video;
}
