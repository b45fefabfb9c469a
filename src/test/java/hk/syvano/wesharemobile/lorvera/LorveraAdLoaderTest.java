/*
 * Tests the ad row of the article list. Position 3 is an ad holder that gets one Lorvera banner,
 * requested with the app's ad unit id; the banner lays out once its page reports an image size,
 * and a list refresh replaces it without duplicating it. The second test resets the lifecycle
 * tracker's statics so the launch popup is made. It then checks that the first focus round trip,
 * taken as the popup's, does not refresh the list while a later one does.
 */
package hk.syvano.wesharemobile.lorvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvera.android.banner.LorveraBannerView;
import com.lorvera.android.banner.LorveraView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.Screens;
import hk.syvano.wesharemobile.article.ArticleListRecyclerViewAdapter.AdViewHolder;
import hk.syvano.wesharemobile.ui.ArticleListActivity;
import hk.syvano.wesharemobile.ui.widget.LorveraAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.StandInServers;

/** A13 (in the list): an ad row gets one banner, which lays out; the launch popup keeps the list from refreshing. */
@RunWith(RobolectricTestRunner.class)
public class LorveraAdLoaderTest {

    /**
     * A main-action intent that names the list activity directly, so the tests build it without
     * going through the splash.
     */
    private static final Intent LIST = new Intent(Intent.ACTION_MAIN).setClassName("hk.syvano.wesharemobile",
            ArticleListActivity.class.getName());

    @Test
    public void theAdRowGetsABannerFromTheAdServer() throws Exception {
        StandInServers.requests.clear();
        ArticleListActivity list = Screens.launch(ArticleListActivity.class, LIST);
        Screens.waitForRows(list, 1);
        final RecyclerView rows = Screens.visibleList(list);
        // View type -2 marks the ad row at position 3.
        assertEquals(-2, rows.getAdapter().getItemViewType(3));
        // Scrolling binds the row at 3, so after 100 ms of idling a holder exists for it.
        rows.scrollToPosition(3);
        Screens.idle(100);
        final AdViewHolder ad = (AdViewHolder) rows.findViewHolderForAdapterPosition(3);
        // Waits up to 10 s for the banner view to be added to the row.
        Screens.waitUntil(() -> ad.adView.getChildCount() > 0);
        assertTrue(ad.adView.getChildAt(0) instanceof LorveraView);
        // The trailing & checks that the whole unit id is the k parameter's value and not just the
        // start of a longer one.
        assertTrue(StandInServers.requests.toString().contains("adx.do?k=" + list.getString(R.string.lorvera_ad_unit_id) + "&"));

        // the engine's part: the banner's page finished and reports its image's size; the row lays out
        final LorveraBannerView banner = (LorveraBannerView) ad.adView.getChildAt(0);
        shadowOf(banner.webView).getWebViewClient().onPageFinished(banner.webView, "about:blank");
        // Reports a 640x100 image, as the creative would, after the page-finished callback.
        banner.getImageSize("640", "100");
        Screens.idle(100);
        // Measuring and laying out at exactly 720x1280 gives the banner a size without a real
        // window.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        assertEquals(View.VISIBLE, banner.webView.getVisibility());
        assertTrue(banner.getHeight() > 0);
        assertEquals(1, ad.adView.getChildCount());

        // the list refreshes and the row loads again: the new banner takes the old one's place
        ArticleListActivity.getArticleListFragment(list).focusRegained();
        // Waits for a different last child in row 3; the null check comes first so lastBanner
        // never reads an unbound holder.
        Screens.waitUntil(() -> rows.findViewHolderForAdapterPosition(3) != null && lastBanner(rows) != banner);
        // Still one child: the new banner took the old one's place instead of stacking on it.
        assertEquals(1, ((AdViewHolder) rows.findViewHolderForAdapterPosition(3)).adView.getChildCount());
    }

    /**
     * Returns the last child of the ad row at position 3; callers must make sure that holder
     * exists.
     */
    private static View lastBanner(RecyclerView rows) {
        LorveraAdView row = ((AdViewHolder) rows.findViewHolderForAdapterPosition(3)).adView;
        return row.getChildAt(row.getChildCount() - 1);
    }

    @Test
    public void focusBackFromTheLaunchPopupDoesNotRefreshTheList() throws Exception {
        // Resetting the statics makes this build count as the app's first start, so the tracker
        // creates the popup controller.
        LorveraBannerApplicationLifecycleTracker.isAppLaunched = false;
        LorveraBannerApplicationLifecycleTracker.popupController = null;
        StandInServers.start();
        ActivityController<ArticleListActivity> screen = Robolectric.buildActivity(ArticleListActivity.class, LIST).setup();
        assertNotNull(LorveraBannerApplicationLifecycleTracker.popupController);
        Screens.waitForRows(screen.get(), 1);
        final List<String> refreshes = new ArrayList<String>();
        // Counts onChanged calls, the notification for a whole-data refresh.
        Screens.visibleList(screen.get()).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshes.add("refresh");
            }
        });

        // the popup takes the focus and gives it back: no refresh; a later return refreshes
        screen.windowFocusChanged(false).windowFocusChanged(true);
        assertEquals(0, refreshes.size());
        screen.windowFocusChanged(false).windowFocusChanged(true);
        assertEquals(1, refreshes.size());
    }
}
