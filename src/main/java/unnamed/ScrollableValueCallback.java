package unnamed;

import android.webkit.ValueCallback;

import com.lorvera.android.webview.util.LorveraBannerWebViewMaker;

/**
 * Passes the page's scroll flag to the banner view, as the javascript: path does before KitKat.
 */
class ScrollableValueCallback implements ValueCallback<String> {
	final ScrollableCheckCallback owner;

	ScrollableValueCallback(ScrollableCheckCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onReceiveValue(String value) {
		// Anything but "true" in any case, including null, parses as false, and the banner is then
		// treated as not scrollable.
		LorveraBannerWebViewMaker.getBannerView(owner.touchListener.maker).appIsScrollable(Boolean.parseBoolean(value));
	}
}
