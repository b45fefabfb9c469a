/*
 * Chrome client for popups that keeps every base callback but always reports not being in a custom
 * view.
 */
package com.lorvera.android.webview.chromeClient;

import android.app.Activity;

import com.lorvera.android.LorveraConstant;
import com.lorvera.android.activity.LorveraPopupActivity;
import com.lorvera.android.bean.LorveraBean;

public class LorveraPopupWebChromeClient extends LorveraWebChromeClient {

	public LorveraPopupWebChromeClient(Activity rootActivity, LorveraConstant.LorveraBannerCampaignType campaignType, LorveraBean lorveraBean) {
		super(rootActivity, campaignType, lorveraBean);
	}
	
	public void setPopupActivity(LorveraPopupActivity lorveraPopupActivity){
		//nothing
	}
	
	@Override
	public boolean isInCustomView(){
		// This holds even after onShowCustomView has stored a view.
		return false;
	}
	
}
