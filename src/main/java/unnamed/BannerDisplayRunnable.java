/*
 * A Runnable wrapper around the controller's server bean load, so the load can be posted to a
 * thread, handler or executor.
 */
package unnamed;

import com.lorvera.android.LorveraBannerController;

public class BannerDisplayRunnable implements Runnable {
	final LorveraBannerController controller;

	public BannerDisplayRunnable(LorveraBannerController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		LorveraBannerController.runLoadLorveraBeanFromServer(controller);
	}
}
