/*
 * Builds and loads the WebView for a popup ad, keeping the view and both of its clients in static
 * fields so only one popup exists at a time. createPopupWebView runs in a fixed order: it replaces
 * any earlier WebView, attaches a web view client and a chrome client, then loads the content. A
 * bean with non-blank html is an HTML campaign, and its html value is loaded as a URL. Otherwise
 * the image and link are turned into markup of the given size and loaded as data. destroy releases
 * the WebView and clears all three fields.
 */
package com.lorvera.android.webview.util;

import android.app.Activity;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant.LorveraBannerCampaignType;
import com.lorvera.android.LorveraUtil;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.webview.LorveraPopupWebView;
import com.lorvera.android.webview.chromeClient.LorveraPopupWebChromeClient;
import com.lorvera.android.webview.client.LorveraPopupWebViewClient;
import com.lorvera.android.webview.client.LorveraPopupWebViewClient.LorveraPopupWebViewClientCallback;

import unnamed.PopupWebViewClientImpl;
import unnamed.PopupWebViewImpl;

public class LorveraPopupWebViewMaker extends LorveraWebViewMaker {

	/**
	 * These fields are shared by all callers, and each createPopupWebView call overwrites them.
	 */
	public static LorveraPopupWebView lorveraPopupWebView;
	public static LorveraPopupWebViewClient lorveraPopupWebViewClient;
	public static LorveraPopupWebChromeClient lorveraPopupWebChromeClient;
	
	public static void createPopupWebView(LorveraBannerController controller, Activity context, String code, LorveraBean bean, 
			int contentWidth, int contentHeight, LorveraPopupWebViewMakerCallback popupWebViewMakerCallback,
			LorveraPopupWebViewClientCallback popupWebViewClientCallback, boolean landscape) {
		
		// controller and bean must be non-null; both are read before anything is built.
		LorveraLogController.debug("[LorveraPopupWebViewMaker] Start createPopupWebView from " + controller.toString());
		
		LorveraBannerCampaignType campaignType = LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_IMAGE;
		boolean enableZoom = false;
		if (bean.html != null && bean.html.trim().length() != 0) {
			campaignType = LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_HTML;
			enableZoom = true;
		}
		
		// Setup Popup WebView
		setupPopupWebView(context, enableZoom);
		// Setup Popup Web ViewClient
		createPopupWebViewClient(context, code, campaignType, controller, bean, popupWebViewMakerCallback, popupWebViewClientCallback);
		// Setup Popup Web ChromeClient
		createPopupWebChromeClient(context, campaignType, bean);
		// Load resource
		if (bean.html != null && bean.html.trim().length() != 0) {
			loadHtmlCampaign(bean, controller);
		} else {
			loadImageCampaign(bean, contentWidth, contentHeight, controller);
		}
	}
	
	public static void destroy() {
		// Requires an existing popup WebView. The fields are cleared after it is destroyed, so the
		// next createPopupWebView starts from nothing.
		lorveraPopupWebView.destroy();
		
		lorveraPopupWebViewClient = null;
		lorveraPopupWebView = null;
		lorveraPopupWebChromeClient = null;
	}
	// Setup Web View
	private static void setupPopupWebView(Activity context, boolean enableZoom) {
		
		// The previous popup is destroyed before it is replaced, so only the newest popup WebView
		// stays alive.
		if (lorveraPopupWebView != null) {
			lorveraPopupWebView.destroy();
		}
		
		lorveraPopupWebView = new PopupWebViewImpl(context);
		
		// Plugins are switched on only for API levels 9 through 17.
		if (VERSION.SDK_INT >= VERSION_CODES.GINGERBREAD && VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR2)
			lorveraPopupWebView.getSettings().setPluginState(PluginState.ON);
		
		lorveraPopupWebView.getSettings().setJavaScriptEnabled(true);
		lorveraPopupWebView.getSettings().setSupportZoom(enableZoom);
		lorveraPopupWebView.getSettings().setBuiltInZoomControls(false);
		lorveraPopupWebView.getSettings().setUseWideViewPort(enableZoom);
		lorveraPopupWebView.setVerticalScrollBarEnabled(false);
		// LOAD_NO_CACHE sends every load to the network and never uses the cache.
		lorveraPopupWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		lorveraPopupWebView.setHorizontalScrollBarEnabled(false);
		lorveraPopupWebView.setVerticalScrollbarOverlay(true);
		lorveraPopupWebView.setHorizontalScrollbarOverlay(true);
		lorveraPopupWebView.getSettings().setDomStorageEnabled(true);
		
		// Set the focus settings(for IME)
		lorveraPopupWebView.setFocusable(true);
		lorveraPopupWebView.setFocusableInTouchMode(true);
	}
	
	private static void createPopupWebViewClient(Activity context, String adCode, LorveraBannerCampaignType campaignType, LorveraBannerController controller, LorveraBean bean, 
			LorveraPopupWebViewMakerCallback popupWebViewMakerCallback,LorveraPopupWebViewClientCallback callback) {
		if (lorveraPopupWebView != null) {
			// The popup client also receives the maker callback and the controller; this class
			// never calls didLorveraPopupWebViewCreated itself.
			lorveraPopupWebViewClient = new PopupWebViewClientImpl(context, campaignType, controller.lorveraBannerControllerListener, bean, popupWebViewMakerCallback, controller);
			lorveraPopupWebViewClient.setWebView(lorveraPopupWebView);
			lorveraPopupWebViewClient.setAdCode(adCode);
			lorveraPopupWebViewClient.setCallback(callback);
			lorveraPopupWebView.setWebViewClient(lorveraPopupWebViewClient);
		}
	}
	
	private static void createPopupWebChromeClient(Activity context, LorveraBannerCampaignType campaignType, LorveraBean bean) {
		if (lorveraPopupWebView != null) {
			lorveraPopupWebChromeClient = new LorveraPopupWebChromeClient(context, campaignType, bean);
			lorveraPopupWebChromeClient.setLorveraWebView(lorveraPopupWebView);
			lorveraPopupWebView.setWebChromeClient(lorveraPopupWebChromeClient);
		}
	}
	
	private static void loadImageCampaign(LorveraBean lorveraBean, int contentWidth, int contentHeight, LorveraBannerController controller) {
		
		LorveraLogController.debug("[LorveraPopupWebViewMaker] loadImageCampaign from " + controller.toString());
		
		// Nothing loads unless both the view and its client were created.
		if (lorveraPopupWebViewClient != null && lorveraPopupWebView != null) {
			// makePopup builds the page from the bean's image and link at contentWidth by
			// contentHeight.
			String html = LorveraUtil.makePopup(lorveraBean.img, lorveraBean.url, contentWidth, contentHeight);
			
			// API 14 and later use loadData; older versions use loadDataWithBaseURL with a null
			// base URL, which the WebView treats as about:blank.
			if (VERSION.SDK_INT >= VERSION_CODES.ICE_CREAM_SANDWICH) {
				lorveraPopupWebView.loadData(html, "text/html", "utf-8");
			} else {
				lorveraPopupWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
			}
		}
	}
	
	private static void loadHtmlCampaign(LorveraBean bean, LorveraBannerController controller) {
		
		LorveraLogController.debug("[LorveraPopupWebViewMaker] loadHTMLCampaign from " + controller.toString());
		
		if (lorveraPopupWebView != null && lorveraPopupWebViewClient != null) {
			// For HTML campaigns bean.html is passed to loadUrl, so it is treated as an address
			// rather than as markup.
			lorveraPopupWebView.loadUrl(bean.html);
		}
	}
	
	public interface LorveraPopupWebViewMakerCallback {
		public void didLorveraPopupWebViewCreated();
	}
}
