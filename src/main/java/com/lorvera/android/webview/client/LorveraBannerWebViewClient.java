/*
 * Decides how URL loads inside a banner web view are handled and reports page outcomes to a banner
 * callback. shouldOverrideUrlLoading sorts each URL into load in place, open by intent, open in
 * the in-app browser, or drop, using bannerShown, the hit test and the inherited isTouchAction
 * flag. Page finishes and load errors drive the callback and the banner view's size and
 * visibility, so setBannerView must be called before any page finishes.
 */
package com.lorvera.android.webview.client;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.banner.LorveraBannerView;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.tools.LorveraLogController;
import unnamed.WebViewEventListener;

public class LorveraBannerWebViewClient extends LorveraWebViewClient {
	
	public LorveraBannerWebViewClientCallback bannerWebViewClientCallback;

	private LorveraBannerView bannerView;
	/**
	 * Set when the in-app browser is opened and never cleared here, so from then on page-finished
	 * notices are not sent.
	 */
	private boolean browserOpened 	= false;
	/**
	 * Set only when an error arrives while a callback is present.
	 */
	private boolean loadFailed 		= false;
	private boolean bannerShown 	= false;
	
	public LorveraBannerWebViewClient(Activity rootActivity,
			LorveraConstant.LorveraBannerCampaignType campaignType,
			LorveraBannerControllerListener lorveraBannerControllerListener,
			LorveraBean lorveraBean) {
		super(rootActivity, campaignType, lorveraBannerControllerListener,
				lorveraBean);
	}
	
	public void setBannerView(LorveraBannerView mBannerView) {
		this.bannerView = mBannerView;
	}
	
	public void setBannerShown( boolean isBannerShown){
		this.bannerShown = isBannerShown;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true keeps the web view from loading the URL; false lets it load.
		boolean isRedirectAction = false;
		// return false when the url starts with the lorveraBean.html
		if( (lorveraBean.html != null) && url.startsWith( lorveraBean.html ) ){
			isTouchAction = false;
			return isRedirectAction;
		}else{
			WebView.HitTestResult hitTestResult = view.getHitTestResult();
			
			LorveraLogController.debug("[LorveraBannerWebViewClient] shouldOverrideUrlLoading( url = [" + url + "] )");

			// API URLs report a click and still load in place; this is the only branch that leaves
			// isTouchAction as it was.
			if (isLorveraApi(url)) {
				LorveraLogController.debug( "[LorveraBannerWebViewClient] isLorveraApi = true, loadUrl: " + url );

				if (bannerWebViewClientCallback != null) {
					bannerWebViewClientCallback.webViewDidClick();
				}
			} else if (isLoadInNewIntent(url)) {
				LorveraLogController.debug( "[LorveraBannerWebViewClient] isLoadInNewIntent = true, openNewWebViewIntent(), url = " + url );
				openNewWebViewIntent(url);

				isRedirectAction = true;
				isTouchAction = false;
			} else if ( bannerShown && (hitTestResult == null || hitTestResult.getExtra() == null) && isTouchAction == false) {
				isRedirectAction = false;
				isTouchAction = false;
			} else if ( bannerShown && (hitTestResult == null || hitTestResult.getExtra() == null) && isTouchAction == true) {
				LorveraLogController.debug( "[LorveraBannerWebViewClient] isLoadInNewIntent = [false] --> loadUrl( "+url+" )" );
				isRedirectAction = true;
				isTouchAction = false;
			} else if (bannerWebViewClientCallback != null && bannerShown) {
				LorveraLogController.debug("[LorveraBannerWebViewClient] mBannerWebViewClientCallback exist. Open in-app browser. url = " +url);
				bannerWebViewClientCallback.createLorveraBrowserActivity(url);
				browserOpened = true;
				isTouchAction = false;
				isRedirectAction = true;
			}else {
				isTouchAction 	 = false;
				isRedirectAction = false;
			}
		}
		
		return isRedirectAction;
	}
	
	public void setCallback( LorveraBannerWebViewClientCallback mLorveraBannerWebViewClientCallback ){
		this.bannerWebViewClientCallback = mLorveraBannerWebViewClientCallback;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		LorveraLogController.debug("[LorveraBannerWebViewClient] onPageFinished(), url = " + url );
		super.onPageFinished(view, url);
		
		// Clicks and focus on the web view are switched off after every finished page.
		webView.setClickable(false);
		webView.setFocusable(false);
		
		if (bannerWebViewClientCallback != null && !browserOpened && !loadFailed) {
			bannerWebViewClientCallback.bannerWebViewDidPageFinished();
		}
		// Runs on every finished page, failed ones included.
		bannerView.resizeHeight();
	}
	
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);

		if (bannerWebViewClientCallback != null) {
			// Without a callback the error changes neither this flag nor the banner's visibility.
			loadFailed = true;
			bannerWebViewClientCallback.webViewLoadFailed();
			bannerView.setVisibility( View.GONE );
		}
	}

	/** Callback for events of the banner web view client. */
	public interface LorveraBannerWebViewClientCallback extends WebViewEventListener
	{
		/**
		 * Sent on a finished page unless the in-app browser was opened or a load failed.
		 */
		void bannerWebViewDidPageFinished();
	}
}
