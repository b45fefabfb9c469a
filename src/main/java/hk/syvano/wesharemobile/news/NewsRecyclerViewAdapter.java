/*
 * Binds a list of News to a RecyclerView with two row types: items with a positive id use the news
 * layout, and all others use the ad layout. News rows show the title, the description, the
 * formatted publish time and, when a thumbnail URL is present, an image loaded by Picasso. A click
 * on a news row goes from the ViewHolder to the adapter and then to the registered listener. Ad
 * rows are inflated but get no data here.
 */
package hk.syvano.wesharemobile.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.entity.News;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class NewsRecyclerViewAdapter extends RecyclerView.Adapter<NewsRecyclerViewAdapter.ViewHolder> {

    private Context context;
    private List<News> newsList;
    private NewsRecyclerViewAdapter.OnNewsClickedListener clickListener;
    /**
     * One formatter serves all rows, using the default locale. The pattern gives a 24-hour
     * year-month-day hours:minutes string.
     */
    private DateFormat dateFormat;

    public NewsRecyclerViewAdapter(Context context, List<News> newsList) {
        this.context = context;
        // The list is kept by reference, not copied, so item count and binding always read its
        // current contents.
        this.newsList = newsList;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public NewsRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 is a news row and any other value is an ad row, matching getNewsViewType.
        if (viewType == 0) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_layout_news, viewGroup, false);
            return new NewsRecyclerViewAdapter.ViewHolder(this, viewType, v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_layout_lorvera_ad, viewGroup, false);
            return new NewsRecyclerViewAdapter.ViewHolder(this, viewType, v);
        }
    }

    // News with a positive id are regular items (0); others hold an ad (1)
    private int getNewsViewType(News news) {
        // For example, id 12 gives 0 (news), while id 0 or -3 gives 1 (ad).
        return news.getId() > 0 ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return getNewsViewType(newsList.get(position));
    }

    @Override
    public void onBindViewHolder(NewsRecyclerViewAdapter.ViewHolder viewHolder, final int i) {
        News news = newsList.get(i);

        // Ad rows skip binding because their holder's view fields stay null.
        if (getNewsViewType(news) == 0) {
            viewHolder.title.setText(news.getTitle());
            viewHolder.description.setText(news.getDescription());
            viewHolder.publishDateTime.setText(dateFormat.format(news.getPublishDateTime()));
            // Stored so that the holder's click handler reports the news item currently bound to
            // this row.
            viewHolder.news = news;
            Log.d("NewsRecyclerViewAdapter", String.valueOf(news.getThumbnailUrl()));
            if (!TextUtils.isEmpty(news.getThumbnailUrl())) {
                // Picasso resizes the image to 500x500 and center-crops it before placing it in
                // the row's ImageView.
                Picasso.with(context).load(news.getThumbnailUrl()).resize(500, 500).centerCrop().into(viewHolder.image);
                viewHolder.image.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the image's space in the layout, so rows with
                // and without thumbnails line up.
                viewHolder.image.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public void setOnItemClickedListener(NewsRecyclerViewAdapter.OnNewsClickedListener clickedListener) {
        this.clickListener = clickedListener;
    }

    protected void onItemSelected(News news) {
        // Clicks are ignored until a listener is set.
        if (clickListener != null) {
            clickListener.onNewsClicked(news);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView description;
        public TextView publishDateTime;
        public ImageView image;
        public News news;
        final NewsRecyclerViewAdapter adapter;

        public ViewHolder(NewsRecyclerViewAdapter adapter, int viewType, View view) {
            super(view);
            this.adapter = adapter;

            // Only news rows look up their child views and listen for clicks, so ad rows keep null
            // fields and do not respond to taps.
            if (viewType == 0) {
                title = (TextView) view.findViewById(R.id.textViewTitle);
                publishDateTime = (TextView) view.findViewById(R.id.textViewPublishDate);
                description = (TextView) view.findViewById(R.id.textViewDescription);
                image = (ImageView) view.findViewById(R.id.imageView);
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            adapter.onItemSelected(news);
        }
    }

    public interface OnNewsClickedListener {
        void onNewsClicked(News news);
    }
}
