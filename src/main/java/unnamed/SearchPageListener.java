package unnamed;

import android.support.v4.view.ViewPager;

import hk.syvano.wesharemobile.ui.SearchActivity;

/**
 * Page changes in the search pager need no handling; all callbacks are empty.
 */
public class SearchPageListener implements ViewPager.OnPageChangeListener {

	final SearchActivity activity;

	public SearchPageListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int i, float v, int i1) {

	}

	@Override
	public void onPageSelected(int i) {

	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}
}
