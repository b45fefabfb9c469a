/*
 * Stand-in for a package-private Facebook SDK 3.x login class (not public in the served SDK),
 * written from what the login fragments in unnamed/ call: only those members.
 */
package unnamed;

import com.facebook.Response;
import com.facebook.model.GraphObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The granted (data) and declined (extra) permissions of a permissions response. */
class ParsedResponse {
    private final List<String> dataList = new ArrayList<String>();
    private final List<String> extraList = new ArrayList<String>();

    /** Null when the response holds no permission list. */
    static ParsedResponse parse(Response response) {
        GraphObject graphObject = response.getGraphObject();
        JSONArray data = graphObject == null ? null : graphObject.getInnerJSONObject().optJSONArray("data");
        if (data == null) {
            return null;
        }
        ParsedResponse parsed = new ParsedResponse();
        for (int i = 0; i < data.length(); i++) {
            JSONObject entry = data.optJSONObject(i);
            String permission = entry == null ? null : entry.optString("permission", null);
            if (permission != null) {
                String status = entry.optString("status");
                if ("granted".equals(status)) {
                    parsed.dataList.add(permission);
                } else if ("declined".equals(status)) {
                    parsed.extraList.add(permission);
                }
            }
        }
        return parsed;
    }

    List<String> getDataList() {
        return dataList;
    }

    List<String> getExtraList() {
        return extraList;
    }
}
