// Stand-in backend replacement for the product's server: the NE app's sign-in and account endpoints, and WeChat's web API for them.
package stub.server;

import static stub.server.Store.rows;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WeChat login (WeChat's /sns/oauth2/access_token and /sns/userinfo, then getWxLogin), the accounts
 * bound to a user, the profile, phone change, delivery addresses and their regions, the blacklist and
 * the app version. WeChat's answers are WeChat's own JSON (errcode/errmsg on failure); the app's are
 * NeApi's envelope.
 */
public final class NeAccountApi implements Api {

    private static final int PAGE_SIZE = 10;

    private StubServer server;
    private JsonObject ne;
    /** WeChat auth codes handed out (by the WeChat stand-in) and used: code to openid. */
    private final Map<String, String> wxCodes = new HashMap<>();
    /** WeChat access tokens: token to openid. */
    private final Map<String, String> wxTokens = new HashMap<>();

    @Override
    public void register(StubServer s) {
        server = s;
        ne = s.store().ne();
        s.store().addSeed("/seed-ne-account.json");
        // WeChat's web API, reached through the app's base-URL setting
        s.on("/sns/oauth2/access_token", this::wxAccessToken);
        s.on("/sns/userinfo", this::wxUserInfo);
        s.on("/api/getWxLogin", this::getWxLogin);
        s.on("/api/bind", this::bind);
        s.on("/api/unbind", this::unbind);
        s.on("/api/getUserBind", this::getUserBind);
        s.on("/api/getUserInfo", this::getUserInfo);
        s.on("/api/completeUserInfo", this::completeUserInfo);
        s.on("/api/uploadAvatar", this::uploadAvatar);
        s.on("/api/userUpdate", this::userUpdate);
        s.on("/api/getUserDeliveryAddresses", this::getUserDeliveryAddresses);
        s.on("/api/saveAddress", req -> saveAddress(req, null));
        s.on("/api/updateAddress", req -> saveAddress(req, Store.find(table("delivery_addresses"), "id", req.param("id"))));
        s.on("/api/deleteDeliveryAddress", this::deleteDeliveryAddress);
        s.on("/api/setDefaultAddress", this::setDefaultAddress);
        s.on("/api/getProvinceList", req -> regions("0"));
        s.on("/api/getCityList", req -> regions(req.param("province_id")));
        s.on("/api/getAreaList", req -> regions(req.param("city_id")));
        s.on("/api/getMyDefriendList", this::getMyDefriendList);
        s.on("/api/removeUserFromBlack", this::removeUserFromBlack);
        s.on("/api/getAppVersion", this::getAppVersion);
    }

    private JsonArray table(String name) {
        return Store.table(ne, name);
    }

    private JsonObject user(String id) {
        return Store.find(table("users"), "id", id);
    }

    private static JsonObject wxError(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    // ---- WeChat ----

    /**
     * A code of the app's WeChat app id and secret, used once, gives a token of the WeChat account
     * that granted it: the one named by the setting mss.wx.openid, else a new account for the code.
     */
    private Object wxAccessToken(Request req) {
        JsonObject app = Store.find(table("wx_apps"), "appid", req.param("appid"));
        // Unlike WeChat, which requires grant_type=authorization_code on this call, this stub
        // never reads grant_type and checks only the app id and secret.
        if (app == null || !Store.str(app, "secret").equals(req.param("secret"))) {
            return wxError(40125, "invalid appsecret");
        }
        String code = req.param("code");
        // Any non-empty code that has not been used is accepted here. WeChat itself rejects a code
        // it did not issue, and a code left unused past its short lifetime.
        if (code.isEmpty() || wxCodes.containsKey(code)) {
            return wxError(40163, "code been used");
        }
        // WeChat returns the openid of the person who authorised the code. Here the account comes
        // from the JVM property mss.wx.openid instead. When that property is unset or names no
        // stored account, a new account is added with openid "wx-" plus the code's first 12
        // characters, so each fresh code becomes a different user.
        String openid = System.getProperty("mss.wx.openid", "");
        JsonArray accounts = table("wx_accounts");
        if (openid.isEmpty() || Store.find(accounts, "openid", openid) == null) {
            openid = "wx-" + code.substring(0, Math.min(12, code.length()));
            JsonObject account = new JsonObject();
            account.addProperty("openid", openid);
            account.addProperty("nickname", "微信用户" + openid.substring(openid.length() - 4));
            account.addProperty("sex", 0);
            account.addProperty("province", "");
            account.addProperty("city", "");
            account.addProperty("headimgurl", "");
            accounts.add(account);
        }
        wxCodes.put(code, openid);
        String token = "wxat-" + server.store().randomDigits(16);
        // The token is kept with no expiry, so wxUserInfo accepts it for as long as the stub runs.
        // WeChat's access token lapses after the expires_in seconds it reports (7200 here).
        wxTokens.put(token, openid);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", "wxrt-" + server.store().randomDigits(16));
        o.addProperty("openid", openid);
        o.addProperty("scope", "snsapi_userinfo");
        return o;
    }

    private Object wxUserInfo(Request req) {
        String openid = wxTokens.get(req.param("access_token"));
        if (openid == null || !openid.equals(req.param("openid"))) {
            return wxError(40001, "invalid credential, access_token is invalid or not latest");
        }
        JsonObject o = Store.find(table("wx_accounts"), "openid", openid).deepCopy();
        o.addProperty("headimgurl", server.link(Store.str(o, "headimgurl")));
        return o;
    }

    /**
     * Login by WeChat openid. Without a mobile: the user of that openid (data.userId), else code
     * "10015" (a phone must be bound first). With a mobile (the SMS code was checked before): the
     * user of that mobile gets the openid, else the user of the openid gets the mobile, else a new user.
     */
    private Object getWxLogin(Request req) {
        String openid = req.param("openid");
        if (openid.isEmpty()) {
            return NeApi.fail("400", "缺少openid");
        }
        JsonArray users = table("users");
        JsonObject byOpenid = Store.find(users, "wx_openid", openid);
        String mobile = req.param("mobile");
        JsonObject user;
        if (mobile.isEmpty()) {
            if (byOpenid == null) {
                return NeApi.fail("10015", "请绑定手机号");
            }
            user = byOpenid;
        } else {
            user = Store.find(users, "mobile", mobile);
            if (user == null) {
                user = byOpenid;
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", Store.nextId(users));
                user.addProperty("password", "");
                user.addProperty("user_name", req.param("nickName"));
                user.addProperty("avatar", req.param("avatarUrl"));
                user.addProperty("sex", req.intParam("gender", 0));
                user.addProperty("city", req.param("city"));
                user.addProperty("category", req.param("category"));
                user.addProperty("create_time", Store.now());
                users.add(user);
            }
            user.addProperty("mobile", mobile);
            user.addProperty("wx_openid", openid);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", Store.str(user, "id"));
        data.addProperty("token", server.store().openSession(Store.str(user, "id")));
        return NeApi.ok("登录成功", data);
    }

    // ---- bound accounts: type 1 Alipay, 2 WeChat ----

    private Object bind(Request req) {
        JsonObject user = user(req.param("user_id"));
        String type = req.param("type");
        if (user == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            return NeApi.fail("400", "不支持的绑定类型");
        }
        JsonArray binds = table("user_binds");
        for (JsonObject b : rows(binds)) {
            if ("0".equals(Store.str(b, "disabled")) && type.equals(Store.str(b, "type"))
                    && (Store.str(b, "user_id").equals(Store.str(user, "id")) || (!req.param("openid").isEmpty() && req.param("openid").equals(Store.str(b, "openid"))))) {
                return NeApi.fail("400", "2".equals(type) ? "该微信已绑定" : "该支付宝已绑定");
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", Store.nextId(binds));
        b.addProperty("user_id", Store.str(user, "id"));
        b.addProperty("type", type);
        b.addProperty("real_name", req.param("real_name"));
        b.addProperty("openid", req.param("openid"));
        b.addProperty("disabled", "0");
        binds.add(b);
        return NeApi.ok("绑定成功", new JsonObject());
    }

    private Object unbind(Request req) {
        JsonObject b = Store.find(table("user_binds"), "id", req.param("id"));
        if (b == null || !"0".equals(Store.str(b, "disabled"))) {
            return NeApi.fail("400", "未绑定");
        }
        b.addProperty("disabled", "1");
        return NeApi.ok("解绑成功", new JsonObject());
    }

    private Object getUserBind(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject b : rows(table("user_binds"))) {
            if (req.param("user_id").equals(Store.str(b, "user_id")) && "0".equals(Store.str(b, "disabled"))) {
                JsonObject o = b.deepCopy();
                o.remove("openid");
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("userBindList", list);
        return NeApi.ok("成功", data);
    }

    // ---- profile ----

    private static int count(JsonArray table, String field, String value) {
        int n = 0;
        for (JsonElement e : table) {
            if (value.equals(Store.str(e.getAsJsonObject(), field))) {
                n++;
            }
        }
        return n;
    }

    /** The profile of follow_user_id (or of userId) as data.list[0]; user_pwd "1" when a password is set. */
    private Object getUserInfo(Request req) {
        String id = req.has("follow_user_id") ? req.param("follow_user_id") : req.param("userId");
        JsonObject u = user(id);
        if (u == null) {
            return NeApi.fail("400", "用户不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(u, "id"));
        o.addProperty("name", Store.str(u, "user_name"));
        o.addProperty("user_name", Store.str(u, "user_name"));
        o.addProperty("img", server.link(Store.str(u, "avatar")));
        o.addProperty("sex", u.has("sex") ? u.get("sex").getAsInt() : 0);
        o.addProperty("birthday", Store.str(u, "birthday"));
        o.addProperty("address", Store.str(u, "address"));
        o.addProperty("synopsis", Store.str(u, "synopsis"));
        o.addProperty("mobile", Store.str(u, "mobile"));
        o.addProperty("user_pwd", Store.str(u, "password").isEmpty() ? "0" : "1");
        JsonObject wallet = Store.find(table("wallets"), "user_id", id);
        o.addProperty("gold", wallet == null ? "0" : String.valueOf(wallet.get("gold").getAsInt()));
        JsonArray follows = table("follows");
        o.addProperty("follow", String.valueOf(count(follows, "user_id", id)));
        o.addProperty("fans", String.valueOf(count(follows, "follow_user_id", id)));
        boolean mine = false;
        boolean theirs = false;
        for (JsonObject f : rows(follows)) {
            mine |= req.param("userId").equals(Store.str(f, "user_id")) && id.equals(Store.str(f, "follow_user_id"));
            theirs |= id.equals(Store.str(f, "user_id")) && req.param("userId").equals(Store.str(f, "follow_user_id"));
        }
        o.addProperty("is_mutual", mine ? "1" : "0");
        o.addProperty("mutual_follow", mine && theirs ? "1" : "0");
        JsonArray list = new JsonArray();
        list.add(o);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return NeApi.ok("成功", data);
    }

    private Object completeUserInfo(Request req) {
        JsonObject u = user(req.param("userId"));
        if (u == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (req.param("user_name").isEmpty()) {
            return NeApi.fail("400", "昵称不能为空");
        }
        u.addProperty("user_name", req.param("user_name"));
        u.addProperty("sex", req.intParam("sex", 0));
        u.addProperty("address", req.param("address"));
        u.addProperty("birthday", req.param("birthday"));
        u.addProperty("synopsis", req.param("synopsis"));
        return NeApi.ok("保存成功", new JsonObject());
    }

    /** The uploaded picture becomes the user's avatar, served at a new path each time (so that caches let go of the old one). */
    private Object uploadAvatar(Request req) {
        JsonObject u = user(req.param("userId"));
        byte[] file = req.files().get("files");
        if (u == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (file == null || file.length == 0) {
            return NeApi.fail("400", "请选择图片");
        }
        u.addProperty("avatar", server.store().keepFile("/img/avatar/" + Store.str(u, "id") + "-" + server.store().randomDigits(6) + ".jpg", file));
        return NeApi.ok("上传成功", new JsonObject());
    }

    /** Changes the user's mobile (the SMS code was checked before); another user's mobile is refused. */
    private Object userUpdate(Request req) {
        JsonObject u = user(req.param("userid"));
        String mobile = req.param("mobile");
        if (u == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (!mobile.matches("1\\d{10}")) {
            return NeApi.fail("400", "手机号格式错误");
        }
        JsonObject other = Store.find(table("users"), "mobile", mobile);
        if (other != null && other != u) {
            return NeApi.fail("400", "该手机号已被绑定");
        }
        u.addProperty("mobile", mobile);
        if (req.has("username")) {
            u.addProperty("user_name", req.param("username"));
        }
        if (req.has("password")) {
            u.addProperty("password", req.param("password"));
        }
        return NeApi.ok("修改成功", new JsonObject());
    }

    // ---- delivery addresses ----

    private Object getUserDeliveryAddresses(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject a : rows(table("delivery_addresses"))) {
            if (req.param("user_id").equals(Store.str(a, "user_id"))) {
                list.add(a.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return NeApi.ok("成功", data);
    }

    /** A new address of user_id (the user's first becomes the default), or the changes to one. */
    private Object saveAddress(Request req, JsonObject address) {
        JsonArray addresses = table("delivery_addresses");
        if (address == null && req.path().endsWith("updateAddress")) {
            return NeApi.fail("400", "地址不存在");
        }
        if (req.param("name").isEmpty() || !req.param("mobile").matches("1\\d{10}")
                || req.param("district_id").isEmpty() || req.param("detail_address").isEmpty()) {
            return NeApi.fail("400", "请填写完整的收货信息");
        }
        if (address == null) {
            if (user(req.param("user_id")) == null) {
                return NeApi.fail("400", "用户不存在");
            }
            address = new JsonObject();
            address.addProperty("id", String.valueOf(Store.nextId(addresses)));
            address.addProperty("user_id", req.param("user_id"));
            address.addProperty("is_default", count(addresses, "user_id", req.param("user_id")) == 0 ? "1" : "0");
            addresses.add(address);
        }
        for (String f : new String[]{"name", "mobile", "province_id", "city_id", "district_id", "delivery_address", "detail_address"}) {
            address.addProperty(f, req.param(f));
        }
        return NeApi.ok("保存成功", new JsonObject());
    }

    private Object deleteDeliveryAddress(Request req) {
        JsonArray addresses = table("delivery_addresses");
        JsonObject a = Store.find(addresses, "id", req.param("id"));
        if (a == null) {
            return NeApi.fail("400", "地址不存在");
        }
        addresses.remove(a);
        return NeApi.ok("删除成功", new JsonObject());
    }

    private Object setDefaultAddress(Request req) {
        JsonObject a = Store.find(table("delivery_addresses"), "id", req.param("id"));
        if (a == null || !req.param("user_id").equals(Store.str(a, "user_id"))) {
            return NeApi.fail("400", "地址不存在");
        }
        for (JsonObject o : rows(table("delivery_addresses"))) {
            if (req.param("user_id").equals(Store.str(o, "user_id"))) {
                o.addProperty("is_default", o == a ? "1" : "0");
            }
        }
        return NeApi.ok("设置成功", new JsonObject());
    }

    /** The regions under a parent (0: the provinces): id and name. */
    private Object regions(String parent) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows(table("regions"))) {
            if (parent.equals(Store.str(r, "parent_id"))) {
                JsonObject o = new JsonObject();
                o.add("id", r.get("id"));
                o.add("name", r.get("name"));
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return NeApi.ok("成功", data);
    }

    // ---- blacklist, version ----

    private Object getMyDefriendList(Request req) {
        String userId = req.param("user_id");
        int page = Math.max(1, req.intParam("page", 1));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject b : rows(table("blacklist"))) {
            if (userId.equals(Store.str(b, "user_id"))) {
                mine.add(b);
            }
        }
        int totalPage = Math.max(1, (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            JsonObject b = mine.get(i);
            JsonObject u = user(Store.str(b, "defriend_id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(b, "id"));
            o.addProperty("user_id", userId);
            o.addProperty("defriend_id", Store.str(b, "defriend_id"));
            o.addProperty("defriend_user_name", u == null ? "" : Store.str(u, "user_name"));
            o.addProperty("defriend_img", u == null ? "" : server.link(Store.str(u, "avatar")));
            o.addProperty("defriend_synopsis", u == null ? "" : Store.str(u, "synopsis"));
            o.addProperty("defriend_fans", String.valueOf(count(table("follows"), "follow_user_id", Store.str(b, "defriend_id"))));
            o.addProperty("defriend_dynamic", String.valueOf(count(table("shares"), "user_id", Store.str(b, "defriend_id"))));
            o.addProperty("totalPage", totalPage);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPage", totalPage);
        data.add("list", list);
        return NeApi.ok("成功", data);
    }

    private Object removeUserFromBlack(Request req) {
        JsonArray blacklist = table("blacklist");
        JsonObject b = Store.find(blacklist, "id", req.param("id"));
        if (b == null) {
            return NeApi.fail("400", "该用户不在黑名单中");
        }
        blacklist.remove(b);
        return NeApi.ok("已移出黑名单", new JsonObject());
    }

    /** The newest Android version and where to download it. */
    private Object getAppVersion(Request req) {
        JsonObject latest = null;
        for (JsonObject v : rows(table("app_versions"))) {
            if (latest == null || v.get("version_code").getAsInt() > latest.get("version_code").getAsInt()) {
                latest = v;
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("androidVersion", latest == null ? "" : Store.str(latest, "version"));
        v.addProperty("androidDownloadUrl", latest == null ? "" : server.link(Store.str(latest, "url")));
        JsonObject data = new JsonObject();
        data.add("latest_version", v);
        return NeApi.ok("成功", data);
    }
}
