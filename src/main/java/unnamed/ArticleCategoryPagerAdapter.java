/*
 * Supplies one article-list fragment per category held by the activity. Titles, categories and the
 * count all read the same list, so positions line up. Each fragment, whether built in getItem or
 * handed back by the superclass in instantiateItem, gets the activity as its article-selected
 * listener. setPrimaryItem tracks the current page and swaps which fragment the activity holds as
 * active.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import hk.syvano.wesharemobile.article.CategoryHeaderProvider;
import hk.syvano.wesharemobile.entity.Category;
import hk.syvano.wesharemobile.ui.ArticleListActivity;
import hk.syvano.wesharemobile.ui.InnerArticleListFragment;

public class ArticleCategoryPagerAdapter extends FragmentStatePagerAdapter implements CategoryHeaderProvider {

	/**
	 * -1 matches no page, so the first setPrimaryItem call for any position switches the active
	 * fragment.
	 */
	private int selectedPosition = -1;
	final ArticleListActivity activity;

	public ArticleCategoryPagerAdapter(ArticleListActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return ArticleListActivity.getCategories(activity).get(position).getText();
	}

	@Override
	public Category getCategory(int position) {
		return ArticleListActivity.getCategories(activity).get(position);
	}

	@Override
	public Fragment getItem(int position) {
		Log.d("ScreenSlidePagerAdapter", "getItem(" + position + ")");
		InnerArticleListFragment result = InnerArticleListFragment.newInstanceOfCategory(ArticleListActivity.getCategories(activity).get(position).getName(), false);
		result.setArticleSelectedListener(activity);
		return result;
	}

	@Override
	public Object instantiateItem(ViewGroup vg, int pos) {
		Log.d("ScreenSlidePagerAdapter", "instantiateItem(" + pos + ")");
		// When the superclass reuses an existing fragment it does not call getItem, so the
		// listener is attached here as well.
		Object result = super.instantiateItem(vg, pos);
		if (result instanceof InnerArticleListFragment) {
			Log.d("ScreenSlidePagerAdapter", "Setting article selection listener()");
			((InnerArticleListFragment) result).setArticleSelectedListener(activity);
		}
		return result;
	}

	@Override
	public int getCount() {
		return ArticleListActivity.getCategories(activity).size();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		// setPrimaryItem can be called repeatedly for the same page; this check limits the switch
		// to actual page changes.
		if (selectedPosition != position) {
			Log.d("ScreenSlidePagerAdapter", "setPrimaryItem:" + position);
			// The previous fragment is deactivated before the new one is stored and activated, so
			// only the current page stays marked active.
			if (ArticleListActivity.getArticleListFragment(activity) != null) {
				ArticleListActivity.getArticleListFragment(activity).setFragmentActive(false);
			}
			// The cast relies on every page object being an InnerArticleListFragment, which
			// getItem provides.
			ArticleListActivity.setArticleListFragment(activity, (InnerArticleListFragment) object);
			ArticleListActivity.getArticleListFragment(activity).setFragmentActive(true);
			this.selectedPosition = position;
		}
	}
}
