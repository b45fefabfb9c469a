package hk.syvano.wesharemobile.entity;

import java.util.List;

/**
 * One page of the news feed; hasMore tells whether a next page exists.
 */
public class NewsResult {
    /**
     * These stay null and false when the JSON lacks the keys.
     */
    private List<News> data;
    private boolean hasMore;

    public List<News> getData() {
        return data;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
