package unnamed;

import android.view.View;

import com.lorvera.android.video.LorveraVideoPlayer;

/**
 * Click listener that calls the player's static pauseFor on the player.
 */
public class PlayerPauseClickListener implements View.OnClickListener {

    final LorveraVideoPlayer player;

    public PlayerPauseClickListener(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // The current state is not checked, so a click while already paused still calls pauseFor.
        LorveraVideoPlayer.pauseFor(player);
    }

}
