/*
 * On click, requests sensor-driven portrait orientation, then runs ReloadWebViewTask on a new
 * thread, so the click returns without waiting for the reload.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.lorvera.android.activity.LorveraVideoActivity;

public class OrientationClickListener implements View.OnClickListener {
	final LorveraVideoActivity activity;
	public OrientationClickListener(LorveraVideoActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		new Thread(new ReloadWebViewTask(this)).start();
	}
}
