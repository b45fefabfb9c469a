/*
 * Keeps navigation inside the given WebView: every requested URL is loaded into that same view
 * instead of being handed to another app.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import hk.syvano.wesharemobile.ui.FacebookWebViewActivity;

public class FacebookWebViewClient extends WebViewClient {

	final FacebookWebViewActivity activity;

	public FacebookWebViewClient(FacebookWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return false;
	}
}
