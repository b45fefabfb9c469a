package com.lorvera.android.webview.client;

import unnamed.WebViewEventListener;

/** Callback for events of the banner web view client. */
public interface LorveraBannerWebViewClient$LorveraBannerWebViewClientCallback extends WebViewEventListener
{
	/**
	 * Called when the banner page finishes loading without error or browser opening.
	 */
	void bannerWebViewDidPageFinished();
}
