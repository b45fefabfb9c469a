/*
 * On click, asks the fragment's host to navigate up; the host must be an ArticleDetailActivity or
 * the cast throws.
 */
package unnamed;

import android.view.View;

import hk.syvano.wesharemobile.ui.ArticleDetailActivity;
import hk.syvano.wesharemobile.ui.ArticleDetailFragment;

public class NavigationClickListener implements View.OnClickListener {
  final ArticleDetailFragment fragment;

  public NavigationClickListener(ArticleDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Navigate up to the parent screen
    ((ArticleDetailActivity) fragment.getActivity()).navigateUp();
  }
}
