/*
 * Reacts to the category pager's page changes. On selection it reads the previous index from the
 * activity, stores the new one, animates from the old category to the new, and sends an analytics
 * event named after the new category. Scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.util.Log;

import hk.syvano.wesharemobile.ui.ArticleListActivity;
import hk.syvano.wesharemobile.utils.AnalyticsManager;

public class ArticleCategoryPageListener implements ViewPager.OnPageChangeListener {

	final ArticleListActivity activity;

	public ArticleCategoryPageListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The old index must be read before setSelectedIndex overwrites it, or both ends of the
		// animation would be the new category.
		int oldIdx = ArticleListActivity.getSelectedIndex(activity);
		ArticleListActivity.setSelectedIndex(activity, position);
		Log.d("ArticleListActivity", "Page selected, now index = " + position);
		ArticleListActivity.animateCategories(activity, ArticleListActivity.getCategories(activity).get(oldIdx), ArticleListActivity.getCategories(activity).get(position));
		// send analytics event
		AnalyticsManager.sendEvent("Articles", "List by Category", ArticleListActivity.getCategories(activity).get(position).getName());
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
