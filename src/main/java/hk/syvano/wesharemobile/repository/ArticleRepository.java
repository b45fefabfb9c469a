/*
 * Fetches article data from the mobile API and turns the JSON responses into entity objects. Each
 * public method builds a URL with MobileApi and logs it, then downloads it through HttpUtils and
 * decodes the UTF-8 body with the shared Gson instance. The three list queries share
 * fetchArticleSummary, while getArticle repeats the same steps for a single Article. Every method
 * is static and passes IOException on to the caller.
 */
package hk.syvano.wesharemobile.repository;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import hk.syvano.wesharemobile.entity.Article;
import hk.syvano.wesharemobile.entity.ArticleSummaryResult;
import hk.syvano.wesharemobile.gson.MyGsonBuilder;
import hk.syvano.wesharemobile.network.HttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ArticleRepository {

    /**
     * Download and parse errors propagate to the caller; the finally block still closes the stream
     * when Gson throws before reader.close runs.
     */
    private static ArticleSummaryResult fetchArticleSummary(String url) throws IOException {
        InputStream stream = null;
        ArticleSummaryResult result = null;

        try {
            stream = HttpUtils.downloadUrl(url);

            Gson gson = MyGsonBuilder.getGson();
            // The charset is given explicitly, so the body is decoded as UTF-8 rather than with
            // the platform default.
            JsonReader reader = new JsonReader(new InputStreamReader(stream, "UTF-8"));
            result = gson.fromJson(reader, ArticleSummaryResult.class);
            reader.close();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }

        return result;
    }

    /**
     * For category "food" and page 2, the request path ends in article/list/food/2, plus a fresh
     * ts query parameter.
     */
    public static ArticleSummaryResult getListByCategory(String category, int page) throws IOException {
        String url = MobileApi.getArticleListByCategoryUrl(category, page);
        Log.d("ArticleRepository", "getListByCategory : " + url);
        return fetchArticleSummary(url);
    }

    public static ArticleSummaryResult getListByContentQuery(String query, int page) throws IOException {
        String url = MobileApi.getArticleListByQueryUrl(MobileApi.QUERY_CONTENT, query, page);
        Log.d("ArticleRepository", "getListByContentQuery : " + url);
        return fetchArticleSummary(url);
    }

    /**
     * Uses the same search endpoint as getListByContentQuery but the author segment; an empty
     * query is sent as "-" by MobileApi.
     */
    public static ArticleSummaryResult getListByAuthorQuery(String query, int page) throws IOException {
        String url = MobileApi.getArticleListByQueryUrl(MobileApi.QUERY_AUTHOR, query, page);
        Log.d("ArticleRepository", "getListByAuthorQuery : " + url);
        return fetchArticleSummary(url);
    }

    /**
     * Follows the same download, decode and close steps as fetchArticleSummary but decodes a
     * single Article; an id of 42 gives a path ending in article/detail/42.
     */
    public static Article getArticle(long id) throws IOException {
        InputStream stream = null;
        Article result = null;

        String url = MobileApi.getArticleDetail(id);
        Log.d("ArticleRepository", "getArticle : " + url);

        try {
            // read data
            stream = HttpUtils.downloadUrl(url);

            Gson gson = MyGsonBuilder.getGson();
            JsonReader reader = new JsonReader(new InputStreamReader(stream, "UTF-8"));
            result = gson.fromJson(reader, Article.class);
            reader.close();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return result;
    }
}
