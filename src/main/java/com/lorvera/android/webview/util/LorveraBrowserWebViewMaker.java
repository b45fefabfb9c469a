/*
 * Declares a WebView maker subtype that adds nothing to LorveraWebViewMaker.
 */
package com.lorvera.android.webview.util;

public class LorveraBrowserWebViewMaker extends LorveraWebViewMaker {
}
