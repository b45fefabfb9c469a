/*
 * Empty abstract base that the survey web view maker extends.
 */
package com.lorvera.android.webview.util;

public abstract class LorveraWebViewMaker {
}
