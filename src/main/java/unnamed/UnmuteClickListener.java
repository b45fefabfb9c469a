/*
 * Restores full volume (1, 1) on both channels of the media player and clears the muted flag. It
 * then swaps the landscape buttons so sound-on shows and sound-off hides.
 */
package unnamed;

import android.view.View;

import com.lorvera.android.video.LorveraVideoPlayer;

public class UnmuteClickListener implements View.OnClickListener {

    final LorveraVideoPlayer player;

    public UnmuteClickListener(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        LorveraVideoPlayer.getMediaPlayer(player).setVolume(1, 1);

        LorveraVideoPlayer.setMuted(player, false);

        LorveraVideoPlayer.getControlView(player).mLandscapeSoundOffButton.setVisibility(View.GONE);
        LorveraVideoPlayer.getControlView(player).mLandscapeSoundOnButton.setVisibility(View.VISIBLE);
    }

}
