/*
 * Page-change listener for the search pager; all three callbacks are empty, so registering it
 * changes nothing on selection, scrolling or scroll state.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import hk.syvano.wesharemobile.ui.SearchActivity;

public class SearchPageListener implements ViewPager.OnPageChangeListener {

	final SearchActivity activity;

	public SearchPageListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
