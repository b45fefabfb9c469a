/*
 * Loads a full article by id off the UI thread. On the UI thread it then builds an ArticleSummary
 * from the article's id, header image URL and title and gives it to the activity. A failed load
 * prints its IOException and leaves article null, so nothing is shown.
 */
package unnamed;

import android.os.AsyncTask;

import hk.syvano.wesharemobile.entity.Article;
import hk.syvano.wesharemobile.entity.ArticleSummary;
import hk.syvano.wesharemobile.repository.ArticleRepository;
import hk.syvano.wesharemobile.ui.ArticleDetailActivity;

import java.io.IOException;

/**
 *
 * Loads a full Article in the background and hands its summary to the activity.
 *
 */
public class FetchArticleTask extends AsyncTask<Void, Void, Void> {
  final ArticleDetailActivity activity;
  private long articleId;
  private Article article;

  /**
   * The ConstructorMarker argument is ignored; it only makes this public signature differ from the
   * private one.
   */
  public FetchArticleTask(ArticleDetailActivity activity, long articleId, ConstructorMarker marker) {
    this(activity, articleId);
  }

  private FetchArticleTask(ArticleDetailActivity activity, long articleId) {
    super();
    this.activity = activity;
    this.articleId = articleId;
  }

  @Override
  protected Void doInBackground(Void... arg0) {
    try {
      // Written on the background thread and read in onPostExecute; AsyncTask makes the written
      // value visible there.
      article = ArticleRepository.getArticle(articleId);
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
    // Loading failed; nothing to show
    if (article == null) {
      return;
    }
    // Once the article has been fetched, show its summary
    ArticleSummary articleSummary = new ArticleSummary();
    articleSummary.setId(article.getId());
    articleSummary.setImageUrl(article.getHeaderImageUrl());
    articleSummary.setTitle(article.getTitle());
    ArticleDetailActivity.showArticleSummary(activity, articleSummary);
  }
}
