package unnamed;

import com.lorvera.android.banner.LorveraBannerView;

import java.util.TimerTask;

/**
 * Retry task: resets the counter through setDynamicCount to zero, then measures the web view again.
 */
class BannerSizeRetryTask extends TimerTask {
	final BannerScriptCheckCallback owner;
	BannerSizeRetryTask(BannerScriptCheckCallback owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		LorveraBannerView.setDynamicCount(owner.banner, 0);
		owner.banner.evaluateWebViewWidthAndHeight();
	}
}
