package hk.syvano.wesharemobile.ui.drawer;

/**
 * Shared title and enabled flag for drawer entries; an item is enabled unless set otherwise.
 */
public abstract class BaseNavigationDrawerItem {

    private String title;
    private boolean enabled = true;

    /**
     * Get the title of the navigation drawer item
     *
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Set the title for the navigation drawer item
     *
     * @param title the title to be set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Whether the item is enabled
     *
     * @return true if enabled, false otherwise
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Set whether the item is enabled.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
