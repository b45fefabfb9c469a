package hk.syvano.wesharemobile.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson used for the backend's JSON: field names as they are, times as "yyyy-MM-dd HH:mm:ss"
 * in the default time zone (Hong Kong, set by BaseActivity).
 */
public class MyGsonBuilder {

    public static Gson getGson() {
        // A new instance on every call. The pattern is also used when writing dates.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }
}
