package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * Mute button handler. It acts only when the video is not already muted: it silences both
 * channels, sets the muted flag and swaps the sound-on buttons for the sound-off ones in the
 * portrait and landscape controls. It also moves the share button to the right of the portrait
 * sound-off button. A click while muted does nothing.
 */
public class VideoMuteClickListener implements View.OnClickListener
{

	public VideoMuteClickListener(LorveraVideoActivity video)
	{
		this.video = video;
	}

	public void onClick(View v)
	{
		if (!LorveraVideoActivity.isMuted(video))
		{
			LorveraVideoActivity.getMediaPlayer(video).setVolume(0.0F, 0.0F);
			LorveraVideoActivity.setMuted(video, true);
			LorveraVideoActivity.getSoundOnButton(video).setVisibility(View.GONE);
			LorveraVideoActivity.getSoundOffButton(video).setVisibility(View.VISIBLE);
			// The share button's current params are edited in place and set again so that the new
			// RIGHT_OF anchor takes effect.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)LorveraVideoActivity.getShareButton(video).getLayoutParams();
			layoutParams.addRule(RelativeLayout.RIGHT_OF, LorveraVideoActivity.getSoundOffButton(video).getId());
			LorveraVideoActivity.getShareButton(video).setLayoutParams(layoutParams);
			LorveraVideoActivity.getControlView(video).mLandscapeSoundOffButton.setVisibility(View.VISIBLE);
			LorveraVideoActivity.getControlView(video).mLandscapeSoundOnButton.setVisibility(View.GONE);
		}
	}

	final LorveraVideoActivity video;
}
