/*
 * Drawer screen that hosts NewsFragment and shows a Lorvera banner. onCreate adds the fragment
 * only on a fresh start, records a screen view and a "News"/"List" event, and builds the banner
 * controller with a NewsBannerListener tied to this activity. onDestroy releases that controller.
 */
package hk.syvano.wesharemobile.ui;

import android.os.Bundle;

import com.lorvera.android.LorveraBannerController;
import com.lorvera.android.LorveraBannerControllerListener;
import com.lorvera.android.LorveraConstant;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.app.ApplicationMenu;
import hk.syvano.wesharemobile.utils.AnalyticsManager;

import unnamed.NewsBannerListener;

/**
 * News list screen, drawer position 1, with a Lorvera banner.
 */
public class NewsActivity extends BaseDrawerActivity {

    private LorveraBannerControllerListener bannerListener;
    private LorveraBannerController bannerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        // After recreation the fragment manager brings the earlier NewsFragment back, so adding
        // one only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {

            NewsFragment newsFragment = NewsFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_news, newsFragment)
                    .commit();
        }

        AnalyticsManager.sendScreenView("News");

        // The event carries a null label.
        AnalyticsManager.sendEvent(
                "News",
                "List",
                null);

        bannerListener = new NewsBannerListener(this);

        // The controller takes a banner type, this activity, the client id and channel strings, an
        // empty string argument and the listener.
        bannerController = new LorveraBannerController(
                LorveraConstant.LorveraBannerType.LORVERA_BANNER_TYPE_BANNER,
                this,
                getString(R.string.lorvera_banner_client_id),
                getString(R.string.lorvera_banner_popup_main_channel),
                "",
                bannerListener);
    }

    @Override
    protected void onDestroy() {
        // bannerController is always created in onCreate, so it is set here. It is released before
        // the activity's own teardown.
        bannerController.destroy();
        super.onDestroy();
    }

    @Override
    protected int getSelfNavDrawerItem() {
        // Tells the drawer to mark the news entry as the current item.
        return ApplicationMenu.NAVDRAWER_ITEM_WHATS_NEW;
    }
}
