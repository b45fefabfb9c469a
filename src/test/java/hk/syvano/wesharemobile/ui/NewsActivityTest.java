package hk.syvano.wesharemobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorvera.android.banner.LorveraView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInServers;

/** A9: the news screen, started by its intent: the list in pages, a row's link, the top banner. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void newsInPagesWithLinksAndTheTopBanner() throws Exception {
        // The request log is cleared after start so only this screen's requests are counted.
        StandInServers.start();
        StandInServers.requests.clear();
        final NewsActivity screen = Screens.launch(NewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        final NewsFragment news = (NewsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_news);
        final ViewGroup banner = (ViewGroup) screen.findViewById(R.id.lorvera_ad_view_container);
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.news_feed_list);
        // the first page leaves room on the screen, so the second follows; there is no third
        Screens.waitUntil(() -> NewsFragment.getNews(news).size() == 7 && !NewsFragment.isLoaderRunning(news)
                && banner.getChildCount() == 1);
        // Position 6 is the seventh and last row. Scrolling there both binds its holder and gives
        // a third page the chance to be asked for.
        rows.scrollToPosition(6);
        Screens.idle(500);
        List<String> asked = new ArrayList<String>();
        synchronized (StandInServers.requests) {
            for (String r : StandInServers.requests) {
                if (r.startsWith("mobile-api.example/api/news/list/")) {
                    // Same digit extraction as the article list test: "…/list/2?x" gives "2".
                    asked.add(r.replaceAll(".*/(\\d+)\\?.*", "$1"));
                }
            }
        }
        assertEquals("[1, 2]", asked.toString());
        assertFalse(NewsFragment.isHasMore(news));
        assertEquals("渡輪加密班次 | 2016-03-22 09:30 | 周末假日加密班次。",
                Screens.texts(rows.findViewHolderForAdapterPosition(6).itemView));

        // A row opens its link outside the app as a VIEW intent.
        rows.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://api-test.example/news/7", opened.getDataString());

        // the banner came from the ad server for the news banner's code
        assertTrue(StandInServers.requests.toString().contains("adx.do?k=" + screen.getString(R.string.lorvera_banner_client_id) + "&"));
        // The trailing "&" keeps a longer client id that starts with the same characters from
        // matching.
        assertTrue(banner.getChildAt(0) instanceof LorveraView);

        // a page the backend answers with an error: the failure is told, the spinner row goes
        // and the loader is free again
        ShadowToast.reset();
        // -1 is a page no scroll reaches, so the count must stay at the 7 already loaded.
        NewsFragment.requestPage(news, -1);
        Screens.waitUntil(() -> ShadowToast.getLatestToast() != null && !NewsFragment.isLoaderRunning(news));
        assertEquals(screen.getString(R.string.connection_failed_retry_later), ShadowToast.getTextOfLatestToast());
        assertEquals(7, NewsFragment.getNews(news).size());
    }
}
