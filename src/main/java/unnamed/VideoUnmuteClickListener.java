package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

public class VideoUnmuteClickListener implements View.OnClickListener
{

	public VideoUnmuteClickListener(LorveraVideoActivity video)
	{
		this.video = video;
	}

	/**
	 * Restores full volume and broadcasts a pause command to music playback so audio does not
	 * overlap.
	 */
	public void onClick(View v)
	{
		LorveraVideoActivity.b(video).setVolume(1.0F, 1.0F);
		LorveraVideoActivity.a(video, false);
		Intent intent = new Intent("com.android.music.musicservicecommand");
		intent.putExtra("command", "pause");
		video.sendBroadcast(intent);
		LorveraVideoActivity.f(video).mLandscapeSoundOffButton.setVisibility(8);
		LorveraVideoActivity.f(video).mLandscapeSoundOnButton.setVisibility(0);
		LorveraVideoActivity.d(video).setVisibility(8);
		LorveraVideoActivity.c(video).setVisibility(0);
		android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams)LorveraVideoActivity.e(video).getLayoutParams();
		// Reanchors the view right of the sound-on icon.
		layoutParams.addRule(1, LorveraVideoActivity.c(video).getId());
		LorveraVideoActivity.e(video).setLayoutParams(layoutParams);
	}

	final LorveraVideoActivity video;
}
