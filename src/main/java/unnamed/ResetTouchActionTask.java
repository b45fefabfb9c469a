/*
 * Runnable that clears the client's isTouchAction flag when run, so the reset can be posted to
 * happen later.
 */
package unnamed;

import com.lorvera.android.webview.client.LorveraWebViewClient;

public class ResetTouchActionTask implements Runnable {

	final LorveraWebViewClient client;

	public ResetTouchActionTask(LorveraWebViewClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		client.isTouchAction = false;
	}

}
