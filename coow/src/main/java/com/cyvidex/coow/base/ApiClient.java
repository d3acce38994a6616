package com.cyvidex.coow.base;

import android.os.Handler;
import android.os.Looper;

import com.cyvidex.coow.model.BaseActModel;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one network client of CO: POSTs the parameters as a form to the server's base URL + path on a background thread and hands
 * the parsed envelope ({"code":"200","msg":..,"data":{..}}) to the callback on the main thread.
 * The base URL is the system property mss.server.url, else {@link #SERVER_URL}.
 */
public final class ApiClient {
    public static final String SERVER_URL = "https://api.example";
    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();

    public interface Callback<T> {
        void onSuccess(T model);

        void onFailure(String msg);
    }

    private ApiClient() {
    }

    public static String baseUrl() {
        return System.getProperty("mss.server.url", SERVER_URL);
    }

    /** Requests sent whose callback has not run yet. */
    public static int inFlight() {
        return IN_FLIGHT.get();
    }

    public static <T extends BaseActModel> void post(String path, Map<String, ?> params, Class<T> type,
                                                     Callback<T> callback) {
        IN_FLIGHT.incrementAndGet();
        EXECUTOR.execute(() -> {
            T model = null;
            String error;
            try {
                model = GSON.fromJson(request(path, form(params)), type);
                error = model == null ? "服务器无响应" : model.isOk() ? null : model.getMsg();
                if (error == null && !model.isOk()) error = "请求失败";
            } catch (Exception e) {
                error = "网络连接失败";
            }
            T result = model;
            String failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    if (failure == null) callback.onSuccess(result);
                    else callback.onFailure(failure);
                } finally {
                    IN_FLIGHT.decrementAndGet();
                }
            });
        });
    }

    private static String form(Map<String, ?> params) throws Exception {
        StringBuilder b = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() == null) continue;
                if (b.length() > 0) b.append('&');
                b.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        }
        return b.toString();
    }

    private static String request(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; in != null && (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                return buf.toString("UTF-8");
            }
        } finally {
            c.disconnect();
        }
    }
}
