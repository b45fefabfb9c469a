/*
 * Builds a survey web view, keeps it and its two clients in static fields, and starts loading a
 * campaign into it. createSurveyWebView picks the campaign type from the bean's html text. It then
 * runs four steps in a fixed order: configure a new view, attach the view client, attach the
 * chrome client, and load. Each later step reads the static view that the first step replaced, so
 * the order matters. A new call destroys the view from the previous call before replacing it.
 */
package com.lorvera.android.webview.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.webkit.WebSettings;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.bean.LorveraSurveyBean;
import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.webview.LorveraSurveyWebView;
import com.lorvera.android.webview.chromeClient.LorveraSurveyWebChromeClient;
import com.lorvera.android.webview.client.LorveraSurveyWebViewClient;
import com.lorvera.android.webview.client.LorveraSurveyWebViewClient.LorveraSurveyWebViewClientCallback;

import unnamed.LorveraSurveyWebViewClientImpl;

public class LorveraSurveyWebViewMaker extends LorveraWebViewMaker {
	/**
	 * Shared by every call, and replaced on each createSurveyWebView after the old view is
	 * destroyed.
	 */
	public static LorveraSurveyWebView lorveraSurveyWebView;
	public static LorveraSurveyWebViewClient lorveraSurveyWebViewClient;
	public static LorveraSurveyWebChromeClient lorveraSurveyWebChromeClient;

	/**
	 * Casts lorveraBean to LorveraSurveyBean, so any other bean type fails with ClassCastException
	 * after the view is already built.
	 */
	public static void createSurveyWebView(LorveraBannerController lorveraBannerController, Activity activity, String adCode, String appId, LorveraBean lorveraBean, int contentWidth, int contentHeight, LorveraSurveyWebViewMakerCallback lorveraSurveyWebViewMakerCallback, LorveraSurveyWebViewClientCallback lorveraSurveyWebViewClientCallback) {

		LorveraLogController.debug("[LorveraSurveyWebViewMaker] Start createSurveyWebView from " + lorveraBannerController.toString());

		// Image is the default type. A bean whose html is non-null and non-blank after trim
		// switches to HTML and turns on zoom and wide viewport. For example, html of three spaces
		// trims to length 0 and stays an image campaign with zoom off.
		boolean shouldZoomedTheWebView = false;

		LorveraConstant.LorveraBannerCampaignType lorveraSurveyCampaignType = LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_IMAGE;
		if(lorveraBean.html != null && lorveraBean.html.trim().length() != 0) {
			shouldZoomedTheWebView = true;
			lorveraSurveyCampaignType = LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_HTML;
		}

		// Must run first, because it assigns the static view that the following setup and load
		// steps check and attach to.
		configureSurveyWebView(activity, shouldZoomedTheWebView);

		setupWebViewClient(activity, adCode, appId, lorveraSurveyCampaignType, lorveraBannerController, (LorveraSurveyBean) lorveraBean, lorveraSurveyWebViewMakerCallback, lorveraSurveyWebViewClientCallback);

		setupWebChromeClient(activity, lorveraSurveyCampaignType, (LorveraSurveyBean) lorveraBean);

		loadHtmlCampaign((LorveraSurveyBean) lorveraBean, lorveraBannerController);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private static void configureSurveyWebView(Activity activity, boolean shouldZoomedTheWebView) {
		// Destroys the view from an earlier call before the field is overwritten.
		if(lorveraSurveyWebView != null) {
			lorveraSurveyWebView.destroy();
		}

		lorveraSurveyWebView = new LorveraSurveyWebView(activity);
		// Plugin state is set only on API levels 9 through 17, since the setter is deprecated from
		// API 18 on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			lorveraSurveyWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		lorveraSurveyWebView.getSettings().setJavaScriptEnabled(true);
		// Zoom and wide viewport follow the flag, so only HTML campaigns can be zoomed, and the
		// built-in zoom buttons stay hidden in both cases.
		lorveraSurveyWebView.getSettings().setSupportZoom(shouldZoomedTheWebView);
		lorveraSurveyWebView.getSettings().setBuiltInZoomControls(false);
		lorveraSurveyWebView.getSettings().setUseWideViewPort(shouldZoomedTheWebView);
		lorveraSurveyWebView.setVerticalScrollBarEnabled(false);
		// Caching is turned off, so each load fetches the content again instead of reusing a
		// cached copy.
		lorveraSurveyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		lorveraSurveyWebView.setHorizontalScrollBarEnabled(false);
		lorveraSurveyWebView.setVerticalScrollbarOverlay(true);
		lorveraSurveyWebView.setHorizontalScrollbarOverlay(true);

		lorveraSurveyWebView.setFocusable(true);
		lorveraSurveyWebView.setFocusableInTouchMode(true);

		lorveraSurveyWebView.getSettings().setDomStorageEnabled(true);
	}

	private static void setupWebViewClient(Activity activity, String adCode, String appId, LorveraConstant.LorveraBannerCampaignType lorveraSurveyCampaignType, LorveraBannerController lorveraBannerController, LorveraSurveyBean lorveraSurveyBean, LorveraSurveyWebViewMakerCallback lorveraSurveyWebViewMakerCallback, LorveraSurveyWebViewClientCallback lorveraSurveyWebViewClientCallback) {
		// When reached from createSurveyWebView this check always passes, because
		// configureSurveyWebView has just assigned a new view.
		if(lorveraSurveyWebView != null) {
			// The client gets the controller's listener and the maker callback through its
			// constructor. It gets the app id, view, ad code and client callback through setters,
			// all before it is attached to the view.
			lorveraSurveyWebViewClient = new LorveraSurveyWebViewClientImpl(activity, lorveraSurveyCampaignType, lorveraBannerController.lorveraBannerControllerListener, lorveraSurveyBean, lorveraSurveyWebViewMakerCallback, lorveraBannerController);
			lorveraSurveyWebViewClient.setAppId(appId);
			lorveraSurveyWebViewClient.setWebView(lorveraSurveyWebView);
			lorveraSurveyWebViewClient.setAdCode(adCode);
			lorveraSurveyWebViewClient.setCallback(lorveraSurveyWebViewClientCallback);

			lorveraSurveyWebView.setWebViewClient(lorveraSurveyWebViewClient);
		}
	}

	private static void setupWebChromeClient(Activity activity, LorveraConstant.LorveraBannerCampaignType lorveraSurveyCampaignType, LorveraSurveyBean lorveraSurveyBean) {
		if(lorveraSurveyWebView != null) {
			lorveraSurveyWebChromeClient = new LorveraSurveyWebChromeClient(activity, lorveraSurveyCampaignType, lorveraSurveyBean);
			lorveraSurveyWebChromeClient.setLorveraWebView(lorveraSurveyWebView);

			lorveraSurveyWebView.setWebChromeClient(lorveraSurveyWebChromeClient);
		}
	}

	private static void loadHtmlCampaign(LorveraSurveyBean lorveraSurveyBean, LorveraBannerController lorveraBannerController) {
		LorveraLogController.debug("[LorveraSurveyWebViewMaker] loadHTMLCampaign from " + lorveraBannerController.toString());

		// Loading waits until a view client is set, so page events reach the client from the first
		// load. The bean's html string is passed to loadUrl as it is.
		if(lorveraSurveyWebView != null && lorveraSurveyWebViewClient != null) {
			lorveraSurveyWebView.loadUrl(lorveraSurveyBean.html);
		}
	}

	/**
	 * Passed through to the view client's constructor when the client is built.
	 */
	public interface LorveraSurveyWebViewMakerCallback {
		void didLorveraSurveyWebViewCreated();
	}
}
