package hk.syvano.wesharemobile.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base holder, also used as-is for unknown rows. It keeps its adapter for the subclasses.
 */
public class ArticleListRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {

    final ArticleListRecyclerViewAdapter adapter;

    public ArticleListRecyclerViewAdapter$ViewHolder(ArticleListRecyclerViewAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
