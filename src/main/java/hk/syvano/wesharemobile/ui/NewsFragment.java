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
     * The adapter works on the same news list instance, so appended items show after a notify
     * call.
     */
    private NewsRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    // Standard task related params
    private int currentPage;
    private int pageSize = 2;
    private int pageCounter = 0;
    private int itemCount = 0;
    private int totalCount;
    private int maxPage;
    private boolean pendingRefresh = false;
    private boolean loaderRunning = false;
    /**
     * Assumed true until a load reports otherwise.
     */
    private boolean hasMore = true; // Assume

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_news, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.news_feed_list);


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

        // Each new view starts again from page 1.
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
        // The flag is set here; the load task is what resets it.
        if (loaderRunning) {
            Log.d("InnerArticleListFragment", "Already a loader task running, quit");
        }
        loaderRunning = true;

        Log.d("InnerArticleListFragment", "Invoke loader task for page " + page);

        NewsLoadTask loadTask = new NewsLoadTask(this);
        loadTask.setPage(page);
        loadTask.execute();
    }

    /**
     * Takes no arguments; all state comes from loading.
     */
    public static NewsFragment newInstance() {

        NewsFragment fragment = new NewsFragment();
        return fragment;
    }
}
