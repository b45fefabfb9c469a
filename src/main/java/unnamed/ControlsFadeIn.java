/*
 * Fades a pair of control views in over 500 ms, and ControlsFadeInListener makes them visible when
 * the animation ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import com.lorvera.android.activity.LorveraVideoActivity;

public class ControlsFadeIn implements Runnable {
	final LorveraVideoActivity activity;
	public ControlsFadeIn(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		// One animation object is shared by both views, so the pair fades in step.
		AlphaAnimation fadeInControls = new AlphaAnimation(0.0f, 1.0f);
		fadeInControls.setDuration(500);
		// Not landscape: the portrait control view and upper bar fade in; landscape: the control
		// view and more button.
		if(!LorveraVideoActivity.isLandscape(activity)) {
			LorveraVideoActivity.getPortraitControlView(activity).startAnimation(fadeInControls);
			LorveraVideoActivity.getUpperControlBar(activity).startAnimation(fadeInControls);
		} else {
			LorveraVideoActivity.getControlView(activity).startAnimation(fadeInControls);
			LorveraVideoActivity.getMoreButton(activity).startAnimation(fadeInControls);
		}
		fadeInControls.setAnimationListener(new ControlsFadeInListener(this));
	}
}
