/*
 * Tests the article detail screen, opened both from the first list row and from a browsable link.
 * It checks the article's title and the URL of its parsed page, the toolbar and status-bar colour
 * taken from the header image, the banner above the page, how the header and panel move with
 * scrolling, Up navigation and recreation. waitForPage and fromFirstRow hold the shared setup.
 * ShadowNavigateUp captures the Up intent in its static upIntent, which the Up test reads.
 */
package hk.syvano.wesharemobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvera.android.banner.LorveraBannerView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.StandInServers;

/** A5 the article detail opened from a list row; A6 an article opened from a link. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNavigateUp.class)
public class ArticleDetailActivityTest {

    /** Waits until the article has come from the backend and its page is in the web view. */
    static WebView waitForPage(final ArticleDetailActivity detail) throws Exception {
        // Waits until the web view exists and has loaded a URL, then draws 1000 ms of frames (63
        // frames at 16 ms each) so layout and animations settle.
        Screens.waitUntil(() -> detail.findViewById(R.id.web_view) != null
                && shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        Screens.render(detail, 1000);
        return (WebView) detail.findViewById(R.id.web_view);
    }

    private static ArticleDetailActivity fromFirstRow() throws Exception {
        ArticleListActivity list = Screens.launch(ArticleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class));
        Screens.waitForRows(list, 1);
        // Cleared after the list loads, so the requests checked later come from the detail screen.
        StandInServers.requests.clear();
        // Clicking row 0 makes the list start the detail intent, which Screens.next then launches.
        Screens.visibleList(list).getChildAt(0).performClick();
        return (ArticleDetailActivity) Screens.next(list);
    }

    @Test
    public void aRowOpensItsArticleInTheHeaderColourWithTheBannerAbove() throws Exception {
        ArticleDetailActivity detail = fromFirstRow();
        WebView page = waitForPage(detail);
        assertEquals("本週焦點：維港夜景新玩法", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        // The page loaded is the backend's parse URL for article 101.
        assertEquals("http://api-test.example/web/index.php/parse/101", shadowOf(page).getLastLoadedUrl());
        final ViewGroup header = (ViewGroup) detail.findViewById(R.id.header_container);
        final ViewGroup banners = (ViewGroup) detail.findViewById(R.id.banner_container);
        // Waits for the header image and the banner to be added, one child each.
        Screens.waitUntil(() -> header.getChildCount() == 1 && banners.getChildCount() == 1);
        Screens.render(detail, 1000);

        // the header image (#7A3C06) gives Palette's dark vibrant colour to the toolbar and status bar
        View fragment = detail.findViewById(R.id.article_detail_container);
        int toolbarColour = ((ColorDrawable) fragment.findViewById(R.id.toolbar).getBackground()).getColor();
        assertEquals(0xFF783800, toolbarColour);
        // The status bar must carry exactly the toolbar's colour.
        assertEquals(toolbarColour, detail.getWindow().getStatusBarColor());

        // the banner from the ad server fills its container and pushes the page below it;
        // the engine's part: the creative finished loading at 320x50
        assertTrue(StandInServers.requests.toString().contains("adx.do?k=" + detail.getString(R.string.lorvera_id)));
        // The banner from the ad server is the container's only child.
        LorveraBannerView banner = (LorveraBannerView) banners.getChildAt(0);
        shadowOf(banner.webView).getWebViewClient().onPageFinished(banner.webView, "about:blank");
        // Reports 320x50 after the page finished, so the banner is sized to a height of 50.
        banner.getImageSize("320", "50");
        Screens.render(detail, 500);
        // The expected top margin is 16 dp in pixels, truncated to int, plus the 50 px banner; at
        // a density of 1.5 that is 24 + 50 = 74.
        int margin = (int) (16 * detail.getResources().getDisplayMetrics().density) + 50;
        assertEquals(50, banners.getHeight());
        assertEquals(margin, ((RelativeLayout.LayoutParams) page.getLayoutParams()).topMargin);
    }

    @Test
    public void scrollingMovesTheHeaderAndThePanelAndUpGoesBackToTheList() throws Exception {
        ArticleDetailActivity detail = fromFirstRow();
        waitForPage(detail);
        View header = detail.findViewById(R.id.header_container);
        View panel = detail.findViewById(R.id.quick_search_panel);

        // A 100 px scroll is expected to move the header down by half, 50, and push the panel down
        // by its whole height, out of view.
        detail.findViewById(R.id.scroll_view).scrollTo(0, 100);
        Screens.render(detail, 500);
        assertEquals(50f, header.getTranslationY(), 0f);
        assertEquals((float) panel.getHeight(), panel.getTranslationY(), 0f);
        // the header image moves up at half speed: no band opens above it
        int[] headerAt = new int[2];
        int[] screenAt = new int[2];
        header.getLocationOnScreen(headerAt);
        detail.findViewById(R.id.scroll_view).getLocationOnScreen(screenAt);
        // The header's top is at or above the scroll view's top, so no gap shows above it.
        assertTrue(headerAt[1] <= screenAt[1]);
        // Back at 40 px: the header sits at 20, again half the scroll, and the panel returns to 0.
        detail.findViewById(R.id.scroll_view).scrollTo(0, 40);
        Screens.render(detail, 500);
        assertEquals(20f, header.getTranslationY(), 0f);
        assertEquals(0f, panel.getTranslationY(), 0f);

        // Cleared so that an intent captured by an earlier test cannot pass the check.
        ShadowNavigateUp.upIntent = null;
        Toolbar toolbar = (Toolbar) detail.findViewById(R.id.article_detail_container).findViewById(R.id.toolbar);
        // The Up control is an ImageButton child of the toolbar; every ImageButton found is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(ArticleListActivity.class.getName(), ShadowNavigateUp.upIntent.getComponent().getClassName());
    }

    @Test
    public void aLinkToAnArticleIdOpensThatArticle() throws Exception {
        // A browsable VIEW link whose path is just an article id.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mobile-api.example/116"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest must route this link to the detail activity.
        assertEquals(ArticleDetailActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        StandInServers.start();
        ActivityController<ArticleDetailActivity> screen = Robolectric.buildActivity(ArticleDetailActivity.class, link).setup();
        ArticleDetailActivity detail = screen.get();
        WebView page = waitForPage(detail);
        assertEquals("深水埗平價美食地圖", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        // The parse URL for article 116 is loaded.
        assertEquals("http://api-test.example/web/index.php/parse/116", shadowOf(page).getLastLoadedUrl());
        // the header image has no dark vibrant swatch: the toolbar keeps brand_default
        final ViewGroup header = (ViewGroup) detail.findViewById(R.id.header_container);
        Screens.waitUntil(() -> header.getChildCount() == 1);
        Screens.render(detail, 1000);
        View toolbar = detail.findViewById(R.id.article_detail_container).findViewById(R.id.toolbar);
        // With no dark vibrant swatch the toolbar keeps the brand_default colour.
        assertEquals(detail.getResources().getColor(R.color.brand_default), ((ColorDrawable) toolbar.getBackground()).getColor());

        // turned: the screen comes back with its header image
        screen.recreate();
        // After recreate, the new activity instance again holds one header child.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.header_container)).getChildCount());

        // a link whose path is more than the id closes the screen
        link.setData(Uri.parse("http://mobile-api.example/news/1"));
        // A path that holds more than the id makes the activity finish during launch.
        assertTrue(Screens.launch(ArticleDetailActivity.class, link).isFinishing());
    }
}
