package hk.syvano.wesharemobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.Screens;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A10 About, A11 Contact us, A12 the Facebook page: screens that show a web page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Launches a screen with a plain intent for its class.
     */
    private static <T extends Activity> T start(Class<T> type) throws Exception {
        return Screens.launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The page the web view asked for, which the app packs as an asset. */
    private static String assetPage(WebView web) throws Exception {
        // Opening the asset throws when no such file is packed, so a URL to an absent page fails
        // the test. The stream is only opened to check this and is closed at once.
        String url = shadowOf(web).getLastLoadedUrl();
        InputStream page = web.getContext().getAssets().open(url.replace("file:///android_asset/", ""));
        page.close();
        return url;
    }

    @Test
    public void aboutTabsShowTheirPagesAndOpenLinksOutsideTheApp() throws Exception {
        AboutActivity about = start(AboutActivity.class);
        assertEquals("關於 WeShare | 使用條款", Screens.texts(about.findViewById(R.id.navigation_tabs)));
        assertTrue(Screens.indicatorStandsOut(about.findViewById(R.id.navigation_tabs)));
        ViewPager pager = (ViewPager) about.findViewById(R.id.cards_pager);
        String[] pages = {"file:///android_asset/html/about.html", "file:///android_asset/html/terms.html"};
        for (int i = pages.length - 1; i >= 0; i--) {
            WebView web = (WebView) about.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + pager.getId() + ":" + i).getView();
            assertEquals(pages[i], assetPage(web));

            // the engine's part: the page's link is tapped; no screen of the app takes it
            Scanner page = new Scanner(about.getAssets().open(pages[i].replace("file:///android_asset/", "")), "UTF-8");
            // Takes the first href in the page and strips "href=" and the quotes.
            String link = page.findWithinHorizon("href=\"([^\"]+)\"", 0).replaceAll("href=|\"", "");
            page.close();
            // True means the client handled the link itself instead of the web view loading it.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
            Intent opened = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(link, opened.getDataString());
            // No activity resolves the intent here, so no screen of the app takes the link.
            assertEquals(0, about.getPackageManager().queryIntentActivities(opened, 0).size());
        }
    }

    @Test
    public void contactUsShowsItsPage() throws Exception {
        ContactUsActivity contact = start(ContactUsActivity.class);
        WebView web = (WebView) contact.getSupportFragmentManager().findFragmentById(R.id.fragment_frame).getView();
        assertEquals("file:///android_asset/html/contact_us.html", assetPage(web));
    }

    @Test
    public void theFacebookPageKeepsItsLinksInside() throws Exception {
        FacebookWebViewActivity facebook = start(FacebookWebViewActivity.class);
        WebView web = (WebView) facebook.findViewById(R.id.facebook_webview);
        assertEquals("https://m.facebook.com/examplepage", shadowOf(web).getLastLoadedUrl());
        // The Facebook page runs with JavaScript on.
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // the engine's part: a link in the page is tapped
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.facebook.com/examplepage/photos");
        // The tapped link loads in the same view and starts no activity.
        assertEquals("https://m.facebook.com/examplepage/photos", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(facebook).getNextStartedActivity());
    }
}
