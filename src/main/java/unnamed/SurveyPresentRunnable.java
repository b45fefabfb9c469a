package unnamed;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraConstant$LorveraBannerCampaignType;

class SurveyPresentRunnable implements Runnable {
	final AdRequestTask task;

	SurveyPresentRunnable(final AdRequestTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// The campaign type is set first so that the call below sees it.
		LorveraBannerController.a(task.controller, LorveraConstant$LorveraBannerCampaignType.LORVERA_CAMPAIGN_TYPE_SURVEY);
		LorveraBannerController.f(task.controller);
	}
}
