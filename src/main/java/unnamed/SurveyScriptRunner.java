/*
 * Runs script in the client's web view that sets the value of the first element named survey_id,
 * k, s, v and i. From KitKat each assignment is a separate evaluateJavascript call with no result
 * callback; on older versions all five are joined into one javascript: URL.
 */
package unnamed;

import android.os.Build;

import com.lorvera.android.tools.LorveraDeviceIdGetter;
import com.lorvera.android.webview.client.LorveraSurveyWebViewClient;

/**
 * Fills the survey form fields with the survey id, ad code, device id, version and the client's app
 * id.
 */
public class SurveyScriptRunner implements Runnable {

	final LorveraSurveyWebViewClient client;
	private final LorveraDeviceIdGetter getter;

	public SurveyScriptRunner(LorveraSurveyWebViewClient client,
			LorveraDeviceIdGetter getter) {
		this.client = client;
		this.getter = getter;
	}

	@Override
	public void run() {
		// evaluateJavascript exists only from KitKat, hence the loadUrl path for older versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			client.webView.evaluateJavascript("document.getElementsByName('survey_id')[0].value=\""
							+ client.lorveraBean.id + "\"", null);
			client.webView
					.evaluateJavascript(
							"document.getElementsByName('k')[0].value=\""
									+ client.adCode + "\"", null);
			// The device id is read from the getter when this runs, so it carries whatever value
			// the getter holds at that moment.
			client.webView.evaluateJavascript(
					"document.getElementsByName('s')[0].value=\""
							+ getter.getDeviceId() + "\"", null);
			// The value written to the field named v is a fixed literal in the script.
			client.webView.evaluateJavascript(
					"document.getElementsByName('v')[0].value=\"3.0.1\";", null);
			client.webView
					.evaluateJavascript(
							"document.getElementsByName('i')[0].value=\""
									+ LorveraSurveyWebViewClient.getAppId(client) + "\";", null);
		} else {
			client.webView
					.loadUrl("javascript:document.getElementsByName('survey_id')[0].value=\""
							+ client.lorveraBean.id
							+ "\";"
							+ "document.getElementsByName('k')[0].value=\""
							+ client.adCode
							+ "\";"
							+ "document.getElementsByName('s')[0].value=\""
							+ getter.getDeviceId()
							+ "\";"
							+ "document.getElementsByName('v')[0].value=\"3.0.1\";"
							+ "document.getElementsByName('i')[0].value=\""
							+ LorveraSurveyWebViewClient.getAppId(client) + "\";");
		}
	}
}
