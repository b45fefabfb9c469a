/*
 * Runs script that does nothing when the page defines setImageSize as a function, and otherwise
 * reports the body's offset width and height to interface.getContentSize.
 */
package unnamed;

import com.lorvera.android.banner.LorveraBannerView;

public class BannerSizeScriptRunnable implements Runnable {
	final LorveraBannerView banner;
	public BannerSizeScriptRunnable(LorveraBannerView banner) {
		this.banner = banner;
	}
	@Override
	public void run() {
		banner.webView.loadUrl("javascript: (typeof setImageSize === \"function\" ? void(0) : interface.getContentSize(document.body.offsetWidth, document.body.offsetHeight))");
	}
}
