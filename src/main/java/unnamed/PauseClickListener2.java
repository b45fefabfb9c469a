package unnamed;

import android.view.View;

import com.lorvera.android.video.LorveraVideoPlayer;

/**
 * Click listener that calls the player's static pauseFor on the player.
 */
public class PauseClickListener2 implements View.OnClickListener {

    final LorveraVideoPlayer player;

    public PauseClickListener2(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        LorveraVideoPlayer.pauseFor(player);
    }

}
