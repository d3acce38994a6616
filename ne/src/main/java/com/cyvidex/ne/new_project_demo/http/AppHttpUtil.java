/*
 * Runs each GET or POST on a pooled worker thread through HttpURLConnection, fills an SDResponse
 * with the status code, the body text or the thrown error, and posts that response to the main
 * looper, where the callback's deliver method parses it. Both post and get go through send. send
 * counts the request in inFlight before queueing it and uncounts it after posting the delivery.
 * execute builds the url or body from AppRequestParams: for GET, form fields are url-encoded into
 * the query; for POST, they go into a form body or, when files are attached, a multipart body.
 * Statuses of 400 and above keep the error body as the result but become an IOException.
 */
package com.cyvidex.ne.new_project_demo.http;

import android.os.Handler;
import android.os.Looper;

import com.raltedex.library.adapter.http.model.SDFileBody;
import com.raltedex.library.adapter.http.model.SDMultiFile;
import com.raltedex.library.adapter.http.model.SDResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends requests to the server off the main thread and hands the answers back on it.
 */
public class AppHttpUtil {

    /**
     * Created when the class loads and always returned by getInstance, so all callers share one
     * executor and one counter.
     */
    private static final AppHttpUtil INSTANCE = new AppHttpUtil();

    /**
     * A cached pool reuses an idle thread or makes a new one, so concurrent requests don't wait
     * behind each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so callbacks run on the UI thread, whichever worker finished the
     * request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger inFlight = new AtomicInteger();

    public static AppHttpUtil getInstance() {
        return INSTANCE;
    }

    /** Requests sent whose answer has not been handed to the main thread yet. */
    public int inFlight() {
        return inFlight.get();
    }

    public void post(AppRequestParams params, AppRequestCallback<?> callback) {
        send("POST", params, callback);
    }

    public void get(AppRequestParams params, AppRequestCallback<?> callback) {
        send("GET", params, callback);
    }

    private void send(final String method, final AppRequestParams params, final AppRequestCallback<?> callback) {
        // Counted before the task is handed to the executor, so inFlight already includes a
        // request that hasn't started.
        inFlight.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final SDResponse resp = new SDResponse();
                // -1 until the server's status comes; an error answer keeps its status
                resp.errCode = -1;
                // IOException and RuntimeException both become the response's throwable, which
                // deliver routes to onError.
                try {
                    execute(method, params, resp);
                } catch (IOException | RuntimeException e) {
                    resp.setThrowable(e);
                }
                // resp is complete before this post and the worker no longer touches it, so the
                // main thread reads a finished response.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.deliver(resp);
                    }
                });
                // Decremented right after posting, so the count can reach zero before
                // callback.deliver has actually run.
                inFlight.decrementAndGet();
            }
        });
    }

    private void execute(String method, AppRequestParams params, SDResponse resp) throws IOException {
        String form = encode(params.getData());
        String url = params.getUrl();
        // Joins with & when the url already has a query, e.g. a url ending in ?x=1 with data {p=2}
        // ends in ?x=1&p=2; an empty map leaves the url untouched.
        if ("GET".equals(method) && !form.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connecting gives up after 15 s and each read after 30 s; a timeout is an IOException and
        // so reaches onError.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setRequestMethod(method);
        if ("POST".equals(method)) {
            conn.setDoOutput(true);
            // Without files, the fields go as a urlencoded UTF-8 body; any file switches the whole
            // request to multipart, fields included.
            if (params.getFiles().isEmpty()) {
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                writeMultipart(conn, params);
            }
        }
        // Reading the status is what sends the request and waits for the answer.
        resp.errCode = conn.getResponseCode();
        // For 400 and above the body comes from the error stream, which can be null; the result is
        // then the empty string.
        InputStream in = resp.errCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
        resp.setResult(in == null ? "" : read(in));
        // Thrown only after the result is set, so onError still sees both the status and the error
        // body.
        if (resp.errCode >= 400) {
            throw new IOException("HTTP " + resp.errCode + " from " + params.getUrl());
        }
    }

    private static void writeMultipart(HttpURLConnection conn, AppRequestParams params) throws IOException {
        String boundary = "----" + UUID.randomUUID();
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = conn.getOutputStream()) {
            // Text fields are written as parts before any file part; a null value is concatenated
            // as "null".
            for (Map.Entry<String, Object> e : params.getData().entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
            for (SDMultiFile f : params.getFiles()) {
                SDFileBody body = f.getFileBody();
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey()
                        + "\"; filename=\"" + body.getFileName() + "\"\r\nContent-Type: " + body.getContentType()
                        + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                // Each file is read whole into memory before it is written.
                out.write(Files.readAllBytes(body.getFile().toPath()));
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Both sides of each pair are UTF-8 url-encoded, e.g. {a="x y"} gives "a=x+y"; null values
     * become "null" and an empty map gives "".
     */
    private static String encode(Map<String, Object> data) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Stops at end of stream; the body is decoded as UTF-8 whatever charset the server
            // declared.
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
