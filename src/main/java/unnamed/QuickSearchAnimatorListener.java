/*
 * Clears the fragment's quick search animator reference when the animation ends or is cancelled.
 * Start and repeat are ignored. On Android a cancel is also followed by an end callback, so the
 * reference is set to null twice.
 */
package unnamed;

import android.animation.Animator;

import hk.syvano.wesharemobile.ui.ArticleDetailFragment;

public class QuickSearchAnimatorListener implements Animator.AnimatorListener {
  final ArticleDetailFragment fragment;

  public QuickSearchAnimatorListener(ArticleDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    ArticleDetailFragment.setQuickSearchAnimator(fragment, null);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    ArticleDetailFragment.setQuickSearchAnimator(fragment, null);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
