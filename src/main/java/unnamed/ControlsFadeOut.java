package unnamed;

import android.view.animation.AlphaAnimation;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * Fades the control views from opaque to transparent over 500 ms. Which pair of views fades is
 * chosen by the activity flag that isLandscape() reads at the start of run().
 */
public class ControlsFadeOut implements Runnable {
	final LorveraVideoActivity activity;
	public ControlsFadeOut(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		AlphaAnimation fadeOutControls = new AlphaAnimation(1f, 0.0f);
		fadeOutControls.setDuration(500);
		if(!LorveraVideoActivity.isLandscape(activity)) {			
			LorveraVideoActivity.getPortraitControlView(activity).startAnimation(fadeOutControls);
			LorveraVideoActivity.getUpperControlBar(activity).startAnimation(fadeOutControls);
		} else {
			LorveraVideoActivity.getControlView(activity).startAnimation(fadeOutControls);
			LorveraVideoActivity.getMoreButton(activity).startAnimation(fadeOutControls);
		}
		// On animation end the listener hides the faded views, so they stay gone instead of
		// returning to full opacity.
		fadeOutControls.setAnimationListener(new ControlsFadeOutListener(this));
	}
}
