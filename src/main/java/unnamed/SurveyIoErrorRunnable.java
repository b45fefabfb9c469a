/*
 * Logs the IOException that SurveySubmitTask caught while sending a survey result; the end
 * runnable is still posted after it.
 */
package unnamed;

import com.lorvera.android.tools.LorveraLogController;

import java.io.IOException;

class SurveyIoErrorRunnable implements Runnable {
	final SurveySubmitTask task;
	private final IOException exception;

	SurveyIoErrorRunnable(final SurveySubmitTask task, final IOException exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public void run() {
		LorveraLogController.error("[LorveraBannerController] IOException: ", exception);
	}
}
