/*
 * On every animation frame, paints the toolbar and the tab layout with the same animated color, so
 * both change together; the animator must yield Integer values for the casts.
 */
package unnamed;

import android.animation.ValueAnimator;

import hk.syvano.wesharemobile.ui.ArticleListActivity;

public class ToolbarColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	final ArticleListActivity activity;

	public ToolbarColorAnimatorListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		activity.getActionBarToolbar().setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
		ArticleListActivity.getTabLayout(activity).setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
	}
}
