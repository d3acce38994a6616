// Stand-in backend replacement for the product's server: the NE app's home endpoints (facility guide, open-door code, move-car stickers, unmanned markets, search).
package stub.server;

import static stub.server.NeApi.data;

import static stub.server.Store.rows;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The home area of NE: the facilities of the guide map and the unmanned markets (nearest first), the
 * open-door code's state (a door reader reports a scan at /door/scan), the move-car stickers (bind,
 * change, unbind, notify the owner by a masked call, an SMS or a push), sticker orders, merchant
 * applications and the global search. Envelope and codes as in {@link NeApi}.
 */
public final class NeHomeApi implements Api {

    private static final int PAGE_SIZE = 10;

    private StubServer server;
    private JsonObject ne;
    private NeSocialApi social;

    @Override
    public void register(StubServer s) {
        server = s;
        social = NeSocialApi.views(s);
        s.store().addSeed("/seed-ne-home.json");
        ne = s.store().ne();
        s.on("/api/getSightFacilities", this::getSightFacilities);
        s.on("/api/getOpenState", this::getOpenState);
        s.on("/door/scan", this::doorScan);
        s.on("/api/joinUs", this::joinUs);
        s.on("/api/getNearbyMarket", this::getNearbyMarket);
        s.on("/api/getMoveCarInfo", this::getMoveCarInfo);
        s.on("/api/bindCarCode", this::bindCarCode);
        s.on("/api/updateMoveCarInfo", this::updateMoveCarInfo);
        s.on("/api/unbindCarSticker", this::unbindCarSticker);
        s.on("/api/getMyCarCode", this::getMyCarCode);
        s.on("/api/getCarCodePrice", this::getCarCodePrice);
        s.on("/api/getCarCodeAmount", this::getCarCodeAmount);
        s.on("/api/getDefaultAddress", this::getDefaultAddress);
        s.on("/api/getCodeReservations", this::getCodeReservations);
        s.on("/api/getFreeCnt", this::getFreeCnt);
        s.on("/api/reservateCarCode", this::reservateCarCode);
        s.on("/api/buyCarCode", this::buyCarCode);
        s.on("/api/privateCall", this::privateCall);
        s.on("/api/mesPush", this::mesPush);
        s.on("/api/androidMesPush", this::androidMesPush);
        s.on("/api/getPopularSearches", this::getPopularSearches);
        s.on("/api/getSearchMenu", this::getSearchMenu);
        s.on("/api/search", this::search);
        s.on("/api/overAllSearch", this::overAllSearch);
    }

    private JsonArray table(String name) {
        return Store.table(ne, name);
    }

    /** Metres between two points (haversine). */
    private static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double num(Request req, String name) {
        try {
            return Double.parseDouble(req.param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Rows nearest the request's longitude/latitude first, each with its distance. */
    private static List<JsonObject> nearest(List<JsonObject> list, Request req) {
        double lng = num(req, "longitude");
        double lat = num(req, "latitude");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) {
            JsonObject o = r.deepCopy();
            double d = distance(lng, lat, o.get("longitude").getAsDouble(), o.get("latitude").getAsDouble());
            o.addProperty("distance", Math.round(d));
            o.addProperty("distance_text", d < 1000 ? Math.round(d) + "m" : String.format("%.1fkm", d / 1000));
            out.add(o);
        }
        out.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return out;
    }

    // ---- guide map ----

    /** The facilities of one kind (type_code) in the user's district (all districts when none is sent), nearest first. */
    private Object getSightFacilities(Request req) {
        String type = req.param("type_code");
        String district = req.param("district_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : rows(table("sight_facilities"))) {
            if (type.equals(Store.str(f, "type_code")) && (district.isEmpty() || "0".equals(district) || district.equals(Store.str(f, "district_id")))) {
                list.add(f);
            }
        }
        JsonArray res = new JsonArray();
        int size = Math.max(1, req.intParam("pageSize", PAGE_SIZE));
        for (JsonObject f : nearest(list, req)) {
            if (res.size() < size) {
                f.addProperty("logo", server.link(Store.str(f, "logo")));
                res.add(f);
            }
        }
        return NeApi.ok("成功", data("res", res));
    }

    // ---- open-door code ----

    /** "0" waiting for a door, "1" opened, "2" refused; a code that was replaced or never issued fails. */
    private Object getOpenState(Request req) {
        JsonObject code = Store.find(table("open_codes"), "code", req.param("code"));
        if (code == null || "2".equals(Store.str(code, "state"))) {
            return NeApi.fail("400", "开门码已失效");
        }
        String state = Store.str(code, "state");
        JsonObject data = new JsonObject();
        data.addProperty("res", "3".equals(state) ? "2" : state);
        return NeApi.ok("成功", data);
    }

    /** A door reader (stand-in for the device) reports a scanned code: a live code opens the door once. */
    private Object doorScan(Request req) {
        JsonObject code = Store.find(table("open_codes"), "code", req.param("code"));
        if (code == null || !"0".equals(Store.str(code, "state"))) {
            if (code != null && "1".equals(Store.str(code, "state"))) {
                code.addProperty("state", "3");
            }
            return NeApi.fail("400", "开门失败");
        }
        code.addProperty("state", "1");
        code.addProperty("market_id", req.param("market_id"));
        return NeApi.ok("开门成功", new JsonObject());
    }

    /** A merchant's application to join (type 1: market, 2: from the open-door screen). */
    private Object joinUs(Request req) {
        if (req.param("name").isEmpty() || req.param("contact_name").isEmpty() || req.param("contact_tel").isEmpty()) {
            return NeApi.fail("400", "请填写完整信息");
        }
        JsonArray apps = table("join_applications");
        JsonObject a = new JsonObject();
        a.addProperty("id", Store.nextId(apps));
        for (String k : new String[]{"type", "name", "contact_name", "contact_tel", "address", "tel", "remark"}) {
            a.addProperty(k, req.param(k));
        }
        a.addProperty("create_time", Store.now());
        apps.add(a);
        return NeApi.ok("提交成功，我们会尽快与您联系", new JsonObject());
    }

    /** Unmanned markets nearest first, a page at a time. */
    private Object getNearbyMarket(Request req) {
        int page = Math.max(1, req.intParam("page", 1));
        List<JsonObject> list = nearest(rows(table("markets")), req);
        JsonArray res = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            JsonObject m = list.get(i);
            m.addProperty("img", server.link(Store.str(m, "img")));
            res.add(m);
        }
        JsonObject data = data("res", res);
        JsonObject pageModel = new JsonObject();
        pageModel.addProperty("page", page);
        pageModel.addProperty("total_page", Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        data.add("page", pageModel);
        return NeApi.ok("成功", data);
    }

    // ---- move-car stickers ----

    private JsonObject sticker(Request req, String param) {
        return Store.find(table("car_codes"), "movecar_id", req.param(param));
    }

    private static boolean isMobile(String s) {
        return s.matches("1\\d{10}");
    }

    /** The sticker: its code, owner, plate, phone and QR picture. */
    private Object getMoveCarInfo(Request req) {
        JsonObject c = sticker(req, "id");
        if (c == null) {
            return NeApi.fail("400", "挪车码不存在");
        }
        JsonObject info = c.deepCopy();
        info.addProperty("code_id", Store.str(c, "id"));
        info.add("data", data("movecar_id", c.get("movecar_id")));
        info.addProperty("qrcode_image", server.url() + "/img/code/qr/" + Store.str(c, "code_text") + ".png");
        return NeApi.ok("成功", data("info", info));
    }

    /** Ties an unbound sticker to the user, a plate and a phone. */
    private Object bindCarCode(Request req) {
        JsonObject c = sticker(req, "movecar_id");
        if (c == null) {
            return NeApi.fail("400", "挪车码不存在");
        }
        if (!Store.str(c, "user_id").isEmpty()) {
            return NeApi.fail("400", "该挪车码已被绑定");
        }
        if (Store.find(table("users"), "id", req.param("user_id")) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (req.param("car_no").isEmpty() || !isMobile(req.param("mobile"))) {
            return NeApi.fail("400", "请填写正确的车牌号和手机号");
        }
        c.addProperty("user_id", req.param("user_id"));
        c.addProperty("car_no", req.param("car_no"));
        c.addProperty("mobile", req.param("mobile"));
        c.addProperty("type", "1");
        c.addProperty("state", "1");
        return NeApi.ok("绑定成功", new JsonObject());
    }

    /** A bound sticker's new plate and phone. */
    private Object updateMoveCarInfo(Request req) {
        JsonObject c = sticker(req, "movecar_id");
        if (c == null || Store.str(c, "user_id").isEmpty()) {
            return NeApi.fail("400", "挪车码未绑定");
        }
        if (req.param("car_no").isEmpty() || !isMobile(req.param("mobile"))) {
            return NeApi.fail("400", "请填写正确的车牌号和手机号");
        }
        c.addProperty("car_no", req.param("car_no"));
        c.addProperty("mobile", req.param("mobile"));
        return NeApi.ok("修改成功", new JsonObject());
    }

    /** The sticker loses its owner, plate and phone and can be bound again. */
    private Object unbindCarSticker(Request req) {
        JsonObject c = sticker(req, "movecar_id");
        if (c == null || Store.str(c, "user_id").isEmpty()) {
            return NeApi.fail("400", "挪车码未绑定");
        }
        c.addProperty("user_id", "");
        c.addProperty("car_no", "");
        c.addProperty("mobile", "");
        c.addProperty("state", "0");
        return NeApi.ok("解绑成功", new JsonObject());
    }

    /** The user's bound stickers (id = movecar_id), a page at a time. */
    private Object getMyCarCode(Request req) {
        String userId = req.param("user_id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : rows(table("car_codes"))) {
            if (!userId.isEmpty() && userId.equals(Store.str(c, "user_id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(c, "movecar_id"));
                o.addProperty("car_no", Store.str(c, "car_no"));
                o.addProperty("mobile", Store.str(c, "mobile"));
                mine.add(o);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            list.add(mine.get(i));
        }
        JsonObject data = data("list", list);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalPage", Math.max(1, (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        data.add("pagination", pagination);
        return NeApi.ok("成功", data);
    }

    private double price() {
        return ne.getAsJsonObject("car_code_settings").get("price").getAsDouble();
    }

    private Object getCarCodePrice(Request req) {
        JsonObject data = new JsonObject();
        data.addProperty("price", String.format("%.2f", price()));
        return NeApi.ok("成功", data);
    }

    /** What count stickers cost. */
    private Object getCarCodeAmount(Request req) {
        int count = req.intParam("count", 0);
        if (count < 1) {
            return NeApi.fail("400", "数量错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("amount", String.format("%.2f", price() * count));
        return NeApi.ok("成功", data);
    }

    /** The user's default delivery address (none: no info). */
    private Object getDefaultAddress(Request req) {
        String userId = req.param("user_id");
        JsonObject data = new JsonObject();
        for (JsonObject a : rows(table("addresses"))) {
            if (userId.equals(Store.str(a, "user_id")) && "1".equals(Store.str(a, "is_default"))) {
                data.add("info", a.deepCopy());
            }
        }
        return NeApi.ok("成功", data);
    }

    private int reservations(String userId) {
        int n = 0;
        for (JsonObject r : rows(table("car_code_orders"))) {
            if (userId.equals(Store.str(r, "user_id")) && "0".equals(Store.str(r, "amount"))) {
                n++;
            }
        }
        return n;
    }

    private int freeLeft() {
        JsonObject s = ne.getAsJsonObject("car_code_settings");
        int given = 0;
        for (JsonObject r : rows(table("car_code_orders"))) {
            if ("0".equals(Store.str(r, "amount"))) {
                given++;
            }
        }
        return Math.max(0, s.get("free_total").getAsInt() - given);
    }

    /** "10011" while the user may still have a free sticker. */
    private Object getCodeReservations(Request req) {
        if (reservations(req.param("user_id")) == 0 && freeLeft() > 0) {
            return NeApi.fail("10011", "可免费领取挪车贴");
        }
        return NeApi.ok("已领取过免费挪车贴", new JsonObject());
    }

    private Object getFreeCnt(Request req) {
        JsonObject data = new JsonObject();
        data.addProperty("count", freeLeft());
        return NeApi.ok("成功", data);
    }

    /** A free sticker sent to one of the user's addresses. */
    private Object reservateCarCode(Request req) {
        String userId = req.param("user_id");
        JsonObject address = Store.find(table("addresses"), "id", req.param("delivery_address_id"));
        if (address == null || !userId.equals(Store.str(address, "user_id"))) {
            return NeApi.fail("400", "请选择邮寄地址");
        }
        if (reservations(userId) > 0 || freeLeft() == 0) {
            return NeApi.fail("400", "免费挪车贴已领完");
        }
        JsonArray orders = table("car_code_orders");
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.nextId(orders));
        o.addProperty("user_id", userId);
        o.addProperty("delivery_address_id", Store.str(address, "id"));
        o.addProperty("buy_cnt", 1);
        o.addProperty("amount", "0");
        o.addProperty("state", "1");
        o.addProperty("create_time", Store.now());
        orders.add(o);
        return NeApi.ok("申请成功", new JsonObject());
    }

    /**
     * An order of buy_cnt stickers to one of the user's addresses: pay_type 12 pays from the wallet
     * balance (table wallets, "money") at once and writes the bill; 41 (Alipay) and 51 (WeChat) get
     * what their SDK needs and the order stays unpaid (their stand-ins never pay).
     */
    private Object buyCarCode(Request req) {
        String userId = req.param("user_id");
        int count = req.intParam("buy_cnt", 0);
        JsonObject address = Store.find(table("addresses"), "id", req.param("delivery_address_id"));
        if (address == null || !userId.equals(Store.str(address, "user_id"))) {
            return NeApi.fail("400", "请选择邮寄地址");
        }
        if (count < 1) {
            return NeApi.fail("400", "数量错误");
        }
        String payType = req.param("pay_type");
        double amount = Math.round(price() * count * 100) / 100.0;
        JsonArray orders = table("car_code_orders");
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.nextId(orders));
        o.addProperty("user_id", userId);
        o.addProperty("delivery_address_id", Store.str(address, "id"));
        o.addProperty("buy_cnt", count);
        o.addProperty("amount", String.format("%.2f", amount));
        o.addProperty("pay_type", payType);
        o.addProperty("create_time", Store.now());
        if ("12".equals(payType)) {
            JsonObject wallet = Store.find(table("wallets"), "user_id", userId);
            if (wallet == null || wallet.get("money").getAsDouble() < amount) {
                return NeApi.fail("400", "余额不足");
            }
            wallet.addProperty("money", Math.round((wallet.get("money").getAsDouble() - amount) * 100) / 100.0);
            JsonArray bills = table("bills");
            JsonObject bill = new JsonObject();
            bill.addProperty("id", Store.nextId(bills));
            bill.addProperty("user_id", Integer.parseInt(userId));
            bill.addProperty("deal_name", "购买挪车贴");
            bill.addProperty("deal_date", Store.now());
            bill.addProperty("amount", String.format("-%.2f", amount));
            bills.add(bill);
            o.addProperty("state", "1");
            orders.add(o);
            return NeApi.ok("支付成功", new JsonObject());
        }
        if (!"41".equals(payType) && !"51".equals(payType)) {
            return NeApi.fail("400", "请选择支付方式");
        }
        o.addProperty("state", "0");
        orders.add(o);
        JsonObject sign = new JsonObject();
        sign.addProperty("sign", "car_code_order=" + Store.str(o, "id") + "&total_amount=" + Store.str(o, "amount"));
        // Both the sign and the merchant id are plain text here, with no merchant key involved.
        // The Alipay and WeChat Pay app SDKs check a signature made with the merchant's key, so
        // they cannot complete a payment from these values.
        sign.addProperty("mch_id", "stub");
        sign.addProperty("prepayid", "car_code_" + Store.str(o, "id"));
        sign.addProperty("noncestr", server.store().randomDigits(16));
        sign.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        return NeApi.ok("成功", data("signInfo", sign));
    }

    // ---- telling an owner ----

    private JsonObject boundSticker(Request req) {
        JsonObject c = sticker(req, "id");
        return c == null || Store.str(c, "mobile").isEmpty() ? null : c;
    }

    /** A masked number that rings the owner for the caller (kept as a binding). */
    private Object privateCall(Request req) {
        JsonObject c = boundSticker(req);
        if (c == null) {
            return NeApi.fail("400", "该挪车码未绑定车主");
        }
        JsonObject caller = Store.find(table("users"), "id", req.param("userid"));
        if (caller == null || Store.str(caller, "mobile").isEmpty()) {
            return NeApi.fail("400", "请先绑定手机号");
        }
        JsonArray calls = table("private_calls");
        JsonObject call = new JsonObject();
        call.addProperty("id", Store.nextId(calls));
        // Only a row is written here. No number-privacy service is asked to link the two phones,
        // so dialing the returned random number does not ring the owner.
        call.addProperty("prinumber", "170" + server.store().randomDigits(8));
        call.addProperty("caller_mobile", Store.str(caller, "mobile"));
        call.addProperty("owner_mobile", Store.str(c, "mobile"));
        call.addProperty("movecar_id", Store.str(c, "movecar_id"));
        call.addProperty("create_time", Store.now());
        calls.add(call);
        JsonObject data = new JsonObject();
        data.addProperty("prinumber", Store.str(call, "prinumber"));
        return NeApi.ok("请拨打隐私号码联系车主", data);
    }

    /** An SMS to the owner (printed to the log). */
    private Object mesPush(Request req) {
        JsonObject c = boundSticker(req);
        if (c == null) {
            return NeApi.fail("400", "该挪车码未绑定车主");
        }
        String text = "您的车辆" + Store.str(c, "car_no") + "挡住了他人车辆，请尽快挪车。";
        System.out.println("[stub-server] SMS to " + Store.str(c, "mobile") + ": " + text);
        JsonArray sent = table("move_car_sms");
        JsonObject sms = new JsonObject();
        sms.addProperty("id", Store.nextId(sent));
        sms.addProperty("mobile", Store.str(c, "mobile"));
        sms.addProperty("content", text);
        sms.addProperty("create_time", Store.now());
        sent.add(sms);
        return NeApi.ok("短信已发送", new JsonObject());
    }

    /** A notice to the owner's app, in the owner's system messages. */
    private Object androidMesPush(Request req) {
        JsonObject c = boundSticker(req);
        if (c == null || Store.str(c, "user_id").isEmpty()) {
            return NeApi.fail("400", "该挪车码未绑定车主");
        }
        JsonArray messages = table("system_messages");
        JsonObject m = new JsonObject();
        m.addProperty("id", Store.nextId(messages));
        m.addProperty("user_id", Integer.parseInt(Store.str(c, "user_id")));
        m.addProperty("bj", "1");
        m.addProperty("msg", "挪车通知");
        m.addProperty("title", "有人请您挪车");
        m.addProperty("content", "您的车辆" + Store.str(c, "car_no") + "挡住了他人车辆，请尽快挪车。");
        m.addProperty("publish_date", Store.now());
        m.add("read_by", new JsonArray());
        messages.add(m);
        return NeApi.ok("已通知车主", new JsonObject());
    }

    // ---- search ----

    private Object getPopularSearches(Request req) {
        return NeApi.ok("成功", data("list", table("popular_searches").deepCopy()));
    }

    private Object getSearchMenu(Request req) {
        JsonObject map = data("list", table("search_menu").deepCopy());
        return NeApi.ok("成功", data("resultmap", map));
    }

    /**
     * Everything whose name or text holds the word: users (0), shares (1), topics (2), services (3). Users and
     * shares as the viewer sees them in the feed (followed, liked, counts); shares the feed would hide are left out.
     */
    private List<JsonObject> matches(String word, int flag, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        if (word.isEmpty()) {
            return out;
        }
        for (JsonObject u : rows(table("users"))) {
            if ((flag < 0 || flag == 0) && Store.str(u, "user_name").contains(word)) {
                JsonObject o = new JsonObject();
                o.addProperty("flag", 0);
                o.addProperty("id", Store.str(u, "id"));
                o.addProperty("user_id", Store.str(u, "id"));
                o.addProperty("name", Store.str(u, "user_name"));
                o.addProperty("logo", server.link(Store.str(u, "avatar")));
                o.addProperty("dynamic", String.valueOf(social.posts(Store.str(u, "id"))));
                o.addProperty("fans", String.valueOf(social.fans(Store.str(u, "id"))));
                o.addProperty("mutual", social.follows(viewer, Store.str(u, "id")) ? "1" : "2");
                out.add(o);
            }
        }
        String[][] kinds = {{"1", "shares"}, {"2", "topics"}, {"3", "services"}};
        for (String[] k : kinds) {
            int f = Integer.parseInt(k[0]);
            if (flag >= 0 && flag != f) {
                continue;
            }
            for (JsonObject r : rows(table(k[1]))) {
                if ((Store.str(r, "title") + Store.str(r, "content") + Store.str(r, "name")).contains(word)) {
                    if (f == 1 && !social.visible(r, viewer)) {
                        continue;
                    }
                    JsonObject o = f == 1 ? social.share(r, viewer) : r.deepCopy();
                    if (f == 1) {
                        o.addProperty("user_id", Store.str(r, "uid"));
                    }
                    o.addProperty("flag", f);
                    out.add(o);
                }
            }
        }
        return out;
    }

    private Object search(Request req) {
        return NeApi.ok("成功", data("list", toArray(matches(req.param("param"), -1, req.param("userid")))));
    }

    private Object overAllSearch(Request req) {
        return NeApi.ok("成功", data("list", toArray(matches(req.param("name_search"), req.intParam("flag", -1), req.param("user_id")))));
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
