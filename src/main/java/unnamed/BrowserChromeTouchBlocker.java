/*
 * Touch listener that consumes every touch event, so the view it is set on never handles touches
 * itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorvera.android.webview.chromeClient.LorveraBrowserWebChromeClient;

public class BrowserChromeTouchBlocker implements View.OnTouchListener {

	final LorveraBrowserWebChromeClient client;

	public BrowserChromeTouchBlocker(LorveraBrowserWebChromeClient client) {
		this.client = client;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		return true;
	}
}
