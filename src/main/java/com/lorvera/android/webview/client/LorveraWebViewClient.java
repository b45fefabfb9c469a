/*
 * Routes links opened inside an ad WebView and reports load failures. isLoadInNewIntent decides
 * whether a URL should leave the WebView, and openNewWebViewIntent acts on it. Dial, SMS and store
 * links go through a confirmation dialog, internal prefixes become in-app deeplinks handed to
 * OpenInAppCallbackTask, and video suffixes open LorveraVideoPlayer. Anything else opens an
 * ACTION_VIEW intent. Dialog text comes from the bean, then from setPromptMessage, then from the
 * app manifest's meta-data, with built-in English defaults last; rootActivity must be set through
 * a context constructor before any of this runs.
 */
package com.lorvera.android.webview.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.LorveraConstant.LorveraBannerCampaignType;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.video.LorveraVideoPlayer;
import com.lorvera.android.webview.LorveraWebView;

import unnamed.OpenInAppCallbackTask;
import unnamed.OpenUrlDialogListener;
import unnamed.ResetTouchActionTask;
import unnamed.WebViewEventListener;

public class LorveraWebViewClient extends WebViewClient {

	public Activity rootActivity;
	protected WebViewEventListener webViewClientCallback;
	protected LorveraBannerController lorveraBannerController;
	protected LorveraBannerCampaignType campaignType;
	public String adCode;	
	public LorveraBannerControllerListener lorveraBannerControllerListener;
	public LorveraBean lorveraBean;
	public LorveraWebView webView;
	/**
	 * Only setTouchAction writes this field within this class.
	 */
	public boolean isTouchAction = false;	
	/**
	 * promptMessage, confirmButtonText and cancelButtonText come from the bean in the
	 * four-argument constructor; the others come from setPromptMessage. All stay null until set,
	 * and openNewWebViewIntent falls back on other sources when they are null or blank.
	 */
	private String promptMessage, marketMessage, telMessage, smsMessage, negativeButtonText, positiveButtonText, cancelButtonText, confirmButtonText;
	
	/**
	 * These fields hold the same array objects as LorveraConstant, not copies, so changes to those
	 * arrays show up here as well.
	 */
	private String[] directLoadPrefixes = LorveraConstant.directLoadList;
	private String[] newIntentLoadSuffixes = LorveraConstant.newIntentLoadList;
	private String[] externalUrlPrefixes = LorveraConstant.externalURLprefixList;
	private String[] internalUrlPrefixes = LorveraConstant.internalURLprefixList;
	private String[] externalUrlSuffixes = LorveraConstant.externalURLSuffixList;
	
	/**
	 * Leaves rootActivity and campaignType null, but openNewWebViewIntent dereferences
	 * rootActivity.
	 */
	public LorveraWebViewClient() {}
	
	public LorveraWebViewClient(Activity context, LorveraBannerCampaignType campaignType) {
		this.rootActivity = context;
		this.campaignType = campaignType;
	}
	
	/**
	 * lorveraBean must be non-null because its content, cancel and confirm fields are read at
	 * once; in the dialog they take precedence over the setPromptMessage texts.
	 */
	public LorveraWebViewClient(Activity context, LorveraBannerCampaignType campaignType, LorveraBannerControllerListener controllerListener, LorveraBean lorveraBean) {
		this.rootActivity = context;
		this.campaignType = campaignType;
		this.lorveraBannerControllerListener = controllerListener;
		this.lorveraBean = lorveraBean;
		promptMessage = this.lorveraBean.content;
		cancelButtonText = this.lorveraBean.cancel;
		confirmButtonText = this.lorveraBean.confirm;
	}
	
	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}
	
	public void setWebView(LorveraWebView webView) {
		this.webView = webView;
	}
	
	public void setCallback(WebViewEventListener callback) {
		this.webViewClientCallback = callback;
	}
	
	public void setLorveraBannerController(LorveraBannerController controller) {
		this.lorveraBannerController = controller;
	}
	
	public LorveraBannerCampaignType getCampaignType() {
		return this.campaignType;
	}
	
	/**
	 * These texts are used only when the bean supplied no content, and only when all three
	 * messages are non-null; otherwise manifest meta-data is used instead.
	 */
	public void setPromptMessage(String marketMessage, String telMessage, String smsMessage, String negativeButtonText, String positiveButtonText) {
		this.marketMessage = marketMessage;
		this.telMessage = telMessage;
		this.smsMessage = smsMessage;
		this.negativeButtonText = negativeButtonText;
		this.positiveButtonText = positiveButtonText;
	}
	
	public void setTouchAction() {		
		this.isTouchAction = true;
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, such as the UI thread; the task runs there 800 ms later.
		Handler handler = new Handler();
		handler.postDelayed(new ResetTouchActionTask(this), 800);
	}
	
	@Override
	public void onReceivedHttpAuthRequest(WebView view,	HttpAuthHandler handler, String host, String realm) {
		super.onReceivedHttpAuthRequest(view, handler, host, realm);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Every certificate error cancels the load; no error is ever allowed to proceed.
		handler.cancel();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// The callback is optional; when none is set, the failure only reaches the superclass.
		if (webViewClientCallback != null)
			this.webViewClientCallback.webViewLoadFailed();
	}
	
	/*
	 * Private Functions
	 */
	
	private String getDefaultAlertMessage(int index) {
		// The index follows the androidHandleList match order used in openNewWebViewIntent (0
		// dial, 1 SMS, 2 store, going by the bundle keys there); any other index falls back to the
		// dial text.
		switch (index) {
			case 0:
				return "Confirm to open Dial Box?";
			case 1:
				return "Confirm to open SMS Box?";
			case 2:
				return "Confirm to open Play Store?";
		}
		return "Confirm to open Dial Box?.";
	}
	
	private String getPromptMessage(int index) {
		// Uses the same index mapping as getDefaultAlertMessage but returns the setPromptMessage
		// texts; unknown indexes fall back to telMessage.
		switch(index) {
			case 0:
				return this.telMessage;
			case 1:
				return this.smsMessage;
			case 2:
				return this.marketMessage;
		}
		return this.telMessage;
	}
	
	private String getDefaultPositiveText() {
		return "Confirm";
	}
	
	private String getDefaultNegativeText() {
		return "Cancel";
	}
	
	protected void openNewWebViewIntent(String url) {
		LorveraLogController.debug("[LorveraWebViewClient] newWebViewIntent( url = [" + url + "], context = [" + rootActivity + "]");
		
		try {
			
			// This is the <application> meta-data from the manifest; metaData is null when the
			// manifest declares none.
			ApplicationInfo ai = rootActivity.getPackageManager().getApplicationInfo(rootActivity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            
            // A null url does nothing.
            if (url != null) {
            	
            	boolean matchAndroidHandle = false;
            	String prompt_msg = null;
            	String positiveButtonText = null;
            	String negativeButtonText = null;
            	String resultURL = null;
            	int index = 0;
            	
            	// Check is Tel, Market or SMS handle
            	for (index = 0; index < LorveraConstant.androidHandleList.length; index++) {
            		// Entries are matched against the trimmed URL. The loop stops with index at
            		// the first matching entry, and that index picks the rewrite and the texts
            		// below.
            		if (url.trim().startsWith(LorveraConstant.androidHandleList[index])) {
            			matchAndroidHandle = true;
            			break;
            		}
            	}
            	
            	if (matchAndroidHandle) {
            		
            		String bundleKey = null;
            		
            		switch (index) {
            			case 0: // tel
            				bundleKey = "lorvera_alert_tel_message";
            				resultURL = url.replace("//", "");
            				break;
            			case 1: // sms
            				bundleKey = "lorvera_alert_sms_message";
            				resultURL = url.replace("//", "");
            				break;
            			case 2: // market
            				bundleKey = "lorvera_alert_market_message";
            				resultURL = url;
            				break;
            			default:
            				resultURL = url;
            				break;
            		}
            		
	            	// Bean content wins when present. If it is non-null but blank, prompt_msg
	            	// stays null and the URL is launched below with no dialog. This is the only
	            	// path that skips the dialog, because the other two branches always end with a
	            	// non-null message.
	            	if (promptMessage != null) {
	            		if (promptMessage.trim().length() > 0) {
	            			prompt_msg = promptMessage;
	            			// Button text precedence is the bean text, then manifest meta-data,
	            			// then the built-in default.
	            			if (confirmButtonText != null && confirmButtonText.trim().length() > 0) {
	            				positiveButtonText = confirmButtonText;
	            			} else {
		            			positiveButtonText = bundle.getString("lorvera_alert_positive_button_text");
		            			if (positiveButtonText == null || positiveButtonText.trim().length() == 0)
		            				positiveButtonText = this.getDefaultPositiveText();
	            			}
	            			if (cancelButtonText != null && cancelButtonText.trim().length() > 0) {
	            				negativeButtonText = cancelButtonText;
	            			} else {
		            			negativeButtonText = bundle.getString("lorvera_alert_negative_button_text");
		            			if (negativeButtonText == null || negativeButtonText.trim().length() == 0) 
		            				negativeButtonText = this.getDefaultNegativeText();	
	            			}
	            		}
	            	} else {	            		
	            		// A blank message chosen here is still shown as it is, while blank button
	            		// texts fall back to the defaults.
	            		if (telMessage != null && marketMessage != null && smsMessage != null) {
	            			prompt_msg = this.getPromptMessage(index);
	            			positiveButtonText = this.positiveButtonText;
	            			if (positiveButtonText == null || positiveButtonText.trim().length() == 0)
	            				positiveButtonText = this.getDefaultPositiveText();
	            			negativeButtonText = this.negativeButtonText;
	            			if (negativeButtonText == null || negativeButtonText.trim().length() == 0)
	            				negativeButtonText = this.getDefaultNegativeText();
	            		} else {        	            		
			            	// In this branch prompt_msg always ends up non-null, because a missing
			            	// key, a null bundle or a blank value falls back to
			            	// getDefaultAlertMessage.
			            	if (bundleKey != null && bundle != null) {
			            		prompt_msg = bundle.getString(bundleKey);
			            		positiveButtonText = bundle.getString("lorvera_alert_positive_button_text");
			            		negativeButtonText = bundle.getString("lorvera_alert_negative_button_text");
			            	}
			            	
			            	if (prompt_msg != null) {
			            		if (prompt_msg.trim().length() == 0) {
			            			prompt_msg = this.getDefaultAlertMessage(index);
			            		}
			            	} else {			            		
			            		prompt_msg = this.getDefaultAlertMessage(index);
			            	}
			            	
			            	if (positiveButtonText != null) {
			            		if (positiveButtonText.trim().length() == 0)
			            			positiveButtonText = this.getDefaultPositiveText();
			            	} else {
			            		positiveButtonText = this.getDefaultPositiveText();
			            	}
			            	
			            	if (negativeButtonText != null) {
			            		if (negativeButtonText.trim().length() == 0)
			            			negativeButtonText = this.getDefaultNegativeText();
			            	} else {
			            		negativeButtonText = this.getDefaultNegativeText();
			            	}
	            		}
	            	}
	            		
            		if (prompt_msg != null) {
                		try {
            				// Any failure while building or showing the dialog is logged and the
            				// link is dropped.
            				AlertDialog.Builder builder = new AlertDialog.Builder(rootActivity);
                			builder.setMessage(prompt_msg);
            				// The positive button passes the rewritten resultURL to
            				// OpenUrlDialogListener; the negative button has no listener, so it
            				// only dismisses the dialog.
            				builder.setPositiveButton(positiveButtonText, new OpenUrlDialogListener(this, resultURL));
            				builder.setNegativeButton(negativeButtonText, null);
                	        
                			AlertDialog dialog = builder.create();
                			dialog.show();
                		} catch (Exception e) {
            				LorveraLogController.error("[LorveraWebViewClient] newWebViewIntent()", e);
                		}
            		} else {
            			try {
                			// Reached only with blank bean content, so the link is launched
                			// directly.
                			Uri uri = Uri.parse(resultURL);
                			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                			rootActivity.startActivity(intent);
                		} catch (ActivityNotFoundException e) {
            				LorveraLogController.error("[LorveraWebViewClient] newWebViewIntent()", e);
                		}
            		}
            		// Handled links never fall through to the deeplink, video or browser checks.
            		return;
            	}
            	
            	// Check is local URL
            	boolean matchInternalUrl = false;
            	for (int i = 0; i < internalUrlPrefixes.length; i++) {
            		// Unlike the handle check above, this comparison does not trim the URL.
            		if (url.startsWith(internalUrlPrefixes[i])) {
            			matchInternalUrl = true;
            			if (lorveraBannerControllerListener != null) {
            				// replace removes every occurrence of the prefix, not only the leading
            				// one.
            				String lorveraAppDeeplink = url.replace(internalUrlPrefixes[i], "");
            				
            				if (rootActivity instanceof Activity) {
                				// The deeplink callback is posted to the UI thread. Even with no
                				// controller listener set, a matching URL is still consumed and
                				// never reaches the browser.
                				rootActivity.runOnUiThread(new OpenInAppCallbackTask(this, lorveraAppDeeplink));                				
            				}
            			}
            			break;
            		}            		
            	}
            	
            	if (matchInternalUrl) {            		
            		return;
            	}
            	
            	// Check is external Url
            	boolean matchExternalUrl = false;
				// The loop does not break, so the flag only records whether any suffix matched;
				// such URLs skip the video check and go on to the browser.
				for (int i = 0; i < externalUrlSuffixes.length; i++) {
					if (url.endsWith(externalUrlSuffixes[i])) {
						matchExternalUrl = true;
					}
				}
            	
				if (!matchExternalUrl) {
					for (int i = 0; i < newIntentLoadSuffixes.length; i++) {
	              		if (url.endsWith(newIntentLoadSuffixes[i])) {
	              			// URLs with a video suffix open LorveraVideoPlayer, with the full URL
	              			// in the "videoURL" extra.
	              			Intent playIntent = new Intent(rootActivity, LorveraVideoPlayer.class);
	              			playIntent.putExtra("videoURL", url);
	              			rootActivity.startActivity(playIntent);
	              			matchExternalUrl = true;
	              			
	              			// A popup client also finishes its host activity once the player has
	              			// been started.
	              			if (this instanceof LorveraPopupWebViewClient) {
	              				rootActivity.finish(); 
	              			}
	              			break;
	              		}
	              	}
					
	              	if (matchExternalUrl)
	              		return;
				}
                
            	// The default target is the unchanged URL.
            	resultURL = url;
            	// Open external browser
            	for (int i = 0; i < externalUrlPrefixes.length; i++) {
            		// The first matching external prefix is removed before the browser intent is
            		// built.
            		if (url.startsWith(externalUrlPrefixes[i])) {
            			String replacedUrl = url.replace(externalUrlPrefixes[i], "");
            			LorveraLogController.debug("[LorveraWebViewClient] match external perfix, resultUrl = [" + replacedUrl + "]");
            			resultURL = replacedUrl;
            			break;
            		}
            	}	
            	// Open external browser
            	for (int i = 0; i < externalUrlSuffixes.length; i++) {
            		// The first matching external suffix is removed before the URL is parsed.
            		if (url.endsWith(externalUrlSuffixes[i])) {
            			String replacedUrl = url.replace(externalUrlSuffixes[i], "");
            			LorveraLogController.debug("[LorveraWebViewClient] match external postfix, resultUrl = [" + replacedUrl + "]");
            			resultURL = replacedUrl;
            			break;
            		}
            	}	
            	
            	Uri uri = Uri.parse(resultURL);
    			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    			// An ActivityNotFoundException thrown here is caught and logged by the outer
    			// handler.
    			rootActivity.startActivity(intent);
            }
			
		} catch (Exception e) {
			LorveraLogController.error("[LorveraWebViewClient] newWebViewIntent()", e);
		}
	}
	
	/**
	 * Checks run in order and the first hit decides. An external prefix, an externalUrlSuffixes
	 * entry tested with startsWith, an internal prefix or a video suffix returns true; a
	 * direct-load prefix returns false; any other URL returns true. So a URL that matches an
	 * earlier list still leaves the WebView even if it also starts with a direct-load prefix.
	 */
	protected boolean isLoadInNewIntent(String url) {
		// if redirect to an external URL prefix we should handle it here.
		for (int i = 0; i < externalUrlPrefixes.length; i++) {
    		if (url.startsWith(externalUrlPrefixes[i])) {
    			return true;
    		}
    	}

		// if redirect to a URL starting with an external suffix we should handle it here.
		for (int i = 0; i < externalUrlSuffixes.length; i++) {
    		if (url.startsWith(externalUrlSuffixes[i])) {
    			return true;
    		}
    	}
		
		// if redirect to an internal URL prefix we should handle it here.
		for (int i = 0; i < internalUrlPrefixes.length; i++) {
    		if (url.startsWith(internalUrlPrefixes[i])) {
    			return true;
    		}
    	}
		
		// if open video we should handle it here.
		for (int i = 0; i < newIntentLoadSuffixes.length; i++) {
			if (url.endsWith(newIntentLoadSuffixes[i])) {
				return true;
			}
		}
		
		// direct load prefixes are not loaded in a new intent.
		for (int i = 0; i < directLoadPrefixes.length; i++) {
    		if (url.startsWith(directLoadPrefixes[i])) {
    			return false;
    		}
    	}
		
		// default open web view in new intent.
		return true;
	}
	
	protected boolean isLorveraApi(String url) {
		boolean result = false;
		if (url.indexOf("/hmapi/api/") > 0) {
			result = true;
		}
		return result;
	}
	
	protected void didHide() {
		// The controller passed on is the one set by setLorveraBannerController, which may still
		// be null.
		if (lorveraBannerControllerListener != null) {
			lorveraBannerControllerListener.didHideBanner(lorveraBannerController);
		}
	}
}
