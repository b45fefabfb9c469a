package hk.syvano.wesharemobile.entity;

/**
 * An article's detail as the backend sends it; its body is the page shown in the web view.
 */
public class Article {
    /**
     * Field names are the JSON keys. A renamed field is left unset when parsed.
     */
    private long id;
    private String title;
    private String headerImageUrl;
    private String shareUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
