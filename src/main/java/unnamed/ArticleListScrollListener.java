/*
 * Drives endless scrolling for an article-list fragment. While no loader runs and more pages
 * exist, each scroll copies the visible, total and first-visible counts into the fragment. It then
 * checks whether a pending load has finished and whether to ask for the next page. All of this
 * state lives in the fragment and is reached through its static accessors.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import hk.syvano.wesharemobile.ui.InnerArticleListFragment;

public class ArticleListScrollListener extends RecyclerView.OnScrollListener {

	final InnerArticleListFragment fragment;

	public ArticleListScrollListener(InnerArticleListFragment fragment) {
		this.fragment =fragment;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		if (!InnerArticleListFragment.isLoaderRunning(fragment) && InnerArticleListFragment.isHasMore(fragment)) {
			InnerArticleListFragment.setVisibleItemCount(fragment, InnerArticleListFragment.getRecyclerView(fragment).getChildCount());
			InnerArticleListFragment.setTotalItemCount(fragment, InnerArticleListFragment.getLayoutManager(fragment).getItemCount());
			InnerArticleListFragment.setFirstVisibleItem(fragment, InnerArticleListFragment.getLayoutManager(fragment).findFirstVisibleItemPosition());
			// A pending load counts as finished once the layout holds more items than recorded:
			// the flag clears, the new total is stored and the page counter advances.
			if (InnerArticleListFragment.isLoading(fragment) && InnerArticleListFragment.getTotalItemCount(fragment) > InnerArticleListFragment.getItemCount(fragment)) {
				InnerArticleListFragment.setLoading(fragment, false);
				InnerArticleListFragment.setItemCount(fragment, InnerArticleListFragment.getTotalItemCount(fragment));
				InnerArticleListFragment.getAndIncrementPageCounter(fragment);
			}
			// Loads when remaining items minus visible children fall within first visible position
			// plus the threshold; loading is set first so later scroll events don't request again.
			if (!InnerArticleListFragment.isLoading(fragment) && (InnerArticleListFragment.getTotalItemCount(fragment) - InnerArticleListFragment.getVisibleItemCount(fragment) <= InnerArticleListFragment.getFirstVisibleItem(fragment) + InnerArticleListFragment.getVisibleThreshold(fragment))) {
				// call load task
				InnerArticleListFragment.setLoading(fragment, true);
				// With total 20, visible 5, first visible 12 and threshold 3, 20 - 5 = 15 <= 12 +
				// 3 = 15, so page counter + 1 is requested; the counter itself only advances in
				// the branch above.
				InnerArticleListFragment.requestPage(fragment, InnerArticleListFragment.getPageCounter(fragment) + 1);
			}
		}
	}
}
