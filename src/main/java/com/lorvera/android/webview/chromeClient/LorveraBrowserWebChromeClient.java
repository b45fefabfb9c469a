/*
 * Adapts the base chrome client to the in-app browser host: progress goes to
 * LorveraBrowserActivity's setCustomProgress, and hiding a full-screen video calls that activity's
 * end hook before the video view is detached from the web view. Hosts of other types fall back to
 * the base progress handling and get no hide hook.
 */
package com.lorvera.android.webview.chromeClient;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.lorvera.android.LorveraConstant;
import com.lorvera.android.activity.LorveraActivity;
import com.lorvera.android.activity.LorveraBrowserActivity;
import com.lorvera.android.bean.LorveraBean;

import unnamed.BrowserChromeTouchBlocker;

/**
 * Chrome client for the in-app browser; it routes progress and full-screen video to
 * LorveraBrowserActivity instead of the generic LorveraActivity hooks.
 */
public class LorveraBrowserWebChromeClient extends LorveraWebChromeClient{
	
	/**
	 * Leaves lorveraBean null; the three-argument form is needed when the bean matters.
	 */
	public LorveraBrowserWebChromeClient(LorveraActivity rootActivity, LorveraConstant.LorveraBannerCampaignType campaignType){
		super(rootActivity, campaignType);
	}
	
	public LorveraBrowserWebChromeClient(LorveraActivity rootActivity, LorveraConstant.LorveraBannerCampaignType campaignType, LorveraBean lorveraBean){
		super(rootActivity, campaignType, lorveraBean);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (rootActivity != null && rootActivity instanceof LorveraBrowserActivity) {
			((LorveraBrowserActivity) rootActivity).setCustomProgress(newProgress);
		}else{
			// The base rule forwards progress only to a LorveraActivity host, so other hosts drop
			// the update.
			super.onProgressChanged(view, newProgress);
		}
	}
	
	@Override
	public void onHideCustomView() {
		// Nothing is held, so a repeated hide does nothing.
		if (customView == null) {
			return;
		}
		
		// The browser activity's end hook runs while the video view is still attached; non-browser
		// hosts skip it.
		if (rootActivity != null && rootActivity instanceof LorveraBrowserActivity) {
			((LorveraBrowserActivity) rootActivity).endHideElementsByCustomView();
		}
		
	    customView.setVisibility(View.GONE);
	    webView.removeView(customView);
	    // Clearing the field lets a later show request store a new view.
	    customView = null;
	    customViewCallback.onCustomViewHidden();
	}
	
	@Override
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
		
		if (customView != null) {
			callback.onCustomViewHidden();
	        return;
	    }
		
		customView = view;
		customViewCallback = callback;
		
		if(customView instanceof FrameLayout)  {
			customView.setBackgroundColor(Color.BLACK);
			// Make Background not clickable
			customView.setOnTouchListener(new BrowserChromeTouchBlocker(this));
			if (videoViewLayoutParams == null) {
				// Built once and reused: full width, centered, two pixels taller than the web
				// view, so a 600-pixel web view gives 602.
				videoViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, webView.getHeight() + 2, Gravity.CENTER);
			}
			
			if (rootActivity != null && rootActivity instanceof LorveraBrowserActivity) {
				((LorveraBrowserActivity) rootActivity).startHideElementsByCustomView();
			}
			
			webView.addView(customView, videoViewLayoutParams);
	    }
	}

}
