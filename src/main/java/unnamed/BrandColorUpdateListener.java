/*
 * Paints each animated color onto the fragment's toolbar background and the window status bar
 * through UIUtils. Updates that arrive after the fragment has lost its activity are ignored, since
 * no window is left to color.
 */
package unnamed;

import android.animation.ValueAnimator;

import hk.syvano.wesharemobile.ui.ArticleDetailFragment;
import hk.syvano.wesharemobile.utils.UIUtils;

public class BrandColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final ArticleDetailFragment fragment;

  public BrandColorUpdateListener(ArticleDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Skip the update once the fragment is no longer attached to an activity
    if (fragment.getActivity() != null) {
      // The animator must yield Integer values; anything else fails this cast.
      ArticleDetailFragment.getToolbar(fragment).setBackgroundColor((Integer) animation.getAnimatedValue());
      UIUtils.setStatusBarColor(fragment.getActivity().getWindow(), (Integer) animation.getAnimatedValue());
    }
  }
}
