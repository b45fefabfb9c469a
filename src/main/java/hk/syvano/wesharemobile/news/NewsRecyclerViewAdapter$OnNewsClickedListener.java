package hk.syvano.wesharemobile.news;

import hk.syvano.wesharemobile.entity.News;

public interface NewsRecyclerViewAdapter$OnNewsClickedListener {
    /**
     * Receives the news item bound to the row that was clicked.
     */
    void onNewsClicked(News news);
}
