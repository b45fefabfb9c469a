/*
 * Tests the search screen reached from the article list's search menu item, with ShadowNavigateUp
 * installed to record up navigation. openSearch clicks that item and returns the next activity.
 * searchFor submits a query and waits until both result tabs exist, neither loader is running, and
 * the content tab shows a title row. tab finds a result tab's fragment by the tag its pager
 * adapter gives it, and rows lists that tab's authors or titles, so results can be compared as
 * strings.
 */
package hk.syvano.wesharemobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.Screens;
import hk.syvano.wesharemobile.entity.ArticleSummary;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.SearchPagerAdapter;

/** A8: search by author or content from the article list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNavigateUp.class)
public class SearchActivityTest {

    /**
     * The list's rows are not waited on, since only its menu is needed.
     */
    private static SearchActivity openSearch() throws Exception {
        ArticleListActivity list = Screens.launch(ArticleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class));
        shadowOf(list).clickMenuItem(R.id.menu_search);
        return (SearchActivity) Screens.next(list);
    }

    /**
     * Pager fragments are found by the tag makeFragmentName builds from the pager id and position;
     * position 0 is the 博客 tab and 1 the 內容 tab, as the first test checks.
     */
    private static InnerArticleListFragment tab(SearchActivity search, int position) {
        ViewPager pager = (ViewPager) search.findViewById(R.id.search_workcircles_pagers);
        String tag = ((SearchPagerAdapter) pager.getAdapter()).makeFragmentName(pager.getId(), position);
        return (InnerArticleListFragment) search.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * With authors true it reads getAuthor, otherwise getTitle, one entry per loaded article in
     * load order.
     */
    private static List<String> rows(InnerArticleListFragment tab, boolean authors) {
        List<String> rows = new ArrayList<String>();
        for (ArticleSummary a : InnerArticleListFragment.getArticles(tab)) {
            rows.add(authors ? a.getAuthor() : a.getTitle());
        }
        return rows;
    }

    private static void searchFor(final SearchActivity search, String query) throws Exception {
        // The true argument submits the query, just as the search key would.
        search.searchView.setQuery(query, true);
        // A null tab means the pager has not created it yet; requiring a title view in the second
        // tab makes sure rows are laid out before a test clicks them.
        Screens.waitUntil(() -> tab(search, 0) != null && tab(search, 1) != null
                && !InnerArticleListFragment.isLoaderRunning(tab(search, 0)) && !InnerArticleListFragment.isLoaderRunning(tab(search, 1))
                && tab(search, 1).getView().findViewById(R.id.title) != null);
    }

    @Test
    public void aQueryShowsAuthorResultsThenContentResultsAndOpensOne() throws Exception {
        final SearchActivity search = openSearch();
        searchFor(search, "小");
        ViewGroup tabs = (ViewGroup) ((ViewGroup) search.findViewById(R.id.search_workcircles_sliding_tabs)).getChildAt(0);
        assertEquals("博客", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("內容", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(Screens.indicatorStandsOut(search.findViewById(R.id.search_workcircles_sliding_tabs)));
        // Only the first five author rows are compared, since the authors tab may hold more.
        assertEquals("[李小明, 李小明, 李小明, 李小明, 李小明]", rows(tab(search, 0), true).subList(0, 5).toString());
        assertEquals("[小空間收納術, 城中熱話：舊區小店的新生命, 編輯手記：搬家小記, 澳門小城漫步, 小朋友挑食怎麼辦]",
                rows(tab(search, 1), false).toString());

        // The first child is the first content row, so the detail shows 小空間收納術, the first title
        // listed.
        InnerArticleListFragment.getRecyclerView(tab(search, 1)).getChildAt(0).performClick();
        ArticleDetailActivity detail = (ArticleDetailActivity) Screens.next(search);
        assertEquals("小空間收納術", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void searchingAQueryAgainShowsItsResultsOnce() throws Exception {
        SearchActivity search = openSearch();
        searchFor(search, "小");
        searchFor(search, "維港");
        searchFor(search, "小");
        // After 小, 維港 and 小 again, each of the five titles must appear only once, not added to
        // earlier results.
        assertEquals("[小空間收納術, 城中熱話：舊區小店的新生命, 編輯手記：搬家小記, 澳門小城漫步, 小朋友挑食怎麼辦]",
                rows(tab(search, 1), false).toString());
    }

    @Test
    public void theBackArrowAndClosingTheSearchViewLeave() throws Exception {
        SearchActivity search = openSearch();
        // Clearing it first means the assertion reads only the intent from this click.
        ShadowNavigateUp.upIntent = null;
        Toolbar toolbar = search.getActionBarToolbar();
        // The only ImageButton child expected here is the back arrow, so each one is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(ArticleListActivity.class.getName(), ShadowNavigateUp.upIntent.getComponent().getClassName());

        search = openSearch();
        // Closing the search view must finish the search screen.
        search.searchView.findViewById(R.id.search_close_btn).performClick();
        assertTrue(search.isFinishing());
    }
}
