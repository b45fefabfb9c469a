package hk.syvano.wesharemobile.article;

import android.view.View;

import hk.syvano.wesharemobile.R;
import hk.syvano.wesharemobile.ui.widget.LorveraAdView;

/**
 * Holder for ad rows. adView must exist in the ad item layout, or it is null.
 */
public class ArticleListRecyclerViewAdapter$AdViewHolder extends ArticleListRecyclerViewAdapter$ViewHolder {

    final ArticleListRecyclerViewAdapter adapter;

    public LorveraAdView adView;

    public ArticleListRecyclerViewAdapter$AdViewHolder(ArticleListRecyclerViewAdapter adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
        // Cast fails if R.id.adView is not a LorveraAdView.
        adView = (LorveraAdView) view.findViewById(R.id.adView);
    }
}
