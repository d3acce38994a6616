// Stand-in backend replacement for the product's server: the NE app's tickets and scenic spots endpoints.
package stub.server;

import static stub.server.Store.rows;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Scenic spots (list, filters, search, detail, guide map), visitors' ID cards, ticket orders (book, pay, cancel,
 * delete, refund). Data: seed-ne-tickets.json. Orders: pay_status 0 unpaid, 1 paid;
 * order_status 1 to use, 4 cancelled, 5 refunded, 6 refund asked. Balance pay (pay_type 12) takes the user's
 * "money" (the wallet area's table wallets); Alipay (41) and WeChat (51) only get a sign, and the order stays unpaid.
 */
public final class NeTicketsApi implements Api {

    private static final int PAGE_SIZE = 10;
    /** Minutes an unpaid order is kept, as the order screen counts down. */
    private static final int PAY_MINUTES = 15;

    private StubServer server;
    private JsonObject ne;

    @Override
    public void register(StubServer s) {
        s.store().addSeed("/seed-ne-tickets.json");
        server = s;
        ne = s.store().ne();
        // scenic spots
        s.on("/api/getPopScene", req -> scenes(req, false));
        s.on("/api/getFuseScene", req -> scenes(req, true));
        s.on("/api/getSceneMenu", req -> menus("scene_menu", "pid", "0"));
        s.on("/api/getSceneMenuSec", req -> menus("scene_menu", "pid", req.intParam("pid", 0) > 0 ? req.param("pid") : "none"));
        s.on("/api/getCityArea", req -> menus("city_areas", "city_id", req.param("city_id")));
        s.on("/api/getSceneDetail", this::getSceneDetail);
        // guide map
        s.on("/api/getSightMenu", this::getSightMenu);
        // a scenic area's facilities (sight_id); the city's guide map (district_id) is the home area's
        StubServer.Handler cityGuide = s.route("/api/getSightFacilities");
        s.on("/api/getSightFacilities", req -> req.has("sight_id") || cityGuide == null ? getSightFacilities(req) : cityGuide.handle(req));
        s.on("/api/getSightPointDetail", this::getSightPointDetail);
        s.on("/api/getPlayRule", this::getPlayRule);
        // booking
        s.on("/api/getIdCardList", this::getIdCardList);
        s.on("/api/bindIdCard", req -> saveIdCard(req, false));
        s.on("/api/updateIdCard", req -> saveIdCard(req, true));
        s.on("/api/getNoteStyleDetail", this::getNoteStyleDetail);
        s.on("/api/getTicketBuyInfo", this::getTicketBuyInfo);
        s.on("/api/addTicketOrder", this::addTicketOrder);
        // my orders
        s.on("/api/getOrderList", this::getOrderList);
        s.on("/api/getOrderDetail", this::getOrderDetail);
        s.on("/api/cancelOrder", this::cancelOrder);
        s.on("/api/deletOrder", this::deletOrder);
        s.on("/api/ticketOrderPay", this::ticketOrderPay);
        s.on("/api/getRefundReason", req -> list("res", rows(table("refund_reasons"))));
        s.on("/api/applyRefund", this::applyRefund);
        // face for entry
    }

    private JsonArray table(String name) {
        return Store.table(ne, name);
    }

    private static JsonObject list(String name, List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        JsonObject data = new JsonObject();
        data.add(name, a);
        return NeApi.ok("成功", data);
    }

    /** A stored path ("/img/...") as a URL under this server. */
    private JsonArray urls(JsonObject row, String field) {
        JsonArray a = new JsonArray();
        if (row.has(field)) {
            for (JsonElement e : row.getAsJsonArray(field)) {
                a.add(server.link(e.getAsString()));
            }
        }
        return a;
    }

    private static String money(double v) {
        return new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static double num(JsonObject row, String field) {
        String s = Store.str(row, field);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    // ---- scenic spots ----

    /** Distance in km between two points (longitude, latitude), as the app shows it ("1.2km"). */
    private static String distance(double lng1, double lat1, double lng2, double lat2) {
        double r = Math.PI / 180;
        double a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        double km = 2 * 6371 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
        return String.format(Locale.ROOT, "%.1fkm", km);
    }

    private static double km(String distance) {
        return Double.parseDouble(distance.replace("km", ""));
    }

    private List<JsonObject> ticketsOf(int sightId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : rows(table("tickets"))) {
            if (t.get("sight_id").getAsInt() == sightId) {
                list.add(t);
            }
        }
        return list;
    }

    /** A scene as the list rows read it (SceneModel), its distance from (x, y) and lowest ticket price. */
    private JsonObject sceneRow(JsonObject s, double x, double y) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "city_id", "city_name", "class_name", "top_name", "sight_name", "sight_open",
                "sight_address", "sold_num", "face_rec"}) {
            o.add(f, s.get(f));
        }
        o.addProperty("sight_id", s.get("id").getAsInt());
        o.addProperty("sight_image", server.link(Store.str(s, "sight_image")));
        o.add("imageList", urls(s, "imageList"));
        o.addProperty("distance", distance(x, y, num(s, "x_point"), num(s, "y_point")));
        double min = 0;
        for (JsonObject t : ticketsOf(s.get("id").getAsInt())) {
            double p = num(t, "actual_price");
            min = min == 0 ? p : Math.min(min, p);
        }
        o.addProperty("actual_price", min);
        return o;
    }

    /**
     * Scenes a page at a time: a name search (any city), else those of the city or area named (全部 = all), of the
     * top and second class given; fuse = the combined tickets only. flag orders them: 1 most sold, 2 nearest,
     * 3 best rated, else as stored. An empty page has no resultmap.
     */
    private Object scenes(Request req, boolean fuse) {
        String search = req.param("name_search");
        String city = req.param("city_name");
        int top = req.intParam("top_classify", 0);
        int sec = req.intParam("sec_classify", 0);
        double x = Double.parseDouble(req.has("x_point") ? req.param("x_point") : "0");
        double y = Double.parseDouble(req.has("y_point") ? req.param("y_point") : "0");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : rows(table("scenes"))) {
            boolean match = search.isEmpty()
                    ? city.isEmpty() || "全部".equals(city) || Store.str(s, "city_name").startsWith(city) || Store.str(s, "area_name").equals(city)
                    : Store.str(s, "sight_name").contains(search);
            match &= top <= 0 || s.get("top_classify").getAsInt() == top;
            match &= sec <= 0 || s.get("sec_classify").getAsInt() == sec;
            match &= !fuse || s.get("fuse").getAsInt() == 1;
            if (match) {
                found.add(s);
            }
        }
        int flag = req.intParam("flag", 0);
        if (flag == 1) {
            found.sort(Comparator.comparingInt((JsonObject s) -> s.get("sold_num").getAsInt()).reversed());
        } else if (flag == 2) {
            found.sort(Comparator.comparingDouble(s -> km(distance(x, y, num(s, "x_point"), num(s, "y_point")))));
        } else if (flag == 3) {
            found.sort(Comparator.comparingDouble((JsonObject s) -> num(s, "score")).reversed());
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray res = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            res.add(sceneRow(found.get(i), x, y));
        }
        JsonObject data = new JsonObject();
        if (res.size() > 0) {
            JsonObject map = new JsonObject();
            map.add("res", res);
            data.add("resultmap", map);
        }
        return NeApi.ok("成功", data);
    }

    /** Rows of a menu table whose field reads value, as {id, class_name}. */
    private Object menus(String name, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : rows(table(name))) {
            if (Store.str(m, field).equals(value)) {
                JsonObject o = new JsonObject();
                o.add("id", m.get("id"));
                o.add("class_name", m.get("class_name"));
                list.add(o);
            }
        }
        return list("res", list);
    }

    private JsonObject ticketRow(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"note_id", "notestyle_id", "actual_price", "start_time", "end_time", "name", "type",
                "official", "refund", "sold_num", "note_name"}) {
            o.add(f, t.get(f));
        }
        return o;
    }

    private Object getSceneDetail(Request req) {
        JsonObject s = Store.find(table("scenes"), "id", req.param("id"));
        if (s == null) {
            return NeApi.fail("400", "景区不存在");
        }
        double x = Double.parseDouble(req.has("x_point") ? req.param("x_point") : "0");
        double y = Double.parseDouble(req.has("y_point") ? req.param("y_point") : "0");
        JsonObject info = sceneRow(s, x, y);
        for (String f : new String[]{"x_point", "y_point", "sight_abstract", "sight_preferential", "sight_remark"}) {
            info.addProperty(f, Store.str(s, f));
        }
        JsonArray tickets = new JsonArray();
        for (JsonObject t : ticketsOf(s.get("id").getAsInt())) {
            tickets.add(ticketRow(t));
        }
        JsonObject map = new JsonObject();
        map.add("res", info);
        map.add("list", tickets);
        JsonObject data = new JsonObject();
        data.add("resultmap", map);
        return NeApi.ok("成功", data);
    }

    // ---- guide map ----

    private List<JsonObject> facilities(String sightId, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : rows(table("scene_facilities"))) {
            if (Store.str(f, "sight_id").equals(sightId) && (type == null || Store.str(f, "type_code").equals(type))) {
                list.add(f);
            }
        }
        return list;
    }

    /** The kinds of facility the scene has, in the menu's order. */
    private Object getSightMenu(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : rows(table("sight_menu"))) {
            if (!facilities(req.param("sight_id"), Store.str(m, "mark")).isEmpty()) {
                JsonObject o = m.deepCopy();
                o.addProperty("icon", server.link(Store.str(m, "icon")));
                list.add(o);
            }
        }
        return list("res", list);
    }

    /** The scene's facilities of one kind, nearest to (longitude, latitude) first. */
    private Object getSightFacilities(Request req) {
        double x = Double.parseDouble(req.has("longitude") ? req.param("longitude") : "0");
        double y = Double.parseDouble(req.has("latitude") ? req.param("latitude") : "0");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : facilities(req.param("sight_id"), req.param("type_code"))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "grade", "address", "open_text", "longitude", "latitude"}) {
                o.add(k, f.get(k));
            }
            o.addProperty("logo", server.link(Store.str(f, "logo")));
            list.add(o);
        }
        list.sort(Comparator.comparingDouble(o -> km(distance(x, y, num(o, "longitude"), num(o, "latitude")))));
        return list("res", list);
    }

    /** One facility's detail, as the dialog of its kind reads it (parking lot, scenic point, shop). */
    private Object getSightPointDetail(Request req) {
        JsonObject f = Store.find(table("scene_facilities"), "id", req.param("facility_id"));
        if (f == null || !Store.str(f, "type_code").equals(req.param("type_code"))) {
            return NeApi.fail("400", "暂无数据");
        }
        JsonObject res = f.getAsJsonObject("detail").deepCopy();
        res.add("id", f.get("id"));
        for (String k : new String[]{"scenic_audio", "scenic_image", "scenic_logo", "app_logo", "app_images"}) {
            if (res.has(k)) {
                res.addProperty(k, server.link(Store.str(res, k)));
            }
        }
        if (res.has("imageList")) {
            res.add("imageList", urls(res, "imageList"));
        }
        JsonObject data = new JsonObject();
        data.add("res", res);
        return NeApi.ok("成功", data);
    }

    private Object getPlayRule(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows(table("play_rules"))) {
            if (Store.str(r, "sight_id").equals(req.param("sight_id"))) {
                JsonObject o = r.deepCopy();
                o.remove("sight_id");
                o.addProperty("count", String.valueOf(r.getAsJsonArray("list").size()));
                list.add(o);
            }
        }
        if (list.isEmpty()) {
            return NeApi.fail("400", "暂无数据");
        }
        return list("res", list);
    }

    // ---- visitors and booking ----

    private Object getIdCardList(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : rows(table("id_cards"))) {
            if (Store.str(c, "user_id").equals(req.param("user_id"))) {
                JsonObject o = c.deepCopy();
                o.remove("user_id");
                list.add(o);
            }
        }
        return list("list", list);
    }

    /** Adds a visitor's ID card to the user (data.idcard_id), or changes one of theirs. */
    private Object saveIdCard(Request req, boolean update) {
        String user = req.param("user_id");
        String name = req.param("name");
        String cardNum = req.param("card_num").toUpperCase(Locale.ROOT);
        String phone = req.param("phone");
        if (Store.find(table("users"), "id", user) == null) {
            return NeApi.fail("400", "请先登录");
        }
        if (name.isEmpty()) {
            return NeApi.fail("400", "请输入游客姓名");
        }
        if (!cardNum.matches("\\d{17}[\\dX]")) {
            return NeApi.fail("400", "身份证号码格式不正确");
        }
        if (!phone.matches("1\\d{10}")) {
            return NeApi.fail("400", "手机号格式不正确");
        }
        JsonObject card = update ? Store.find(table("id_cards"), "id", req.param("id")) : null;
        if (update && (card == null || !Store.str(card, "user_id").equals(user))) {
            return NeApi.fail("400", "游客信息不存在");
        }
        for (JsonObject c : rows(table("id_cards"))) {
            if (c != card && Store.str(c, "user_id").equals(user) && Store.str(c, "card_num").equals(cardNum)) {
                return NeApi.fail("400", "该游客已添加");
            }
        }
        if (card == null) {
            card = new JsonObject();
            card.addProperty("id", Store.nextId(table("id_cards")));
            card.addProperty("user_id", Integer.parseInt(user));
            table("id_cards").add(card);
        }
        card.addProperty("name", name);
        card.addProperty("card_num", cardNum);
        card.addProperty("phone", phone);
        JsonObject data = new JsonObject();
        data.addProperty("idcard_id", card.get("id").getAsInt());
        return NeApi.ok(update ? "修改成功" : "添加成功", data);
    }

    /** The special prices of a ticket style by day (special_time, price). */
    private Object getNoteStyleDetail(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : rows(table("special_prices"))) {
            if (Store.str(p, "notestyle_id").equals(req.param("id"))) {
                JsonObject o = new JsonObject();
                o.add("special_time", p.get("special_time"));
                o.add("price", p.get("price"));
                list.add(o);
            }
        }
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        JsonObject map = new JsonObject();
        map.add("list", a);
        JsonObject data = new JsonObject();
        data.add("resultmap", map);
        return NeApi.ok("成功", data);
    }

    private Object getTicketBuyInfo(Request req) {
        JsonObject t = Store.find(table("tickets"), "notestyle_id", req.param("notestyle_id"));
        if (t == null) {
            return NeApi.fail("400", "门票不存在");
        }
        JsonObject o = t.getAsJsonObject("buy_info").deepCopy();
        o.add("id", t.get("notestyle_id"));
        o.add("notestyle_id", t.get("notestyle_id"));
        o.addProperty("name", Store.str(t, "note_name"));
        o.addProperty("official", Store.str(t, "official"));
        o.addProperty("refund_rule", Store.str(t, "refund_rule"));
        List<JsonObject> list = new ArrayList<>();
        list.add(o);
        return list("res", list);
    }

    private static Date day(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The ticket's price on a day: its special price, else the base price; 0 outside its sale days. */
    private double priceOn(JsonObject t, String useTime) {
        Date d = day(useTime);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (d == null || useTime.compareTo(today) < 0 || d.before(day(Store.str(t, "start_time")))
                || d.after(day(Store.str(t, "end_time")))) {
            return 0;
        }
        double price = num(t, "actual_price");
        for (JsonObject p : rows(table("special_prices"))) {
            if (Store.str(p, "notestyle_id").equals(Store.str(t, "notestyle_id")) && useTime.equals(Store.str(p, "special_time"))) {
                price = num(p, "price");
            }
        }
        return price;
    }

    /** Books ticket_num tickets of the style ticket_ids for the day use_time and the visitor id_cards: data.res = order id. */
    private Object addTicketOrder(Request req) {
        String user = req.param("user_id");
        if (Store.find(table("users"), "id", user) == null) {
            return NeApi.fail("400", "请先登录");
        }
        JsonObject t = Store.find(table("tickets"), "notestyle_id", req.param("ticket_ids"));
        if (t == null) {
            return NeApi.fail("400", "门票不存在");
        }
        JsonObject card = Store.find(table("id_cards"), "id", req.param("id_cards"));
        if (card == null || !Store.str(card, "user_id").equals(user)) {
            return NeApi.fail("400", "请选择购票人");
        }
        int count = req.intParam("ticket_num", 0);
        if (count < 1) {
            return NeApi.fail("400", "请选择购票数量");
        }
        String useTime = req.param("use_time");
        double unit = priceOn(t, useTime);
        if (unit <= 0) {
            return NeApi.fail("400", "该日期不可预订");
        }
        JsonObject scene = Store.find(table("scenes"), "id", Store.str(t, "sight_id"));
        JsonArray orders = table("ticket_orders");
        JsonObject o = new JsonObject();
        int id = Store.nextId(orders);
        o.addProperty("id", id);
        o.addProperty("order_no", "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.addProperty("create_time", Store.now());
        o.addProperty("qr_code", "");
        o.addProperty("from", req.param("from"));
        o.addProperty("order_status", 1);
        o.addProperty("pay_status", 0);
        o.addProperty("pay_type", 0);
        o.addProperty("user_id", user);
        o.addProperty("unit_price", money(unit));
        o.addProperty("total_price", money(unit * count));
        o.addProperty("menu_price", money(unit * count));
        o.addProperty("pay_time", "");
        o.addProperty("ticket_num", String.valueOf(count));
        o.addProperty("refund_time", "");
        o.addProperty("refund_price", "");
        o.addProperty("type", Store.str(t, "type"));
        o.addProperty("ticket_ids", Store.str(t, "notestyle_id"));
        o.addProperty("note_id", Store.str(t, "note_id"));
        o.addProperty("ticket_name", "[" + Store.str(t, "name") + "]  " + Store.str(t, "note_name"));
        o.addProperty("style_name", Store.str(t, "name"));
        o.addProperty("use_time", useTime);
        o.addProperty("face_status", "0");
        o.addProperty("buy_from", "APP");
        o.addProperty("idcard_id", card.get("id").getAsInt());
        o.addProperty("idcard_name", Store.str(card, "name"));
        o.addProperty("idcard_phone", Store.str(card, "phone"));
        o.addProperty("idcard_num", Store.str(card, "card_num"));
        o.addProperty("sight_id", scene.get("id").getAsInt());
        o.addProperty("sight_name", Store.str(scene, "sight_name"));
        o.addProperty("refund_rule", Store.str(t, "refund_rule"));
        o.addProperty("refund", t.get("refund").getAsInt());
        o.addProperty("ticket_images", Store.str(scene, "sight_image"));
        o.addProperty("is_support_face", scene.get("face_rec").getAsInt());
        o.addProperty("deleted", false);
        orders.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("res", id);
        return NeApi.ok("下单成功", data);
    }

    // ---- my orders ----

    /** An unpaid order left past its time is cancelled. */
    private static void expire(JsonObject o) {
        if (o.get("pay_status").getAsInt() == 0 && o.get("order_status").getAsInt() == 1) {
            try {
                Date created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.str(o, "create_time"));
                if (System.currentTimeMillis() - created.getTime() > PAY_MINUTES * 60_000L) {
                    o.addProperty("order_status", 4);
                }
            } catch (ParseException ignored) {
                // a stored order always has its time
            }
        }
    }

    /** An order as the app reads it, its picture as a URL. */
    private JsonObject orderOut(JsonObject o) {
        JsonObject out = o.deepCopy();
        out.addProperty("ticket_images", server.link(Store.str(o, "ticket_images")));
        return out;
    }

    private JsonObject orderOf(String field, String value, String user) {
        JsonObject o = Store.find(table("ticket_orders"), field, value);
        if (o == null || o.get("deleted").getAsBoolean() || (user != null && !Store.str(o, "user_id").equals(user))) {
            return null;
        }
        expire(o);
        return o;
    }

    /** The user's orders, newest first, a page at a time: pay_status 0 to pay, 1 paid, 5 refunds, none = all. */
    private Object getOrderList(Request req) {
        int status = req.has("pay_status") ? req.intParam("pay_status", -1) : -1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : rows(table("ticket_orders"))) {
            if (!Store.str(o, "user_id").equals(req.param("user_id")) || o.get("deleted").getAsBoolean()) {
                continue;
            }
            expire(o);
            int pay = o.get("pay_status").getAsInt(), order = o.get("order_status").getAsInt();
            boolean refund = order == 5 || order == 6;
            if (status < 0 || (status == 5 && refund) || (status == pay && !refund && order != 4)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
        int page = Math.max(1, req.intParam("page", 1));
        List<JsonObject> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            list.add(orderOut(found.get(i)));
        }
        return list("list", list);
    }

    private Object getOrderDetail(Request req) {
        JsonObject o = orderOf("id", req.param("order_id"), null);
        if (o == null) {
            return NeApi.fail("400", "订单不存在");
        }
        JsonObject info = new JsonObject();
        info.add("order_id", o.get("id"));
        info.add("style_name", o.get("style_name"));
        info.add("name", o.get("idcard_name"));
        info.add("idcard_num", o.get("idcard_num"));
        info.add("start_time", o.get("use_time"));
        info.add("expire_time", o.get("use_time"));
        JsonArray sights = new JsonArray();
        sights.add(sceneRow(Store.find(table("scenes"), "id", Store.str(o, "sight_id")), 0, 0));
        info.add("sightList", sights);
        JsonObject data = new JsonObject();
        data.add("ticketingorder", orderOut(o));
        data.add("orderinfoList", info);
        JsonObject face = Store.find(table("faces"), "user_id", Store.str(o, "user_id"));
        data.add("faceInfo", face == null ? JsonNull.INSTANCE : face);
        return NeApi.ok("成功", data);
    }

    private Object cancelOrder(Request req) {
        JsonObject o = orderOf("order_no", req.param("order_no"), req.param("user_id"));
        if (o == null) {
            return NeApi.fail("400", "订单不存在");
        }
        if (o.get("pay_status").getAsInt() != 0 || o.get("order_status").getAsInt() != 1) {
            return NeApi.fail("400", "订单不可取消");
        }
        o.addProperty("order_status", 4);
        return NeApi.ok("取消成功", new JsonObject());
    }

    private Object deletOrder(Request req) {
        JsonObject o = orderOf("id", req.param("id"), req.param("user_id"));
        if (o == null) {
            return NeApi.fail("400", "订单不存在");
        }
        if (o.get("order_status").getAsInt() == 6 || (o.get("pay_status").getAsInt() == 0 && o.get("order_status").getAsInt() == 1)) {
            return NeApi.fail("400", "订单进行中，不可删除");
        }
        o.addProperty("deleted", true);
        return NeApi.ok("删除成功", new JsonObject());
    }

    /**
     * Pays an unpaid order: 12 from the wallet balance (the order is paid at once), 41 Alipay and 51 WeChat answer
     * the sign the app hands to their SDK; the order is paid only when they report back, which here never happens.
     */
    private Object ticketOrderPay(Request req) {
        JsonObject o = orderOf("order_no", req.param("order_no"), null);
        if (o == null) {
            return NeApi.fail("400", "订单不存在");
        }
        if (o.get("pay_status").getAsInt() != 0 || o.get("order_status").getAsInt() != 1) {
            return NeApi.fail("400", "订单已支付或已取消");
        }
        int payType = req.intParam("pay_type", 0);
        JsonObject sign = new JsonObject();
        if (payType == 12) {
            JsonObject wallet = Store.find(table("wallets"), "user_id", Store.str(o, "user_id"));
            BigDecimal balance = wallet == null ? BigDecimal.ZERO : wallet.get("money").getAsBigDecimal();
            BigDecimal price = new BigDecimal(Store.str(o, "menu_price"));
            if (balance.compareTo(price) < 0) {
                return NeApi.fail("400", "余额不足");
            }
            wallet.addProperty("money", balance.subtract(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            o.addProperty("pay_status", 1);
            o.addProperty("pay_type", 12);
            o.addProperty("pay_time", Store.now());
            o.addProperty("qr_code", Store.str(o, "order_no") + "-" + server.store().randomDigits(8));
            JsonObject data = new JsonObject();
            data.add("res", sign);
            return NeApi.ok("支付成功", data);
        } else if (payType != 41 && payType != 51) {
            return NeApi.fail("400", "不支持的支付方式");
        }
        String nonce = server.store().randomDigits(16);
        sign.addProperty("sign", "order_no=" + Store.str(o, "order_no") + "&total_amount=" + Store.str(o, "menu_price") + "&nonce=" + nonce);
        sign.addProperty("mch_id", "stub");
        sign.addProperty("prepayid", "prepay_" + Store.str(o, "order_no"));
        sign.addProperty("noncestr", nonce);
        sign.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject data = new JsonObject();
        data.add("res", sign);
        return NeApi.ok("成功", data);
    }

    private Object applyRefund(Request req) {
        JsonObject o = orderOf("order_no", req.param("order_no"), req.param("user_id"));
        if (o == null) {
            return NeApi.fail("400", "订单不存在");
        }
        if (o.get("pay_status").getAsInt() != 1 || o.get("order_status").getAsInt() != 1) {
            return NeApi.fail("400", "该订单不可申请退款");
        }
        if (o.get("refund").getAsInt() != 0) {
            return NeApi.fail("400", "该门票不可退");
        }
        if (Store.find(table("refund_reasons"), "id", req.param("refund_des_id")) == null) {
            return NeApi.fail("400", "请选择退款原因");
        }
        o.addProperty("order_status", 6);
        o.addProperty("refund_des_id", req.intParam("refund_des_id", 0));
        o.addProperty("refund_time", Store.now());
        o.addProperty("refund_price", Store.str(o, "menu_price"));
        return NeApi.ok("申请成功，请等待审核", new JsonObject());
    }
}
