package hk.syvano.wesharemobile.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.entity.News;

public class NewsRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView description;
        public TextView publishDateTime;
        public ImageView image;
        public News news;
        /**
         * Back-reference used to forward clicks to the adapter's listener.
         */
        final NewsRecyclerViewAdapter adapter;

        public NewsRecyclerViewAdapter$ViewHolder(NewsRecyclerViewAdapter adapter, int viewType, View view) {
            super(view);
            this.adapter = adapter;

            // Only news rows look up their views and take clicks. For ad rows the fields stay
            // null.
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
            // news is set in onBindViewHolder. If a click comes before binding, null is passed.
            adapter.onItemSelected(news);
        }
    }
