/*
 * Fetches the fragment's article by its id off the UI thread and stores it on the fragment, then
 * has the fragment show it on the UI thread. An IOException is only printed, and showArticle is
 * called whether or not an article was set.
 */
package unnamed;

import android.os.AsyncTask;

import hk.syvano.wesharemobile.repository.ArticleRepository;
import hk.syvano.wesharemobile.ui.ArticleDetailFragment;

import java.io.IOException;

public class ArticleLoadTask extends AsyncTask<Void, Void, Void> {
  final ArticleDetailFragment fragment;

  public ArticleLoadTask(ArticleDetailFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  protected Void doInBackground(Void... arg0) {
    try {
      ArticleDetailFragment.setArticle(fragment, ArticleRepository.getArticle(ArticleDetailFragment.getArticleId(fragment)));
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  protected void onProgressUpdate(Void... values) {
    super.onProgressUpdate(values);
  }

  @Override
  protected void onPostExecute(Void result) {
    // Once the article has been fetched, hand it to the fragment
    ArticleDetailFragment.showArticle(fragment);
  }
}
