/*
 * Builds the drawer menu as a vertical list of row views inside a ScrollView. setUp records the
 * DrawerLayout and the current item id, then populateMenu assembles the ordered item ids and
 * buildMenuViews creates one view per id. Category ids get NavDrawerArticleCategory views; other
 * ids get a standard row whose icon and title are looked up by id in ApplicationMenu arrays.
 * selectItem, reached through the static selectItemFor, moves the highlight and posts the choice
 * to the host activity, which onAttach requires to implement NavigationDrawerCallbacks.
 * onCreateView must have run before setUp, because building the rows reads scrollView.
 */
package hk.syvano.wesharemobile.ui.drawer;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.app.ApplicationMenu;
import hk.syvano.wesharemobile.entity.Category;
import hk.syvano.wesharemobile.repository.CategoryRepository;
import hk.syvano.wesharemobile.ui.widget.NavDrawerArticleCategory;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawerItemClickListener;
import unnamed.DrawerItemAltClickListener;

/**
 * Navigation drawer fragment. Fragment used to manage the interactions between the navigation drawer
 * and the activity hosting it.
 */
public class NavigationDrawerFragment extends Fragment {

    private ScrollView scrollView = null;
    private ViewGroup menuContainer;
    private List<Category> categories;

    private int savedPosition = 0;
    private boolean hasSavedState;
    /**
     * Ordered item ids; the id at index i is shown by menuViews[i], which is also the i-th child
     * of menuContainer.
     */
    private ArrayList<Integer> menuItems = new ArrayList<Integer>();
    private View[] menuViews = null;
    private Handler handler;

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks callbacks;

    private DrawerLayout drawerLayout;
    private View drawerView;
    /**
     * The id of the highlighted item, not a list index. It stays at NAVDRAWER_ITEM_INVALID until
     * setUp assigns it, so no row is selected before then.
     */
    private int currentPosition = ApplicationMenu.NAVDRAWER_ITEM_INVALID;


    public NavigationDrawerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            hasSavedState = true;
        }

        // A Handler made here binds to the looper of the thread running onCreate, the UI thread,
        // so the delayed callback in selectItem runs on that thread.
        handler = new Handler();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.scrollView = (ScrollView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        return scrollView;
    }

    public boolean isDrawerOpen() {

        // Returns false before setUp, because drawerLayout is still null then.
        return (this.drawerLayout != null && this.drawerLayout.isDrawerOpen(this.drawerView));
    }


    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     * @param position     the selected navigation drawer position
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, int position) {

        // The view is looked up through the activity, so the fragment must already be attached
        // when setUp is called.
        this.drawerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // The position is stored before populateMenu so that createMenuView can mark the matching
        // row as selected.
        this.currentPosition = position;

        // set a custom shadow that overlays the main content when the drawer opens
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        // populate the navigation drawer
        populateMenu();
    }

    private void populateMenu() {

        // Clearing the list first means a repeated setUp rebuilds the menu instead of appending
        // duplicate ids.
        this.menuItems.clear();
        this.menuItems.add(ApplicationMenu.NAVDRAWER_ITEM_ARTICLE_LIST);
        this.categories = CategoryRepository.findAll();
        // article category items are numbered from 100
        for (int i = 0; i < categories.size(); i++) {
            // For example, three categories give ids OFFSET, OFFSET+1 and OFFSET+2; createMenuView
            // subtracts OFFSET to get back indexes 0 to 2 into categories.
            this.menuItems.add(i + ApplicationMenu.NAVDRAWER_ITEM_ARTICLE_CATEGORY_OFFSET);
        }
        this.menuItems.add(ApplicationMenu.NAVDRAWER_ITEM_FACEBOOK);
        this.menuItems.add(ApplicationMenu.NAVDRAWER_ITEM_ABOUT);
        this.menuItems.add(ApplicationMenu.NAVDRAWER_ITEM_CONTACT_US);

        buildMenuViews();
    }

    private void buildMenuViews() {

        this.menuContainer = (ViewGroup) this.scrollView.findViewById(R.id.listNavigation);
        // If the layout lacks this container, menuViews keeps its previous value, which is null at
        // first, so updateHighlight then does nothing.
        if (this.menuContainer == null)
            return;

        this.menuViews = new View[this.menuItems.size()];
        // Old rows are removed so a rebuild replaces the list rather than adding to it.
        this.menuContainer.removeAllViews();
        int index = 0;

        for (Integer itemId : this.menuItems) {
            this.menuViews[index] = createMenuView(itemId, this.menuContainer);
            this.menuContainer.addView(this.menuViews[index]);
            index++;
        }
    }

    private View createMenuView(final int itemId, ViewGroup container) {

        // selected is worked out for every id but only applied to standard rows; category views
        // get no active or inactive style here.
        final boolean selected = (this.currentPosition == itemId);

        View rtValue;

        if (ApplicationMenu.isArticleCategory(itemId)) {

            NavDrawerArticleCategory itemView = new NavDrawerArticleCategory(getActivity());
            // Subtracting the offset gives the index into categories, which populateMenu filled in
            // the same order it numbered the ids.
            itemView.setCategory(this.categories.get(itemId - ApplicationMenu.NAVDRAWER_ITEM_ARTICLE_CATEGORY_OFFSET));
            itemView.setOnClickListener(new DrawerItemClickListener(this, itemId));

            rtValue = itemView;
        } else {

            LayoutInflater inflater = getActivity().getLayoutInflater();

            View itemView = inflater.inflate(R.layout.navigation_standard_item, container, false);

            ImageView imageView = (ImageView) itemView.findViewById(R.id.clickNavIcon);
            TextView textView = (TextView) itemView.findViewById(R.id.clickNavLabel);

            // An id outside the bounds of either array gets 0 for that lookup instead of an index
            // error.
            int iconResId = (itemId >= 0 && itemId < ApplicationMenu.NAVDRAWER_ICON_RES_ID.length ?
                    ApplicationMenu.NAVDRAWER_ICON_RES_ID[itemId] :
                    0);
            int titleResId = (itemId >= 0 && itemId < ApplicationMenu.NAVDRAWER_TITLE_RES_ID.length ?
                    ApplicationMenu.NAVDRAWER_TITLE_RES_ID[itemId] :
                    0);

            // With no icon the view is GONE, so it takes no space in the row.
            imageView.setVisibility(iconResId > 0 ? View.VISIBLE : View.GONE);

            if (iconResId > 0)
                imageView.setImageResource(iconResId);
            textView.setText(getString(titleResId));

            // apply style to it
            this.applyItemStyle(itemView, itemId, selected);

            itemView.setOnClickListener(new DrawerItemAltClickListener(this, itemId));

            rtValue = itemView;
        }

        return rtValue;
    }

    private void applyItemStyle(View menuItem, final int itemId, boolean selected) {

        ImageView imageView = (ImageView) menuItem.findViewById(R.id.clickNavIcon);
        TextView textView = (TextView) menuItem.findViewById(R.id.clickNavLabel);

        // The label and the icon tint switch together between the active and inactive colour
        // resources.
        textView.setTextColor(selected ? getResources().getColor(R.color.drawer_label_active) : getResources().getColor(R.color.drawer_label_inactive));
        imageView.setColorFilter(selected ? getResources().getColor(R.color.drawer_icon_active) : getResources().getColor(R.color.drawer_icon_inactive));
    }

    /**
     * Taps on the current item only close the drawer. Any other item, and any category (the tab
     * may have been swiped since), closes the drawer, becomes the current item, moves the
     * highlight at once, and tells the activity 250 ms later.
     */
    private void selectItem(final int position) {

        if (position == this.currentPosition && !ApplicationMenu.isArticleCategory(position)) {
            // switched to the same item
            this.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // notify the activity after a short delay
            this.handler.postDelayed(new Runnable() {
                public void run() {

                    // This is checked when the Runnable runs, because onDetach may null callbacks
                    // during the 250 ms delay; the selection is then dropped.
                    if (callbacks != null) {
                        callbacks.onNavigationDrawerItemSelected(position);
                    }
                }
            }, 250L);

            // The highlight moves at once, before the delayed callback reaches the activity.
            this.currentPosition = position;
            this.updateHighlight(position);
            this.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    private void updateHighlight(final int position) {

        if (this.menuViews == null)
            return;

        for (int index = 0; index < this.menuViews.length; index++) {
            // The bound check keeps the lookup safe if menuItems and menuViews differ in length.
            // Category rows are skipped, so their look is left to NavDrawerArticleCategory.
            if (index < this.menuItems.size()) {
                final int itemId = this.menuItems.get(index);
                if (!ApplicationMenu.isArticleCategory(itemId))
                    this.applyItemStyle(this.menuViews[index], itemId, (position == itemId));
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        try {
            this.callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            // Rethrown with a message saying what the host activity is missing.
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nulling this makes any still-pending selection Runnable skip the callback.
        this.callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // This writes back under the same key that onCreate reads after recreation.
        outState.putInt("selected_navigation_drawer_position", this.savedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {

        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(int position);
    }

    /**
     * A static wrapper that gives code outside the class access to the private selectItem.
     */
    public static void selectItemFor(NavigationDrawerFragment fragment, int position) {
        fragment.selectItem(position);
    }
}
