/*
 * Runnable that logs the URL and hands it to the client's banner controller listener through
 * openInAppCallback, so the callback can be posted and run later.
 */
package unnamed;

import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.webview.client.LorveraWebViewClient;

public class OpenInAppCallbackTask implements Runnable {

	final LorveraWebViewClient client;
	private final String url;

	public OpenInAppCallbackTask(LorveraWebViewClient client, String url) {
		this.client = client;
		this.url = url;
	}

	@Override
	public void run() {
		LorveraLogController.debug("[LorveraWebViewClient] newWebViewIntent --> openInAppCallback( internalUrl = ["
						+ url + "]");
		client.lorveraBannerControllerListener.openInAppCallback(url);
	}
}
