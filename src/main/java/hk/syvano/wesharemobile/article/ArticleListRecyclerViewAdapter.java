/*
 * Feeds a RecyclerView a list of article summaries that mixes articles, ad slots and other
 * entries. Each entry maps to one of three view types, and onCreateViewHolder and onBindViewHolder
 * switch on the same type to inflate and fill the matching holder. Ad slots are filled by the ad
 * loader only while loadAdViews is true. Article rows get a title, author, publish time, optional
 * category and an image loaded with Picasso. A click on an article row goes from its holder back
 * to the adapter, which passes the bound summary to the registered listener.
 */
package hk.syvano.wesharemobile.article;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.entity.ArticleSummary;
import hk.syvano.wesharemobile.entity.Category;
import hk.syvano.wesharemobile.lorvera.LorveraAdLoader;
import hk.syvano.wesharemobile.repository.CategoryRepository;
import hk.syvano.wesharemobile.ui.widget.LorveraAdView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link hk.syvano.wesharemobile.entity.ArticleSummary} and makes a call to the
 * specified {@link hk.syvano.wesharemobile.article.ArticleListRecyclerViewAdapter.OnArticleSummaryClickedListener}.
 */
public class ArticleListRecyclerViewAdapter extends RecyclerView.Adapter<ArticleListRecyclerViewAdapter.ViewHolder> {

    private Context context;
    private LorveraAdLoader adLoader;

    private DateFormat dateFormat;
    private List<ArticleSummary> articles;
    private ArticleListRecyclerViewAdapter.OnArticleSummaryClickedListener listener;

    /**
     * Package-private so each ArticleViewHolder can read it in its constructor to show or hide the
     * category view.
     */
    boolean showCategory;

    /**
     * Off by default, so ad rows stay empty until it is set to true. Setting it does not rebind
     * rows already on screen, since it makes no notify call.
     */
    private boolean loadAdViews = false;

    public ArticleListRecyclerViewAdapter(Context context, LorveraAdLoader adLoader, List<ArticleSummary> articles, boolean showCategory) {
        this.context = context;
        this.adLoader = adLoader;
        this.articles = articles;
        this.showCategory = showCategory;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    public boolean isLoadAdViews() {
        return loadAdViews;
    }

    public void setLoadAdViews(boolean loadAdViews) {
        this.loadAdViews = loadAdViews;
    }

    @Override
    public ArticleListRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ArticleListRecyclerViewAdapter.ViewHolder holder = null;
        // Any type other than -2, -1 or 0 returns a null holder, but getItemType only yields those
        // three.
        switch (viewType) {
            case -2:
                holder = new ArticleListRecyclerViewAdapter.AdViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_article_list_ad_item, parent, false));
                break;
            case -1:
                holder = new ArticleListRecyclerViewAdapter.ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_article_list_unknown_item, parent, false));
                break;
            case 0:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_article_list_item, parent, false);
                holder = new ArticleListRecyclerViewAdapter.ArticleViewHolder(this, view);
                break;
            default:
                break;
        }
        return holder;
    }

    // 0: article, -2: ad, -1: any other item
    private int getItemType(ArticleSummary item) {
        // Checked first, so an item that reports both kinds is shown as an article.
        if (item.isNormalInstance()) {
            return 0;
        }

        if (item.isAdInstance()) {
            return -2;
        }

        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        final ArticleSummary item = articles.get(position);
        return getItemType(item);
    }

    @Override
    public void onBindViewHolder(ArticleListRecyclerViewAdapter.ViewHolder holder, int position) {
        final ArticleSummary item = articles.get(position);

        int type = getItemType(item);
        // Type -1 rows have no case here and are left as inflated.
        switch (type) {
            case -2:
                // Ad rows are filled only while the flag is set; with it off, the holder is bound
                // with no content.
                if (loadAdViews) {
                    final ArticleListRecyclerViewAdapter.AdViewHolder adHolder = (ArticleListRecyclerViewAdapter.AdViewHolder) holder;
                    adLoader.loadInto(adHolder.adView);
                }
                break;
            case 0:
                final ArticleListRecyclerViewAdapter.ArticleViewHolder articleHolder = (ArticleListRecyclerViewAdapter.ArticleViewHolder) holder;
                articleHolder.title.setText(item.getTitle());
                articleHolder.author.setText(item.getAuthor());
                // The summary view shows the publish time in the yyyy-MM-dd HH:mm pattern set in
                // the constructor.
                articleHolder.summary.setText(dateFormat.format(item.getPublishTime()));
                // Stored on the holder so that a click reports the item last bound to it.
                articleHolder.articleSummary = item;

                if (showCategory) {
                    // Looked up by the item's category name; with no match, the category view is
                    // left unchanged.
                    Category category = CategoryRepository.findByName(item.getCategory());
                    if (category != null) {
                        articleHolder.category.setText(category.getText());
                    }
                }

                // Rows with an empty or null image URL skip the load. Otherwise Picasso shows the
                // placeholder, then a 640 by 400 center-cropped image.
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    Picasso.with(context)
                            .load(item.getImageUrl())
                            .placeholder(R.drawable.wesharecard)
                            .resize(640, 400)
                            .centerCrop()
                            .into(articleHolder.image);
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public void setOnItemClickedListener(ArticleListRecyclerViewAdapter.OnArticleSummaryClickedListener listener) {
        this.listener = listener;
    }

    protected void onItemSelected(ArticleSummary item) {
        if (listener != null) {
            listener.onArticleSummaryClicked(item);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Lets holders route clicks back to the adapter and read its showCategory flag.
         */
        final ArticleListRecyclerViewAdapter adapter;

        public ViewHolder(ArticleListRecyclerViewAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
        }
    }

    public static class AdViewHolder extends ArticleListRecyclerViewAdapter.ViewHolder {

        public LorveraAdView adView;

        public AdViewHolder(ArticleListRecyclerViewAdapter adapter, View view) {
            super(adapter, view);
            // Cast fails if R.id.adView is not a LorveraAdView.
            adView = (LorveraAdView) view.findViewById(R.id.adView);
        }
    }

    public static class ArticleViewHolder extends ArticleListRecyclerViewAdapter.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView author;
        public TextView summary;
        public ImageView image;
        public TextView category;
        public ArticleSummary articleSummary;

        public ArticleViewHolder(ArticleListRecyclerViewAdapter adapter, View view) {
            super(adapter, view);
            title = (TextView) view.findViewById(R.id.title);
            author = (TextView) view.findViewById(R.id.author);
            summary = (TextView) view.findViewById(R.id.summary);
            image = (ImageView) view.findViewById(R.id.image);
            category = (TextView) view.findViewById(R.id.category);

            // Visibility is fixed when the holder is created, so changing showCategory later does
            // not affect holders already built.
            if (adapter.showCategory) {
                category.setVisibility(View.VISIBLE);
            } else {
                category.setVisibility(View.GONE);
            }

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Forwards through the adapter, which ignores the click when no listener is set.
            adapter.onItemSelected(articleSummary);
        }
    }

    public interface OnArticleSummaryClickedListener {
        void onArticleSummaryClicked(ArticleSummary item);
    }
}
