/*
 * Sends a click on the bound view to the fragment's Twitter share; the clicked view itself is
 * ignored.
 */
package unnamed;

import android.view.View;

import hk.syvano.wesharemobile.ui.ArticleDetailFragment;

public class TwitterShareClickListener implements View.OnClickListener {
  final ArticleDetailFragment fragment;

  public TwitterShareClickListener(ArticleDetailFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public void onClick(View v) {
    ArticleDetailFragment.shareViaTwitter(fragment);
  }
}
