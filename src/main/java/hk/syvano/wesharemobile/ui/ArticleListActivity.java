/*
 * Shows article categories as pages of a ViewPager under a sliding tab strip, inside the drawer
 * shell from BaseDrawerActivity. onCreate loads the categories, binds the pager adapter and tabs,
 * attaches ArticleCategoryPageListener and opens the tab given by the intent. animateCategories
 * blends the old category's colours into the new one's on the toolbar and status bar, and queues
 * the status bar colour for onResume when there is no window. A registered inner list fragment is
 * told when window focus comes back, and popup banners are routed here only between onStart and
 * onStop.
 */
package hk.syvano.wesharemobile.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.app.ApplicationMenu;
import hk.syvano.wesharemobile.entity.ArticleSummary;
import hk.syvano.wesharemobile.entity.Category;
import hk.syvano.wesharemobile.lorvera.LorveraBannerApplicationLifecycleTracker;
import hk.syvano.wesharemobile.lorvera.LorveraBannerApplicationLifecycleTracker.PopupBannerListener;
import hk.syvano.wesharemobile.repository.CategoryRepository;
import hk.syvano.wesharemobile.ui.InnerArticleListFragment.OnArticleSelectedListener;
import hk.syvano.wesharemobile.ui.widget.SlidingTabLayout;
import hk.syvano.wesharemobile.utils.AnalyticsManager;
import hk.syvano.wesharemobile.utils.UIUtils;

import java.util.List;

import unnamed.ActivityPopupBannerListener;
import unnamed.ArticleCategoryPageListener;
import unnamed.ArticleCategoryPagerAdapter;
import unnamed.StatusBarColorAnimatorListener;
import unnamed.ToolbarColorAnimatorListener;

public class ArticleListActivity extends BaseDrawerActivity implements OnArticleSelectedListener {

    public static final String TAG = "ArticleListActivity";

    private ViewPager viewPager;
    private ArticleCategoryPagerAdapter pagerAdapter;
    private SlidingTabLayout tabLayout;
    private List<Category> categories;
    /**
     * Read and written only through the static accessors.
     */
    private int selectedIndex;

    /**
     * Set from outside through setArticleListFragment; while it is null, no focus refresh happens.
     */
    private InnerArticleListFragment articleListFragment;
    /**
     * -1 means no colour is pending; as an ARGB int it is opaque white.
     */
    private int pendingStatusBarColor = -1;
    private boolean focusLost = false;
    
    public static final String EXTRA_DEFAULT_CATEGORY = "category";
	/**
	 * Skips one focus-regained refresh; onWindowFocusChanged clears it on the next regain.
	 */
	private boolean suppressFocusRefresh = false;
	private PopupBannerListener popupBannerListener = new ActivityPopupBannerListener(this);

    public ArticleListActivity() {
            super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    			
    	AnalyticsManager.sendScreenView("Article list");
    	
        setContentView(R.layout.activity_article_list);
        
        // Zero resources turn off the transition animation into this activity.
        overridePendingTransition(0, 0);

        categories = CategoryRepository.findAll();

        suppressFocusRefresh = false;
        // set up tabs
		pagerAdapter = new ArticleCategoryPagerAdapter(this, getSupportFragmentManager());
        
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        tabLayout.setCustomTabView(R.layout.tab_article_category, android.R.id.text1);
        tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.category_indicator));
        tabLayout.setViewPager(viewPager);
        
        tabLayout.setOnPageChangeListener(new ArticleCategoryPageListener(this));

		Intent intent = getIntent();
		// Without an intent or the extra, the first tab, index 0, is chosen.
		int intentCategoryIndex = (intent == null) ? 0 : intent.getIntExtra(EXTRA_DEFAULT_CATEGORY, 0);
		setActiveTab(intentCategoryIndex);
		
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }

    protected void setActiveTab(int index) {
			viewPager.setCurrentItem(index);
    }
    
    protected void onResume() {
    	super.onResume();
    	
    	getDrawerLayout().setFitsSystemWindows(true);

    	// Applies a status bar colour that animateCategoryColors queued while there was no window,
    	// then clears the queue.
    	if (pendingStatusBarColor != -1) {
			UIUtils.setStatusBarColor(getWindow(), pendingStatusBarColor);
			pendingStatusBarColor = -1;
		}
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	
    }
    
    @Override
    protected void onStart() {
    	// Registered before super.onStart and cleared after super.onStop, so popups reach this
    	// activity only while it is started.
    	LorveraBannerApplicationLifecycleTracker.setPopupBannerListener(popupBannerListener);
    	super.onStart();
    	
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	LorveraBannerApplicationLifecycleTracker.setPopupBannerListener(null);
    }


    private void animateCategoryColors(Category fromCategory, Category toCategory) {
        Integer sourceColor = fromCategory.getColor();
        Integer destColor = toCategory.getColor();

        // The status bar animates the category colours passed through scaleColor with factor 0.8;
        // the toolbar animates the colours themselves.
        Integer sourceColorDark = UIUtils.scaleColor(sourceColor, 0.8f, false);
        Integer destColorDark = UIUtils.scaleColor(destColor, 0.8f, false);
        if (getWindow() != null) {
                ValueAnimator animation = ValueAnimator.ofObject(new ArgbEvaluator(), sourceColorDark, destColorDark);
                animation.addUpdateListener(new StatusBarColorAnimatorListener(this));
                animation.start();
        } else {
                // Only the end colour is kept for onResume, and no animation is run.
                pendingStatusBarColor = destColorDark;
        }

        ValueAnimator animation = ValueAnimator.ofObject(new ArgbEvaluator(), sourceColor, destColor);
        animation.addUpdateListener(new ToolbarColorAnimatorListener(this));
        animation.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);

            // Only a loss followed by a regain triggers a refresh; the first focus gain after
            // creation does not, since focusLost starts false.
            if (!hasFocus) {
                focusLost = true;	
            } else if (focusLost) {
                focusLost = false;
                if (articleListFragment != null && !suppressFocusRefresh) {
                    articleListFragment.focusRegained();
                }
                // Cleared after every regain, so suppression covers a single regain only.
                suppressFocusRefresh = false;
            }
    }
    

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.activity_article_list, menu);
            return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            boolean handled = true;
            switch (item.getItemId()) {
            case R.id.menu_search:
                    startActivity(new Intent(this, SearchActivity.class));
                    break;
            case R.id.menu_refresh:
                    System.gc();
                    break;
            default:
                    handled = super.onOptionsItemSelected(item);
            }
            return handled;
    }

    @Override
    protected int getSelfNavDrawerItem() {
            return ApplicationMenu.NAVDRAWER_ITEM_ARTICLE_LIST;
    }

    @Override
    public void onItemSelected(ArticleSummary summary) {
    	ArticleDetailActivity.startActivity(this, summary, null, null);
    }

    /**
     * These static accessors let outside code read and change the activity's private state and
     * start its colour animation.
     */
    public static List<Category> getCategories(ArticleListActivity activity) {
        return activity.categories;
    }

    public static int getSelectedIndex(ArticleListActivity activity) {
        return activity.selectedIndex;
    }

    public static void setSelectedIndex(ArticleListActivity activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
    }

    public static void animateCategories(ArticleListActivity activity, Category fromCategory, Category toCategory) {
        activity.animateCategoryColors(fromCategory, toCategory);
    }

    public static InnerArticleListFragment getArticleListFragment(ArticleListActivity activity) {
        return activity.articleListFragment;
    }

    public static void setArticleListFragment(ArticleListActivity activity, InnerArticleListFragment fragment) {
        activity.articleListFragment = fragment;
    }

    public static SlidingTabLayout getTabLayout(ArticleListActivity activity) {
        return activity.tabLayout;
    }

    public static void setSuppressFocusRefresh(ArticleListActivity activity, boolean suppress) {
        activity.suppressFocusRefresh = suppress;
    }
}
