/*
 * Builds the fragment's Lorvera banner controller and stores it on the fragment. It uses the id
 * and zone strings from resources, the banner container's current width and height, and the
 * fragment's banner listener.
 */
package unnamed;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.ui.ArticleDetailFragment;

public class BannerSetupTask implements Runnable {
  final ArticleDetailFragment fragment;

  public BannerSetupTask(ArticleDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // Sizes are read when this runs, so a container that has not been laid out yet gives 0.
    LorveraBannerController bc = new LorveraBannerController(LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_BANNER, fragment.getActivity(),
          fragment.getString(R.string.lorvera_id), fragment.getString(R.string.lorvera_zone), "", ArticleDetailFragment.getBannerContainer(fragment).getWidth(),
          ArticleDetailFragment.getBannerContainer(fragment).getHeight(), ArticleDetailFragment.getBannerListener(fragment));
    ArticleDetailFragment.setBannerController(fragment, bc);
  }
}
