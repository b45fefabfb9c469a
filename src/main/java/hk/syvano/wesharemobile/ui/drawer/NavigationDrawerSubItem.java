/*
 * A drawer entry that carries only the base title and enabled flag.
 */
package hk.syvano.wesharemobile.ui.drawer;

public class NavigationDrawerSubItem extends BaseNavigationDrawerItem {

    public NavigationDrawerSubItem(String title) {
        setTitle(title);
    }
}
