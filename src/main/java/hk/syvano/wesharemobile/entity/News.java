package hk.syvano.wesharemobile.entity;

import java.util.Date;

/**
 * One row of the news feed. A positive id is a news item, 0 an ad row and a negative id the
 * loading spinner row.
 */
public class News {
    /**
     * A fresh instance has id 0, which reads as an ad row.
     */
    private long id;
    private String title;
    private String description;
    private Date publishDateTime;
    private String thumbnailUrl;
    private String link;

    public static News newSpinnerInstance() {
        News spinner = new News();
        // Set directly because News has no setter. Every other field stays null.
        spinner.id = -1;
        return spinner;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Date getPublishDateTime() {
        return publishDateTime;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getLink() {
        return link;
    }
}
