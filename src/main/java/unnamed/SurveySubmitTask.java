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
			// This is a static setting, so it turns off redirects for every HttpURLConnection in
			// the process.
			HttpURLConnection.setFollowRedirects(false);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			// Only the connect timeout is set here, at 10 seconds; no read timeout is set.
			con.setConnectTimeout(10000);
			// Only 2xx counts as success; a 3xx reply is a failure because redirects are not
			// followed.
			if (con.getResponseCode() >= 200 && con.getResponseCode() < 300) {
				LorveraBannerController.getActivity(controller).runOnUiThread(new SurveySubmitSuccessRunnable(this, preferences));
			} else {
				LorveraBannerController.getActivity(controller).runOnUiThread(new SurveySubmitFailureRunnable(this));
			}
		} catch (MalformedURLException e) {
			LorveraBannerController.getActivity(controller).runOnUiThread(new SurveyMalformedUrlRunnable(this, e));
		} catch (IOException e) {
			LorveraBannerController.getActivity(controller).runOnUiThread(new SurveyIoErrorRunnable(this, e));
		} finally {
			// Posted after any outcome runnable, so on the UI thread it always runs last.
			LorveraBannerController.getActivity(controller).runOnUiThread(new SurveySubmitEndRunnable(this));
		}
	}
}
