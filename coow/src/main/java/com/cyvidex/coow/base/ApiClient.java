/*
 * Sends every backend request as a POST to the base URL plus path on a shared cached thread pool,
 * parses the JSON answer with Gson into the caller's envelope type, and delivers success or a
 * message on the main thread. The body is a URL-encoded form, or multipart when any value is a
 * File. A request fails on any exception, an empty answer or an envelope that is not ok. IN_FLIGHT
 * counts requests from post until their callback has finished.
 */
package com.cyvidex.coow.base;

import android.os.Handler;
import android.os.Looper;

import com.cyvidex.coow.model.BaseActModel;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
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
 * the parsed envelope ({"code":"200","msg":..,"data":{..}}) to the callback on the main thread. A {@link File} value (a
 * picture) is sent as its content: the form then goes as multipart/form-data.
 * The base URL is the system property mss.server.url, else {@link #SERVER_URL}.
 */
public final class ApiClient {
    public static final String SERVER_URL = "https://api.example";
    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();
    private static final String BOUNDARY = "mss-form-boundary";

    public interface Callback<T> {
        void onSuccess(T model);

        void onFailure(String msg);
    }

    private ApiClient() {
    }

    public static String baseUrl() {
        // A set system property replaces the built-in address for every later request.
        return System.getProperty("mss.server.url", SERVER_URL);
    }

    /** Requests sent whose callback has not run yet. */
    public static int inFlight() {
        return IN_FLIGHT.get();
    }

    public static <T extends BaseActModel> void post(String path, Map<String, ?> params, Class<T> type,
                                                     Callback<T> callback) {
        // Counted before the task is queued and counted down only after the callback, so
        // inFlight() includes requests still waiting for a thread.
        IN_FLIGHT.incrementAndGet();
        EXECUTOR.execute(() -> {
            T model = null;
            String error;
            try {
                boolean files = false;
                // One File value anywhere switches the whole body to multipart.
                if (params != null) for (Object v : params.values()) files |= v instanceof File;
                // The body is parsed whatever the HTTP status, since request returns the error
                // stream for 400 and above.
                model = GSON.fromJson(request(path, files ? multipart(params) : form(params).getBytes(StandardCharsets.UTF_8),
                        files ? "multipart/form-data; boundary=" + BOUNDARY : "application/x-www-form-urlencoded; charset=utf-8"), type);
                // An empty answer makes Gson return null; a non-ok envelope fails with its own
                // msg.
                error = model == null ? "服务器无响应" : model.isOk() ? null : model.getMsg();
                // A non-ok envelope without a msg still fails, with a fixed message in place of
                // null.
                if (error == null && !model.isOk()) error = "请求失败";
            } catch (Exception e) {
                // Connection errors, timeouts, JSON that does not parse and files that cannot be
                // read all end here with one fixed message.
                error = "网络连接失败";
            }
            T result = model;
            String failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    if (failure == null) callback.onSuccess(result);
                    else callback.onFailure(failure);
                } finally {
                    // In finally, so a callback that throws still counts the request as done.
                    IN_FLIGHT.decrementAndGet();
                }
            });
        });
    }

    private static String form(Map<String, ?> params) throws Exception {
        StringBuilder b = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Null values are left out: {a=1, b=null, c="x y"} gives a=1&c=x+y.
                if (e.getValue() == null) continue;
                if (b.length() > 0) b.append('&');
                b.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        }
        return b.toString();
    }

    /** The parameters as multipart/form-data: a File as a file part with its content, other values as text. */
    private static byte[] multipart(Map<String, ?> params) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (e.getValue() == null) continue;
            File file = e.getValue() instanceof File ? (File) e.getValue() : null;
            // Each part opens with the boundary; a file part adds its file name and an
            // octet-stream type.
            b.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\""
                    + (file == null ? "" : "; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream")
                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            if (file == null) {
                b.write(String.valueOf(e.getValue()).getBytes(StandardCharsets.UTF_8));
            } else {
                try (InputStream in = new FileInputStream(file)) {
                    b.write(readAll(in));
                }
            }
            b.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing boundary, with two trailing dashes, ends the body after the last part.
        b.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return b.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        // A null stream, which getErrorStream can return, reads as an empty body.
        for (int n; in != null && (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private static String request(String path, byte[] body, String contentType) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            int status = c.getResponseCode();
            // Error statuses are read from the error stream, so the server's JSON envelope still
            // reaches the parser.
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            // The connection is closed after each request, whether it succeeded or threw.
            c.disconnect();
        }
    }
}
