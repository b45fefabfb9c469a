/*
 * Posted on a 2xx response to a survey submit. It removes every entry in the given
 * SharedPreferences, not only the result, and uses commit, which writes synchronously.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lorvera.android.tools.LorveraLogController;

class SurveySubmitSuccessRunnable implements Runnable {
	final SurveySubmitTask task;
	private final SharedPreferences preferences;

	SurveySubmitSuccessRunnable(final SurveySubmitTask task, final SharedPreferences preferences) {
		this.task = task;
		this.preferences = preferences;
	}

	@Override
	public void run() {
		LorveraLogController.debug("[LorveraBannerController] Success to send result, remove object!");
		preferences.edit().clear().commit();
	}
}
