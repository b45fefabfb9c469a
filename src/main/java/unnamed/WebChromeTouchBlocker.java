/*
 * Touch listener that reports every touch as consumed, so the view it is attached to never handles
 * touches itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorvera.android.webview.chromeClient.LorveraWebChromeClient;

public class WebChromeTouchBlocker implements View.OnTouchListener {

	final LorveraWebChromeClient client;

	public WebChromeTouchBlocker(LorveraWebChromeClient client) {
		this.client = client;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
