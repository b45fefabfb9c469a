/*
 * Timer task that lowers the activity's back-press counter by one each run, and cancels itself
 * once the counter is zero or below.
 */
package unnamed;

import android.util.Log;

import hk.syvano.wesharemobile.ui.BaseDrawerActivity;

import java.util.TimerTask;

public class PressBackExitTask extends TimerTask {
	final BaseDrawerActivity activity;

	public PressBackExitTask(BaseDrawerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Log.d("BaseDrawerActivity", "pressBackAgainToExitCounter = " + BaseDrawerActivity.getBackPressCount(activity));
		if (BaseDrawerActivity.getBackPressCount(activity) > 0) {
			BaseDrawerActivity.decrementBackPressCount(activity);
		} else {
			cancel();
		}
	}
}
