package unnamed;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.banner.LorveraView;

import hk.syvano.wesharemobile.ui.ArticleDetailFragment;

/**
 * Puts each loaded banner view into the fragment's banner container.
 */
public class BannerControllerListener extends LorveraBannerControllerListener {
  final ArticleDetailFragment fragment;

  public BannerControllerListener(ArticleDetailFragment fragment) {
    super();
    this.fragment = fragment;
  }

  /**
   * Called after a banner has been loaded
   * @param bannerController the banner controller that loaded the banner
   */
  @Override
  public void didLoadBanner(final LorveraBannerController bannerController) {
    // The superclass runs first, and the view is then added.
    super.didLoadBanner(bannerController);

    // Add the loaded banner view to the container
    final LorveraView bannerView = bannerController.lorveraView;
    ArticleDetailFragment.getBannerContainer(fragment).addView(bannerView);
  }
}
