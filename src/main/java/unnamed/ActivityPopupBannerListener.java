/*
 * When the popup banner code is invoked, sets the ArticleListActivity's suppress-focus-refresh
 * flag to true; nothing here sets it back.
 */
package unnamed;

import hk.syvano.wesharemobile.lorvera.LorveraBannerApplicationLifecycleTracker;
import hk.syvano.wesharemobile.ui.ArticleListActivity;

public class ActivityPopupBannerListener implements
LorveraBannerApplicationLifecycleTracker.PopupBannerListener {
  final ArticleListActivity activity;

  public ActivityPopupBannerListener(ArticleListActivity activity) {
    this.activity = activity;
  }

  /**
   * Called when the popup banner code has been invoked.
   **/
  @Override
  public void onPopupBannerCodeCalled() {
    ArticleListActivity.setSuppressFocusRefresh(activity, true);
  }
}
