/*
 * Mutes the media player by setting both channel volumes to 0 and records the muted flag. It then
 * swaps the landscape sound buttons so the sound-off button shows and sound-on hides.
 */
package unnamed;

import android.view.View;

import com.lorvera.android.video.LorveraVideoPlayer;

public class MuteClickListener implements View.OnClickListener {

    final LorveraVideoPlayer player;

    public MuteClickListener(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        LorveraVideoPlayer.getMediaPlayer(player).setVolume(0, 0);

        LorveraVideoPlayer.setMuted(player, true);

        LorveraVideoPlayer.getControlView(player).mLandscapeSoundOffButton.setVisibility(View.VISIBLE);
        LorveraVideoPlayer.getControlView(player).mLandscapeSoundOnButton.setVisibility(View.GONE);
    }

}
