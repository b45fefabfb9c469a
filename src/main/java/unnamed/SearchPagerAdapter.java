/*
 * Provides the two search result pages, each an article-list fragment for the same query: page 0
 * searches authors and page 1 searches content. Fragments built in getItem or reused by the
 * superclass in instantiateItem get the activity as their article-selected listener.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.ViewGroup;

import hk.syvano.wesharemobile.ui.InnerArticleListFragment;
import hk.syvano.wesharemobile.ui.SearchActivity;
import hk.syvano.wesharemobile.ui.adapter.MyFragmentPagerAdapter;

public class SearchPagerAdapter extends MyFragmentPagerAdapter {

	private String searchQuery;
	final SearchActivity activity;

	public SearchPagerAdapter(SearchActivity activity, FragmentManager fm, String query) {
		super(fm);
		this.activity = activity;
		searchQuery = query;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Position 0 gets the first title and any other position the second, matching the query
		// types chosen in getItem.
		return position == 0 ? "博客" : "內容";
	}

	@Override
	public Fragment getItem(int position) {
		Log.d("SearchPagerAdapter", "getItem(" + position + ")");
		// first page searches by author (1), second by content (2)
		InnerArticleListFragment result = InnerArticleListFragment.newInstanceOfSearch(position == 0 ? InnerArticleListFragment.QUERY_AUTHOR : InnerArticleListFragment.QUERY_CONTENT, searchQuery);
		result.setArticleSelectedListener(activity);
		return result;
	}

	@Override
	public Object instantiateItem(ViewGroup vg, int pos) {
		Log.d("SearchPagerAdapter", "instantiateItem(" + pos + ")");
		Object result = super.instantiateItem(vg, pos);
		if (result instanceof InnerArticleListFragment) {
			Log.d("SearchPagerAdapter", "Setting article selection listener()");
			((InnerArticleListFragment) result).setArticleSelectedListener(activity);
		}
		return result;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public String makeFragmentName(int viewId, int position) {
		// The query is part of the name, so names differ between queries; for example, query cat,
		// view id 5 and position 1 give android:switcher:cat:5:1.
		return "android:switcher:" + searchQuery + ":" + viewId + ":" + position;
	}
}
