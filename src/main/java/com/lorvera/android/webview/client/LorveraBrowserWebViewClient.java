/*
 * URL routing for the in-app browser: URLs that isLoadInNewIntent accepts go to
 * openNewWebViewIntent and stay out of the web view, while every other URL, Lorvera API ones
 * included, loads in place.
 */
package com.lorvera.android.webview.client;

import android.app.Activity;
import android.webkit.WebView;

import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.tools.LorveraLogController;

public class LorveraBrowserWebViewClient extends LorveraWebViewClient {

	public LorveraBrowserWebViewClient(Activity rootActivity,
			LorveraConstant.LorveraBannerCampaignType campaignType,
			LorveraBannerControllerListener lorveraBannerControllerListener,
			LorveraBean lorveraBean) {
		super(rootActivity, campaignType, lorveraBannerControllerListener,
				lorveraBean);
	}

	
	public LorveraBrowserWebViewClient(Activity rootActivity,
			LorveraConstant.LorveraBannerCampaignType campaignType,
			LorveraBrowserWebViewClientCallback lorveraBrowserWebViewClientCallback)
	{
		super(rootActivity, campaignType);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean isRedirectAction = false;

		// Lorvera API URLs are logged and still loaded in the web view.
		if (isLorveraApi(url)) {
			LorveraLogController.debug( "[LorveraBrowserWebViewClient] isLorveraApi = true, loadUrl: " + url );
		} else if (isLoadInNewIntent(url)) {
			LorveraLogController.debug( "[LorveraBrowserWebViewClient] isLoadInNewIntent = true, openNewWebViewIntent(), url = " + url );
			openNewWebViewIntent(url);

			// True keeps the web view from also loading the URL it handed off.
			isRedirectAction = true;
		} 
		
		return isRedirectAction;
	}

	public interface LorveraBrowserWebViewClientCallback
	{
	
	}
}
