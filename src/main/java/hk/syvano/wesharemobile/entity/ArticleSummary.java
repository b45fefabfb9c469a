package hk.syvano.wesharemobile.entity;

import java.util.Date;

/**
 * One row of an article list as the backend sends it. The id tells the kinds apart: an article has
 * a positive id, an ad row has id 0 and the loading spinner row a negative id.
 */
public class ArticleSummary {
    private long id;
    private String title;
    private String author;
    private String imageUrl;
    private String category;
    private Date publishTime;

    public static ArticleSummary newSpinnerInstance() {
        // A spinner carries only its id. Title, author and every other field stay null.
        ArticleSummary spinner = new ArticleSummary();
        spinner.setId(-1);
        return spinner;
    }

    /**
     * Negative ids fail both checks, and those are spinner rows.
     */
    public boolean isNormalInstance() {
        return id > 0;
    }

    public boolean isAdInstance() {
        // A fresh instance also has id 0, so an id never set reads as an ad row.
        return id == 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCategory() {
        return category;
    }

    public Date getPublishTime() {
        return publishTime;
    }
}
