// Stand-in backend replacement for the product's server: CO's reports and repairs, public opinion, safety campaigns,
// grid workers and the one-tap alarm.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Reports and repairs (type "1" 报事, "2" 报修) with the steps of their handling, the residents' opinions, the
 * community's safety campaigns with what each user opened and read, its grids and their workers
 * (seed-co-reports.json). A report starts untouched (status "1"); the community's worker moves it on at
 * /co/report/handle (to "2" in hand, then "3" done), and each step is added to its time line.
 */
final class CoReportApi implements Api {

    private JsonObject co;
    private StubServer server;
    private int uploads;

    @Override
    public void register(StubServer s) {
        s.store().addSeed("/seed-co-reports.json");
        co = s.store().co();
        server = s;
        s.on("/co/report/faultTypes", req -> ok("res", Store.table(co, "repairFaultTypes").deepCopy()));
        s.on("/co/report/uploadImg", this::uploadImg);
        s.on("/co/report/submit", this::submitReport);
        s.on("/co/report/list", req -> page(req, mine(req, "repairs").filter(r -> req.param("type").equals(Store.str(r, "type"))),
                "repairList"));
        s.on("/co/report/detail", this::reportDetail);
        s.on("/co/report/handle", this::handleReport);
        s.on("/co/opinion/submit", this::submitOpinion);
        s.on("/co/opinion/mine", req -> page(req, mine(req, "opinions"), "opinionList"));
        s.on("/co/opinion/detail", this::opinionDetail);
        s.on("/co/preventive/list", this::preventiveList);
        s.on("/co/preventive/detail", this::preventiveDetail);
        s.on("/co/preventive/startRead", req -> markRead(req, false));
        s.on("/co/preventive/finishRead", req -> markRead(req, true));
        s.on("/co/preventive/clearAll", this::clearAll);
        s.on("/co/grid/members", this::gridMembers);
        s.on("/co/alarm/report", this::alarm);
    }

    private static JsonObject ok(String name, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(name, value);
        return CoApi.ok(data);
    }

    private static String minute() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A table's rows of the user in the community, newest first, as a filterable list. */
    private RowList mine(Request req, String table) {
        RowList out = new RowList();
        for (JsonElement e : Store.table(co, table)) {
            JsonObject r = e.getAsJsonObject();
            if (req.param("userId").equals(Store.str(r, "userId")) && req.param("icPartnerId").equals(Store.str(r, "partnerId"))) {
                out.add(0, r);
            }
        }
        return out;
    }

    private static final class RowList extends ArrayList<JsonObject> {
        RowList filter(Predicate<JsonObject> keep) {
            removeIf(keep.negate());
            return this;
        }
    }

    /** One page (1-based, pageSize rows) of the rows under listName, with pageTotal, as the answer. */
    private static JsonObject page(Request req, List<JsonObject> all, String listName) {
        return CoApi.ok(CoApi.page(req, all, listName));
    }

    /** Keeps a picture and serves it; the answer is its link, which the report refers to it by. */
    private Object uploadImg(Request req) {
        byte[] img;
        try {
            img = Base64.getDecoder().decode(req.param("img"));
        } catch (IllegalArgumentException e) {
            img = new byte[0];
        }
        if (img.length == 0) {
            return CoApi.fail("400", "图片上传失败");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", server.link(server.store().keepFile("/upload/" + (++uploads) + "_" + req.param("name"), img)));
        return CoApi.ok(data);
    }

    private Object submitReport(Request req) {
        String type = req.param("type");
        if (req.param("userId").isEmpty()) {
            return CoApi.fail("401", "请先登录");
        }
        if (!"1".equals(type) && !"2".equals(type) || req.param("des").isEmpty()) {
            return CoApi.fail("400", "请填写完整信息");
        }
        JsonArray table = Store.table(co, "repairs");
        int id = Store.nextId(table);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("icId", "RP" + id);
        r.addProperty("userId", req.param("userId"));
        r.addProperty("partnerId", req.intParam("icPartnerId", 0));
        r.addProperty("type", type);
        r.addProperty("reportNo", ("1".equals(type) ? "BS" : "BX") + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%04d", id));
        for (String f : new String[]{"reportType", "title", "des", "address", "latitude", "longitude", "myAddress", "addressId",
                "reporterName", "reporterTel", "faultType"}) {
            r.addProperty(f, req.param(f));
        }
        r.addProperty("imgsOss", req.param("imgs"));
        r.addProperty("reportTime", req.has("reportTime") ? req.param("reportTime") : minute());
        r.addProperty("status", "1");
        JsonArray steps = new JsonArray();
        steps.add(step("0"));
        r.add("mapList", steps);
        table.add(r);
        return CoApi.ok(new JsonObject());
    }

    private static JsonObject step(String status) {
        JsonObject s = new JsonObject();
        s.addProperty("status", status);
        s.addProperty("time", minute());
        return s;
    }

    private Object reportDetail(Request req) {
        JsonObject r = Store.find(Store.table(co, "repairs"), "icId", req.param("icId"));
        if (r == null) {
            return CoApi.fail("400", "记录不存在");
        }
        JsonObject repair = r.deepCopy();
        JsonElement steps = repair.remove("mapList");
        JsonObject data = new JsonObject();
        data.add("repair", repair);
        data.add("mapList", steps);
        return CoApi.ok(data);
    }

    /** The community's worker takes a report in hand, then finishes it. */
    private Object handleReport(Request req) {
        JsonObject r = Store.find(Store.table(co, "repairs"), "icId", req.param("icId"));
        if (r == null) {
            return CoApi.fail("400", "记录不存在");
        }
        int status = Integer.parseInt(Store.str(r, "status"));
        if (status >= 3) {
            return CoApi.fail("400", "已处理");
        }
        r.addProperty("status", String.valueOf(status + 1));
        r.getAsJsonArray("mapList").add(step(String.valueOf(status)));
        return CoApi.ok(new JsonObject());
    }

    private Object submitOpinion(Request req) {
        if (req.param("userId").isEmpty()) {
            return CoApi.fail("401", "请先登录");
        }
        if (!req.param("type").matches("[0-3]")) {
            return CoApi.fail("400", "请选择类型");
        }
        if (req.param("appeal").isEmpty()) {
            return CoApi.fail("400", "请输入内容");
        }
        JsonArray table = Store.table(co, "opinions");
        int id = Store.nextId(table);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("icId", "OP" + id);
        o.addProperty("userId", req.param("userId"));
        o.addProperty("partnerId", req.intParam("icPartnerId", 0));
        o.addProperty("type", req.param("type"));
        o.addProperty("appeal", req.param("appeal"));
        o.addProperty("imgsOss", req.param("imgs"));
        o.addProperty("reporterTime", minute());
        o.addProperty("isFeedback", "0");
        table.add(o);
        return CoApi.ok(new JsonObject());
    }

    private Object opinionDetail(Request req) {
        JsonObject o = Store.find(Store.table(co, "opinions"), "icId", req.param("icId"));
        return o == null ? CoApi.fail("400", "记录不存在") : CoApi.ok(o.deepCopy());
    }

    /** The user's marks on a campaign (markRead: opened, actualRead: read to the end), made when first needed. */
    private JsonObject reads(String userId, String icId) {
        for (JsonElement e : Store.table(co, "preventionReads")) {
            JsonObject r = e.getAsJsonObject();
            if (userId.equals(Store.str(r, "userId")) && icId.equals(Store.str(r, "icId"))) {
                return r;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("icId", icId);
        r.addProperty("markRead", "0");
        r.addProperty("actualRead", "0");
        Store.table(co, "preventionReads").add(r);
        return r;
    }

    private List<JsonObject> campaigns(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.table(co, "preventions")) {
            if (req.param("icPartnerId").equals(Store.str(e.getAsJsonObject(), "partnerId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "createTime")).reversed());
        return out;
    }

    /** The community's campaigns of a kind ("" all), newest first, each with the user's marks; total: those not opened. */
    private Object preventiveList(Request req) {
        List<JsonObject> all = new ArrayList<>();
        int unopened = 0;
        for (JsonObject p : campaigns(req)) {
            JsonObject marks = reads(req.param("userId"), Store.str(p, "icId"));
            if ("0".equals(Store.str(marks, "markRead"))) {
                unopened++;
            }
            if (!req.has("type") || req.param("type").equals(Store.str(p, "type"))) {
                JsonObject row = p.deepCopy();
                row.remove("noCompileInfo");
                row.add("markRead", marks.get("markRead"));
                row.add("actualRead", marks.get("actualRead"));
                all.add(row);
            }
        }
        JsonObject data = CoApi.page(req, all, "preventionPublicityDtos");
        data.addProperty("total", unopened);
        return CoApi.ok(data);
    }

    private Object preventiveDetail(Request req) {
        JsonObject p = Store.find(Store.table(co, "preventions"), "icId", req.param("icId"));
        return p == null ? CoApi.fail("400", "内容不存在") : ok("preventionPublicity", p.deepCopy());
    }

    private Object markRead(Request req, boolean toTheEnd) {
        if (Store.find(Store.table(co, "preventions"), "icId", req.param("icId")) == null) {
            return CoApi.fail("400", "内容不存在");
        }
        JsonObject marks = reads(req.param("userId"), req.param("icId"));
        marks.addProperty("markRead", "1");
        if (toTheEnd) {
            marks.addProperty("actualRead", "1");
        }
        return CoApi.ok(new JsonObject());
    }

    private Object clearAll(Request req) {
        for (JsonObject p : campaigns(req)) {
            reads(req.param("userId"), Store.str(p, "icId")).addProperty("markRead", "1");
        }
        return CoApi.ok(new JsonObject());
    }

    /** The community's grids; the user's own is the one that holds the building of one of the user's houses there. */
    private Object gridMembers(Request req) {
        JsonObject community = Store.find(Store.table(co, "communities"), "id", req.param("icPartnerId"));
        List<String> houses = new ArrayList<>();
        for (JsonElement e : Store.table(co, "bindings")) {
            JsonObject b = e.getAsJsonObject();
            if (req.param("userId").equals(Store.str(b, "userId")) && req.param("icPartnerId").equals(Store.str(b, "partnerId"))) {
                for (JsonElement h : b.getAsJsonArray("houses")) {
                    houses.add(Store.str(h.getAsJsonObject(), "address"));
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.table(co, "grids")) {
            JsonObject g = e.getAsJsonObject();
            if (community == null || !req.param("icPartnerId").equals(Store.str(g, "partnerId"))) {
                continue;
            }
            boolean mine = false;
            for (String building : Store.str(g, "buildingNames").split("、")) {
                mine |= houses.stream().anyMatch(h -> h.startsWith(Store.str(community, "communityName") + building));
            }
            JsonObject row = g.deepCopy();
            row.addProperty("isMyGrid", mine);
            list.add(row);
        }
        return ok("gridList", list);
    }

    private Object alarm(Request req) {
        if (req.param("userId").isEmpty()) {
            return CoApi.fail("401", "请先登录");
        }
        JsonObject a = new JsonObject();
        a.addProperty("userId", req.param("userId"));
        a.addProperty("partnerId", req.param("icPartnerId"));
        a.addProperty("time", Store.now());
        Store.table(co, "alarms").add(a);
        return CoApi.ok(new JsonObject());
    }
}
