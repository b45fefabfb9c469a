/*
 * Runs script in the banner's WebView that passes the page body's offset width and height to
 * interface.getContentSize.
 */
package unnamed;

class BannerSizeQueryRunnable implements Runnable {
	final BannerSizeCheckTask owner;
	BannerSizeQueryRunnable(BannerSizeCheckTask owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.banner.webView.loadUrl("javascript:interface.getContentSize(document.body.offsetWidth, document.body.offsetHeight)");
	}
}
