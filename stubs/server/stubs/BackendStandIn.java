/*
 * Stand-in for the app's backend (mobile-api.example, api-test.example), which can't be had: a
 * small working replacement that computes each answer from stubs/backend/data.json (article lists
 * by category in pages with hasMore and an ad row per page, search by author or content, article
 * detail by id, news by page, the article page shown in the web view) and serves the images under
 * stubs/backend/images for the image URLs in that data. Times are Hong Kong local time.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class BackendStandIn implements HttpHandler {
    private static final File DIR = new File("stubs/backend");

    private final int pageSize;
    private final int adPosition;
    private final List<JsonObject> articles = new ArrayList<JsonObject>();
    private final List<JsonObject> news = new ArrayList<JsonObject>();

    BackendStandIn() throws IOException {
        InputStreamReader in = new InputStreamReader(Files.newInputStream(new File(DIR, "data.json").toPath()), "UTF-8");
        JsonObject data = new JsonParser().parse(in).getAsJsonObject();
        in.close();
        pageSize = data.get("pageSize").getAsInt();
        adPosition = data.get("adPosition").getAsInt();
        addNewestFirst(data.getAsJsonArray("articles"), articles, "publishTime");
        addNewestFirst(data.getAsJsonArray("news"), news, "publishDateTime");
    }

    private static void addNewestFirst(JsonArray from, List<JsonObject> to, final String time) {
        for (JsonElement e : from) {
            to.add(e.getAsJsonObject());
        }
        Collections.sort(to, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get(time).getAsString().compareTo(a.get(time).getAsString());
            }
        });
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
        for (int i = 0; i < p.length; i++) {
            p[i] = URLDecoder.decode(p[i], "UTF-8");
        }
        String path = String.join("/", p);
        try {
            if (path.matches("api/article/list/[^/]+/\\d+")) {
                List<JsonObject> found = filter("category", p[3], false);
                if (found.isEmpty()) {
                    notFound(exchange, "no category " + p[3]);
                } else {
                    json(exchange, page(found, Integer.parseInt(p[4]), true));
                }
            } else if (path.matches("api/article/search/(author|content)/[^/]+/\\d+")) {
                String query = p[4].equals("-") ? "" : p[4];
                List<JsonObject> found = query.isEmpty() ? new ArrayList<JsonObject>()
                        : p[3].equals("author") ? filter("author", query, true) : searchContent(query);
                json(exchange, page(found, Integer.parseInt(p[5]), false));
            } else if (path.matches("api/article/detail/\\d+")) {
                JsonObject a = byId(Long.parseLong(p[3]));
                if (a == null) {
                    notFound(exchange, "no article " + p[3]);
                } else {
                    JsonObject detail = new JsonObject();
                    detail.add("id", a.get("id"));
                    detail.add("title", a.get("title"));
                    detail.add("headerImageUrl", a.get("imageUrl"));
                    detail.addProperty("shareUrl", "http://mobile-api.example/" + a.get("id").getAsLong());
                    json(exchange, detail);
                }
            } else if (path.matches("api/news/list/\\d+")) {
                json(exchange, page(news, Integer.parseInt(p[3]), false));
            } else if (path.matches("images/[\\w.-]+\\.png") && new File(DIR, path).isFile()) {
                StandInServers.send(exchange, 200, "image/png", Files.readAllBytes(new File(DIR, path).toPath()));
            } else if (path.matches("web/index.php/parse/\\d+") && byId(Long.parseLong(p[3])) != null) {
                JsonObject a = byId(Long.parseLong(p[3]));
                StandInServers.send(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + a.get("title").getAsString() + "</title></head><body>" + a.get("content").getAsString() + "</body></html>");
            } else {
                notFound(exchange, "nothing at /" + path);
            }
        } catch (NumberFormatException e) {
            notFound(exchange, "bad number in /" + path);
        }
    }

    private List<JsonObject> filter(String field, String value, boolean contains) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject a : articles) {
            String v = a.get(field).getAsString();
            if (contains ? v.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT)) : v.equals(value)) {
                found.add(a);
            }
        }
        return found;
    }

    private List<JsonObject> searchContent(String query) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject a : articles) {
            String text = (a.get("title").getAsString() + " " + a.get("content").getAsString()).toLowerCase(Locale.ROOT);
            if (text.contains(query.toLowerCase(Locale.ROOT))) {
                found.add(a);
            }
        }
        return found;
    }

    private JsonObject byId(long id) {
        for (JsonObject a : articles) {
            if (a.get("id").getAsLong() == id) {
                return a;
            }
        }
        return null;
    }

    /** Page n (from 1) of the rows; an article page gets an ad row ({"id":0}) after adPosition rows. */
    private JsonObject page(List<JsonObject> rows, int n, boolean withAd) {
        int from = Math.max(0, (n - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            JsonObject out = new JsonObject();
            for (String key : new String[]{"id", "title", "author", "imageUrl", "category", "publishTime",
                    "description", "publishDateTime", "thumbnailUrl", "link"}) {
                if (row.has(key)) {
                    out.add(key, row.get(key));
                }
            }
            data.add(out);
            if (withAd && adPosition > 0 && i - from + 1 == adPosition && i + 1 < to) {
                JsonObject ad = new JsonObject();
                ad.addProperty("id", 0);
                data.add(ad);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("hasMore", to < rows.size());
        return result;
    }

    private static void json(HttpExchange exchange, JsonObject body) throws IOException {
        StandInServers.send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(body));
    }

    private static void notFound(HttpExchange exchange, String why) throws IOException {
        StandInServers.send(exchange, 404, "text/plain", why);
    }
}
