/*
 * Mute handler with no state check. Every click silences the player, sets the muted flag and shows
 * the sound-off buttons in the landscape and portrait controls, then anchors the share button to
 * the right of the portrait sound-off button. A repeated click redoes all of it.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.lorvera.android.activity.LorveraVideoActivity;

public class VideoMuteOnlyClickListener implements View.OnClickListener
{

	public VideoMuteOnlyClickListener(LorveraVideoActivity video)
	{
		this.video = video;
	}

	public void onClick(View v)
	{
		LorveraVideoActivity.getMediaPlayer(video).setVolume(0.0F, 0.0F);
		LorveraVideoActivity.setMuted(video, true);
		LorveraVideoActivity.getControlView(video).mLandscapeSoundOffButton.setVisibility(View.VISIBLE);
		LorveraVideoActivity.getControlView(video).mLandscapeSoundOnButton.setVisibility(View.GONE);
		LorveraVideoActivity.getSoundOnButton(video).setVisibility(View.GONE);
		LorveraVideoActivity.getSoundOffButton(video).setVisibility(View.VISIBLE);
		// The params are changed in place, then set back so the layout picks up the new anchor.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)LorveraVideoActivity.getShareButton(video).getLayoutParams();
		layoutParams.addRule(RelativeLayout.RIGHT_OF, LorveraVideoActivity.getSoundOffButton(video).getId());
		LorveraVideoActivity.getShareButton(video).setLayoutParams(layoutParams);
	}

	final LorveraVideoActivity video;
}
