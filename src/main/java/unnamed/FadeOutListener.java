package unnamed;

import android.view.animation.Animation;

import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.video.LorveraVideoPlayer;

/**
 * When the fade-out ends, finishes the player if d is false, then clears flag c.
 */
public class FadeOutListener implements Animation.AnimationListener {

    final LorveraVideoPlayer player;

    public FadeOutListener(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!LorveraVideoPlayer.isFinished(player)) {
            // Flag b is set before finish so the player's state is up to date when it closes.
            LorveraVideoPlayer.setFinished(player, true);
            LorveraLogController.debug("[LorveraVideoPlayer] currentStartingMode == LorveraPopupActivity.START_POPUP_MODE_FROM_RESUME");
            player.finish();
        }

        LorveraVideoPlayer.setClosing(player, false);
    }

}
