package unnamed;

import android.view.View;

import com.lorvera.android.video.LorveraVideoPlayer;

/**
 * Restores full volume and swaps the landscape sound buttons to show sound on.
 */
public class UnmuteClickListener implements View.OnClickListener {

    final LorveraVideoPlayer player;

    public UnmuteClickListener(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        LorveraVideoPlayer.a(player).setVolume(1, 1);

        // The flag records the muted state, kept in step with the volume set above.
        LorveraVideoPlayer.a(player, false);

        LorveraVideoPlayer.b(player).mLandscapeSoundOffButton.setVisibility(View.GONE);
        LorveraVideoPlayer.b(player).mLandscapeSoundOnButton.setVisibility(View.VISIBLE);
    }

}
