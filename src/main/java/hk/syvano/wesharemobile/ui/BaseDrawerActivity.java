/*
 * Adds a navigation drawer and a two-press back exit to screens built on BaseActivity. After the
 * subclass has set its layout, onPostCreate calls initDrawer, which sets up the drawer only when
 * the layout has R.id.drawer_layout. It passes the drawer fragment the item returned by
 * getSelfNavDrawerItem and makes the toolbar icon open the drawer. Drawer selections come back
 * through onNavigationDrawerItemSelected into navigateToItem, which either switches a tab in place
 * or starts another screen and finishes this one. The public static accessors let outside helper
 * classes read the drawer and the back-press counter, and lower the counter.
 */
package hk.syvano.wesharemobile.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.app.ApplicationMenu;
import hk.syvano.wesharemobile.ui.drawer.NavigationDrawerFragment;

import java.util.Timer;

import unnamed.DrawerToggleClickListener;
import unnamed.PressBackExitTask;

/**
 * Base activity offering drawer and simple handling of drawer item.
 * Nav drawer item handling is linear and typically a new activity starts.
 *
 * The activity offers drawer-related behaviour, such as requiring the back button
 * to be pressed twice to exit activity
 *
 */
public class BaseDrawerActivity extends BaseActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    private DrawerLayout drawerLayout;
    private NavigationDrawerFragment navigationDrawerFragment;
    /**
     * Zero means the next back press only shows the exit toast; a positive value means a back
     * press now finishes the activity. decrementBackPressCount is the only shown way to lower it.
     */
    private int backPressCount = 0;
    private Timer exitTimer;

    private void initDrawer() {

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Layouts without drawer_layout skip all drawer and toolbar setup, so the drawer fields
        // stay null.
        if(drawerLayout != null) {
            navigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager()
                    .findFragmentById(R.id.navigation_drawer);
            // This expects R.id.navigation_drawer whenever drawer_layout exists. Passing
            // getSelfNavDrawerItem lets the drawer mark the screen that is showing.
            navigationDrawerFragment.setUp(R.id.navigation_drawer, drawerLayout, getSelfNavDrawerItem());

            drawerLayout.setFitsSystemWindows(true);
            drawerLayout.setStatusBarBackgroundColor(Color.rgb(255,0,255));

            // Layouts with a drawer must also contain R.id.toolbar, because tb is used without a
            // null check. getActionBarToolbar returns the toolbar that BaseActivity's
            // setContentView already found.
            final Toolbar tb = getActionBarToolbar();
            tb.setNavigationIcon(R.drawable.ic_drawer);
            tb.setNavigationOnClickListener(new DrawerToggleClickListener(this));
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        // The toolbar lookup happens in BaseActivity's version. The drawer is not set up here,
        // because its views are read later in onPostCreate.
        super.setContentView(layoutResId);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // This runs after super, which starts the main-content fade, and after the subclass's
        // onCreate has called setContentView, so the drawer views can be found.
        initDrawer();
    }

    @Override
    public void onBackPressed() {
        // A press while the counter is positive cancels the timer, if one exists, and finishes.
        // super.onBackPressed is not called on either path, so BaseActivity's tracker call is
        // skipped here.
        if(backPressCount > 0) {
            if(exitTimer != null) {
                exitTimer.cancel();
            }
            finish();
        } else {
            Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
            // The first press sets the counter to 5. The timer then runs PressBackExitTask 100 ms
            // later and every 1000 ms after that, until a second press cancels it.
            backPressCount = 5;
            exitTimer = new Timer();
            exitTimer.schedule(new PressBackExitTask(this), 100, 1000);
        }
    }

    /**
     * Subclasses return their own drawer constant. The default tells the drawer that no item
     * matches this screen.
     */
    protected int getSelfNavDrawerItem() {
        return ApplicationMenu.NAVDRAWER_ITEM_INVALID;
    }

    @SuppressWarnings("unused")
    protected boolean isDrawerOpen() {
        // navigationDrawerFragment is set only after initDrawer has found a drawer, so calling
        // this earlier, or on a screen without a drawer, meets a null field.
        return navigationDrawerFragment.isDrawerOpen();
    }

    @SuppressWarnings("unused")
    protected DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Every drawer selection goes through navigateToItem with enterAnim false, and
        // navigateToItem does not read that flag.
        navigateToItem(position, false);
    }

    private void navigateToItem(int item, boolean enterAnim) {

        // Category positions are the tab index plus NAVDRAWER_ITEM_ARTICLE_CATEGORY_OFFSET, so
        // subtracting the offset gives the tab back. For example, offset + 2 selects tab 2.
        if(ApplicationMenu.isArticleCategory(item)) {

            // Category to show as indication of item
            int drawer_item = item - ApplicationMenu.NAVDRAWER_ITEM_ARTICLE_CATEGORY_OFFSET;

            // Jump to tab of new activity or invoke tab in current
            if(this instanceof ArticleListActivity) {
                ((ArticleListActivity) this).setActiveTab(drawer_item);
            }
            else {
                // New activity with category position argument
                Intent intent = new Intent(this, ArticleListActivity.class);
                // The new list screen opens on that tab. This screen is finished, so drawer
                // navigation replaces screens instead of stacking them.
                intent.putExtra(ArticleListActivity.EXTRA_DEFAULT_CATEGORY, drawer_item);
                startActivity(intent);  // No anim
                finish();
            }
        }
        else {
            // Each known item starts its own screen and finishes this one. Any other value starts
            // nothing.
            switch(item) {
                case ApplicationMenu.NAVDRAWER_ITEM_ARTICLE_LIST:
                    startActivity(new Intent(this, ArticleListActivity.class));
                    finish();
                    break;
                case ApplicationMenu.NAVDRAWER_ITEM_WHATS_NEW:
                    startActivity(new Intent(this, NewsActivity.class));
                    finish();
                    break;
                case ApplicationMenu.NAVDRAWER_ITEM_FACEBOOK:
                    startActivity(new Intent(this, FacebookWebViewActivity.class));
                    finish();
                    break;
                case ApplicationMenu.NAVDRAWER_ITEM_ABOUT:
                    startActivity(new Intent(this, AboutActivity.class));
                    finish();
                    break;
                case ApplicationMenu.NAVDRAWER_ITEM_CONTACT_US:
                    startActivity(new Intent(this, ContactUsActivity.class));
                    finish();
                    break;

                default:
                    break;
            }
            // The fade-out runs for every non-category item, including the default case where
            // nothing is launched.
            View main_content = findViewById(R.id.main_content);
            if(main_content != null) {
                main_content.animate().alpha(0).setDuration(150);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("BaseDrawerActivity", "onCreate()");
        // This branch only logs whether the screen is new or being recreated.
        if(savedInstanceState == null) {
            Log.d("BaseDrawerActivity", "Saved instance state is null");
        }
        else {
            Log.d("BaseDrawerActivity", "Saved instance state is not null");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        Log.d("BaseDrawerActivity", "onSaveInstanceState()");
        super.onSaveInstanceState(bundle);
    }

    /**
     * Static accessors give outside classes access to private state without an instance method.
     */
    public static DrawerLayout getDrawerLayout(BaseDrawerActivity activity) {
        return activity.drawerLayout;
    }

    public static int getBackPressCount(BaseDrawerActivity activity) {
        return activity.backPressCount;
    }

    /**
     * This is the only shown way the counter returns toward zero and closes the exit window.
     */
    public static void decrementBackPressCount(BaseDrawerActivity activity) {
        activity.backPressCount--;
    }
}
