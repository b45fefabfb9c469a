package unnamed;

import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

public class VideoMuteClickListener implements View.OnClickListener
{

	public VideoMuteClickListener(LorveraVideoActivity video)
	{
		this.video = video;
	}

	/**
	 * Does nothing when already muted; otherwise silences the player, swaps icons and reanchors
	 * the view to the right of the mute icon.
	 */
	public void onClick(View v)
	{
		if (!LorveraVideoActivity.a(video))
		{
			LorveraVideoActivity.b(video).setVolume(0.0F, 0.0F);
			LorveraVideoActivity.a(video, true);
			LorveraVideoActivity.c(video).setVisibility(8);
			LorveraVideoActivity.d(video).setVisibility(0);
			android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams)LorveraVideoActivity.e(video).getLayoutParams();
			// Rule 1 is RIGHT_OF.
			layoutParams.addRule(1, LorveraVideoActivity.d(video).getId());
			LorveraVideoActivity.e(video).setLayoutParams(layoutParams);
			LorveraVideoActivity.f(video).mLandscapeSoundOffButton.setVisibility(0);
			LorveraVideoActivity.f(video).mLandscapeSoundOnButton.setVisibility(8);
		}
	}

	final LorveraVideoActivity video;
}
