/*
 * On submit, takes focus off the search view and has the activity load results for the query; text
 * changes are ignored.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.util.Log;

import hk.syvano.wesharemobile.ui.SearchActivity;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
	final SearchActivity activity;
	final SearchView searchView;

	public SearchQueryListener(SearchActivity activity, SearchView searchView) {
		this.activity = activity;
		this.searchView = searchView;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		searchView.clearFocus();
		Log.d("SearchActivity", "Query text submit!");
		SearchActivity.loadResultsFor(activity, query);
		// Returning true tells the SearchView the submit was handled, so it skips its default
		// search action.
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return true;
	}
}
