// Stand-in backend replacement for the product's server: one request's path, parameters and files.
package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of a request: the query string, a form body (application/x-www-form-urlencoded),
 * the text parts of a multipart body, and the multipart files (by field name). A JSON body is kept
 * as it came, in {@link #body()}.
 */
public final class Request {

    private final String method;
    private final String path;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>(); // in the order sent
    private final Map<String, String> fileNames = new HashMap<>();
    private String body = "";

    private Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Request read(HttpExchange ex) throws IOException {
        Request r = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath());
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String type = r.header("content-type");
        if (type.startsWith("multipart/form-data")) {
            r.parseMultipart(raw, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8), r.params);
        } else {
            r.body = new String(raw, StandardCharsets.UTF_8);
        }
        return r;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits the body at the boundary; ISO-8859-1 keeps one char per byte, so files stay intact. */
    private void parseMultipart(byte[] raw, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(head, "filename") != null) {
                // several files under one name (e.g. a post's photos): name, name[1], name[2]...
                String key = name;
                for (int n = 1; files.containsKey(key); n++) {
                    key = name + "[" + n + "]";
                }
                files.put(key, bytes);
                fileNames.put(key, new String(attribute(head, "filename").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** A header by lower-case name, "" when absent. */
    public String header(String name) {
        return headers.getOrDefault(name.toLowerCase(), "");
    }

    /** A parameter, "" when absent. */
    public String param(String name) {
        return params.getOrDefault(name, "").trim();
    }

    /** Whether the request has a non-empty parameter, or a file, of that name. */
    public boolean has(String name) {
        return !param(name).isEmpty() || files.containsKey(name) && files.get(name).length > 0;
    }

    /** A whole-number parameter, def when absent or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Map<String, byte[]> files() {
        return files;
    }

    /** The name the client gave the file of a multipart field, "" when absent. */
    public String fileName(String field) {
        return fileNames.getOrDefault(field, "");
    }

    public String body() {
        return body;
    }
}
