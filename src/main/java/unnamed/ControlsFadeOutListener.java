package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * Runs after the controls fade out and hides them. Afterwards view getUpperControlBar() ends
 * INVISIBLE or GONE, depending on the same flag that chose which views faded.
 */
class ControlsFadeOutListener implements Animation.AnimationListener {
	final ControlsFadeOut owner;
	ControlsFadeOutListener(ControlsFadeOut owner) {
		this.owner = owner;
	}
	@Override
	public void onAnimationStart(final Animation animation) {

	}

	@Override
	public void onAnimationRepeat(final Animation animation) {

	}

	@Override
	public void onAnimationEnd(final Animation animation) {
		LorveraVideoActivity.getPortraitControlView(owner.activity).setVisibility(View.GONE);
		if(!LorveraVideoActivity.isLandscape(owner.activity)) {
			// INVISIBLE keeps getUpperControlBar()'s layout space here, while the other branch releases
			// it with GONE.
			LorveraVideoActivity.getUpperControlBar(owner.activity).setVisibility(View.INVISIBLE);
		} else {
			LorveraVideoActivity.getUpperControlBar(owner.activity).setVisibility(View.GONE);
		}
		LorveraVideoActivity.getControlView(owner.activity).setVisibility(View.GONE);
		LorveraVideoActivity.getMoreButton(owner.activity).setVisibility(View.GONE);
		// Called only after every view is hidden, so the state passed as true agrees with what is
		// on screen.
		LorveraVideoActivity.setControlsHidden(owner.activity, true);
	}
	
}
