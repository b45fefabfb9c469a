package unnamed;

import com.lorvera.android.video.LorveraVideoPlayer;

import java.util.TimerTask;

/**
 * Timer task that runs step hideControlsFor, then cancels and clears the player's timer.
 */
public class HideControlsTask extends TimerTask {

    final LorveraVideoPlayer player;

    public HideControlsTask(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        LorveraVideoPlayer.hideControlsFor(player);

        LorveraVideoPlayer.getHideTask(player).cancel();
        // Clearing the reference lets a new timer be made later.
        LorveraVideoPlayer.setHideTask(player, null);
    }

}
