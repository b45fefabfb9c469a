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
		LorveraVideoActivity.getMediaPlayer(video).setVolume(0.0F, 0.0F);
		LorveraVideoActivity.setMuted(video, true);
		LorveraVideoActivity.getControlView(video).mLandscapeSoundOffButton.setVisibility(0);
		LorveraVideoActivity.getControlView(video).mLandscapeSoundOnButton.setVisibility(8);
		LorveraVideoActivity.getSoundOnButton(video).setVisibility(8);
		LorveraVideoActivity.getSoundOffButton(video).setVisibility(0);
		android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams)LorveraVideoActivity.getShareButton(video).getLayoutParams();
		layoutParams.addRule(1, LorveraVideoActivity.getSoundOffButton(video).getId());
		LorveraVideoActivity.getShareButton(video).setLayoutParams(layoutParams);
	}

	final LorveraVideoActivity video;
}
