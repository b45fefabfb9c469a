/*
 * Wraps the call that launches the article list from the cover activity, so it can be posted or
 * scheduled as a Runnable.
 */
package unnamed;

import hk.syvano.wesharemobile.ui.CoverActivity;

public class CoverActivityRunnable implements Runnable {

	final CoverActivity activity;

	public CoverActivityRunnable(CoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CoverActivity.launchArticleList(activity);
	}
}
