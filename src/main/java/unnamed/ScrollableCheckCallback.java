/*
 * Receives the JavaScript type of isLorveraViewScrollable. Only when that type is boolean does it
 * evaluate the variable itself and pass the result to ScrollableValueCallback.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.webview.util.LorveraBannerWebViewMaker;

class ScrollableCheckCallback implements ValueCallback<String> {

	final BannerTouchListener touchListener;

	ScrollableCheckCallback(BannerTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void onReceiveValue(String value) {
		onTypeReceived(value);
	}

	public void onTypeReceived(String type) {
		LorveraLogController.debug("[LorveraBannerWebViewController] ("
				+ LorveraBannerWebViewMaker.getBannerWebView(touchListener.maker).toString()
				+ ") type: " + type);
		// evaluateJavascript returns results as JSON, so a string result arrives wrapped in
		// quotes, here "boolean" with its quotes.
		if (type.equals("\"boolean\"")) {
			LorveraBannerWebViewMaker.getBannerWebView(touchListener.maker).evaluateJavascript(
					"isLorveraViewScrollable", new ScrollableValueCallback(this));
		}
	}

}
