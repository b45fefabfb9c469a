package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.lorvera.android.webview.LorveraBannerWebView;
import com.lorvera.android.webview.util.LorveraBannerWebViewMaker;

/**
 * The maker's banner web view: a touch marks the next navigation as one the user started.
 */
public class BannerWebViewImpl extends LorveraBannerWebView {
	final LorveraBannerWebViewMaker maker;

	public BannerWebViewImpl(LorveraBannerWebViewMaker maker, Context context) {
		super(context);
		this.maker = maker;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Marked before the view handles the event, for every touch action, so a link the touch
		// opens is already flagged.
		LorveraBannerWebViewMaker.getBannerWebViewClient(maker).setTouchAction();
		return super.onTouchEvent(event);
	}
}
