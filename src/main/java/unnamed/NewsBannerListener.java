/*
 * Places a banner on the news screen once the banner library reports it loaded. After the
 * superclass handler runs, the controller's view is added to the activity's banner container.
 */
package unnamed;

import android.widget.LinearLayout;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.ui.NewsActivity;

public class NewsBannerListener extends LorveraBannerControllerListener {

	final NewsActivity activity;

	public NewsBannerListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didLoadBanner(LorveraBannerController controller) {
		super.didLoadBanner(controller);
		// The container is looked up on each load, so the activity's layout must already be set
		// and contain this id; the cast expects a LinearLayout.
		LinearLayout bannerArea = (LinearLayout)  activity.findViewById(R.id.lorvera_ad_view_container);
		bannerArea.addView(controller.lorveraView);
	}
}
