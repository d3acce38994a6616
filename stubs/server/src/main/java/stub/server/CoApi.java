// Stand-in backend replacement for the product's server: the CO app's endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The CO app's endpoints (the paths its presenters call), added with {@code s.on("/path", req -> ...)}.
 * Data: {@code s.store().co()} (the "co" part of seed.json), camelCase payloads under "data".
 */
public final class CoApi implements Api {

    private JsonObject co;

    @Override
    public void register(StubServer s) {
        co = s.store().co();
        // agreements (the consent dialog's links)
        s.on("/co/agreement", this::agreement);
        // users
        s.on("/co/user/login", this::login);
        s.on("/co/user/register", this::register);
        // communities
        s.on("/co/community/list", this::communityList);
        s.on("/co/community/mine", this::myCommunities);
        // home tab
        s.on("/co/notice/list", this::noticeList);
        s.on("/co/notice/detail", this::noticeDetail);
        s.on("/co/vote/list", this::voteList);
        s.on("/co/monitor/list", this::monitorList);
        s.on("/co/monitor/previewUrl", this::monitorPreviewUrl);
        s.on("/co/car/applyStatus", this::carApplyStatus);
        s.on("/co/face/status", this::faceStatus);
        // the AMap stand-in's place search
        s.on("/amap/poi/around", this::poiAround);
    }

    // ---- envelope ----

    static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", new JsonObject());
        return o;
    }

    static JsonObject ok(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o;
    }

    /** The rows of a table that pass the filter, in table order. */
    private List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        return Store.rows(Store.table(co, table), keep);
    }

    /** Rows of the community named by icPartnerId; all communities' rows when it is absent. */
    private static Predicate<JsonObject> ofPartner(Request req) {
        String partner = req.param("icPartnerId");
        return row -> partner.isEmpty() || partner.equals(Store.str(row, "partnerId"));
    }

    /** One page (1-based) of the rows as a JSON array under listName, with pageTotal. */
    static JsonObject page(Request req, List<JsonObject> all, String listName) {
        int size = Math.max(1, req.intParam("pageSize", 20));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add(listName, list);
        data.addProperty("pageTotal", (all.size() + size - 1) / size);
        return data;
    }

    // ---- agreements ----

    /** The privacy policy (type "1") or the user agreement ("2"): title and HTML text. */
    private Object agreement(Request req) {
        JsonObject a = Store.find(Store.table(co, "agreements"), "type", req.param("type"));
        if (a == null) {
            return fail("10004", "没有这份协议");
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", Store.str(a, "title"));
        data.addProperty("content", Store.str(a, "content"));
        return ok(data);
    }

    // ---- users ----

    /** Account and password as registered; the answer names the user. */
    private Object login(Request req) {
        JsonObject user = Store.find(Store.table(co, "users"), "account", req.param("account"));
        if (user == null || !Store.str(user, "password").equals(req.param("password"))) {
            return fail("10001", "账号或密码错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", Store.str(user, "userId"));
        data.addProperty("userName", Store.str(user, "userName"));
        data.addProperty("account", Store.str(user, "account"));
        return ok(data);
    }

    /** A new account (a phone number not registered yet). */
    private Object register(Request req) {
        JsonArray users = Store.table(co, "users");
        String account = req.param("account");
        if (account.length() != 11 || req.param("password").length() < 6 || !req.has("name")) {
            return fail("10002", "注册信息不完整");
        }
        if (Store.find(users, "account", account) != null) {
            return fail("10003", "该手机号已注册");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", "U" + (users.size() + 1));
        user.addProperty("account", account);
        user.addProperty("password", req.param("password"));
        user.addProperty("userName", req.param("name"));
        users.add(user);
        return ok(new JsonObject());
    }

    // ---- communities ----

    /** Every community grouped by initial, each marked isBind "1" when the user is bound to it; keyword filters names. */
    private Object communityList(Request req) {
        String user = req.param("userId");
        String keyword = req.param("keyword");
        java.util.Map<String, JsonArray> byInitial = new java.util.TreeMap<>();
        for (JsonObject c : rows("communities", c -> keyword.isEmpty() || Store.str(c, "communityName").contains(keyword))) {
            String id = Store.str(c, "id");
            boolean bound = !rows("bindings", b -> user.equals(Store.str(b, "userId")) && id.equals(Store.str(b, "partnerId"))).isEmpty();
            JsonObject item = new JsonObject();
            item.addProperty("id", c.get("id").getAsInt());
            item.addProperty("communityName", Store.str(c, "communityName"));
            item.addProperty("communityNamefirstSpell", Store.str(c, "firstSpell"));
            item.addProperty("isBind", bound ? "1" : "0");
            item.addProperty("validState", "1");
            byInitial.computeIfAbsent(Store.str(c, "firstSpell"), k -> new JsonArray()).add(item);
        }
        JsonArray res = new JsonArray();
        byInitial.forEach((initial, list) -> {
            JsonObject group = new JsonObject();
            group.addProperty("firstSpell", initial);
            group.add("icConfigList", list);
            res.add(group);
        });
        JsonObject data = new JsonObject();
        data.add("res", res);
        return ok(data);
    }

    /** The communities the user is bound to, with the user's houses there. */
    private Object myCommunities(Request req) {
        String user = req.param("userId");
        JsonArray list = new JsonArray();
        for (JsonObject b : rows("bindings", b -> user.equals(Store.str(b, "userId")))) {
            JsonObject c = Store.find(Store.table(co, "communities"), "id", Store.str(b, "partnerId"));
            JsonObject item = new JsonObject();
            item.addProperty("id", b.get("partnerId").getAsInt());
            item.addProperty("partnerId", Store.str(b, "partnerId"));
            item.addProperty("communityName", c == null ? "" : Store.str(c, "communityName"));
            item.add("residentAddressPoList", b.has("houses") ? b.get("houses").deepCopy() : new JsonArray());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("myCommunityList", list);
        return ok(data);
    }

    // ---- home tab ----

    /** Published notices, newest first. */
    private Object noticeList(Request req) {
        List<JsonObject> all = rows("notices", ofPartner(req).and(n -> "1".equals(Store.str(n, "status"))));
        all.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "publishTime")).reversed());
        return ok(page(req, all, "infoList"));
    }

    /** One published notice by its icId. */
    private Object noticeDetail(Request req) {
        JsonObject n = Store.find(Store.table(co, "notices"), "icId", req.param("icId"));
        if (n == null || !"1".equals(Store.str(n, "status"))) {
            return fail("10004", "公告不存在");
        }
        return ok(n.deepCopy());
    }

    /** Votes and questionnaires, open ones (status "1") first, then by end time; optional type and status filters. */
    private Object voteList(Request req) {
        String type = req.param("type");
        String status = req.param("status");
        List<JsonObject> all = rows("votes", ofPartner(req).and(v -> type.isEmpty() || type.equals(Store.str(v, "type")))
                .and(v -> status.isEmpty() || status.equals(Store.str(v, "status"))));
        all.sort(Comparator.comparing((JsonObject v) -> Store.str(v, "status")).thenComparing(v -> Store.str(v, "endTime")));
        return ok(page(req, all, "voteList"));
    }

    /** The cameras of a community. */
    private Object monitorList(Request req) {
        JsonArray list = new JsonArray();
        rows("monitors", ofPartner(req)).forEach(m -> list.add(m.deepCopy()));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** A camera's live stream address (RTSP on this server's host; the player stand-in opens nothing). */
    private Object monitorPreviewUrl(Request req) {
        JsonObject m = Store.find(Store.table(co, "monitors"), "indexCode", req.param("indexCode"));
        if (m == null) {
            return fail("10004", "没有这个监控点");
        }
        String host = req.header("Host").isEmpty() ? "127.0.0.1" : req.header("Host").replaceAll(":\\d+$", "");
        JsonObject data = new JsonObject();
        data.addProperty("url", "rtsp://" + host + ":554/live/" + Store.str(m, "indexCode"));
        return ok(data);
    }

    /** The user's latest car-pass application in the community: status "0" none, "1" pending, "2" approved. */
    private Object carApplyStatus(Request req) {
        String user = req.param("userId");
        List<JsonObject> mine = rows("carApplies", ofPartner(req).and(a -> user.equals(Store.str(a, "userId"))));
        JsonObject data = new JsonObject();
        data.addProperty("status", mine.isEmpty() ? "0" : Store.str(mine.get(mine.size() - 1), "status"));
        return ok(data);
    }

    // ---- AMap stand-in ----

    /** Places within radius metres of lat/lng (all when no centre) whose title or address holds the keyword, nearest first. */
    private Object poiAround(Request req) {
        String keyword = req.param("keyword");
        boolean centred = req.has("lat") && req.has("lng");
        double lat = centred ? Double.parseDouble(req.param("lat")) : 0;
        double lng = centred ? Double.parseDouble(req.param("lng")) : 0;
        int radius = req.intParam("radius", 3000);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : rows("places", p -> keyword.isEmpty() || Store.str(p, "title").contains(keyword)
                || Store.str(p, "snippet").contains(keyword))) {
            JsonObject hit = p.deepCopy();
            int distance = centred ? (int) Math.round(metres(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble())) : 0;
            if (distance > radius) continue;
            hit.addProperty("distance", distance);
            found.add(hit);
        }
        found.sort(Comparator.comparingInt(p -> p.get("distance").getAsInt()));
        int size = Math.max(1, req.intParam("pageSize", 20));
        int from = Math.max(0, req.intParam("pageNum", 0)) * size;
        JsonArray pois = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) pois.add(found.get(i));
        JsonObject answer = new JsonObject();
        answer.add("pois", pois);
        return answer;
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The user's stored face picture in the community, "" when none. */
    private Object faceStatus(Request req) {
        String user = req.param("userId");
        List<JsonObject> mine = rows("faces", ofPartner(req).and(f -> user.equals(Store.str(f, "userId"))));
        JsonObject data = new JsonObject();
        data.addProperty("status", mine.isEmpty() ? "0" : "2");
        data.addProperty("path", mine.isEmpty() ? "" : Store.str(mine.get(mine.size() - 1), "path"));
        return ok(data);
    }
}
