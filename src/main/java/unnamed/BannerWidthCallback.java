/*
 * Second step of a two-step size read: takes the JSON-encoded body width from evaluateJavascript,
 * then reads the body height and hands both, the width still unparsed, to ContentSizeCallback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.webkit.ValueCallback;

class BannerWidthCallback implements ValueCallback {
	final BannerWidthQueryRunnable owner;
	
	BannerWidthCallback(BannerWidthQueryRunnable owner) {
		this.owner = owner;
	}
	
	@Override
	public void onReceiveValue(Object width) {
		onWidthReceived((String) width);
	}

	@SuppressLint("NewApi")
	public void onWidthReceived(String width) {
		
		owner.banner.webView.evaluateJavascript("document.body.offsetHeight", new ContentSizeCallback(this, width));
	}

}
