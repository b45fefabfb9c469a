package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.lorvera.android.webview.LorveraPopupWebView;
import com.lorvera.android.webview.util.LorveraPopupWebViewMaker;

/**
 * The popup web view: a touch marks the next navigation as one the user started.
 */
public class PopupWebViewImpl extends LorveraPopupWebView {

	public PopupWebViewImpl(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The touch is marked before super handles the event, so the mark is in place for any
		// navigation the touch starts.
		LorveraPopupWebViewMaker.lorveraPopupWebViewClient.setTouchAction();
		return super.onTouchEvent(event);
	}
}
