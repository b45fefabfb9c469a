/*
 * Applies each animation frame's value as the window's status bar color through a utility; the
 * animator must produce Integer color values, or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import hk.syvano.wesharemobile.ui.ArticleListActivity;
import hk.syvano.wesharemobile.utils.UIUtils;

public class StatusBarColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	final ArticleListActivity activity;

	public StatusBarColorAnimatorListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		UIUtils.setStatusBarColor(activity.getWindow(), (Integer) valueAnimator.getAnimatedValue());
	}
}
