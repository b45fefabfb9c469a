/*
 * Refreshes the fragment's header layout on every global layout pass of the view tree while this
 * listener is registered.
 */
package unnamed;

import android.view.ViewTreeObserver;

import hk.syvano.wesharemobile.ui.ArticleDetailFragment;

public class HeaderGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final ArticleDetailFragment fragment;

  public HeaderGlobalLayoutListener(ArticleDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    ArticleDetailFragment.refreshHeaderLayout(fragment);
  }
}
