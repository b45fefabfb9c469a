package com.lorvera.android.webview.client;

import unnamed.WebViewEventListener;

public interface LorveraSurveyWebViewClient$LorveraSurveyWebViewClientCallback extends WebViewEventListener {
}
