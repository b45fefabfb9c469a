package com.lorvera.android.webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * Common web view type of the SDK; the banner, popup, survey and browser web views extend it.
 */
public class LorveraWebView extends WebView {

	/**
	 * There is only a Context constructor, so this view cannot be inflated from an XML layout.
	 */
	public LorveraWebView(Context context) {
		super(context);
	}
}
