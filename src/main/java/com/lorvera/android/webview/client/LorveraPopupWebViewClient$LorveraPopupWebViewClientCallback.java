package com.lorvera.android.webview.client;

import unnamed.WebViewEventListener;

/**
 * Marker interface that adds nothing to WebViewEventListener.
 */
public interface LorveraPopupWebViewClient$LorveraPopupWebViewClientCallback extends WebViewEventListener {
}
