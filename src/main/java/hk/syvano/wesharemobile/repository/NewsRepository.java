/*
 * Fetches one page of news from the mobile API and decodes the UTF-8 JSON body into a NewsResult
 * with the shared Gson instance, using the same download, parse and close pattern as
 * ArticleRepository.
 */
package hk.syvano.wesharemobile.repository;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import hk.syvano.wesharemobile.entity.NewsResult;
import hk.syvano.wesharemobile.gson.MyGsonBuilder;
import hk.syvano.wesharemobile.network.HttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NewsRepository {

    private static NewsResult fetchNewsResult(String url) throws IOException {
        InputStream stream = null;
        NewsResult result = null;

        try {
            stream = HttpUtils.downloadUrl(url);

            Gson gson = MyGsonBuilder.getGson();
            JsonReader reader = new JsonReader(new InputStreamReader(stream, "UTF-8"));
            result = gson.fromJson(reader, NewsResult.class);
            reader.close();
        } finally {
            // This covers the case where fromJson throws before reader.close, so the stream is not
            // left open.
            if (stream != null) {
                stream.close();
            }
        }

        return result;
    }

    /**
     * Page 3 requests a path ending in news/list/3, with a fresh ts parameter.
     */
    public static NewsResult getList(int page) throws IOException {
        String url = MobileApi.getNewsList(page);
        Log.d("ArticleRepository", "getListByAuthorQuery : " + url);
        return fetchNewsResult(url);
    }

}
