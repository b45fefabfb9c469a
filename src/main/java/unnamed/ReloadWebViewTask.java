package unnamed;

/**
 * Started on a new thread once the more button has asked for portrait: waits for the rotation to
 * settle, then has the landing page loaded into the web view on the UI thread.
 */
class ReloadWebViewTask implements Runnable {
	final OrientationClickListener owner;
	ReloadWebViewTask(OrientationClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		try {
			// This waits off the UI thread, so the half-second pause never blocks drawing. The
			// load is then posted back.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// Load at once.
		}
		owner.activity.runOnUiThread(new WebViewLoadRunnable(this));
	}
}
