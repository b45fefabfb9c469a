/*
 * Turns a survey miss into a popup request by clearing the bean, resetting status to init and type
 * to popup, then reloading. The type is set before the load, so the next ad request sees the popup
 * type.
 */
package unnamed;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant;

class PopupFallbackRunnable implements Runnable {
	final AdRequestTask task;

	PopupFallbackRunnable(final AdRequestTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		LorveraBannerController.setLorveraBean(task.controller, null);
		task.controller.bannerStatus = LorveraConstant.LorveraBannerStatus.LORVERA_STATUS_INIT;
		task.controller.bannerType = LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_POPUP;
		LorveraBannerController.runLoadLorveraBeanFromServer(task.controller);
	}
}
