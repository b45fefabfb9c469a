package com.lorvera.android.webview.client;

/**
 * Marker interface with no methods.
 */
public interface LorveraBrowserWebViewClient$LorveraBrowserWebViewClientCallback
{
	
}
