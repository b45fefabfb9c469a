/*
 * Shows the player's control view and fades it in from transparent to opaque over 500 ms, with
 * PlayerFadeInListener attached to the animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.lorvera.android.video.LorveraVideoPlayer;

public class FadeInRunnable implements Runnable {

    final LorveraVideoPlayer player;

    public FadeInRunnable(LorveraVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // Visibility is set first, since a view that is not visible is not drawn and the fade
        // would not show.
        LorveraVideoPlayer.getControlView(player).setVisibility(View.VISIBLE);

        final Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(500);

        LorveraVideoPlayer.getControlView(player).startAnimation(animation);

        animation.setAnimationListener(new PlayerFadeInListener(this));
    }

}
