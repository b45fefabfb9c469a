/*
 * Animation listener that makes the faded-in control pair visible once the fade ends; start and
 * repeat events do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.lorvera.android.activity.LorveraVideoActivity;

class ControlsFadeInListener implements Animation.AnimationListener {
	final ControlsFadeIn owner;
	ControlsFadeInListener(ControlsFadeIn owner) {
		this.owner = owner;
	}
	@Override
	public void onAnimationStart(final Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
		// The orientation flag is read again here at the end, so if it changes during the 500 ms,
		// the other pair is made visible.
		if(!LorveraVideoActivity.isLandscape(owner.activity)) {
			LorveraVideoActivity.getPortraitControlView(owner.activity).setVisibility(View.VISIBLE);
			LorveraVideoActivity.getUpperControlBar(owner.activity).setVisibility(View.VISIBLE);
		} else {
			LorveraVideoActivity.getControlView(owner.activity).setVisibility(View.VISIBLE);
			LorveraVideoActivity.getMoreButton(owner.activity).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
		
	}
}
