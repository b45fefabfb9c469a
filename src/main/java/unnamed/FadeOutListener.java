package unnamed;

import android.view.animation.Animation;

import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.video.LorveraVideoPlayer;

/**
 * When the fade-out ends, finishes the player if isFinished is false, then clears the flag of
 * setClosing.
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
            // The flag of setFinished is set before finish so the player's state is up to date when
            // it closes.
            LorveraVideoPlayer.setFinished(player, true);
            LorveraLogController.debug("[LorveraVideoPlayer] currentStartingMode == LorveraPopupActivity.START_POPUP_MODE_FROM_RESUME");
            player.finish();
        }

        LorveraVideoPlayer.setClosing(player, false);
    }

}
