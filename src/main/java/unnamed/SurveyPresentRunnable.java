/*
 * Posted after a valid survey bean; the campaign type is set to survey first, before the
 * controller creates the web view.
 */
package unnamed;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant;

class SurveyPresentRunnable implements Runnable {
	final AdRequestTask task;

	SurveyPresentRunnable(final AdRequestTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		LorveraBannerController.setCampaignType(task.controller, LorveraConstant.LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_SURVEY);
		LorveraBannerController.runCreateWebView(task.controller);
	}
}
