package hk.syvano.wesharemobile.article;

import hk.syvano.wesharemobile.entity.ArticleSummary;

/**
 * Receives the article summary of a tapped row.
 */
public interface ArticleListRecyclerViewAdapter$OnArticleSummaryClickedListener {
    void onArticleSummaryClicked(ArticleSummary item);
}
