/*
 * Sends a stored survey result by opening the given URL with HttpURLConnection and reading only
 * the status code. A 2xx status posts a runnable that clears the preferences. Any other status, a
 * bad URL or an I/O failure posts a logging runnable instead. Every outcome then posts the end
 * runnable from finally, which clears the submitting flag, and each post goes through the
 * activity's runOnUiThread.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lorvera.android.LorveraBannerController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class SurveySubmitTask implements Runnable {

	private final String url;
	private final SharedPreferences preferences;
	final LorveraBannerController controller;

	public SurveySubmitTask(LorveraBannerController controller, String url, SharedPreferences preferences) {
		this.controller = controller;
		this.url = url;
		this.preferences = preferences;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(this.url);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			// Redirects are not followed, so a 3xx response takes the failure branch and the
			// preferences stay.
			con.setInstanceFollowRedirects(false);
			// Connect and read each time out after 10 seconds.
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			// The first getResponseCode call sends the request and waits for the reply, which is
			// where the timeouts above apply.
			if (con.getResponseCode() >= 200 && con.getResponseCode() < 300) {
				LorveraBannerController.getActivity(controller).runOnUiThread(new SurveySubmitSuccessRunnable(this, preferences));
			} else {
				LorveraBannerController.getActivity(controller).runOnUiThread(new SurveySubmitFailureRunnable(this));
			}
			con.disconnect();
		} catch (MalformedURLException e) {
			LorveraBannerController.getActivity(controller).runOnUiThread(new SurveyMalformedUrlRunnable(this, e));
		} catch (IOException e) {
			LorveraBannerController.getActivity(controller).runOnUiThread(new SurveyIoErrorRunnable(this, e));
		} finally {
			LorveraBannerController.getActivity(controller).runOnUiThread(new SurveySubmitEndRunnable(this));
		}
	}
}
