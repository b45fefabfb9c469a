/*
 * Banner variant of LorveraWebView whose constructor only passes the context up.
 */
package com.lorvera.android.webview;

import android.content.Context;

public class LorveraBannerWebView extends LorveraWebView
{
	public LorveraBannerWebView(Context context)
	{
		super(context);
	}	
}
