package unnamed;

import hk.syvano.wesharemobile.article.ArticleListRecyclerViewAdapter;
import hk.syvano.wesharemobile.entity.ArticleSummary;
import hk.syvano.wesharemobile.ui.InnerArticleListFragment;

/**
 * Forwards a clicked summary to the fragment's article selection listener, which must be set
 * before any click.
 */
public class ArticleSummaryClickListener implements ArticleListRecyclerViewAdapter.OnArticleSummaryClickedListener {

	final InnerArticleListFragment fragment;

	public ArticleSummaryClickListener(InnerArticleListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onArticleSummaryClicked(ArticleSummary item) {
		InnerArticleListFragment.getArticleSelectedListener(fragment).onItemSelected(item);
	}
}
