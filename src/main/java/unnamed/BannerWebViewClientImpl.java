/*
 * Ties a banner web view client to the LorveraBannerWebViewMaker that made it: the constructor
 * hands the activity, campaign type, listener and ad bean to the superclass and keeps the maker in
 * a package-visible final field.
 */
package unnamed;

import android.app.Activity;

import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.webview.client.LorveraBannerWebViewClient;
import com.lorvera.android.webview.util.LorveraBannerWebViewMaker;

/**
 * The maker's banner web view client; all link handling is the banner client's.
 */
public class BannerWebViewClientImpl extends LorveraBannerWebViewClient {
	final LorveraBannerWebViewMaker maker;

	public BannerWebViewClientImpl(LorveraBannerWebViewMaker maker, Activity rootActivity,
			LorveraConstant.LorveraBannerCampaignType campaignType,
			LorveraBannerControllerListener lorveraBannerControllerListener, LorveraBean lorveraBean) {
		super(rootActivity, campaignType, lorveraBannerControllerListener, lorveraBean);
		this.maker = maker;
	}
}
