/*
 * Destroys the banner's WebView and then sets the banner's webView field to null.
 */
package unnamed;

import com.lorvera.android.banner.LorveraBannerView;

public class BannerDestroyRunnable implements Runnable {
	final LorveraBannerView banner;
	
	public BannerDestroyRunnable(LorveraBannerView banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		banner.webView.destroy();
		banner.webView = null;
	}

}
