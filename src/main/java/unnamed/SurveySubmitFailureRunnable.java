/*
 * Posted when the survey submit request returns a status outside 200 to 299; it only logs, leaving
 * the stored preferences in place.
 */
package unnamed;

import com.lorvera.android.tools.LorveraLogController;

class SurveySubmitFailureRunnable implements Runnable {
	final SurveySubmitTask task;

	SurveySubmitFailureRunnable(final SurveySubmitTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		LorveraLogController.debug("[LorveraBannerController] Failure to send result.......");
	}
}
