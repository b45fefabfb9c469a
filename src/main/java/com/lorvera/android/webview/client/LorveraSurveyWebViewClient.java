/*
 * Handles a survey page: when a navigation targets the survey result URL, its query parameters are
 * saved to the "LorveraSurvey" preferences, and when that page finishes they are cleared unless an
 * error was recorded for it, after which the host activity is closed. The first finished page
 * hands this client to a LorveraDeviceIdGetter, and didDeviceIDReceived passes that getter with
 * this client to SurveyScriptRunner on the UI thread. The host must be a LorveraSurveyActivity,
 * since it is cast to one when the result page finishes.
 */
package com.lorvera.android.webview.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.activity.LorveraSurveyActivity;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.tools.LorveraDeviceIdGetter;
import com.lorvera.android.tools.LorveraDeviceIdGetterCallback;
import com.lorvera.android.tools.LorveraLogController;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

import unnamed.SurveyScriptRunner;
import unnamed.WebViewEventListener;

public class LorveraSurveyWebViewClient extends LorveraWebViewClient implements LorveraDeviceIdGetterCallback{
	/**
	 * Limits creating the device-id getter to the first finished page.
	 */
	private boolean deviceIdRequested 	= false;
	/**
	 * Set by an error on the result URL and never cleared, so after one failure saved parameters
	 * are kept.
	 */
	private boolean surveyFailed 		= false; 
	/**
	 * Null until setAppId is called; read through the static getAppId.
	 */
	private String appId;
	
	public LorveraSurveyWebViewClient(Activity rootActivity, LorveraConstant.LorveraBannerCampaignType campaignType,
			LorveraBannerControllerListener lorveraBannerControllerListener, LorveraBean lorveraBean) {
		super(rootActivity, campaignType, lorveraBannerControllerListener, lorveraBean);
	}
	
	public static String getAppId(LorveraSurveyWebViewClient client) {
		return client.appId;
	}
	
	/******************************************************************************
	 * Survey Activity Related Methods
	 ******************************************************************************/	
	public void setSurveyActivity( Activity rootActivity ) {
		this.rootActivity = rootActivity;			
	}
	
	public void setAppId(String appId){
		this.appId = appId;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Each query parameter of the result URL is stored under its own name in "LorveraSurvey"
		// preferences; a duplicate name keeps the last value.
		if (isSurveyResultUrl(url)) {
			LorveraLogController.debug("[LorveraSurveyWebViewClient] Saving parameters");
			SharedPreferences.Editor editor = rootActivity.getSharedPreferences("LorveraSurvey", Context.MODE_PRIVATE).edit();
			
			// A malformed URL is only logged; commit is then skipped, so none of its parameters
			// are stored.
			try {
				// A query a=1&b=x%20y, decoded as UTF-8, stores a as "1" and b as "x y".
				List<NameValuePair> params = URLEncodedUtils.parse(new URI(url), "UTF-8");
				for (NameValuePair p : params) {
					editor.putString(p.getName(), p.getValue());
				}
				// commit writes synchronously, so the values are saved before the load decision is
				// made.
				editor.commit();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			
			LorveraLogController.debug("[LorveraSurveyWebViewClient] Finish saving parameters", this);
		}
		
		// Saving never replaces the base client's decision on the load.
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public void onPageFinished(final WebView view, String url) {
		super.onPageFinished(view, url);
		
		// request the device id once
		if(!deviceIdRequested){
			// This client is the getter's callback; the result arrives in didDeviceIDReceived.
			new LorveraDeviceIdGetter(rootActivity, this);
			deviceIdRequested = true;
		}
		
		if (isSurveyResultUrl(url)) {
			if (!surveyFailed) {
				LorveraLogController.debug("[LorveraSurveyWebViewClient] Success to submit survey result, remove all parameters!");
				SharedPreferences.Editor editor = rootActivity.getSharedPreferences("LorveraSurvey", Context.MODE_PRIVATE).edit();
				// Clearing removes every key in the preferences file, not only those saved from
				// this URL.
				editor.clear();
				editor.commit();
			}
			
			((LorveraSurveyActivity) rootActivity).closeActivity();
		}
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		
		// Errors on other URLs leave surveyFailed unchanged.
		if (isSurveyResultUrl(failingUrl)) {
			LorveraLogController.debug("[LorveraSurveyWebViewClient] WebView error! ([" + errorCode + "] " + description + ")");
			surveyFailed = true;
		}
	}
	
	private boolean isSurveyResultUrl(String url){
		// Matches only when the constant appears after the first character; a URL beginning with
		// it gives index 0 and does not count.
		return url.indexOf( LorveraConstant.lorveraSurveyResponseURL ) > 0;
	}

	@Override
	@SuppressLint("NewApi")
	public void didDeviceIDReceived(LorveraDeviceIdGetter getter) {
		// The script runs on the activity's UI thread, whatever thread delivered the callback.
		rootActivity.runOnUiThread(new SurveyScriptRunner(this,getter));
	}
	
	public void didHideSurvey() {
		// Delegates to the base client's didHide.
		this.didHide();
	}

	public interface LorveraSurveyWebViewClientCallback extends WebViewEventListener {
	}
}
