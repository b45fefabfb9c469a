package unnamed;

import com.lorvera.android.activity.LorveraVideoActivity;

/**
 * Reloads web view getWebView() with the url field of the object returned by getLorveraBean().
 */
class WebViewLoadRunnable implements Runnable {
	final ReloadWebViewTask owner;
	WebViewLoadRunnable(ReloadWebViewTask owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		LorveraVideoActivity.getWebView(owner.owner.activity).loadUrl(LorveraVideoActivity.getLorveraBean(owner.owner.activity).url);
	}
}
