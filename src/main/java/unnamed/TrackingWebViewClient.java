/*
 * Web view client that sends track records one at a time. When a load ends, the view is detached,
 * the sending flag is cleared, and the next record is started if any remain.
 */
package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvera.android.tools.LorveraGATracker;

public class TrackingWebViewClient extends WebViewClient {

	final LorveraGATracker tracker;

	public TrackingWebViewClient(LorveraGATracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		((ViewGroup) view.getParent()).removeView(view);
		LorveraGATracker.setSending(tracker, false);
		// Unlike onPageFinished, no record is removed here before the send is restarted.
		if (LorveraGATracker.getTrackObjects(tracker).size() > 0) {
			tracker.startSendTrackRecord();
		}
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// A failed load also ends here; onReceivedError has then removed the view and kept the
		// head record for its retry.
		if (view.getParent() == null) {
			return;
		}
		((ViewGroup) view.getParent()).removeView(view);
		LorveraGATracker.setSending(tracker, false);
		if (LorveraGATracker.getTrackObjects(tracker).size() > 0) {
			// Success drops the head record first; for example, three pending records leave two,
			// and the next send starts.
			LorveraGATracker.getTrackObjects(tracker).remove(0);
			if (LorveraGATracker.getTrackObjects(tracker).size() > 0) {
				tracker.startSendTrackRecord();
			}
		}
		super.onPageFinished(view, url);
	}
}
