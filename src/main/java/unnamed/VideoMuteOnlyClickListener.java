package unnamed;

import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

public class VideoMuteOnlyClickListener implements View.OnClickListener
{

	public VideoMuteOnlyClickListener(LorveraVideoActivity video)
	{
		this.video = video;
	}

	/**
	 * Unlike the mute toggle, this mutes without checking current state.
	 */
	public void onClick(View v)
	{
		LorveraVideoActivity.b(video).setVolume(0.0F, 0.0F);
		LorveraVideoActivity.a(video, true);
		LorveraVideoActivity.f(video).mLandscapeSoundOffButton.setVisibility(0);
		LorveraVideoActivity.f(video).mLandscapeSoundOnButton.setVisibility(8);
		LorveraVideoActivity.c(video).setVisibility(8);
		LorveraVideoActivity.d(video).setVisibility(0);
		android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams)LorveraVideoActivity.e(video).getLayoutParams();
		layoutParams.addRule(1, LorveraVideoActivity.d(video).getId());
		LorveraVideoActivity.e(video).setLayoutParams(layoutParams);
	}

	final LorveraVideoActivity video;
}
