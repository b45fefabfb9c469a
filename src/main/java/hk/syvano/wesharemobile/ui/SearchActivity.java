/*
 * Shows search results for a query passed in the launching intent as swipeable tabbed pages.
 * onCreate sets up the toolbar and the sliding tab strip, then calls loadResults, which builds a
 * SearchPagerAdapter for the query and binds it to the ViewPager and the tabs. The query is kept
 * in a field so that onCreateOptionsMenu can prefill the action-bar SearchView with it. The static
 * loadResultsFor lets code outside the class rerun a search on a given activity. Picking an
 * article opens ArticleDetailActivity.
 */
package hk.syvano.wesharemobile.ui;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.entity.ArticleSummary;
import hk.syvano.wesharemobile.lorvera.LorveraBannerApplicationLifecycleTracker;
import hk.syvano.wesharemobile.ui.widget.SlidingTabLayout;
import hk.syvano.wesharemobile.utils.AnalyticsManager;

import unnamed.SearchBackClickListener;
import unnamed.SearchPageListener;
import unnamed.SearchQueryListener;
import unnamed.SearchCloseListener;
import unnamed.SearchPagerAdapter;

public class SearchActivity extends BaseActivity implements InnerArticleListFragment.OnArticleSelectedListener {

    SearchView searchView = null;
    /**
     * Holds the last loaded query. It starts empty, so onCreateOptionsMenu skips the prefill until
     * loadResults stores a non-empty value.
     */
    String query = "";

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private SearchPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        AnalyticsManager.sendScreenView("Search");

        Toolbar tlb = getActionBarToolbar();
        tlb.setTitle(R.string.title_search_result);
        tlb.setNavigationIcon(R.drawable.ic_search_back);
        tlb.setNavigationOnClickListener(new SearchBackClickListener(this));
        
        // This local shadows the field. A missing extra becomes "", so the first adapter gets an
        // empty query instead of null.
        String query = getIntent().getStringExtra("query");
        if(query == null)
        	query = "";
        
        this.viewPager = (ViewPager) findViewById(R.id.search_workcircles_pagers);
        this.tabLayout = (SlidingTabLayout) findViewById(R.id.search_workcircles_sliding_tabs);
        this.tabLayout.setDistributeEvenly(true);

        this.tabLayout.setCustomTabView(R.layout.indicator, android.R.id.text1);
        this.tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.brand));
        this.tabLayout.setOnPageChangeListener(new SearchPageListener(this));
        
        // This must come after viewPager and tabLayout are assigned, because loadResults
        // dereferences both.
        loadResults(query);

        // Passing 0 and 0 suppresses the enter animation; onPause does the same for the exit
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // The tracker is told before the inherited back handling runs.
        LorveraBannerApplicationLifecycleTracker.onBackPressed();
        super.onBackPressed();
    }

    /**
     * Each call replaces the adapter, so a new query rebuilds every page. The tab strip is then
     * rebound so that it picks up the new adapter's tabs.
     */
    private void loadResults(String query){
    	
    	this.query = query;

        this.pagerAdapter = new SearchPagerAdapter(this, getSupportFragmentManager(), query);
        this.viewPager.setAdapter(this.pagerAdapter);

        this.tabLayout.setViewPager(this.viewPager);
       
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search_container, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.menu_search);
        if (searchMenuItem != null) {
        	
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            searchView = (SearchView) searchMenuItem.getActionView();
            if (searchView == null) {
                Log.d("SearchActivity", "Could not set up search view, view is null.");
            } else {
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                // Passing false expands the view so the text field shows at once instead of only
                // the search icon.
                searchView.setIconified(false);
                
                searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
                searchView.setOnCloseListener(new SearchCloseListener(this));
            }
            // Passing false for submit fills in the text without firing the query listener's
            // submit.
            if (searchView != null && !TextUtils.isEmpty(this.query)) {
                searchView.setQuery(this.query, false);
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            // disable the exit transition when finishing
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the tap on the search item, so the superclass does not handle
        // it; the action view deals with the expansion.
        if (item.getItemId() == R.id.menu_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(ArticleSummary article) {
        ArticleDetailActivity.startActivity(this, article, null, null);
    }

    /**
     * A static wrapper that gives other classes access to the private loadResults on a given
     * activity.
     */
    public static void loadResultsFor(SearchActivity activity, String query) {
        activity.loadResults(query);
    }
}
