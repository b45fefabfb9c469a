/*
 * Paged news feed list. onCreateView builds a RecyclerView over the fragment's news list with a
 * scroll listener and a click listener, then asks for page 1. loadPage uses the loaderRunning flag
 * to allow at most one NewsLoadTask at a time. The static accessors let those task and listener
 * classes, each built with this fragment, read and change the paging state. Unlike the article
 * list fragment, creating a new view does not empty the news list, so rows from an earlier view
 * stay in it.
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

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.entity.News;
import hk.syvano.wesharemobile.news.NewsRecyclerViewAdapter;
import hk.syvano.wesharemobile.ui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.NewsClickListener;
import unnamed.NewsLoadTask;
import unnamed.NewsScrollListener;

/**
 * A fragment presenting the news feed list
 */
public class NewsFragment extends Fragment {

    // Essential elements
    private List<News> news = new ArrayList<>();
    /**
     * Holds the same news list instance the fragment owns.
     */
    private NewsRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    // Standard task related params
    private int firstVisibleItem;
    /**
     * Fixed at 2 and only read, through getVisibleThreshold.
     */
    private int visibleThreshold = 2;
    /**
     * Reset to 1 on each onCreateView. After that, only getAndIncrementPageCounter changes it.
     */
    private int pageCounter = 0;
    private int itemCount = 0;
    private int totalCount;
    private int visibleItemCount;
    /**
     * Read and written only through isPendingRefresh and setPendingRefresh.
     */
    private boolean pendingRefresh = false;
    /**
     * Guards loadPage. Only setLoaderRunning clears it once it has been set.
     */
    private boolean loaderRunning = false;
    /**
     * Starts true and changes only through setHasMore.
     */
    private boolean hasMore = true; // Assume

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Takes no arguments, so there is nothing to read here.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_news, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.news_feed_list);


        // The adapter shares the news list, so changes made through getNews appear once the
        // adapter is notified.
        adapter = new NewsRecyclerViewAdapter(getActivity(), news);
        recyclerView.setOnScrollListener(new NewsScrollListener(this));
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickedListener(new NewsClickListener(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), null));

        if(getActivity() != null) {
            setProgressVisible(true);
        }

        // Page 1 is requested on every view creation. Rows already in the list are kept.
        pageCounter = 1;
        loadPage(1);

        return rootView;
    }

    private void setProgressVisible(boolean visible) {
    }

    /**
     * Load certain page of news in background thread.
     *
     * @param page  Page number to fetch
     */
    private void loadPage(int page) {
        // While a task is running, any further request, including the page 1 request from
        // onCreateView, returns without loading.
        if (loaderRunning) {
            Log.d("InnerArticleListFragment", "Already a loader task running, quit");
            return;
        }
        // Set before the task is built, so a second call made before the task starts is refused.
        loaderRunning = true;

        Log.d("InnerArticleListFragment", "Invoke loader task for page " + page);

        NewsLoadTask loadTask = new NewsLoadTask(this);
        loadTask.setPage(page);
        loadTask.execute();
    }

    /**
     * Needs no arguments. Every instance starts with the field defaults.
     */
    public static NewsFragment newInstance() {

        NewsFragment fragment = new NewsFragment();
        return fragment;
    }

    /**
     * Static accessors from here on expose private fields, and their setters change paging state
     * directly, with no checks.
     */
    public static List<News> getNews(NewsFragment fragment) {
        return fragment.news;
    }

    public static NewsRecyclerViewAdapter getAdapter(NewsFragment fragment) {
        return fragment.adapter;
    }

    public static boolean isLoaderRunning(NewsFragment fragment) {
        return fragment.loaderRunning;
    }

    public static void setLoaderRunning(NewsFragment fragment, boolean loaderRunning) {
        fragment.loaderRunning = loaderRunning;
    }

    public static boolean isHasMore(NewsFragment fragment) {
        return fragment.hasMore;
    }

    public static void setHasMore(NewsFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
    }

    public static int getVisibleItemCount(NewsFragment fragment) {
        return fragment.visibleItemCount;
    }

    public static void setVisibleItemCount(NewsFragment fragment, int visibleItemCount) {
        fragment.visibleItemCount = visibleItemCount;
    }

    public static int getTotalCount(NewsFragment fragment) {
        return fragment.totalCount;
    }

    public static void setTotalCount(NewsFragment fragment, int totalCount) {
        fragment.totalCount = totalCount;
    }

    public static int getFirstVisibleItem(NewsFragment fragment) {
        return fragment.firstVisibleItem;
    }

    public static void setFirstVisibleItem(NewsFragment fragment, int firstVisibleItem) {
        fragment.firstVisibleItem = firstVisibleItem;
    }

    public static RecyclerView getRecyclerView(NewsFragment fragment) {
        return fragment.recyclerView;
    }

    public static LinearLayoutManager getLayoutManager(NewsFragment fragment) {
        return fragment.layoutManager;
    }

    public static boolean isPendingRefresh(NewsFragment fragment) {
        return fragment.pendingRefresh;
    }

    public static void setPendingRefresh(NewsFragment fragment, boolean pendingRefresh) {
        fragment.pendingRefresh = pendingRefresh;
    }

    public static int getItemCount(NewsFragment fragment) {
        return fragment.itemCount;
    }

    public static void setItemCount(NewsFragment fragment, int itemCount) {
        fragment.itemCount = itemCount;
    }

    /**
     * Post-increment: when the counter is 2, this returns 2 and leaves 3.
     */
    public static int getAndIncrementPageCounter(NewsFragment fragment) {
        return fragment.pageCounter++;
    }

    public static int getPageCounter(NewsFragment fragment) {
        return fragment.pageCounter;
    }

    public static int getVisibleThreshold(NewsFragment fragment) {
        return fragment.visibleThreshold;
    }

    /**
     * Goes through loadPage, so a request made while a task is running is dropped.
     */
    public static void requestPage(NewsFragment fragment, int page) {
        fragment.loadPage(page);
    }
}
