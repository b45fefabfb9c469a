/*
 * Handles a web view's chrome events for the SDK's hosts: it forwards load progress to a
 * LorveraActivity host and shows HTML full-screen video by attaching the platform-supplied view
 * inside the LorveraWebView itself. customView and customViewCallback hold the single video view
 * currently shown, and show and hide must alternate for a new one to be accepted.
 * setLorveraWebView must be called before any video is shown, since showing and hiding add to and
 * remove from that web view.
 */
package com.lorvera.android.webview.chromeClient;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvera.android.LorveraConstant;
import com.lorvera.android.activity.LorveraActivity;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.webview.LorveraWebView;

import unnamed.WebChromeTouchBlocker;

public class LorveraWebChromeClient extends WebChromeClient {
	
	/**
	 * May be null; then progress is dropped and no loading spinner is made.
	 */
	protected Activity rootActivity;
	protected LorveraBean lorveraBean;
	protected LorveraConstant.LorveraBannerCampaignType bannerCampaignType;
	
	/**
	 * Non-null while a full-screen video view is held; at most one is held at a time.
	 */
	protected View customView;
	protected WebChromeClient.CustomViewCallback customViewCallback;
	protected LorveraWebView webView;
	private ProgressBar videoLoadingProgressBar;
	/**
	 * Set at the first attached video and reused, so its height follows the web view's height at
	 * that moment.
	 */
	protected FrameLayout.LayoutParams videoViewLayoutParams;
	
	public LorveraWebChromeClient( Activity rootActivity, LorveraConstant.LorveraBannerCampaignType mBannerCampaignType )
	{
		this.rootActivity = rootActivity;
		this.bannerCampaignType = mBannerCampaignType;
	}
	
	public LorveraWebChromeClient( Activity rootActivity, LorveraConstant.LorveraBannerCampaignType mBannerCampaignType,LorveraBean lorveraBean ){
		this( rootActivity, mBannerCampaignType );
		this.lorveraBean = lorveraBean;
	}
	
	public void setLorveraWebView(LorveraWebView mWebView) {
		this.webView = mWebView;
	}
	
	public boolean isInCustomView(){
		return (customView != null);
	}
	
	public void setRootActivity( Activity rootActivity ) {
		this.rootActivity = rootActivity;
	}

	@Override
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
		
		// A request arriving while a view is held is declined at once through the new request's
		// own callback.
		if (customView != null) {
			callback.onCustomViewHidden();
	        return;
	    }
		
		customView = view;
		customViewCallback = callback;
		
		// Views that are not FrameLayout are recorded as held but never attached.
		if(customView instanceof FrameLayout)  {
			customView.setBackgroundColor(Color.BLACK);
			// Make Background not clickable
			customView.setOnTouchListener(new WebChromeTouchBlocker(this));
			if (videoViewLayoutParams == null) {
				// Full width, centered, two pixels taller than the web view: a 600-pixel web view
				// gives 602.
				videoViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, webView.getHeight() + 2, Gravity.CENTER);
			}
			
			// The host's start hook runs before the view is attached.
			if (rootActivity != null && rootActivity instanceof LorveraActivity) {
				((LorveraActivity) rootActivity).startHideElementsByCustomView();
			}
			
			webView.addView(customView, videoViewLayoutParams);
	    }
	}
	
	@Override
	public void onHideCustomView() {
		// Nothing is held, so a repeated hide does nothing.
		if (customView == null) {
			return;
		}
		
		if (rootActivity != null && rootActivity instanceof LorveraActivity) {
			((LorveraActivity) rootActivity).endHideElementsByCustomView();
		}
		
	    customView.setVisibility(View.GONE);
	    webView.removeView(customView);
	    customView = null;
	    // The platform callback is told last, after the view is detached and the field cleared.
	    customViewCallback.onCustomViewHidden();
	}
	
	@Override
	public View getVideoLoadingProgressView() {
		// Created once and reused; with no host activity it stays null and null is returned.
		if (videoLoadingProgressBar == null && rootActivity != null) {
			videoLoadingProgressBar = new ProgressBar(rootActivity);
			videoLoadingProgressBar.setIndeterminate(true);
			videoLoadingProgressBar.setVisibility(View.VISIBLE);
		}
		
		return videoLoadingProgressBar;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Progress is shown only by LorveraActivity hosts; for others the update is dropped.
		if (rootActivity != null && rootActivity instanceof LorveraActivity) {
			((LorveraActivity) rootActivity).setCustomProgress(newProgress);
		}
	}
}
