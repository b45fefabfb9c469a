package com.lorvera.android.webview.util;

/**
 * Lets the caller learn when the survey web view has been created.
 */
public interface LorveraSurveyWebViewMaker$LorveraSurveyWebViewMakerCallback {
	void didLorveraSurveyWebViewCreated();
}
