/*
 * Shows the about screen as a swipeable pager with a sliding tab strip above it. onCreate loads
 * the tab title and subtitle string arrays from resources, creates the pager adapter with this
 * activity and the support fragment manager, and then links the tab strip to the pager. The static
 * accessors expose those arrays to other code, and the drawer override marks the about entry as
 * the selected item.
 */
package hk.syvano.wesharemobile.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.app.ApplicationMenu;
import hk.syvano.wesharemobile.ui.widget.SlidingTabLayout;
import hk.syvano.wesharemobile.utils.AnalyticsManager;

import unnamed.AboutPagerAdapter;

/**
 * About screen.
 */
public class AboutActivity extends BaseDrawerActivity {
    private AboutPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private String[] tabTitles;
    private String[] tabSubtitles;

    /**
     * Returns null if called before this activity's onCreate has loaded the arrays.
     */
    public static String[] getTabTitles(AboutActivity activity) {
        return activity.tabTitles;
    }

    public static String[] getTabSubtitles(AboutActivity activity) {
        return activity.tabSubtitles;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.screen_simple_tabs_pager);
        AnalyticsManager.sendScreenView("About");
        tabTitles = getResources().getStringArray(R.array.about_tab_titles);
        tabSubtitles = getResources().getStringArray(R.array.about_tab_subtitles);
        viewPager = (ViewPager) findViewById(R.id.cards_pager);
        pagerAdapter = new AboutPagerAdapter(this, getSupportFragmentManager());
        tabLayout = (SlidingTabLayout) findViewById(R.id.navigation_tabs);

        // Distribute the tabs evenly across the layout
        tabLayout.setDistributeEvenly(true);
        // Must set custom tab view before setting the view pager for the sliding tabs
        tabLayout.setCustomTabView(R.layout.tab_view, android.R.id.text1);
        // The indicator uses the app's primary colour resource for every tab.
        tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.primary_color));
        viewPager.setAdapter(pagerAdapter);

        // Called last, after the custom tab view, the indicator colour and the pager adapter have
        // all been set.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getSelfNavDrawerItem() {
        // navigation drawer entry for the about screen
        return ApplicationMenu.NAVDRAWER_ITEM_ABOUT;
    }
}
