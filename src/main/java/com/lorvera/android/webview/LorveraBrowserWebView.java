/*
 * In-app browser variant of LorveraWebView; its constructor only passes the context up.
 */
package com.lorvera.android.webview;

import android.content.Context;

public class LorveraBrowserWebView extends LorveraWebView{

	public LorveraBrowserWebView(Context context) {	
		super(context);
	}

}
