/*
 * Logs the MalformedURLException that SurveySubmitTask gets when its URL string cannot be parsed;
 * it is posted before the end runnable clears the submitting flag.
 */
package unnamed;

import com.lorvera.android.tools.LorveraLogController;

import java.net.MalformedURLException;

class SurveyMalformedUrlRunnable implements Runnable {
	final SurveySubmitTask task;
	private final MalformedURLException exception;

	SurveyMalformedUrlRunnable(final SurveySubmitTask task, final MalformedURLException exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public void run() {
		LorveraLogController.error("[LorveraBannerController] MalformedURLException: ", exception);
	}
}
