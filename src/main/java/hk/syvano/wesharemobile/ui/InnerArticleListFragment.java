/*
 * Paged article list that runs in either category mode or search mode, chosen by the "filter"
 * argument. onCreate reads the arguments. onCreateView builds the RecyclerView over the articles
 * list with an ad loader, a scroll listener and a click listener, then empties the list and asks
 * for page 1. loadPage lets only one ArticleSummaryLoadTask run at a time, using loaderRunning.
 * The static accessors expose paging state, the list, the adapter and the query to the task and
 * listener classes, which all receive this fragment.
 */
package hk.syvano.wesharemobile.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.article.ArticleListRecyclerViewAdapter;
import hk.syvano.wesharemobile.entity.ArticleSummary;
import hk.syvano.wesharemobile.lorvera.LorveraAdLoader;
import hk.syvano.wesharemobile.ui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArticleListScrollListener;
import unnamed.ArticleSummaryClickListener;
import unnamed.ArticleSummaryLoadTask;

/**
 * A fragment containing a simple view.
 */
public class InnerArticleListFragment extends Fragment {

    /**
     * QUERY_AUTHOR and QUERY_CONTENT are values a caller can pass as queryType to
     * newInstanceOfSearch. This class stores the number without checking it.
     */
    public static final int QUERY_AUTHOR = 1;
    public static final int QUERY_CONTENT = 2;
    /**
     * One list instance lives as long as the fragment. The adapter holds it, and getArticles hands
     * out the same object, so clear() in onCreateView keeps the adapter bound.
     */
    private List<ArticleSummary> articles = new ArrayList<>();

    private ArticleListRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    // Paging control
    private int firstVisibleItem;
    /**
     * Fixed at 2 and only read, through getVisibleThreshold.
     */
    private int visibleThreshold = 2;
    /**
     * Set to 1 each time a view is created. getAndIncrementPageCounter is the only thing that
     * advances it.
     */
    private int pageCounter = 0;
    private int itemCount = 0;
    private int totalItemCount;
    private int visibleItemCount;
    /**
     * Written and read only through setLoading and isLoading. It is separate from loaderRunning,
     * which is the flag loadPage checks.
     */
    private boolean loading = false;
    private boolean loaderRunning = false;
    /**
     * Starts true and changes only through setHasMore.
     */
    private boolean hasMore = true;

    private String category;
    private boolean showCategoryTag = false;

    // Answer and request - communicate with host activity
    private OnArticleSelectedListener articleSelectedListener;

    /**
     * Stays 0 when there are no arguments. onCreate then takes the category branch without reading
     * anything, so category stays null.
     */
    private int filterType;
    // Filtering for search results
    private int queryType;
    private String query;

    // Visibility
    private boolean fragmentActive = false;

    /**
     * Activity or host fragment must implement this interface to do something useful
     * with an article selection event.
     */
    public interface OnArticleSelectedListener {

        public void onItemSelected(ArticleSummary item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, every filter field keeps its default.
        if (args != null) {
            filterType = args.getInt("filter");
            // Only 1 selects search mode. Any other value, including the 2 written by
            // newInstanceOfCategory, reads the category arguments.
            if(filterType == 1) {
                query = args.getString("query");
                queryType = args.getInt("query_type");
            }
            else {
                category = args.getString("category");
                showCategoryTag = args.getBoolean("show_category_tag", false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, so the container is only used for layout
        // parameters.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_article_list, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.article_summary_list);

        // Fetch ads through loader and feed into adapter
        final LorveraAdLoader lorveraAdLoader = new LorveraAdLoader(getActivity());

        // onCreate has already run, so showCategoryTag holds its argument value here.
        adapter = new ArticleListRecyclerViewAdapter(getActivity(), lorveraAdLoader, articles, showCategoryTag);
        // A setFragmentActive call made before the view existed only set the field, and it takes
        // effect here.
        adapter.setLoadAdViews(fragmentActive);
        recyclerView.setOnScrollListener(new ArticleListScrollListener(this));
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickedListener(new ArticleSummaryClickListener(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), null));

        // Progress indicator
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_circular);
        if(getActivity() != null) {
            setProgressVisible(true);
        }

        // Each new view starts again from page 1, with the rows of an earlier view dropped.
        articles.clear();
        // With the counter at 1, a first getAndIncrementPageCounter call returns 1 and leaves the
        // counter at 2.
        pageCounter = 1;
        loadPage(1);

        return rootView;
    }

    private void setProgressVisible(boolean visible) {
    }

    /**
     * Load certain page of articles in background thread.
     *
     * @param page  Page number to fetch
     */
    private void loadPage(int page) {
        // While a task is running, every request returns without loading, including the page 1
        // request from onCreateView. Only setLoaderRunning clears the flag.
        if (loaderRunning) {
            Log.d("InnerArticleListFragment", "Already a loader task running, quit");
            return;
        }
        // The flag is set before the task is created, so a second call made before the task starts
        // is refused.
        loaderRunning = true;

        Log.d("InnerArticleListFragment", "Invoke loader task for page " + page);

        // The task gets this fragment and can read its state through the static accessors.
        ArticleSummaryLoadTask loadTask = new ArticleSummaryLoadTask(this);
        // Only the category is passed; search mode reads query and query type from this fragment.
        loadTask.setCategory(category);
        loadTask.setPage(page);
        loadTask.execute();
    }

    /**
     * Category instances store filter 2, the category name and the tag flag. Three keys match the
     * Bundle's initial capacity of 3.
     */
    public static InnerArticleListFragment newInstanceOfCategory(String category, boolean showCategoryTag) {
        Log.d("InnerArticleListFragment", "newInstance : " + category);

        InnerArticleListFragment fragment = new InnerArticleListFragment();
        Bundle args = new Bundle(3);
        args.putInt("filter", 2);
        args.putString("category", category);
        args.putBoolean("show_category_tag", showCategoryTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Search instances store filter 1 with the query type and text. No category is set, so
     * category stays null in search mode.
     */
    public static InnerArticleListFragment newInstanceOfSearch(int queryType, String query) {
        Log.d("InnerArticleListFragment", "newInstance of SEARCH: " + query + " of type " + queryType);
        InnerArticleListFragment fragment = new InnerArticleListFragment();
        Bundle args = new Bundle(3);
        args.putInt("filter", 1);
        args.putInt("query_type", queryType);
        args.putString("query", query);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only redraws rows from the current list; no page is fetched.
     */
    public void focusRegained() {
        // Take a chance of looking to update.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setArticleSelectedListener(OnArticleSelectedListener articleSelectedListener) {
        this.articleSelectedListener = articleSelectedListener;
    }

    public boolean isFragmentActive() {
        return fragmentActive;
    }

    /**
     * Before onCreateView the adapter is null, so only the field changes. Otherwise the adapter is
     * told at once and all rows are redrawn.
     */
    public void setFragmentActive(boolean fragmentActive) {
        this.fragmentActive = fragmentActive;
        if(adapter != null) {
            adapter.setLoadAdViews(fragmentActive);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Static accessors from here on give outside classes reach into private fields. The setters
     * change shared paging state directly, with no checks.
     */
    public static List<ArticleSummary> getArticles(InnerArticleListFragment fragment) {
        return fragment.articles;
    }

    public static ArticleListRecyclerViewAdapter getAdapter(InnerArticleListFragment fragment) {
        return fragment.adapter;
    }

    public static int getFilterType(InnerArticleListFragment fragment) {
        return fragment.filterType;
    }

    public static String getQueryText(InnerArticleListFragment fragment) {
        return fragment.query;
    }

    public static int getQueryType(InnerArticleListFragment fragment) {
        return fragment.queryType;
    }

    public static void updateProgressVisible(InnerArticleListFragment fragment, boolean visible) {
        fragment.setProgressVisible(visible);
    }

    public static boolean isLoaderRunning(InnerArticleListFragment fragment) {
        return fragment.loaderRunning;
    }

    public static void setLoaderRunning(InnerArticleListFragment fragment, boolean loaderRunning) {
        fragment.loaderRunning = loaderRunning;
    }

    public static boolean isHasMore(InnerArticleListFragment fragment) {
        return fragment.hasMore;
    }

    public static void setHasMore(InnerArticleListFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
    }

    public static int getVisibleItemCount(InnerArticleListFragment fragment) {
        return fragment.visibleItemCount;
    }

    public static void setVisibleItemCount(InnerArticleListFragment fragment, int visibleItemCount) {
        fragment.visibleItemCount = visibleItemCount;
    }

    public static int getTotalItemCount(InnerArticleListFragment fragment) {
        return fragment.totalItemCount;
    }

    public static void setTotalItemCount(InnerArticleListFragment fragment, int totalItemCount) {
        fragment.totalItemCount = totalItemCount;
    }

    public static int getFirstVisibleItem(InnerArticleListFragment fragment) {
        return fragment.firstVisibleItem;
    }

    public static void setFirstVisibleItem(InnerArticleListFragment fragment, int firstVisibleItem) {
        fragment.firstVisibleItem = firstVisibleItem;
    }

    public static RecyclerView getRecyclerView(InnerArticleListFragment fragment) {
        return fragment.recyclerView;
    }

    public static LinearLayoutManager getLayoutManager(InnerArticleListFragment fragment) {
        return fragment.layoutManager;
    }

    public static boolean isLoading(InnerArticleListFragment fragment) {
        return fragment.loading;
    }

    public static void setLoading(InnerArticleListFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    public static int getItemCount(InnerArticleListFragment fragment) {
        return fragment.itemCount;
    }

    public static void setItemCount(InnerArticleListFragment fragment, int itemCount) {
        fragment.itemCount = itemCount;
    }

    /**
     * Post-increment: when the counter is 3, this returns 3 and leaves 4.
     */
    public static int getAndIncrementPageCounter(InnerArticleListFragment fragment) {
        return fragment.pageCounter++;
    }

    public static int getPageCounter(InnerArticleListFragment fragment) {
        return fragment.pageCounter;
    }

    public static int getVisibleThreshold(InnerArticleListFragment fragment) {
        return fragment.visibleThreshold;
    }

    /**
     * Goes through loadPage, so the same one-task-at-a-time rule applies.
     */
    public static void requestPage(InnerArticleListFragment fragment, int page) {
        fragment.loadPage(page);
    }

    public static OnArticleSelectedListener getArticleSelectedListener(InnerArticleListFragment fragment) {
        return fragment.articleSelectedListener;
    }
}
