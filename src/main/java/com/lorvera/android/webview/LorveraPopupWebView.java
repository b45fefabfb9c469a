/*
 * Popup variant of LorveraWebView; its constructor only passes the context up.
 */
package com.lorvera.android.webview;

import android.content.Context;

public class LorveraPopupWebView extends LorveraWebView{
	public LorveraPopupWebView(Context context){
		super(context);
	}
	
}
