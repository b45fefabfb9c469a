/*
 * Chrome client for surveys; it only passes the activity, campaign type and bean to the base
 * class.
 */
package com.lorvera.android.webview.chromeClient;

import android.app.Activity;

import com.lorvera.android.LorveraConstant;
import com.lorvera.android.bean.LorveraBean;

public class LorveraSurveyWebChromeClient extends LorveraWebChromeClient {

	public LorveraSurveyWebChromeClient(Activity rootActivity, LorveraConstant.LorveraBannerCampaignType campaignType, LorveraBean lorveraBean) {
		super(rootActivity, campaignType, lorveraBean);
	}

}
