/*
 * Drawer entry data that adds an icon resource id and an optional counter to the base title and
 * enabled flag. The counter is a string that defaults to "0" and is hidden unless a constructor or
 * setter changes it.
 */
package hk.syvano.wesharemobile.ui.drawer;

public class NavigationDrawerItem extends BaseNavigationDrawerItem {

    private int icon;
    private String count = "0";
    private boolean counterVisible = false;

    public NavigationDrawerItem() {

    }
    public NavigationDrawerItem(String title, int icon) {

        setTitle(title);
        this.icon = icon;
    }

    public NavigationDrawerItem(String title, int icon, boolean counterVisible, String count) {

        setTitle(title);
        this.icon = icon;
        this.counterVisible = counterVisible;
        this.count = count;
    }

    public NavigationDrawerItem(String title, int icon, boolean enabled) {

        // This delegates to the two-argument constructor, so count and counter visibility keep
        // their defaults.
        this(title, icon);
        setEnabled(enabled);
    }

    public int getIcon() {
        return icon;
    }

    public String getCount() {
        return this.count;
    }

    public boolean getCounterVisibility() {
        return this.counterVisible;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCounterVisibility(boolean visible) {
        this.counterVisible = visible;
    }
}
