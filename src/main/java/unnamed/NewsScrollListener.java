/*
 * Endless scrolling for the news list, using pendingRefresh where the article list listener uses
 * loading. While no loader runs and more pages exist, it records the visible, total and
 * first-visible counts on the fragment. It marks a pending load complete once the item count
 * grows, and requests the next page when the end comes within the threshold.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import hk.syvano.wesharemobile.ui.NewsFragment;

public class NewsScrollListener extends RecyclerView.OnScrollListener {

	final NewsFragment fragment;

	public NewsScrollListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		if (!NewsFragment.isLoaderRunning(fragment) && NewsFragment.isHasMore(fragment)) {
			NewsFragment.setVisibleItemCount(fragment, NewsFragment.getRecyclerView(fragment).getChildCount());
			NewsFragment.setTotalCount(fragment, NewsFragment.getLayoutManager(fragment).getItemCount());
			NewsFragment.setFirstVisibleItem(fragment, NewsFragment.getLayoutManager(fragment).findFirstVisibleItemPosition());
			// For example, with itemCount 20 recorded and a total of 30 after ten new rows, the
			// pending flag clears, itemCount becomes 30 and the page counter steps up.
			if (NewsFragment.isPendingRefresh(fragment) && NewsFragment.getTotalCount(fragment) > NewsFragment.getItemCount(fragment)) {
				NewsFragment.setPendingRefresh(fragment, false);
				NewsFragment.setItemCount(fragment, NewsFragment.getTotalCount(fragment));
				NewsFragment.getAndIncrementPageCounter(fragment);
			}
			if (!NewsFragment.isPendingRefresh(fragment) && (NewsFragment.getTotalCount(fragment) - NewsFragment.getVisibleItemCount(fragment) <= NewsFragment.getFirstVisibleItem(fragment) + NewsFragment.getVisibleThreshold(fragment))) {
				// call load task
				NewsFragment.setPendingRefresh(fragment, true);
				NewsFragment.requestPage(fragment, NewsFragment.getPageCounter(fragment) + 1);
			}
		}
	}
}
