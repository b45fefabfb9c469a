package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import hk.syvano.wesharemobile.ui.ArticleDetailFragment;

/**
 * Clears the fragment's animator reference when the animation ends or is cancelled.
 */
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
    ArticleDetailFragment.setQuickSearchAnimator(fragment, (ObjectAnimator)null);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    // A cancel is followed by an end, and clearing twice is harmless.
    ArticleDetailFragment.setQuickSearchAnimator(fragment, (ObjectAnimator)null);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
