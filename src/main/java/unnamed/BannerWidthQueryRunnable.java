/*
 * First step of the size read: evaluates the body's offset width in the banner's WebView and
 * passes the result to BannerWidthCallback.
 */
package unnamed;

import com.lorvera.android.banner.LorveraBannerView;

public class BannerWidthQueryRunnable implements Runnable {
	final LorveraBannerView banner;
	
	public BannerWidthQueryRunnable(LorveraBannerView banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		banner.webView.evaluateJavascript("document.body.offsetWidth", new BannerWidthCallback(this));
	}

}
