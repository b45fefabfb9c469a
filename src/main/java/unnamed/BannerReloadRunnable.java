/*
 * Reloads the controller's bean from the server only while its type is the plain banner type; for
 * survey, popup or any other type, running it does nothing.
 */
package unnamed;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant;

public class BannerReloadRunnable implements Runnable {
	final LorveraBannerController controller;

	public BannerReloadRunnable(LorveraBannerController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public void run() {
		if (controller.bannerType == LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_BANNER) {
			LorveraBannerController.runLoadLorveraBeanFromServer(controller);
		}
	}
}
