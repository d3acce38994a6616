// Stand-in backend replacement for the product's server: CO's message centre.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The user's messages, made from the records they concern: type "1" the results of the community's ended votes,
 * "2" the community's answer (handleResult) to a vote the user took part in, "3" the decided decorations of the
 * user and the decided applications and lease renewals of the houses the user owns. Only what the user has read
 * is stored (messageReads).
 */
final class CoMessageApi implements Api {

    private static final String[] TYPES = {"1", "2", "3"};

    private JsonObject co;

    @Override
    public void register(StubServer s) {
        co = s.store().co();
        s.on("/co/msg/summary", this::summary);
        s.on("/co/msg/list", this::list);
        s.on("/co/msg/read", this::read);
        s.on("/co/msg/readAll", this::readAll);
    }

    /** Each type's unread count and newest message, and the unread count of all. */
    private Object summary(Request req) {
        JsonArray list = new JsonArray();
        int unread = 0;
        for (String type : TYPES) {
            List<JsonObject> all = messages(req, type);
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            int n = (int) all.stream().filter(m -> "0".equals(Store.str(m, "isSee"))).count();
            item.addProperty("unreadNum", n);
            item.addProperty("title", all.isEmpty() ? "暂无消息" : Store.str(all.get(0), "relationTitle"));
            item.addProperty("time", all.isEmpty() ? "" : Store.str(all.get(0), "createTime"));
            list.add(item);
            unread += n;
        }
        JsonObject data = new JsonObject();
        data.addProperty("unreadNum", unread);
        data.add("list", list);
        return CoApi.ok(data);
    }

    /** One page of a type's messages, the newest first. */
    private Object list(Request req) {
        List<JsonObject> all = messages(req, req.param("type"));
        int size = Math.max(1, req.intParam("pageSize", 20));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("sysMessageList", list);
        data.addProperty("pageTotal", (all.size() + size - 1) / size);
        return CoApi.ok(data);
    }

    private Object read(Request req) {
        if (req.param("icId").isEmpty()) {
            return CoApi.fail("400", "消息不存在");
        }
        markRead(req.param("userId"), req.param("icId"));
        return CoApi.ok(new JsonObject());
    }

    private Object readAll(Request req) {
        for (String type : TYPES) {
            for (JsonObject m : messages(req, type)) {
                markRead(req.param("userId"), Store.str(m, "icId"));
            }
        }
        return CoApi.ok(new JsonObject());
    }

    private void markRead(String userId, String icId) {
        if (!reads(userId).contains(icId)) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", userId);
            r.addProperty("icId", icId);
            Store.table(co, "messageReads").add(r);
        }
    }

    private Set<String> reads(String userId) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : Store.table(co, "messageReads")) {
            if (userId.equals(Store.str(e.getAsJsonObject(), "userId"))) {
                out.add(Store.str(e.getAsJsonObject(), "icId"));
            }
        }
        return out;
    }

    /** The user's messages of a type in the community (icPartnerId), the newest first. */
    private List<JsonObject> messages(Request req, String type) {
        String userId = req.param("userId");
        String partnerId = req.param("icPartnerId");
        List<JsonObject> out = new ArrayList<>();
        if (userId.isEmpty()) {
            return out;
        }
        if ("1".equals(type) || "2".equals(type)) {
            for (JsonElement e : Store.table(co, "votes")) {
                JsonObject v = e.getAsJsonObject();
                if (!partnerId.equals(Store.str(v, "partnerId")) || "1".equals(Store.str(v, "status"))) {
                    continue;
                }
                if ("2".equals(type)) {
                    JsonObject more = Store.find(Store.table(co, "voteDetails"), "voteId", Store.str(v, "icId"));
                    if (more == null || Store.str(more, "handleResult").isEmpty()
                            || !took(userId, Store.str(v, "icId"))) {
                        continue;
                    }
                }
                out.add(message(type, "0", Store.str(v, "icId"), Store.str(v, "title"), Store.str(v, "endTime")));
            }
        } else if ("3".equals(type)) {
            for (JsonElement e : Store.table(co, "decorations")) {
                JsonObject d = e.getAsJsonObject();
                if (userId.equals(Store.str(d, "userId")) && partnerId.equals(Store.str(d, "partnerId"))
                        && !"0".equals(Store.str(d, "status"))) {
                    out.add(message(type, "3", Store.str(d, "icId"), "装修登记：" + Store.str(d, "address"),
                            Store.str(d, "createTime")));
                }
            }
            Set<String> houses = ownedHouses(userId, partnerId);
            for (JsonElement e : Store.table(co, "householdApplies")) {
                JsonObject a = e.getAsJsonObject();
                if (houses.contains(Store.str(a, "addressId")) && !"0".equals(Store.str(a, "status"))) {
                    out.add(message(type, "4", Store.str(a, "icId"), "住户申请：" + Store.str(a, "name"),
                            Store.str(a, "createTime")));
                }
            }
            for (JsonElement e : Store.table(co, "leaseRenewals")) {
                JsonObject r = e.getAsJsonObject();
                if (houses.contains(Store.str(r, "addressId")) && !"0".equals(Store.str(r, "status"))) {
                    out.add(message(type, "5", Store.str(r, "icId"), "续租申请：" + Store.str(r, "name"),
                            Store.str(r, "createTime")));
                }
            }
        }
        Set<String> seen = reads(userId);
        for (JsonObject m : out) {
            m.addProperty("userId", userId);
            m.addProperty("isSee", seen.contains(Store.str(m, "icId")) ? "1" : "0");
        }
        out.sort(Comparator.comparing((JsonObject m) -> Store.str(m, "createTime")).reversed());
        return out;
    }

    private static JsonObject message(String type, String relationType, String relationId, String title, String time) {
        JsonObject m = new JsonObject();
        m.addProperty("icId", type + "-" + relationId);
        m.addProperty("type", type);
        m.addProperty("relationType", relationType);
        m.addProperty("relationId", relationId);
        m.addProperty("relationTitle", title);
        m.addProperty("createTime", time);
        return m;
    }

    private boolean took(String userId, String voteId) {
        for (JsonElement e : Store.table(co, "voteAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (userId.equals(Store.str(a, "userId")) && voteId.equals(Store.str(a, "voteId"))) {
                return true;
            }
        }
        return false;
    }

    /** The houses the user is the owner of in the community. */
    private Set<String> ownedHouses(String userId, String partnerId) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : Store.table(co, "bindings")) {
            JsonObject b = e.getAsJsonObject();
            if (!userId.equals(Store.str(b, "userId")) || !partnerId.equals(Store.str(b, "partnerId")) || !b.has("houses")) {
                continue;
            }
            for (JsonElement h : b.getAsJsonArray("houses")) {
                if ("房主".equals(Store.str(h.getAsJsonObject(), "yfzgx"))) {
                    out.add(Store.str(h.getAsJsonObject(), "addressId"));
                }
            }
        }
        return out;
    }
}
