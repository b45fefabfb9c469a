package hk.syvano.wesharemobile.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MyTextUtils {

    /**
     * Encodes the text for a URL query parameter (UTF-8).
     */
    public static String urlEncode(String text) {
        try {
            // Spaces become "+", as in form data. UTF-8 is always supported, so the catch never
            // runs.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
