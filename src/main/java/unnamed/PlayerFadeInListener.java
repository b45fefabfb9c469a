package unnamed;

import android.view.animation.Animation;

import com.lorvera.android.video.LorveraVideoPlayer;

/**
 * Runs after the player's controls fade in and records that they are shown.
 */
class PlayerFadeInListener implements Animation.AnimationListener {

    final FadeInRunnable owner;

    PlayerFadeInListener(FadeInRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag changes only when the fade ends, so a tap during the fade still finds the
        // controls hidden.
        LorveraVideoPlayer.setControlsHidden(owner.player, false);
    }

}
