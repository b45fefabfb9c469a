/*
 * The last step of each survey submission, posted from SurveySubmitTask's finally block; it logs
 * the end and clears the controller's submitting-survey-result flag.
 */
package unnamed;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.tools.LorveraLogController;

class SurveySubmitEndRunnable implements Runnable {
	final SurveySubmitTask task;

	SurveySubmitEndRunnable(final SurveySubmitTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		LorveraLogController.debug("[LorveraBannerController] end submitSurveyResult()");
		LorveraBannerController.setSubmittingSurveyResult(task.controller, false);
	}
}
