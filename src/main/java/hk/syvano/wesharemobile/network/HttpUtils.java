package hk.syvano.wesharemobile.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    /**
     * Opens a GET request and returns the body stream, which the caller closes. A status other than
     * 2xx throws an IOException.
     */
    public static InputStream downloadUrl(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Up to 15 s to connect and 10 s between reads. Either timeout surfaces as an IOException.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("GET");
        int status = conn.getResponseCode();
        // Integer division keeps the hundreds digit: 204 / 100 is 2, and 304 / 100 is 3.
        if (status / 100 != 2) {
            conn.disconnect();
            throw new IOException("HTTP " + status + " for " + url);
        }
        return conn.getInputStream();
    }
}
