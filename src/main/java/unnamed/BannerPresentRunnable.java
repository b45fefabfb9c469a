/*
 * AdRequestTask posts this to the UI thread after a valid non-survey bean, to create the
 * controller's web view.
 */
package unnamed;

import com.lorvera.android.LorveraBannerController;

class BannerPresentRunnable implements Runnable {
	final AdRequestTask task;

	BannerPresentRunnable(final AdRequestTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		LorveraBannerController.runCreateWebView(task.controller);
	}
}
