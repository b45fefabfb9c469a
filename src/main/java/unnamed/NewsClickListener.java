/*
 * Opens a tapped news item's link with an ACTION_VIEW intent started from the fragment, letting
 * the system pick an app that can show that URI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import hk.syvano.wesharemobile.entity.News;
import hk.syvano.wesharemobile.news.NewsRecyclerViewAdapter;
import hk.syvano.wesharemobile.ui.NewsFragment;

public class NewsClickListener implements NewsRecyclerViewAdapter.OnNewsClickedListener {

	final NewsFragment fragment;

	public NewsClickListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNewsClicked(News news) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(news.getLink()));
		fragment.startActivity(i);
	}
}
