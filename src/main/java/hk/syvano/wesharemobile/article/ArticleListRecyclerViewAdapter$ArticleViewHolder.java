package hk.syvano.wesharemobile.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.entity.ArticleSummary;

/**
 * Holder for article rows. The whole row is clickable and reports the item bound last.
 */
public class ArticleListRecyclerViewAdapter$ArticleViewHolder extends ArticleListRecyclerViewAdapter$ViewHolder implements View.OnClickListener {
    final ArticleListRecyclerViewAdapter adapter;

    public TextView title;
    public TextView author;
    public TextView summary;
    public ImageView image;
    public TextView category;
    public ArticleSummary articleSummary;

    public ArticleListRecyclerViewAdapter$ArticleViewHolder(ArticleListRecyclerViewAdapter adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
        title = (TextView) view.findViewById(R.id.title);
        author = (TextView) view.findViewById(R.id.author);
        summary = (TextView) view.findViewById(R.id.summary);
        image = (ImageView) view.findViewById(R.id.image);
        category = (TextView) view.findViewById(R.id.category);

        // Category visibility is fixed at creation from adapter.showCategory, so changing that
        // flag later only affects newly created holders.
        if (adapter.showCategory) {
            category.setVisibility(View.VISIBLE);
        } else {
            category.setVisibility(View.GONE);
        }

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // articleSummary is set in onBindViewHolder, so a click passes the item currently shown in
        // this row.
        adapter.onItemSelected(articleSummary);
    }
}
