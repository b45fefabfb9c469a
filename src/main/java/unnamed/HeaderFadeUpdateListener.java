/*
 * Fades the header image by copying each animated value into the ImageView's alpha; the animator
 * must yield Float values or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import hk.syvano.wesharemobile.ui.ArticleDetailFragment;

public class HeaderFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final ArticleDetailFragment fragment;
  final ImageView imageView;

  public HeaderFadeUpdateListener(ArticleDetailFragment fragment, ImageView view) {
    this.fragment = fragment;
    this.imageView = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float newAlpha = (Float)animation.getAnimatedValue();
    imageView.setAlpha(newAlpha);
  }
}
