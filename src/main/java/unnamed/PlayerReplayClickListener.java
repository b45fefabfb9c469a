package unnamed;

import android.view.View;

import com.lorvera.android.video.LorveraVideoPlayer;

/**
 * Click listener that calls the player's static replayFor on the player.
 */
public class PlayerReplayClickListener implements View.OnClickListener {

    final LorveraVideoPlayer player;

    public PlayerReplayClickListener(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // The listener keeps only the player reference, and the replay work is done in replayFor.
        LorveraVideoPlayer.replayFor(player);
    }

}
