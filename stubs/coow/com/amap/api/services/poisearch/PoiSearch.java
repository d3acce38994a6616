// Stand-in for the AMap SDK (its real client calls the maker's servers): searches places around a point in the backend replacement's data (POST {mss.server.url}/amap/poi/around).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PoiSearch {
    /** Answer code of a search that worked (as the SDK's). */
    public static final int SUCCESS = 1000;
    /** Answer code when the search service could not be reached. */
    public static final int ERROR_CONNECTION = 1806;
    /** One thread for all searches, so answers come in the order they were asked (a later camera move's list stays). */
    private static final ExecutorService SEARCHES = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "poi-search");
        t.setDaemon(true);
        return t;
    });

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.type = type == null ? "" : type;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return keyword;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radius;
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored in this stub, which needs no device state and reads only the server
     * base from the mss.server.url property.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches on the search thread; the listener hears the answer on the main thread. */
    public void searchPOIAsyn() {
        Query q = query;
        SearchBound b = bound;
        OnPoiSearchListener l = listener;
        SEARCHES.execute(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            int code = SUCCESS;
            try {
                StringBuilder form = new StringBuilder("keyword=" + URLEncoder.encode(q.keyword, "UTF-8")
                        + "&type=" + URLEncoder.encode(q.type, "UTF-8") + "&city=" + URLEncoder.encode(q.city, "UTF-8")
                        + "&pageSize=" + q.pageSize + "&pageNum=" + q.pageNum);
                // Without a bound, lat, lng and radius are left out of the form, so the area
                // searched is up to the server.
                if (b != null) {
                    form.append("&lat=").append(b.center.getLatitude()).append("&lng=").append(b.center.getLongitude())
                            .append("&radius=").append(b.radius);
                }
                JsonObject answer = JsonParser.parseString(post("/amap/poi/around", form.toString())).getAsJsonObject();
                for (JsonElement e : answer.getAsJsonArray("pois")) {
                    JsonObject p = e.getAsJsonObject();
                    pois.add(new PoiItem(str(p, "title"), str(p, "snippet"),
                            new LatLonPoint(p.get("lat").getAsDouble(), p.get("lng").getAsDouble()),
                            p.get("distance").getAsInt(), str(p, "provinceName"), str(p, "cityName"), str(p, "adName")));
                }
            } catch (Exception e) {
                // Any failure, including a malformed answer or a missing lat, lng, distance or
                // pois field, is reported as ERROR_CONNECTION, unlike the SDK, which has other
                // codes for other failures; items parsed before the failure stay in pois and still
                // reach the listener.
                code = ERROR_CONNECTION;
            }
            int rCode = code;
            if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(new PoiResult(q, pois), rCode));
        });
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String post(String path, String form) throws Exception {
        String base = System.getProperty("mss.server.url", "https://api.example");
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
                return buf.toString("UTF-8");
            }
        } finally {
            c.disconnect();
        }
    }
}
