/*
 * Chrome client for banner campaigns that builds on LorveraWebChromeClient with the host activity,
 * campaign type and bean, and adds setters storing the banner view, banner controller and
 * controller listener; every chrome callback is inherited as the base class defines it.
 */
package com.lorvera.android.webview.chromeClient;

import android.app.Activity;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.banner.LorveraBannerView;
import com.lorvera.android.bean.LorveraBean;

public class LorveraBannerWebChromeClient extends LorveraWebChromeClient {

	private LorveraBannerView bannerView;
	private LorveraBannerController bannerController;
	private LorveraBannerControllerListener bannerControllerListener;
	
	/**
	 * The bean is kept by the base class; this constructor adds nothing else.
	 */
	public LorveraBannerWebChromeClient(Activity rootActivity, LorveraConstant.LorveraBannerCampaignType campaignType, LorveraBean lorveraBean) {
		super(rootActivity, campaignType, lorveraBean);
	}
	
	public void setBannerView( LorveraBannerView lorveraBannerView ) {
		bannerView = lorveraBannerView;
	}

	public void setLorveraBannerController( LorveraBannerController lorveraBannerController ) {
		bannerController = lorveraBannerController;
	}

	public void setmBannerControllerListener( LorveraBannerControllerListener lorveraBannerControllerListener) {
		bannerControllerListener = lorveraBannerControllerListener;
	}

}
