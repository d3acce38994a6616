// Stand-in backend replacement for the product's server: the NE app's endpoints (<base>/api/<name>).
package stub.server;

import static stub.server.Store.rows;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * NE answers {"code":"200","msg":...,"data":{...}} with the snake_case fields that the app's
 * models read; other codes that the app checks: "10001" (pay sign ok), "10011" (free car sticker
 * available), "10015" (a WeChat user must bind a phone). A failed rule answers "400" with a message.
 */
public final class NeApi implements Api {

    private static final int PAGE_SIZE = 10;

    private StubServer server;
    private JsonObject ne;

    @Override
    public void register(StubServer s) {
        server = s;
        ne = s.store().ne();
        // start screens
        s.on("/api/getMsgRemind", this::getMsgRemind);
        s.on("/api/getFoundSystemMsg", this::getFoundSystemMsg);
        s.on("/api/getSystemMessage", this::getSystemMessage);
        s.on("/api/getMainMenu", req -> menu("main_menu", req));
        s.on("/api/getGuideMenu", req -> menu("guide_menu", req));
        s.on("/api/getArrearNum", this::getArrearNum);
        s.on("/api/getOpenCode", this::getOpenCode);
        s.on("/api/scanCode", this::scanCode);
        s.on("/api/getAllCity", this::getAllCity);
        s.on("/api/getIdByCityName", this::getIdByCityName);
        // users
        s.on("/api/getValidCode", this::getValidCode);
        s.on("/api/validateCode", this::validateCode);
        s.on("/api/userRegister", this::userRegister);
        s.on("/api/userLogin", this::userLogin);
        s.on("/api/setPwd", this::setPwd);
        s.on("/api/changePwd", this::setPwd);
    }

    // ---- envelope ----

    /** An object holding value under key, the "data" most answers carry. */
    static JsonObject data(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    static JsonObject ok(String msg, JsonObject data) {
        return answer("200", msg, data);
    }

    static JsonObject fail(String code, String msg) {
        return answer(code, msg, new JsonObject());
    }

    static JsonObject answer(String code, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private JsonArray table(String name) {
        return Store.table(ne, name);
    }

    /** A stored path ("/img/...") as a URL under this server; full URLs and "" stay as they are. */
    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    // ---- start screens ----

    /** Unread counts of the user: private letters, dynamic messages, system messages, and their sum. */
    private Object getMsgRemind(Request req) {
        String userId = req.param("user_id");
        int letters = 0;
        for (JsonObject m : rows(table("private_messages"))) {
            if (userId.equals(Store.str(m, "to_user_id")) && m.get("is_look").getAsInt() == 0) {
                letters++;
            }
        }
        int dynamics = 0;
        for (JsonObject m : rows(table("dynamic_messages"))) {
            if (userId.equals(Store.str(m, "user_id")) && m.get("is_look").getAsInt() == 0) {
                dynamics++;
            }
        }
        int system = 0;
        for (JsonObject m : systemMessagesOf(userId)) {
            if (!readBy(m, userId)) {
                system++;
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("isLookPrivateLetter", letters);
        res.addProperty("isLookDynamicmessage", dynamics);
        res.addProperty("isLookSysmessage", system);
        res.addProperty("isLook", letters + dynamics + system);
        JsonObject data = new JsonObject();
        data.add("res", res);
        return ok("成功", data);
    }

    /** Notices for everyone (user_id 0) and the user's own, newest first. */
    private List<JsonObject> systemMessagesOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : rows(table("system_messages"))) {
            String owner = Store.str(m, "user_id");
            if ("0".equals(owner) || owner.equals(userId)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> Store.str(m, "publish_date")).reversed());
        return list;
    }

    private static boolean readBy(JsonObject message, String userId) {
        for (JsonElement e : message.getAsJsonArray("read_by")) {
            if (e.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** A notice as the app reads it: without the read list, pictures as URLs. */
    private JsonObject notice(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("read_by");
        if (o.has("thumbnail")) {
            o.addProperty("thumbnail", server.link(Store.str(o, "thumbnail")));
        }
        return o;
    }

    /** The newest notices for the found screen's marquee; no "list" when there are none. */
    private Object getFoundSystemMsg(Request req) {
        List<JsonObject> list = systemMessagesOf(req.param("user_id"));
        JsonObject data = new JsonObject();
        if (!list.isEmpty()) {
            JsonArray a = new JsonArray();
            list.stream().limit(5).forEach(m -> a.add(notice(m)));
            data.add("list", a);
        }
        return ok("成功", data);
    }

    /** The user's notices, a page at a time (page 1 first); the notices shown become read. */
    private Object getSystemMessage(Request req) {
        String userId = req.param("user_id");
        int page = Math.max(1, req.intParam("page", 1));
        List<JsonObject> list = systemMessagesOf(userId);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            JsonObject m = list.get(i);
            if (!readBy(m, userId)) {
                m.getAsJsonArray("read_by").add(Integer.parseInt(userId));
            }
            a.add(notice(m));
        }
        JsonObject data = new JsonObject();
        data.add("list", a);
        return ok("成功", data);
    }

    /** The main (or guide) menu of a district in its order: name, icon(s), mark. */
    private Object menu(String table, Request req) {
        String district = req.param("district_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : rows(table(table))) {
            if (district.equals(Store.str(m, "district_id"))) {
                JsonObject o = m.deepCopy();
                o.addProperty("icon", server.link(Store.str(o, "icon")));
                if (o.has("icon2")) {
                    o.addProperty("icon2", server.link(Store.str(o, "icon2")));
                }
                list.add(o);
            }
        }
        list.sort(Comparator.comparingInt(m -> m.get("sort").getAsInt()));
        JsonObject data = new JsonObject();
        data.add("res", toArray(list));
        return ok("成功", data);
    }

    /** How many parking bills of the user are unpaid (state "0"). */
    private Object getArrearNum(Request req) {
        String userId = req.param("userId");
        int count = 0;
        for (JsonObject a : rows(table("arrears"))) {
            if (userId.equals(Store.str(a, "user_id")) && "0".equals(Store.str(a, "state"))) {
                count++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("arrear_cnt", count);
        return ok("成功", data);
    }

    /** A new open-door code for the user; the previous one stops counting. A user with no phone must bind one first. */
    private Object getOpenCode(Request req) {
        String userId = req.param("user_id");
        JsonObject user = Store.find(table("users"), "id", userId);
        if (user == null) {
            return fail("400", "用户不存在");
        }
        if (Store.str(user, "mobile").isEmpty()) {
            return fail("10015", "请先绑定手机号");
        }
        JsonArray codes = table("open_codes");
        for (JsonObject c : rows(codes)) {
            if (userId.equals(Store.str(c, "user_id"))) {
                c.addProperty("state", "2");
            }
        }
        JsonObject code = new JsonObject();
        code.addProperty("id", Store.nextId(codes));
        code.addProperty("user_id", userId);
        code.addProperty("code", "OD" + userId + server.store().randomDigits(10));
        code.addProperty("state", "0");
        code.addProperty("create_time", Store.now());
        codes.add(code);
        JsonObject data = new JsonObject();
        data.add("res", code.deepCopy());
        return ok("成功", data);
    }

    /** What a scanned car sticker is: its type, owner, plate and move-car record id. */
    private Object scanCode(Request req) {
        JsonObject c = Store.find(table("car_codes"), "code_text", req.param("code_text"));
        if (c == null) {
            return fail("400", "无法识别的二维码");
        }
        JsonObject code = c.deepCopy();
        code.remove("mobile");
        String movecarId = Store.str(code, "movecar_id");
        code.remove("movecar_id");
        JsonObject moveCar = new JsonObject();
        moveCar.addProperty("movecar_id", movecarId);
        code.add("data", moveCar);
        code.addProperty("is_expire", expired(Store.str(c, "expire_time")) ? "1" : "0");
        code.addProperty("qrcode_image", server.url() + "/img/code/qr/" + Store.str(c, "code_text") + ".png");
        code.addProperty("barcode_image", server.url() + "/img/code/bar/" + Store.str(c, "code_text") + ".png");
        JsonObject data = new JsonObject();
        data.add("code", code);
        return ok("成功", data);
    }

    private static boolean expired(String time) {
        try {
            return !time.isEmpty() && new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** Cities a page at a time (districtList) and the hot ones (hotDistrictList): id and name. */
    private Object getAllCity(Request req) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("pageSize", PAGE_SIZE));
        List<JsonObject> cities = rows(table("cities"));
        // by pinyin, so that the app's list reads as A, B, C sections
        cities.sort(Comparator.comparing((JsonObject c) -> Store.str(c, "name"), java.text.Collator.getInstance(java.util.Locale.CHINA)));
        JsonArray all = new JsonArray();
        JsonArray hot = new JsonArray();
        for (int i = 0; i < cities.size(); i++) {
            JsonObject c = cities.get(i);
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("name", c.get("name"));
            if (i >= (page - 1) * size && i < page * size) {
                all.add(o);
            }
            if (c.has("hot") && c.get("hot").getAsBoolean()) {
                hot.add(o.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("districtList", all);
        data.add("hotDistrictList", hot);
        return ok("成功", data);
    }

    /** The district id of a city name (with or without the trailing 市). */
    private Object getIdByCityName(Request req) {
        String name = req.param("name");
        if (name.endsWith("市")) {
            name = name.substring(0, name.length() - 1);
        }
        JsonObject city = Store.find(table("cities"), "name", name);
        if (city == null) {
            return fail("400", "该城市暂未开通");
        }
        JsonObject data = new JsonObject();
        data.add("district_id", city.get("id"));
        return ok("成功", data);
    }

    // ---- users ----

    private static boolean isMobile(String s) {
        return s.matches("1\\d{10}");
    }

    /** The user as the app keeps it: id (also as user_id), names, mobile, city; no password. */
    private JsonObject userFields(JsonObject user, String token) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.addProperty("id", Store.str(user, "id"));
        o.addProperty("user_id", Store.str(user, "id"));
        o.addProperty("avatar", server.link(Store.str(user, "avatar")));
        o.addProperty("token", token);
        return o;
    }

    /** Sends (prints) a new 4-digit code (PhoneNumVerifyActivity takes exactly 4) to the number. */
    private Object getValidCode(Request req) {
        String mobile = req.param("number");
        if (!isMobile(mobile)) {
            return fail("400", "手机号格式错误");
        }
        server.store().issueSmsCode(mobile, 4);
        return ok("验证码已发送", new JsonObject());
    }

    private Object validateCode(Request req) {
        if (!server.store().checkSmsCode(req.param("mobile"), req.param("captcha"))) {
            return fail("400", "验证码错误");
        }
        return ok("验证通过", new JsonObject());
    }

    /** Register-or-login by SMS code (the app's quick login): the user of that mobile, made if new. */
    private Object userRegister(Request req) {
        String mobile = req.param("mobile");
        if (!isMobile(mobile)) {
            return fail("400", "手机号格式错误");
        }
        if (!server.store().checkSmsCode(mobile, req.param("captcha"))) {
            return fail("400", "验证码错误");
        }
        server.store().useSmsCode(mobile);
        JsonArray users = table("users");
        JsonObject user = Store.find(users, "mobile", mobile);
        if (user == null) {
            user = new JsonObject();
            int id = Store.nextId(users);
            user.addProperty("id", id);
            user.addProperty("mobile", mobile);
            user.addProperty("password", req.param("password"));
            user.addProperty("user_name", req.has("username") ? req.param("username") : "用户" + mobile.substring(7));
            user.addProperty("avatar", "");
            user.addProperty("sex", 0);
            user.addProperty("city", "");
            user.addProperty("category", req.param("category"));
            user.addProperty("create_time", Store.now());
            users.add(user);
        }
        String token = server.store().openSession(Store.str(user, "id"));
        return ok("登录成功", userFields(user, token));
    }

    /** Login by mobile or user name and password; data.data holds the user. */
    private Object userLogin(Request req) {
        String name = req.param("username");
        String password = req.param("password");
        for (JsonObject user : rows(table("users"))) {
            boolean named = name.equals(Store.str(user, "mobile")) || name.equals(Store.str(user, "user_name"));
            if (!name.isEmpty() && named && !password.isEmpty() && password.equals(Store.str(user, "password"))) {
                if (req.has("longitude") && req.has("latitude")) {
                    user.addProperty("longitude", req.param("longitude"));
                    user.addProperty("latitude", req.param("latitude"));
                }
                JsonArray list = new JsonArray();
                list.add(userFields(user, server.store().openSession(Store.str(user, "id"))));
                JsonObject data = new JsonObject();
                data.add("data", list);
                return ok("登录成功", data);
            }
        }
        return fail("400", "用户名或密码错误");
    }

    /** Sets the password of the user with that mobile (forgotten or changed). */
    private Object setPwd(Request req) {
        JsonObject user = Store.find(table("users"), "mobile", req.param("mobile"));
        if (user == null || req.param("mobile").isEmpty()) {
            return fail("400", "用户不存在");
        }
        if (req.param("password").isEmpty()) {
            return fail("400", "请输入密码");
        }
        user.addProperty("password", req.param("password"));
        return ok("密码设置成功", new JsonObject());
    }
}
