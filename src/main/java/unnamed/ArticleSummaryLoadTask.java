/*
 * Fetches one page of article summaries off the UI thread and appends them to a fragment's list.
 * onPreExecute adds a placeholder spinner row and records its index. doInBackground picks a
 * repository query from the fragment's filter type and stores the response, or sets a failure
 * flag. onPostExecute removes the spinner, inserts the new items with one adapter notice each, and
 * resets the loader and hasMore state. setCategory and setPage have to be called before execute,
 * because doInBackground reads them.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import hk.syvano.wesharemobile.entity.ArticleSummary;
import hk.syvano.wesharemobile.entity.ArticleSummaryResult;
import hk.syvano.wesharemobile.repository.ArticleRepository;
import hk.syvano.wesharemobile.ui.InnerArticleListFragment;
import hk.syvano.wesharemobile.utils.UIUtils;

import java.util.List;

public class ArticleSummaryLoadTask extends AsyncTask<Void, Void, Void> {

	final InnerArticleListFragment fragment;
	private List<ArticleSummary> results;
	private ArticleSummaryResult response;
	private boolean failed = false;
	private String category;
	private int page;
	private int spinnerIndex;

	public ArticleSummaryLoadTask(InnerArticleListFragment fragment) {
		this.fragment = fragment;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	protected void onPreExecute() {
		// add spinner item
		InnerArticleListFragment.getArticles(fragment).add(ArticleSummary.newSpinnerInstance());
		// The spinner was just appended, so it is the last element at size minus one;
		// onPostExecute removes it by this index.
		spinnerIndex = InnerArticleListFragment.getArticles(fragment).size() - 1;
	}

	@Override
	protected Void doInBackground(Void... voids) {
		// Any filter type other than 1 or 2 fetches nothing and leaves results null, so
		// onPostExecute only removes the spinner.
		switch (InnerArticleListFragment.getFilterType(fragment)) {
			// A null or empty query text is skipped in the same way, leaving results null.
			case 1:
				// search by query text; query type 2 searches content, anything else searches authors
				if (!TextUtils.isEmpty(InnerArticleListFragment.getQueryText(fragment))) {
					try {
						if (InnerArticleListFragment.getQueryType(fragment) == InnerArticleListFragment.QUERY_CONTENT) {
							response = ArticleRepository.getListByContentQuery(InnerArticleListFragment.getQueryText(fragment), page);
						} else {
							response = ArticleRepository.getListByAuthorQuery(InnerArticleListFragment.getQueryText(fragment), page);
						}
						results = response.getData();
					} catch (Exception e) {
						e.printStackTrace();
						UIUtils.showConnectionFailedToast(fragment.getActivity());
						failed = true;
					}
				}
				break;
			case 2:
				// list by category
				try {
					response = ArticleRepository.getListByCategory(category, page);
					results = response.getData();
				} catch (Exception e) {
					failed = true;
					e.printStackTrace();
					UIUtils.showConnectionFailedToast(fragment.getActivity());
				}
				break;
			default:
				break;
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Void... v) {

	}

	@Override
	protected void onPostExecute(Void v) {
		if (failed) {
			UIUtils.showConnectionFailedToast(fragment.getActivity());
			// The loader is free again after a failure; hasMore keeps its value.
			InnerArticleListFragment.setLoaderRunning(fragment, false);
		}
		int size;
		// Only removes the element at spinnerIndex when its id is negative, which is how the
		// spinner row is recognized here; a real article at that index is left in place.
		if (InnerArticleListFragment.getArticles(fragment).size() > 0 && InnerArticleListFragment.getArticles(fragment).get(spinnerIndex).getId() < 0) {
			InnerArticleListFragment.getArticles(fragment).remove(spinnerIndex);
			InnerArticleListFragment.getAdapter(fragment).notifyItemRemoved(spinnerIndex);
		}
		// Measured after the spinner is removed. For example, 10 articles plus the spinner at
		// index 10: the spinner is removed, size is 10, and three results are announced at 10, 11
		// and 12.
		size = InnerArticleListFragment.getArticles(fragment).size();
		// Loader and hasMore state are reset here only when results arrived.
		if (results != null) {
			for (int i = 0; i < results.size(); i++) {
				InnerArticleListFragment.getArticles(fragment).add(results.get(i));
				InnerArticleListFragment.getAdapter(fragment).notifyItemInserted(size + i);
			}
			// Progress visibility is only changed while the fragment is attached to an activity.
			if (fragment.getActivity() != null) {
				InnerArticleListFragment.updateProgressVisible(fragment, false);
			}
			InnerArticleListFragment.setLoaderRunning(fragment, false);
			// response is non-null here, because results was taken from response.getData().
			InnerArticleListFragment.setHasMore(fragment, response.isHasMore());
		}
	}
}
