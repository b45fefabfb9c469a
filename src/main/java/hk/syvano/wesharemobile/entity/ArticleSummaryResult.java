package hk.syvano.wesharemobile.entity;

import java.util.List;

/**
 * One page of an article list; hasMore tells whether a next page exists.
 */
public class ArticleSummaryResult {
    /**
     * These stay null and false when the JSON lacks the keys.
     */
    private List<ArticleSummary> data;
    private boolean hasMore;

    public List<ArticleSummary> getData() {
        return data;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
