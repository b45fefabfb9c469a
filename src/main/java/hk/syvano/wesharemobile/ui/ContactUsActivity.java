/*
 * Contact Us screen with a drawer. It sets its layout, logs a screen view, and shows a
 * StaticWebPageFragment for html/contact_us.html inside R.id.fragment_frame.
 */
package hk.syvano.wesharemobile.ui;

import android.os.Bundle;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.app.ApplicationMenu;
import hk.syvano.wesharemobile.fragment.StaticWebPageFragment;
import hk.syvano.wesharemobile.utils.AnalyticsManager;

/**
 * Host screen for Contact Us page
 */
public class ContactUsActivity extends BaseDrawerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        AnalyticsManager.sendScreenView("Contact Us");

        StaticWebPageFragment staticPage = StaticWebPageFragment.newInstance("html/contact_us.html");
        // The fragment is replaced, under the tag "contact_us", on every onCreate, including
        // recreation with saved state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_frame, staticPage, "contact_us")
                .commit();
    }

    @Override
    protected int getSelfNavDrawerItem() {
        // Tells the drawer to mark Contact Us as the current item.
        return ApplicationMenu.NAVDRAWER_ITEM_CONTACT_US;
    }

}
