/*
 * Lets the popup maker learn when its creative is ready. The constructor passes the activity,
 * campaign type, listener and ad bean to the superclass, keeps the maker's callback and attaches
 * the banner controller; each finished page load then calls didLorveraPopupWebViewCreated.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.bean.LorveraBean;
import com.lorvera.android.webview.client.LorveraPopupWebViewClient;
import com.lorvera.android.webview.util.LorveraPopupWebViewMaker;

/**
 * The popup web view client: a loaded creative tells the maker's callback that the popup is ready.
 */
public class PopupWebViewClientImpl extends LorveraPopupWebViewClient {
	private final LorveraPopupWebViewMaker.LorveraPopupWebViewMakerCallback makerCallback;

	public PopupWebViewClientImpl(Activity rootActivity, LorveraConstant.LorveraBannerCampaignType campaignType,
			LorveraBannerControllerListener lorveraBannerControllerListener, LorveraBean lorveraBean,
			LorveraPopupWebViewMaker.LorveraPopupWebViewMakerCallback makerCallback, LorveraBannerController controller) {
		super(rootActivity, campaignType, lorveraBannerControllerListener, lorveraBean);
		this.makerCallback = makerCallback;
		setLorveraBannerController(controller);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The superclass finishes its own handling before the callback fires, once per
		// onPageFinished call.
		super.onPageFinished(view, url);
		makerCallback.didLorveraPopupWebViewCreated();
	}
}
