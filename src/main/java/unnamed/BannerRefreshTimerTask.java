/*
 * A timer task that, each time it fires, has the controller clear its current bean and load again,
 * giving periodic refresh.
 */
package unnamed;

import com.lorvera.android.LorveraBannerController;

import java.util.TimerTask;

public class BannerRefreshTimerTask extends TimerTask {
	final LorveraBannerController controller;

	public BannerRefreshTimerTask(LorveraBannerController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		LorveraBannerController.runClearBeanAndReload(controller);
	}
}
