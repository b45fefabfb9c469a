package unnamed;

import android.view.View;

import com.lorvera.android.video.LorveraVideoPlayer;

/**
 * Click listener that calls the player's static playFor on the player.
 */
public class PlayerPlayClickListener implements View.OnClickListener {

    final LorveraVideoPlayer player;

    public PlayerPlayClickListener(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // The current state is not checked, so a click while already playing still calls playFor.
        LorveraVideoPlayer.playFor(player);
    }

}
