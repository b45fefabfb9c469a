/*
 * Tests the article list screen: each tab's category colours, loading more pages on scroll, and
 * the toast after a failed load. start launches the list and waits for its first row. pagesAsked
 * reads page numbers back out of the request log StandInServers.requests, and viewTypes writes
 * every adapter position's view type into one string, so a whole list layout can be compared at
 * once. The paging test clears the log first, so pagesAsked counts only that test's requests.
 */
package hk.syvano.wesharemobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.Screens;
import hk.syvano.wesharemobile.entity.ArticleSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInServers;

/** A2: the article list by category in tabs. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListActivityTest {

    /**
     * Waiting for one row means each test begins with the first tab's first page already shown.
     */
    private ArticleListActivity start() throws Exception {
        ArticleListActivity list = Screens.launch(ArticleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class));
        Screens.waitForRows(list, 1);
        return list;
    }

    /**
     * Holds the list's monitor while iterating, so no other code synchronized on it can run during
     * the loop. The prefix ends in "/", so a category name that merely starts with category does
     * not match.
     */
    private static List<String> pagesAsked(String category) {
        List<String> pages = new ArrayList<String>();
        synchronized (StandInServers.requests) {
            for (String r : StandInServers.requests) {
                if (r.startsWith("mobile-api.example/api/article/list/" + category + "/")) {
                    // The regex keeps the digits between the last "/" and the "?", e.g.
                    // ".../list/editor/2?x=1" gives "2"; a request with no "?" is added unchanged.
                    pages.add(r.replaceAll(".*/(\\d+)\\?.*", "$1"));
                }
            }
        }
        return pages;
    }

    /**
     * Reads every adapter position, not only the rows laid out, e.g. six items give "[0, 0, 0, -2,
     * 0, 0]", where -2 is the ad row.
     */
    private static String viewTypes(RecyclerView rows) {
        List<Integer> types = new ArrayList<Integer>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            types.add(rows.getAdapter().getItemViewType(i));
        }
        return types.toString();
    }

    @Test
    public void aTabShowsItsCategoryInItsColours() throws Exception {
        ArticleListActivity list = start();
        // at start the status bar is the first tab's (焦點) dark colour
        assertEquals(Color.rgb(194, 114, 26), list.getWindow().getStatusBarColor());
        View tabs = list.findViewById(R.id.tab_layout);
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(2).performClick();
        // Switching tabs loads that category's first page, so the test waits for rows again before
        // reading the title.
        Screens.idle(1000);
        Screens.waitForRows(list, 1);

        assertEquals(2, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        int food = Color.rgb(246, 201, 11);
        assertEquals(food, ((ColorDrawable) list.getActionBarToolbar().getBackground()).getColor());
        assertEquals(food, ((ColorDrawable) tabs.getBackground()).getColor());
        // The status bar's shade is about 0.8 of each toolbar channel, rounded: 246 × 0.8 = 196.8
        // → 197, 201 × 0.8 = 160.8 → 161, 11 × 0.8 = 8.8 → 9.
        assertEquals(Color.rgb(197, 161, 9), list.getWindow().getStatusBarColor());
        TextView title = (TextView) Screens.visibleList(list).getChildAt(0).findViewById(R.id.title);
        assertEquals("深水埗平價美食地圖", title.getText().toString());
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilThereAreNoMore() throws Exception {
        StandInServers.requests.clear();
        ArticleListActivity list = start();
        final InnerArticleListFragment fragment = ArticleListActivity.getArticleListFragment(list);
        RecyclerView rows = Screens.visibleList(list);
        // the page's fourth row is the ad row the backend marked
        assertEquals("[0, 0, 0, -2, 0, 0]", viewTypes(rows));

        // After each scroll to the last row, the test waits for the loader to go idle, so each
        // scroll can start at most one page request.
        for (int i = 0; i < 4; i++) {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            Screens.idle(100);
            Screens.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !InnerArticleListFragment.isLoaderRunning(fragment);
                }
            });
        }
        // Page 1 comes from start and pages 2 and 3 from scrolls; the fourth scroll asks for
        // nothing, which shows paging has stopped.
        assertEquals("[1, 2, 3]", pagesAsked("editor").toString());
        List<ArticleSummary> loaded = InnerArticleListFragment.getArticles(fragment);
        // Fourteen rows: two full pages of six, each with an ad row (positions 3 and 9), plus a
        // last page of two; 14 − 2 ads = 12 articles.
        assertEquals(12 + 2, loaded.size());
        assertEquals("[0, 0, 0, -2, 0, 0, 0, 0, 0, -2, 0, 0, 0, 0]", viewTypes(rows));
        assertFalse(InnerArticleListFragment.isHasMore(fragment));
    }

    @Test
    public void aFailedLoadSaysSo() throws Exception {
        ArticleListActivity list = start();
        // Clearing toasts left from start means the wait below can only end on this load's toast.
        ShadowToast.reset();
        // The fragment is added without a container, just to run a load for a category the backend
        // does not know.
        final InnerArticleListFragment bad = InnerArticleListFragment.newInstanceOfCategory("no-such-category", false);
        list.getSupportFragmentManager().beginTransaction().add(bad, "bad").commit();
        list.getSupportFragmentManager().executePendingTransactions();
        Screens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals(list.getString(R.string.connection_failed_retry_later), ShadowToast.getTextOfLatestToast());
        // the spinner row goes and the loader is free for a later page
        Screens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !InnerArticleListFragment.isLoaderRunning(bad);
            }
        });
        // The failed page added no articles.
        assertTrue(InnerArticleListFragment.getArticles(bad).isEmpty());
    }
}
