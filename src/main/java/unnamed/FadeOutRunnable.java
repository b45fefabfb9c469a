/*
 * Fades the player's control view out from opaque to transparent over 500 ms, with
 * PlayerFadeOutListener on the animation. This runnable leaves the view's visibility unchanged.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.lorvera.android.video.LorveraVideoPlayer;

public class FadeOutRunnable implements Runnable {

    final LorveraVideoPlayer player;

    public FadeOutRunnable(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        final Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);

        LorveraVideoPlayer.getControlView(player).startAnimation(animation);

        animation.setAnimationListener(new PlayerFadeOutListener(this));
    }

}
