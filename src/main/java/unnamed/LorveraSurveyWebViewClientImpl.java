/*
 * Lets the survey maker learn when its page is ready. The constructor passes the activity,
 * campaign type, listener and survey bean to the superclass, keeps the maker's callback and
 * attaches the banner controller; each finished page load then calls
 * didLorveraSurveyWebViewCreated.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;
import com.lorvera.android.bean.LorveraSurveyBean;
import com.lorvera.android.webview.client.LorveraSurveyWebViewClient;
import com.lorvera.android.webview.util.LorveraSurveyWebViewMaker;

/**
 * The survey web view client: a loaded survey page tells the maker's callback that the survey is
 * ready.
 */
public class LorveraSurveyWebViewClientImpl extends LorveraSurveyWebViewClient {
	private final LorveraSurveyWebViewMaker.LorveraSurveyWebViewMakerCallback makerCallback;

	public LorveraSurveyWebViewClientImpl(Activity rootActivity, LorveraConstant.LorveraBannerCampaignType campaignType,
			LorveraBannerControllerListener lorveraBannerControllerListener, LorveraSurveyBean lorveraSurveyBean,
			LorveraSurveyWebViewMaker.LorveraSurveyWebViewMakerCallback makerCallback, LorveraBannerController controller) {
		super(rootActivity, campaignType, lorveraBannerControllerListener, lorveraSurveyBean);
		this.makerCallback = makerCallback;
		setLorveraBannerController(controller);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The superclass handles the finished page first and the callback fires after it, once per
		// onPageFinished, so a page that finishes loading twice reports twice.
		super.onPageFinished(view, url);
		makerCallback.didLorveraSurveyWebViewCreated();
	}
}
