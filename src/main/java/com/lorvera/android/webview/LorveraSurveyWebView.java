/*
 * Survey variant of LorveraWebView; its constructor only passes the context up.
 */
package com.lorvera.android.webview;

import android.content.Context;

public class LorveraSurveyWebView extends LorveraWebView {
	
	public LorveraSurveyWebView(Context context) {
		super(context);
	}
	
}
