/*
 * Loads one page of news off the UI thread and appends it to the fragment's list, with the same
 * spinner, fetch and insert steps as the article loader. onPreExecute appends a spinner row, and
 * doInBackground asks the news repository for the page set by setPage. onPostExecute removes the
 * spinner, inserts the items with one notice per position, and resets the loader and hasMore only
 * when a list arrived.
 */
package unnamed;

import android.os.AsyncTask;

import hk.syvano.wesharemobile.entity.News;
import hk.syvano.wesharemobile.entity.NewsResult;
import hk.syvano.wesharemobile.repository.NewsRepository;
import hk.syvano.wesharemobile.ui.NewsFragment;
import hk.syvano.wesharemobile.utils.UIUtils;

import java.io.IOException;
import java.util.List;

public class NewsLoadTask extends AsyncTask<Void, Void, Void> {
	final NewsFragment fragment;
	private List<News> newsList;
	private NewsResult response;
	private boolean failed = false;
	private int page;
	private int spinnerIndex;

	public NewsLoadTask(NewsFragment fragment) {
		this.fragment = fragment;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	protected void onPreExecute() {
		// add spinner item
		NewsFragment.getNews(fragment).add(News.newSpinnerInstance());
		spinnerIndex = NewsFragment.getNews(fragment).size() - 1;
	}

	@Override
	protected Void doInBackground(Void... voids) {
		try {
			response = NewsRepository.getList(page);
			newsList = response.getData();
		} catch (IOException e) {
			e.printStackTrace();
			// The flag carries the error to onPostExecute, which shows the toast on the UI thread.
			failed = true;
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
			NewsFragment.setLoaderRunning(fragment, false);
		}
		int size;
		if (NewsFragment.getNews(fragment).size() > 0 && NewsFragment.getNews(fragment).get(spinnerIndex).getId() < 0) {
			NewsFragment.getNews(fragment).remove(spinnerIndex);
			NewsFragment.getAdapter(fragment).notifyItemRemoved(spinnerIndex);
		}
		// Taken after the spinner is removed, so item i is announced at size + i.
		size = NewsFragment.getNews(fragment).size();
		// Loader and hasMore flags are reset here only when a list arrived.
		if (newsList != null) {
			for (int i = 0; i < newsList.size(); i++) {
				NewsFragment.getNews(fragment).add(newsList.get(i));
				NewsFragment.getAdapter(fragment).notifyItemInserted(size + i);
			}
			NewsFragment.setLoaderRunning(fragment, false);
			NewsFragment.setHasMore(fragment, response.isHasMore());
		}
	}
}
