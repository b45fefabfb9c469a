/*
 * Timer task that posts the content-size query to the activity's UI thread, where WebView calls
 * must run.
 */
package unnamed;

import com.lorvera.android.banner.LorveraBannerView;

import java.util.TimerTask;

public class BannerSizeCheckTask extends TimerTask {
	final LorveraBannerView banner;
	public BannerSizeCheckTask(LorveraBannerView banner) {
		this.banner = banner;
	}
	@Override
	public void run() {
		banner.rootActivity.runOnUiThread(new BannerSizeQueryRunnable(this));
	}
}
