// Stand-in backend replacement for the product's server: its in-memory data, seeded from seed.json.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The records of both apps as JSON tables (arrays of objects) under "ne" and "co", as seed.json
 * lays them out, plus the SMS codes issued, the open sessions and the files sent (pictures, videos) by the
 * path the server serves each at. Each server has its own copy.
 */
public final class Store {

    private final JsonObject root;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject root) {
        this.root = root;
    }

    static Store fromSeed() {
        return new Store(read("/seed.json"));
    }

    /** Adds the tables of another seed file (laid out as seed.json: "ne" and "co") to this store's. */
    public void addSeed(String resource) {
        JsonObject more = read(resource);
        for (String section : more.keySet()) {
            if (more.get(section).isJsonObject()) {
                for (Map.Entry<String, JsonElement> t : more.getAsJsonObject(section).entrySet()) {
                    section(section).add(t.getKey(), t.getValue());
                }
            }
        }
    }

    private static JsonObject read(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException(resource + " is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    /** The NE app's tables. */
    public JsonObject ne() {
        return section("ne");
    }

    /** The CO app's tables. */
    public JsonObject co() {
        return section("co");
    }

    private JsonObject section(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** A table of a section, made empty when the seed has none. */
    public static JsonArray table(JsonObject section, String name) {
        if (!section.has(name)) {
            section.add(name, new JsonArray());
        }
        return section.getAsJsonArray(name);
    }

    /** The table's rows as objects. */
    public static List<JsonObject> rows(JsonArray table) {
        return rows(table, row -> true);
    }

    /** The rows of the table that keep accepts, in table order. */
    public static List<JsonObject> rows(JsonArray table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Accepts the rows whose field reads value (compared as text). */
    public static Predicate<JsonObject> is(String field, String value) {
        return row -> value.equals(str(row, field));
    }

    /** The first row whose field reads value (compared as text), or null. */
    public static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement e : table) {
            JsonObject row = e.getAsJsonObject();
            if (value != null && value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** One more than the highest "id" in the table. */
    public static int nextId(JsonArray table) {
        int max = 0;
        for (JsonElement e : table) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("id")) {
                max = Math.max(max, row.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    /** A field as text, "" when absent or null. */
    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Issues a new random code of the given length for a mobile and prints it (the SMS). The
     * setting mss.sms.code, when given, is the code every time (for scripted runs).
     */
    public String issueSmsCode(String mobile, int digits) {
        String code = System.getProperty("mss.sms.code", "");
        if (code.isEmpty()) {
            code = randomDigits(digits);
        }
        smsCodes.put(mobile, code);
        System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** Whether code is the last one issued for the mobile. */
    public boolean checkSmsCode(String mobile, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(mobile));
    }

    /** Forgets the mobile's code once it has been used. */
    public void useSmsCode(String mobile) {
        smsCodes.remove(mobile);
    }

    /** A random number of the given length (e.g. an open-door code). */
    public String randomDigits(int digits) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    /** Opens a session for the user and returns its token. */
    public String openSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    /** The user id of a session, or null. */
    public String sessionUser(String token) {
        return sessions.get(token);
    }

    /** Keeps a file sent to the server (a picture, a video) at a path ("/…"), where the server serves it; returns the path. */
    public String keepFile(String path, byte[] content) {
        files.put(path, content);
        return path;
    }

    /** The file kept at a path, or null. */
    public byte[] file(String path) {
        return files.get(path);
    }
}
