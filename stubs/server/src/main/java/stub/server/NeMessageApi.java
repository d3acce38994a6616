// Stand-in backend replacement for the product's server: NE's private letters and interaction messages.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Private letters between two users (table private_messages: from_user_id, to_user_id, content,
 * create_time, is_look) and the interactions on a user's posts (table dynamic_messages, added by
 * NeSocialApi as others comment, like or mention).
 */
final class NeMessageApi implements Api {

    private static final int PAGE_SIZE = 10;

    private StubServer server;
    private JsonObject ne;

    @Override
    public void register(StubServer s) {
        server = s;
        ne = s.store().ne();
        s.on("/api/getPrivateMessage", this::getPrivateMessage);
        s.on("/api/getPrivateMessageDetail", this::getPrivateMessageDetail);
        s.on("/api/sendMsg", this::sendMsg);
        s.on("/api/deletePrivateMsg", this::deletePrivateMsg);
        s.on("/api/deletePrivateMsgList", this::deletePrivateMsgList);
        s.on("/api/getDynamicMessage", this::getDynamicMessage);
    }

    private List<JsonObject> rows(String table) {
        return Store.rows(Store.table(ne, table));
    }

    private JsonObject user(String id) {
        return Store.find(Store.table(ne, "users"), "id", id);
    }

    private String avatar(JsonObject user) {
        String path = user == null ? "" : Store.str(user, "avatar");
        return path.startsWith("/") ? server.url() + path : path;
    }

    private static boolean between(JsonObject m, String a, String b) {
        String from = Store.str(m, "from_user_id");
        String to = Store.str(m, "to_user_id");
        return from.equals(a) && to.equals(b) || from.equals(b) && to.equals(a);
    }

    private static JsonObject page(List<JsonObject> list, int page) {
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            a.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", a);
        return data;
    }

    /** The user's conversations, newest first: the other user, the last letter, and how many are unread. */
    private Object getPrivateMessage(Request req) {
        String userId = req.param("user_id");
        Map<String, JsonObject> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        List<JsonObject> letters = rows("private_messages");
        letters.sort(Comparator.comparing((JsonObject m) -> Store.str(m, "create_time")).reversed());
        for (JsonObject m : letters) {
            String from = Store.str(m, "from_user_id");
            String to = Store.str(m, "to_user_id");
            String other = from.equals(userId) ? to : to.equals(userId) ? from : null;
            if (other == null) {
                continue;
            }
            last.putIfAbsent(other, m);
            int n = to.equals(userId) && m.get("is_look").getAsInt() == 0 ? 1 : 0;
            unread.merge(other, n, Integer::sum);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : last.entrySet()) {
            JsonObject other = user(e.getKey());
            JsonObject c = new JsonObject();
            c.addProperty("sender", Integer.parseInt(e.getKey()));
            c.addProperty("receiver", Integer.parseInt(userId));
            c.addProperty("user_name", other == null ? "" : Store.str(other, "user_name"));
            c.addProperty("img", avatar(other));
            c.addProperty("content", Store.str(e.getValue(), "content"));
            c.addProperty("create_date", Store.str(e.getValue(), "create_time"));
            c.addProperty("no_look", String.valueOf(unread.get(e.getKey())));
            list.add(c);
        }
        return NeApi.ok("成功", page(list, Math.max(1, req.intParam("page", 1))));
    }

    /**
     * The letters between the user and the sender, a page at a time from the newest, each page
     * oldest first; the sender's letters returned become read.
     */
    private Object getPrivateMessageDetail(Request req) {
        String userId = req.param("user_id");
        String sender = req.param("sender");
        List<JsonObject> letters = new ArrayList<>();
        for (JsonObject m : rows("private_messages")) {
            if (between(m, userId, sender)) {
                letters.add(m);
            }
        }
        letters.sort(Comparator.comparing((JsonObject m) -> Store.str(m, "create_time"))
                .thenComparing(m -> m.get("id").getAsInt()).reversed());
        int page = Math.max(1, req.intParam("page", 1));
        List<JsonObject> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(letters.size(), page * PAGE_SIZE); i++) {
            JsonObject m = letters.get(i);
            if (Store.str(m, "to_user_id").equals(userId)) {
                m.addProperty("is_look", 1);
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", Store.str(m, "id"));
            c.addProperty("sender", m.get("from_user_id").getAsInt());
            c.addProperty("receiver", m.get("to_user_id").getAsInt());
            c.addProperty("content", Store.str(m, "content"));
            c.addProperty("img", avatar(user(Store.str(m, "from_user_id"))));
            c.addProperty("create_date", Store.str(m, "create_time"));
            list.add(0, c);
        }
        JsonObject data = new JsonObject();
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        data.add("list", a);
        return NeApi.ok("成功", data);
    }

    /** Stores a letter; answers the sender's avatar, which the chat shows beside it. */
    private Object sendMsg(Request req) {
        String userId = req.param("user_id");
        String receiver = req.param("receiver");
        String content = req.param("content");
        if (user(userId) == null || user(receiver) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (content == null || content.isEmpty()) {
            return NeApi.fail("400", "不能发送空消息");
        }
        JsonArray table = Store.table(ne, "private_messages");
        JsonObject m = new JsonObject();
        m.addProperty("id", Store.nextId(table));
        m.addProperty("from_user_id", Integer.parseInt(userId));
        m.addProperty("to_user_id", Integer.parseInt(receiver));
        m.addProperty("content", content);
        m.addProperty("create_time", Store.now());
        m.addProperty("is_look", 0);
        table.add(m);
        JsonObject data = new JsonObject();
        data.addProperty("img", avatar(user(userId)));
        return NeApi.ok("发送成功", data);
    }

    /** Deletes the user's letters with the given id, or ids (comma-separated). */
    private Object deletePrivateMsg(Request req) {
        String userId = req.param("user_id");
        List<String> ids = Arrays.asList((req.has("ids") ? req.param("ids") : req.param("id")).split(","));
        int removed = removeIf(m -> ids.contains(Store.str(m, "id"))
                && (Store.str(m, "from_user_id").equals(userId) || Store.str(m, "to_user_id").equals(userId)));
        return removed == 0 ? NeApi.fail("400", "私信不存在") : NeApi.ok("删除成功", new JsonObject());
    }

    /** Deletes the whole conversation between the receiver (the user) and the sender. */
    private Object deletePrivateMsgList(Request req) {
        String userId = req.param("receiver");
        String sender = req.param("sender");
        int removed = removeIf(m -> between(m, userId, sender));
        return removed == 0 ? NeApi.fail("400", "私信不存在") : NeApi.ok("删除成功", new JsonObject());
    }

    private int removeIf(java.util.function.Predicate<JsonObject> test) {
        JsonArray table = Store.table(ne, "private_messages");
        int removed = 0;
        for (int i = table.size() - 1; i >= 0; i--) {
            if (test.test(table.get(i).getAsJsonObject())) {
                table.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /**
     * What others did on the user's posts or with the user, newest first (type 0 comment, 1 like, 2 mention), with
     * who did it; the ones returned become read.
     */
    private Object getDynamicMessage(Request req) {
        String userId = req.param("user_id");
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> mine = rows("dynamic_messages");
        mine.sort(Comparator.comparing((JsonObject m) -> Store.str(m, "create_time")).reversed());
        for (JsonObject m : mine) {
            if (Store.str(m, "user_id").equals(userId)) {
                list.add(m);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            JsonObject m = list.get(i);
            m.addProperty("is_look", 1);
            JsonObject by = user(Store.str(m, "from_user_id"));
            JsonObject d = new JsonObject();
            d.addProperty("type", m.get("type").getAsInt());
            d.addProperty("share_id", Store.str(m, "share_id"));
            d.addProperty("user_id", Store.str(m, "from_user_id"));
            d.addProperty("user_name", by == null ? "" : Store.str(by, "user_name"));
            d.addProperty("img", avatar(by));
            d.addProperty("thumbnail", Store.str(m, "thumbnail"));
            d.addProperty("video_url", Store.str(m, "video_url"));
            d.addProperty("comment", Store.str(m, "content"));
            d.addProperty("create_date", Store.str(m, "create_time"));
            a.add(d);
        }
        JsonObject data = new JsonObject();
        data.add("list", a);
        return NeApi.ok("成功", data);
    }
}
