/*
 * Builds the request URLs for the mobile API endpoints as strings. Each builder starts from
 * getBaseUriBuilder, which adds a ts query parameter holding the current time in milliseconds, and
 * then appends path segments. Uri.Builder encodes each segment, and the query is placed after the
 * path in the output.
 */
package hk.syvano.wesharemobile.repository;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Date;

public class MobileApi {
    public static int QUERY_CONTENT = 1;
    public static int QUERY_AUTHOR = 2;

    public static String getBaseUrl() {
        return "http://mobile-api.example/api/";
    }

    public static Uri.Builder getBaseUriBuilder() {
        Uri.Builder builder = Uri.parse(getBaseUrl()).buildUpon();
        Date d = new Date();
        // The timestamp changes between calls, so two requests for the same page yield different
        // URLs.
        builder.appendQueryParameter("ts", String.valueOf(d.getTime()));
        return builder;
    }

    public static String getArticleListByCategoryUrl(String category, int page) {
        return getBaseUriBuilder()
                .appendPath("article")
                .appendPath("list")
                .appendPath(category)
                .appendPath(String.valueOf(page))
                .build()
                .toString();
    }

    public static String getArticleListByQueryUrl(int searchType, String query, int page) {
        return getBaseUriBuilder()
                .appendPath("article")
                .appendPath("search")
                .appendPath((searchType == QUERY_CONTENT) ? "content" : "author")
                .appendPath(TextUtils.isEmpty(query) ? "-" : query)
                .appendPath(String.valueOf(page))
                .build()
                .toString();
    }

    public static String getArticleDetail(long articleId) {
        return getBaseUriBuilder()
                .appendPath("article")
                .appendPath("detail")
                .appendPath(String.valueOf(articleId))
                .build()
                .toString();
    }

    public static String getNewsList(int page) {
        return getBaseUriBuilder()
                .appendPath("news")
                .appendPath("list")
                .appendPath(String.valueOf(page))
                .build()
                .toString();
    }
}
