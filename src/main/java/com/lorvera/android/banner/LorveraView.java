/*
 * Base banner container: a LinearLayout that holds the hosting Activity, a web view, its two
 * clients, and the banner controller with its listener. Everything except the activity is injected
 * through setters. Subclasses override loadContent and initViews, which do nothing here.
 * setPromptMessage forwards to the web view client, so setWebViewClient must come first.
 */
package com.lorvera.android.banner;

import android.app.Activity;
import android.widget.LinearLayout;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.webview.LorveraWebView;
import com.lorvera.android.webview.chromeClient.LorveraWebChromeClient;
import com.lorvera.android.webview.client.LorveraWebViewClient;

public class LorveraView extends LinearLayout {
	public Activity rootActivity;
	
	public LorveraWebView webView;
	protected LorveraWebViewClient webViewClient;
	protected LorveraWebChromeClient webChromeClient;
	
	protected LorveraBannerController lorveraBannerController;
	protected LorveraBannerControllerListener lorveraBannerControllerListener;
	
	/**
	 * The activity is kept so subclasses can post work to its UI thread and read its resources.
	 */
	public LorveraView(Activity activity){
		super(activity);
		this.rootActivity = activity;
	}
	
	public void setWebView(LorveraWebView webView){
		this.webView = webView;
	}
	public void setWebViewClient(LorveraWebViewClient lorveraWebViewClient){
		this.webViewClient = lorveraWebViewClient;
	}
	public void setWebChromeClient(LorveraWebChromeClient lorveraWebChromeClient){
		this.webChromeClient = lorveraWebChromeClient;
	}
	
	public void loadContent(){
		
	}
	
	public void setLorveraBannerController(LorveraBannerController lorveraBannerController) {
		this.lorveraBannerController = lorveraBannerController;
	}
	
	public void setLorveraBannerControllerListener(LorveraBannerControllerListener lorveraBannerControllerListener) {
		this.lorveraBannerControllerListener = lorveraBannerControllerListener;
	}
	/**
	 * All five texts pass unchanged to the web view client; calling this before setWebViewClient
	 * throws a NullPointerException.
	 */
	public void setPromptMessage(String cancelText, String label, String dialogText, String negativeTitle, String positiveTitle) {
		webViewClient.setPromptMessage(cancelText, label, dialogText, negativeTitle, positiveTitle);
	}
	public void initViews(){
		
	}
}
