/*
 * Tells the WebView's parent, and through it each ancestor, whether to stop intercepting touch
 * events; true lets the WebView keep gestures its ancestors would otherwise take.
 */
package unnamed;

import com.lorvera.android.banner.LorveraBannerView;

public class BannerTouchInterceptRunnable implements Runnable {
	private final boolean disallowIntercept;
	final LorveraBannerView banner;
	
	public BannerTouchInterceptRunnable(LorveraBannerView banner, boolean disallow) {
		this.banner = banner;
		this.disallowIntercept = disallow;
	}

	@Override
	public void run() {
		banner.webView.getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
	}

}
