/*
 * Unmute button handler. It restores full volume on both channels, clears the muted flag, and
 * sends a music-service pause broadcast. It then shows the sound-on buttons in the landscape and
 * portrait controls and anchors the share button to the right of the portrait sound-on button.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvera.android.activity.LorveraVideoActivity;

public class VideoUnmuteClickListener implements View.OnClickListener
{

	public VideoUnmuteClickListener(LorveraVideoActivity video)
	{
		this.video = video;
	}

	public void onClick(View v)
	{
		LorveraVideoActivity.getMediaPlayer(video).setVolume(1.0F, 1.0F);
		LorveraVideoActivity.setMuted(video, false);
		// This is the music service command broadcast with command "pause", sent so that music
		// playing elsewhere stops while the video's sound is on.
		Intent intent = new Intent("com.android.music.musicservicecommand");
		intent.putExtra("command", "pause");
		video.sendBroadcast(intent);
		LorveraVideoActivity.getControlView(video).mLandscapeSoundOffButton.setVisibility(View.GONE);
		LorveraVideoActivity.getControlView(video).mLandscapeSoundOnButton.setVisibility(View.VISIBLE);
		LorveraVideoActivity.getSoundOffButton(video).setVisibility(View.GONE);
		LorveraVideoActivity.getSoundOnButton(video).setVisibility(View.VISIBLE);
		// The params are edited in place and set back so the new RIGHT_OF anchor takes effect.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)LorveraVideoActivity.getShareButton(video).getLayoutParams();
		layoutParams.addRule(RelativeLayout.RIGHT_OF, LorveraVideoActivity.getSoundOnButton(video).getId());
		LorveraVideoActivity.getShareButton(video).setLayoutParams(layoutParams);
	}

	final LorveraVideoActivity video;
}
