/*
 * Finishes the search activity when the search view closes; returning false also lets the search
 * view run its default close behavior.
 */
package unnamed;

import android.support.v7.widget.SearchView;

import hk.syvano.wesharemobile.ui.SearchActivity;

public class SearchCloseListener implements SearchView.OnCloseListener {

	final SearchActivity activity;

	public SearchCloseListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onClose() {
		activity.finish();
		return false;
	}
}
