/*
 * Builds a banner ad view from four parts: a configured WebView, its WebViewClient and
 * WebChromeClient, and the LorveraBannerView that holds them. The constructor does all the work in
 * a fixed order, because each step needs the one before it. The WebView must exist before the
 * clients are attached, and the banner view is wired to all three at the end. A bean with
 * non-blank html becomes an HTML campaign with zoom and wide viewport on; otherwise it is an image
 * campaign. The parts are kept in private fields exposed by the static getters, and the finished
 * view is reported through LorveraBannerWebViewMakerCallback.
 */
package com.lorvera.android.webview.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.widget.LinearLayout.LayoutParams;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant.LorveraBannerCampaignType;
import com.lorvera.android.banner.LorveraBannerView;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.webview.LorveraBannerWebView;
import com.lorvera.android.webview.chromeClient.LorveraBannerWebChromeClient;
import com.lorvera.android.webview.client.LorveraBannerWebViewClient;
import com.lorvera.android.webview.client.LorveraBannerWebViewClient.LorveraBannerWebViewClientCallback;

import java.util.Random;

import unnamed.BannerTouchListener;
import unnamed.BannerWebViewClientImpl;
import unnamed.BannerWebViewImpl;

public class LorveraBannerWebViewMaker extends LorveraWebViewMaker {

	private LorveraBannerWebView bannerWebView;
	private LorveraBannerWebViewClient bannerWebViewClient;
	private LorveraBannerWebChromeClient bannerWebChromeClient;
	private LayoutParams bannerLayoutParams;
	
	private LorveraBannerView bannerView;
	
	/**
	 * These static accessors give code outside this class the private parts of a given maker.
	 */
	public static LorveraBannerView getBannerView(LorveraBannerWebViewMaker webViewMaker) {
		return webViewMaker.bannerView;
	}
	
	public static LorveraBannerWebView getBannerWebView(LorveraBannerWebViewMaker webViewMaker) {
		return webViewMaker.bannerWebView;
	}
	
	public static LorveraBannerWebViewClient getBannerWebViewClient(LorveraBannerWebViewMaker webViewMaker) {
		return webViewMaker.bannerWebViewClient;
	}
	
	/**
	 * controller and bean must be non-null: the controller is logged and its listener field is
	 * read, and bean.html is read at once.
	 */
	public LorveraBannerWebViewMaker(LorveraBannerController controller, Activity activity, String code, LorveraBean bean, int bannerWidth,
			LorveraBannerWebViewMakerCallback webViewMakerCallback, LorveraBannerWebViewClientCallback webViewClientCallback) {
		boolean enableZoom = false;
		
		LorveraLogController.debug("[LorveraBannerWebViewMaker] Start createBannerWebView from " + controller.toString());
		
		LorveraBannerCampaignType campaignType = LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_IMAGE;
		if (bean.html != null && bean.html.trim().length() != 0) {
			campaignType = LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_HTML;
			enableZoom = true;
		}
		
		// The order matters. Both client factories do nothing while bannerWebView is null, and
		// createBannerView reads the client fields they fill.
		setupWebView(activity, enableZoom);
		createWebViewClient(activity, code, campaignType, controller, bean, webViewClientCallback);
		createWebChromeClient(activity, campaignType, bean);
		createBannerView(activity, bean, bannerWidth, webViewMakerCallback);
	}
	
	@SuppressLint("NewApi")
	private void createBannerView(Activity context, LorveraBean bean, int bannerWidth, LorveraBannerWebViewMakerCallback webViewMakerCallback) {
		this.bannerView = new LorveraBannerView(context, bean, bannerWidth);
		// JavaScript in the page reaches the banner view's exposed methods through the global
		// object named "interface".
		this.bannerWebView.addJavascriptInterface(bannerView, "interface");
		
		this.bannerWebView.setOnTouchListener(new BannerTouchListener(this));

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		
		// The WebView starts as full screen width by 1 pixel high, anchored to the bottom; the
		// same params object is then handed to the banner view.
		this.bannerLayoutParams = new LayoutParams(metrics.widthPixels, 1);
		this.bannerLayoutParams.gravity = Gravity.BOTTOM;
		
		this.bannerView.setWebView(bannerWebView);
		this.bannerView.setWebViewClient(bannerWebViewClient);
		this.bannerView.setWebChromeClient(bannerWebChromeClient);
		this.bannerView.setBannerLayoutParams(bannerLayoutParams);
		this.bannerView.addView(this.bannerWebView, this.bannerLayoutParams);
		
		if (webViewMakerCallback != null) {
			// The callback is optional and fires only after the view is fully wired.
			webViewMakerCallback.didLorveraBannerViewCreated(this.bannerView);
		}
	}
	
	private void setupWebView(Activity context, boolean enableZoom) {		
		
		// On a fresh maker this field is still null, so the destroy only happens if setup runs a
		// second time.
		if (this.bannerWebView != null) {
			this.bannerWebView.destroy();
		}		
		
		bannerWebView = new BannerWebViewImpl(this, context);
		
		// Plugins are switched on only for API levels 9 through 17.
		if (VERSION.SDK_INT >= VERSION_CODES.GINGERBREAD && VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR2)
			this.bannerWebView.getSettings().setPluginState(PluginState.ON);
		
		this.bannerWebView.getSettings().setJavaScriptEnabled(true);
		this.bannerWebView.getSettings().setSupportZoom(enableZoom);
		this.bannerWebView.getSettings().setBuiltInZoomControls(false);
		// Zoom and wide viewport follow the campaign type; the built-in zoom controls stay off
		// either way.
		this.bannerWebView.getSettings().setUseWideViewPort(enableZoom);
		this.bannerWebView.setVerticalScrollBarEnabled(false);
		// LOAD_NO_CACHE sends every load to the network and never uses the cache.
		this.bannerWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		this.bannerWebView.setHorizontalScrollBarEnabled(false);
		this.bannerWebView.setVerticalScrollbarOverlay(true);
		this.bannerWebView.setHorizontalScrollbarOverlay(true);
		this.bannerWebView.getSettings().setDomStorageEnabled(true);
		
		// Set the focus settings(for IME)		
		this.bannerWebView.setFocusable(true);
        this.bannerWebView.setFocusableInTouchMode(true);
		
		// The fixed seed gives the same first value on every call, so every banner WebView gets
		// the same id.
		Random r = new Random(19890616L);
		int viewId = r.nextInt();
		this.bannerWebView.setId(viewId);
		// The WebView starts hidden.
		this.bannerWebView.setVisibility(View.INVISIBLE);
	}
	
	private void createWebViewClient(Activity context, String adCode, LorveraBannerCampaignType campaignType, LorveraBannerController controller, LorveraBean bean, LorveraBannerWebViewClientCallback callback) {
		if (bannerWebView != null) {
			// controller.lorveraBannerControllerListener is read here, so the controller must be
			// non-null.
			bannerWebViewClient = new BannerWebViewClientImpl(this, context, campaignType, controller.lorveraBannerControllerListener, bean);
			bannerWebViewClient.setWebView(bannerWebView);
			bannerWebViewClient.setAdCode(adCode);
			bannerWebViewClient.setCallback(callback);
			bannerWebView.setWebViewClient(bannerWebViewClient);
		}
	}
	
	private void createWebChromeClient(Activity context, LorveraBannerCampaignType campaignType, LorveraBean bean) {
		if (bannerWebView != null) {
			bannerWebChromeClient = new LorveraBannerWebChromeClient(context, campaignType, bean);
			bannerWebChromeClient.setLorveraWebView(bannerWebView);
			bannerWebView.setWebChromeClient(bannerWebChromeClient);
		}
	}
	
	public interface LorveraBannerWebViewMakerCallback {
		public void didLorveraBannerViewCreated(LorveraBannerView bannerView);
	}
}
