/*
 * Routes URL loads in a popup web view: the bean's html prefix and Lorvera API URLs load in place,
 * intent URLs open externally, and a link with a hit-test target opens the in-app browser and
 * closes the popup activity. It shares isTouchAction and webViewClientCallback with the base
 * client and exposes the base listener and didHide to the popup's owner.
 */
package com.lorvera.android.webview.client;

import android.app.Activity;
import android.webkit.WebView;

import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.tools.LorveraLogController;
import unnamed.WebViewEventListener;

public class LorveraPopupWebViewClient extends LorveraWebViewClient {
	
	public LorveraPopupWebViewClient(Activity rootActivity,
			LorveraConstant.LorveraBannerCampaignType campaignType,
			LorveraBannerControllerListener lorveraBannerControllerListener,
			LorveraBean lorveraBean) {
		super(rootActivity, campaignType, lorveraBannerControllerListener,
				lorveraBean);
	}
	
	/******************************************************************************
	 * Popup Activity Related Methods
	 ******************************************************************************/
	public void setPopupActivity( Activity rootActivity ) {
		// This activity is the one finished when a link opens the in-app browser.
		this.rootActivity = rootActivity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean isRedirectAction = false;

		// return false when the url starts with the lorveraBean.html
		if( (lorveraBean.html != null) && url.startsWith( lorveraBean.html ) ){
			isTouchAction = false;
			return isRedirectAction;
		}else{
			WebView.HitTestResult hitTestResult = view.getHitTestResult();
			
			LorveraLogController.debug("[LorveraPopupWebViewClient] shouldOverrideUrlLoading( url = [" + url + "] )");
			LorveraLogController.error("[LorveraPopupWebViewClient] getOriginalUrl: " + view.getOriginalUrl());

			if (isLorveraApi(url)) {
				LorveraLogController.debug( "[LorveraPopupWebViewClient] isLorveraApi = true, loadUrl: " + url );

				if (webViewClientCallback != null) {
					webViewClientCallback.webViewDidClick();
				}
			} else if (isLoadInNewIntent(url)) {
				LorveraLogController.debug( "[LorveraPopupWebViewClient] isLoadInNewIntent = true, openNewWebViewIntent(), url = " + url );
				openNewWebViewIntent(url);

				isRedirectAction = true;
				isTouchAction    = false;
			} else if ((hitTestResult != null && hitTestResult.getExtra() != null) ||isTouchAction ) {
				// Given the outer test this holds exactly when the hit test has a target: with no
				// target, isTouchAction must be true, so !isTouchAction is false.
				if ((hitTestResult != null && hitTestResult.getExtra() != null )|| !isTouchAction) {
					if (webViewClientCallback != null) {
						LorveraLogController.debug("[LorveraPopupWebViewClient] mPopupWebViewClientCallback exist. Open in-app browser. url = " + url );
						webViewClientCallback.createLorveraBrowserActivity(url);
						// rootActivity must not be null here.
						rootActivity.finish();
						isTouchAction = false;
						isRedirectAction = true;
					}else{
						isRedirectAction = true;
						isTouchAction = false;
					}
				} else {
					// A touch was recorded but the hit test has no target: the load is dropped and
					// nothing opens.
					LorveraLogController.debug( "[LorveraPopupWebViewClient] isLoadInNewIntent = [false] --> loadUrl( "+url+" )" );
					isRedirectAction = true;
					isTouchAction = false;
				}
			} else {
				// No target and no touch: the URL loads in place.
				isTouchAction = false;
				isRedirectAction = false;
			}
		}
		return isRedirectAction;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		LorveraLogController.debug("[LorveraPopupWebViewClient] onPageFinished(), url = " + url, this );
		
		super.onPageFinished( view, url );
	}
	
	public LorveraBannerControllerListener getLorveraBannerControllerListener() {
		return this.lorveraBannerControllerListener;
	}
	
	public void didHidePopup() {
		this.didHide();
	}

	public interface LorveraPopupWebViewClientCallback extends WebViewEventListener {
	}
}
