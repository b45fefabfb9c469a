/*
 * Posted when a non-survey bean fails validation or the activity is missing. It marks the banner
 * as loaded even without an ad, then, if a listener is set, logs and calls its openNoAdCallback
 * with the controller.
 */
package unnamed;

import com.lorvera.android.LorveraConstant;
import com.lorvera.android.tools.LorveraLogController;

class NoAdCallbackRunnable implements Runnable {
	final AdRequestTask task;

	NoAdCallbackRunnable(final AdRequestTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.controller.bannerStatus = LorveraConstant.LorveraBannerStatus.LORVERA_STATUS_LOADED;
		if (task.controller.lorveraBannerControllerListener != null) {
			LorveraLogController.debug("[LorveraBannerController] Banner: lorveraNoAdCallback.openNoAdCallback()..." + task.controller.adCode);
			task.controller.lorveraBannerControllerListener.openNoAdCallback(task.controller);
		}
	}
}
