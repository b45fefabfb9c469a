package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.lorvera.android.video.LorveraVideoPlayer;

/**
 * Runs after the player's controls fade out: hides them and records it, so that the next tap on
 * the video shows them again.
 */
class PlayerFadeOutListener implements Animation.AnimationListener {

    final FadeOutRunnable owner;

    PlayerFadeOutListener(FadeOutRunnable owner) {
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
        // GONE rather than INVISIBLE, so the hidden controls take no space and receive no taps.
        LorveraVideoPlayer.getControlView(owner.player).setVisibility(View.GONE);
        // Once this is set, the play/pause listener reveals the controls instead of toggling
        // playback.
        LorveraVideoPlayer.setControlsHidden(owner.player, true);
    }

}
