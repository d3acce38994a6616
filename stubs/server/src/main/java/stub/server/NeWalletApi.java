// Stand-in backend replacement for the product's server: the NE app's wallet, morning check-in and coin mall endpoints.
package stub.server;

import static stub.server.Store.rows;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Wallet: each user's balance ("money") and coins ("gold") in the table wallets; bills, recharge orders,
 * bound withdrawal accounts (type 1 Alipay, 2 WeChat) and withdrawals. Alipay and WeChat payments end
 * unpaid (their stand-ins never pay), so only the balance path pays.
 * Morning check-in: a user pays 1 yuan (an entry in sign_entries) to join the next day's challenge; on
 * that day he checks in between 05:00 and 08:00. From 08:00 the day is settled: each user who checked in
 * gets his stake back plus an equal share of the stakes of those who did not; the records (sign_records:
 * sign_bj 0 failed, 1 reward, 2 balance payment) and the bills show it.
 * The time of day can be set with the system property mss.now ("HH:mm"), e.g. to run the check-in window.
 */
public final class NeWalletApi implements Api {

    private static final int PAGE_SIZE = 10;
    static final double STAKE = 1.0;
    static final LocalTime SIGN_START = LocalTime.of(5, 0);
    static final LocalTime SIGN_END = LocalTime.of(8, 0);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private StubServer server;
    private JsonObject ne;

    @Override
    public void register(StubServer s) {
        server = s;
        s.store().addSeed("/seed-ne-wallet.json");
        ne = s.store().ne();
        // seeded check-ins name their day relative to today (day_offset) and the time of day of the check-in
        for (JsonObject e : rows(table("sign_entries"))) {
            if (e.has("day_offset")) {
                String day = LocalDate.now().plusDays(e.remove("day_offset").getAsInt()).format(DAY);
                e.addProperty("day", day);
                if (!Store.str(e, "sign_time").isEmpty()) {
                    e.addProperty("sign_time", day + " " + Store.str(e, "sign_time"));
                }
            }
        }
        // wallet
        s.on("/api/getMyWalletInfo", this::getMyWalletInfo);
        s.on("/api/getBills", this::getBills);
        s.on("/api/getRechargeOrder", this::getRechargeOrder);
        s.on("/api/getRechargeSign", this::getRechargeSign);
        s.on("/api/getAliAuthSign", this::getAliAuthSign);
        s.on("/api/bindAlipay", this::bindAlipay);
        s.on("/api/withdraw", this::withdraw);
        // morning check-in
        s.on("/api/getTomorrowSignInfo", this::getTomorrowSignInfo);
        s.on("/api/getTodaySignInfo", this::getTodaySignInfo);
        s.on("/api/getSignBtnState", this::getSignBtnState);
        s.on("/api/isTimeValid", this::isTimeValid);
        s.on("/api/sign", this::sign);
        s.on("/api/getMorningPaySign", this::getPaySign);
        s.on("/api/getUserSignInfo", this::getUserSignInfo);
        s.on("/api/getSignInfoList", this::getSignInfoList);
        // coin mall
        s.on("/api/getGoldGoods", this::getGoldGoods);
        s.on("/api/getGoldGoodDetail", this::getGoldGoodDetail);
        s.on("/api/exchangeGood", this::exchangeGood);
        s.on("/api/getGoldRules", this::getGoldRules);
        s.on("/api/getGoldShopRecords", this::getGoldShopRecords);
    }

    // ---- helpers ----

    private JsonArray table(String name) {
        return Store.table(ne, name);
    }

    /** Now, with the time of day from mss.now when it is set. */
    static LocalDateTime now() {
        String at = System.getProperty("mss.now", "");
        return at.isEmpty() ? LocalDateTime.now() : LocalDate.now().atTime(LocalTime.parse(at));
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The user's wallet row, made (empty) when he has none. */
    private JsonObject wallet(String userId) {
        JsonObject w = Store.find(table("wallets"), "user_id", userId);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("user_id", Integer.parseInt(userId));
            w.addProperty("money", 0.0);
            w.addProperty("gold", 0);
            table("wallets").add(w);
        }
        return w;
    }

    private JsonObject user(String userId) {
        return userId.isEmpty() ? null : Store.find(table("users"), "id", userId);
    }

    /** Adds to (or, negative, takes from) the balance and writes the bill. */
    private void book(String userId, double amount, String dealName) {
        book(userId, amount, dealName, now().format(TIME));
    }

    private void book(String userId, double amount, String dealName, String time) {
        JsonObject w = wallet(userId);
        w.addProperty("money", Math.round((w.get("money").getAsDouble() + amount) * 100) / 100.0);
        JsonObject bill = new JsonObject();
        JsonArray bills = table("bills");
        bill.addProperty("id", Store.nextId(bills));
        bill.addProperty("user_id", Integer.parseInt(userId));
        bill.addProperty("deal_name", dealName);
        bill.addProperty("deal_date", time);
        bill.addProperty("amount", (amount > 0 ? "+" : "") + money(amount));
        bills.add(bill);
    }

    /** Rows of the user, newest first by the given field. */
    private List<JsonObject> ofUser(String table, String userId, String timeField) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows(table(table))) {
            if (userId.equals(Store.str(r, "user_id"))) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing((JsonObject r) -> Store.str(r, timeField))
                .thenComparing(r -> r.get("id").getAsInt()).reversed());
        return list;
    }

    private static JsonArray page(List<JsonObject> list, int page) {
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            a.add(list.get(i).deepCopy());
        }
        return a;
    }

    private static int totalPages(int size) {
        return Math.max(1, (size + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private static JsonObject walletMap(JsonObject w) {
        JsonObject map = new JsonObject();
        map.addProperty("money", money(w.get("money").getAsDouble()));
        return map;
    }

    // ---- wallet ----

    private Object getMyWalletInfo(Request req) {
        String userId = req.param("user_id");
        if (user(userId) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        JsonObject data = new JsonObject();
        data.add("map", walletMap(wallet(userId)));
        return NeApi.ok("成功", data);
    }

    /** The user's bills, newest first, a page at a time. */
    private Object getBills(Request req) {
        String userId = req.param("user_id");
        if (user(userId) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        List<JsonObject> list = ofUser("bills", userId, "deal_date");
        JsonObject data = new JsonObject();
        data.add("list", page(list, Math.max(1, req.intParam("page", 1))));
        data.addProperty("totalPage", String.valueOf(totalPages(list.size())));
        data.add("map", walletMap(wallet(userId)));
        return NeApi.ok("成功", data);
    }

    /** A new unpaid recharge order of the amount, to be paid by Alipay (41) or WeChat (51). */
    private Object getRechargeOrder(Request req) {
        String userId = req.param("user_id");
        double amount = number(req.param("amount"));
        if (user(userId) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (amount <= 0) {
            return NeApi.fail("400", "充值金额错误");
        }
        if (!"41".equals(req.param("pay_type")) && !"51".equals(req.param("pay_type"))) {
            return NeApi.fail("400", "请选择支付方式");
        }
        JsonArray orders = table("recharge_orders");
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.nextId(orders));
        o.addProperty("order_no", "CZ" + now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + server.store().randomDigits(4));
        o.addProperty("user_id", Integer.parseInt(userId));
        o.addProperty("amount", amount);
        o.addProperty("pay_type", req.param("pay_type"));
        o.addProperty("state", "0");
        o.addProperty("create_time", now().format(TIME));
        orders.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("order_no", Store.str(o, "order_no"));
        return NeApi.ok("订单已生成", data);
    }

    /** What the payment SDK needs for an unpaid order (its stand-ins pay nothing, so the order stays unpaid). */
    private Object getRechargeSign(Request req) {
        JsonObject o = Store.find(table("recharge_orders"), "order_no", req.param("order_no"));
        if (o == null) {
            return NeApi.fail("400", "订单不存在");
        }
        if (!"0".equals(Store.str(o, "state"))) {
            return NeApi.fail("400", "订单已支付");
        }
        o.addProperty("pay_type", req.param("pay_type"));
        JsonObject data = new JsonObject();
        data.add("signInfo", payInfo(Store.str(o, "order_no"), o.get("amount").getAsDouble(), "钱包充值"));
        return NeApi.ok("成功", data);
    }

    /** The order as the Alipay (sign) and WeChat (mch_id, prepayid, noncestr, timeStamp, sign) SDKs take it. */
    private JsonObject payInfo(String orderNo, double amount, String subject) {
        String nonce = server.store().randomDigits(16);
        JsonObject info = new JsonObject();
        // The sign field here is only the order number, amount, subject and a random nonce joined
        // as plain text, and mch_id is a fixed string; real Alipay and WeChat Pay payment requests
        // carry a signature made with the merchant's key, which neither SDK gets from this stub.
        info.addProperty("sign", "out_trade_no=" + orderNo + "&total_amount=" + money(amount) + "&subject=" + subject + "&nonce=" + nonce);
        info.addProperty("mch_id", "stub-mch");
        info.addProperty("prepayid", "wx" + orderNo);
        info.addProperty("noncestr", nonce);
        info.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        return info;
    }

    /** The authorisation request the Alipay SDK takes (its stand-in never authorises). */
    private Object getAliAuthSign(Request req) {
        JsonObject data = new JsonObject();
        // This string holds only the API name, the method and a random target_id; a real Alipay
        // authorisation string also carries the app and partner ids and a signature, none of which
        // this stub provides.
        data.addProperty("signStr", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id="
                + server.store().randomDigits(12));
        return NeApi.ok("成功", data);
    }

    private Object bindAlipay(Request req) {
        if (req.param("auth_code").isEmpty()) {
            return NeApi.fail("400", "授权失败");
        }
        return addBind(req.param("user_id"), "1", "", req.param("auth_code"));
    }

    /** The user's account of that type is replaced by the new one. */
    private Object addBind(String userId, String type, String realName, String account) {
        if (user(userId) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        JsonArray binds = table("user_binds");
        for (JsonObject b : rows(binds)) {
            if (userId.equals(Store.str(b, "user_id")) && type.equals(Store.str(b, "type"))) {
                b.addProperty("disabled", "1");
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", Store.nextId(binds));
        b.addProperty("user_id", Integer.parseInt(userId));
        b.addProperty("type", type);
        b.addProperty("real_name", realName);
        b.addProperty("account", account);
        b.addProperty("disabled", "0");
        binds.add(b);
        return NeApi.ok("绑定成功", new JsonObject());
    }

    /** Takes the amount from the balance to a bound account of the kind (41 Alipay, 51 WeChat). */
    private Object withdraw(Request req) {
        String userId = req.param("user_id");
        double amount = number(req.param("amount"));
        if (user(userId) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (amount <= 0) {
            return NeApi.fail("400", "金额格式错误");
        }
        String type = "41".equals(req.param("type")) ? "1" : "51".equals(req.param("type")) ? "2" : "";
        JsonObject b = Store.find(table("user_binds"), "id", req.param("bind_id"));
        if (type.isEmpty() || b == null || !userId.equals(Store.str(b, "user_id"))
                || !type.equals(Store.str(b, "type")) || !"0".equals(Store.str(b, "disabled"))) {
            return NeApi.fail("400", "请先绑定提现账户");
        }
        if (wallet(userId).get("money").getAsDouble() < amount) {
            return NeApi.fail("400", "余额不足");
        }
        book(userId, -amount, "1".equals(type) ? "提现到支付宝" : "提现到微信");
        JsonArray ws = table("withdrawals");
        JsonObject w = new JsonObject();
        w.addProperty("id", Store.nextId(ws));
        w.addProperty("user_id", Integer.parseInt(userId));
        w.addProperty("amount", amount);
        w.addProperty("bind_id", b.get("id").getAsInt());
        w.addProperty("create_time", now().format(TIME));
        ws.add(w);
        return NeApi.ok("提现成功", new JsonObject());
    }

    // ---- morning check-in ----

    private List<JsonObject> entries(LocalDate day) {
        settle();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : rows(table("sign_entries"))) {
            if (day.format(DAY).equals(Store.str(e, "day")) && e.get("paid").getAsBoolean()) {
                list.add(e);
            }
        }
        return list;
    }

    private JsonObject entry(String userId, LocalDate day) {
        for (JsonObject e : entries(day)) {
            if (userId.equals(Store.str(e, "user_id"))) {
                return e;
            }
        }
        return null;
    }

    private static boolean signed(JsonObject e) {
        return !Store.str(e, "sign_time").isEmpty();
    }

    /** Settles each day whose window has closed: the stakes of those who did not check in go to those who did. */
    private void settle() {
        LocalDateTime now = now();
        List<String> days = new ArrayList<>();
        for (JsonObject e : rows(table("sign_entries"))) {
            String day = Store.str(e, "day");
            boolean closed = !now.isBefore(LocalDate.parse(day).atTime(SIGN_END));
            if (e.get("paid").getAsBoolean() && !e.has("settled") && closed && !days.contains(day)) {
                days.add(day);
            }
        }
        for (String day : days) {
            List<JsonObject> won = new ArrayList<>();
            List<JsonObject> lost = new ArrayList<>();
            for (JsonObject e : rows(table("sign_entries"))) {
                if (day.equals(Store.str(e, "day")) && e.get("paid").getAsBoolean()) {
                    (signed(e) ? won : lost).add(e);
                }
            }
            double share = won.isEmpty() ? 0 : Math.floor(lost.size() * STAKE / won.size() * 100) / 100;
            for (JsonObject e : lost) {
                e.addProperty("settled", true);
                record(Store.str(e, "user_id"), "0", STAKE, day + " 08:00:00");
            }
            for (JsonObject e : won) {
                e.addProperty("settled", true);
                record(Store.str(e, "user_id"), "1", STAKE + share, day + " 08:00:00");
                book(Store.str(e, "user_id"), STAKE + share, "早起打卡奖励", day + " 08:00:00");
                gold(Store.str(e, "user_id"), "早起打卡成功");
            }
        }
    }

    /** Gives the user the coins that the rule of that title (gold_rules) grants. */
    private void gold(String userId, String ruleTitle) {
        JsonObject rule = Store.find(table("gold_rules"), "rule_title", ruleTitle);
        if (rule != null) {
            JsonObject w = wallet(userId);
            w.addProperty("gold", w.get("gold").getAsInt() + rule.get("gold").getAsInt());
        }
    }

    private void record(String userId, String signBj, double amount, String time) {
        JsonArray records = table("sign_records");
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.nextId(records));
        r.addProperty("user_id", Integer.parseInt(userId));
        r.addProperty("create_date", time);
        r.addProperty("sign_bj", signBj);
        r.addProperty("money", money(amount));
        records.add(r);
    }

    /** Tomorrow's pool: what has been paid in and by how many. */
    private Object getTomorrowSignInfo(Request req) {
        List<JsonObject> list = entries(now().toLocalDate().plusDays(1));
        JsonObject data = new JsonObject();
        data.addProperty("total_pay", money(list.size() * STAKE));
        data.addProperty("total_user", String.valueOf(list.size()));
        return NeApi.ok("成功", data);
    }

    /** Today's results: how many checked in and not, the earliest riser, the longest run of check-ins. */
    private Object getTodaySignInfo(Request req) {
        LocalDate today = now().toLocalDate();
        List<JsonObject> list = entries(today);
        int success = 0;
        JsonObject first = null;
        for (JsonObject e : list) {
            if (signed(e)) {
                success++;
                if (first == null || Store.str(e, "sign_time").compareTo(Store.str(first, "sign_time")) < 0) {
                    first = e;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("todaySuccess", String.valueOf(success));
        data.addProperty("todayFail", String.valueOf(list.size() - success));
        if (first != null) {
            JsonObject early = person(Store.str(first, "user_id"));
            early.addProperty("sign_date", Store.str(first, "sign_time").substring(11));
            data.add("userTodayFirst", early);
        }
        String best = null;
        int bestRun = 0;
        for (JsonObject e : list) {
            int run = 0;
            while (signedOn(Store.str(e, "user_id"), today.minusDays(run))) {
                run++;
            }
            if (run > bestRun) {
                bestRun = run;
                best = Store.str(e, "user_id");
            }
        }
        if (best != null) {
            JsonObject yl = person(best);
            yl.addProperty("sum", String.valueOf(bestRun));
            data.add("userSignContinued", yl);
        }
        return NeApi.ok("成功", data);
    }

    private boolean signedOn(String userId, LocalDate day) {
        for (JsonObject e : rows(table("sign_entries"))) {
            if (userId.equals(Store.str(e, "user_id")) && day.format(DAY).equals(Store.str(e, "day")) && signed(e)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject person(String userId) {
        JsonObject u = user(userId);
        JsonObject p = new JsonObject();
        p.addProperty("user_id", userId);
        p.addProperty("user_name", u == null ? "" : Store.str(u, "user_name"));
        p.addProperty("userLogo", u == null ? "" : server.link(Store.str(u, "avatar")));
        return p;
    }

    /** "打卡" while today's entry can still be checked in, "报名成功" when joined for tomorrow, else "支付1元". */
    private Object getSignBtnState(Request req) {
        String userId = req.param("user_id");
        LocalDateTime now = now();
        JsonObject today = entry(userId, now.toLocalDate());
        String msg;
        if (today != null && !signed(today) && now.toLocalTime().isBefore(SIGN_END)) {
            msg = "打卡";
        } else if (entry(userId, now.toLocalDate().plusDays(1)) != null) {
            msg = "报名成功";
        } else {
            msg = "支付1元";
        }
        JsonObject data = new JsonObject();
        data.addProperty("msg", msg);
        return NeApi.ok("成功", data);
    }

    private static boolean inWindow(LocalTime t) {
        return !t.isBefore(SIGN_START) && t.isBefore(SIGN_END);
    }

    private Object isTimeValid(Request req) {
        if (!inWindow(now().toLocalTime())) {
            return NeApi.fail("400", "不在打卡时间内，打卡时间为每天05:00-08:00");
        }
        return NeApi.ok("可以打卡", new JsonObject());
    }

    private Object sign(Request req) {
        String userId = req.param("user_id");
        LocalDateTime now = now();
        if (!inWindow(now.toLocalTime())) {
            return NeApi.fail("400", "不在打卡时间内，打卡时间为每天05:00-08:00");
        }
        JsonObject e = entry(userId, now.toLocalDate());
        if (e == null) {
            return NeApi.fail("400", "您没有报名今天的早起打卡");
        }
        if (signed(e)) {
            return NeApi.fail("400", "今天已经打过卡了");
        }
        e.addProperty("sign_time", now.format(TIME));
        return NeApi.ok("打卡成功", new JsonObject());
    }

    /**
     * Joins tomorrow's check-in for 1 yuan: pay_type 12 pays from the balance at once; 41 (Alipay) and 51
     * (WeChat) get what their SDK needs and the entry stays unpaid (their stand-ins never pay).
     */
    private Object getPaySign(Request req) {
        String userId = req.param("user_id");
        String payType = req.param("pay_type");
        if (user(userId) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        LocalDate day = now().toLocalDate().plusDays(1);
        if (entry(userId, day) != null) {
            return NeApi.fail("400", "您已报名明天的早起打卡");
        }
        JsonArray all = table("sign_entries");
        JsonObject e = new JsonObject();
        e.addProperty("id", Store.nextId(all));
        e.addProperty("order_no", "DK" + now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + server.store().randomDigits(4));
        e.addProperty("user_id", Integer.parseInt(userId));
        e.addProperty("day", day.format(DAY));
        e.addProperty("pay_type", payType);
        e.addProperty("paid", false);
        e.addProperty("sign_time", "");
        if ("12".equals(payType)) {
            if (wallet(userId).get("money").getAsDouble() < STAKE) {
                return NeApi.fail("400", "余额不足");
            }
            book(userId, -STAKE, "早起打卡报名");
            gold(userId, "早起打卡报名");
            e.addProperty("paid", true);
            all.add(e);
            record(userId, "2", STAKE, now().format(TIME));
            return NeApi.ok("报名成功", new JsonObject());
        }
        if (!"41".equals(payType) && !"51".equals(payType)) {
            return NeApi.fail("400", "请选择支付方式");
        }
        all.add(e);
        JsonObject data = new JsonObject();
        data.add("signInfo", payInfo(Store.str(e, "order_no"), STAKE, "早起打卡报名"));
        return NeApi.ok("成功", data);
    }

    /** The user's totals: paid in, got back, check-ins that counted, and the balance. */
    private Object getUserSignInfo(Request req) {
        String userId = req.param("user_id");
        if (user(userId) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        settle();
        double input = 0;
        for (JsonObject e : rows(table("sign_entries"))) {
            if (userId.equals(Store.str(e, "user_id")) && e.get("paid").getAsBoolean()) {
                input += STAKE;
            }
        }
        double got = 0;
        int success = 0;
        for (JsonObject r : ofUser("sign_records", userId, "create_date")) {
            if ("1".equals(Store.str(r, "sign_bj"))) {
                got += Double.parseDouble(Store.str(r, "money"));
                success++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_input", money(input));
        data.addProperty("total_get", money(got));
        data.addProperty("success_sum", String.valueOf(success));
        data.addProperty("amount", money(wallet(userId).get("money").getAsDouble()));
        data.addProperty("user_id", userId);
        return NeApi.ok("成功", data);
    }

    /** The user's check-in records (payments, rewards, failures), newest first, a page at a time. */
    private Object getSignInfoList(Request req) {
        String userId = req.param("user_id");
        settle();
        List<JsonObject> list = ofUser("sign_records", userId, "create_date");
        JsonObject data = new JsonObject();
        data.add("list", page(list, Math.max(1, req.intParam("page", 1))));
        data.addProperty("totalPage", String.valueOf(totalPages(list.size())));
        return NeApi.ok("成功", data);
    }

    // ---- coin mall ----

    private Object getGoldGoods(Request req) {
        List<JsonObject> goods = rows(table("gold_goods"));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(goods.size(), page * PAGE_SIZE); i++) {
            JsonObject g = goods.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(g, "id"));
            o.addProperty("name", Store.str(g, "name"));
            o.addProperty("price", Store.str(g, "price"));
            o.addProperty("stock", Store.str(g, "stock"));
            o.addProperty("image", server.link(Store.str(g, "image")));
            list.add(o);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalPage", totalPages(goods.size()));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("pagination", pagination);
        return NeApi.ok("成功", data);
    }

    private Object getGoldGoodDetail(Request req) {
        JsonObject g = Store.find(table("gold_goods"), "id", req.param("id"));
        if (g == null) {
            return NeApi.fail("400", "商品不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(g, "id"));
        o.addProperty("name", Store.str(g, "name"));
        o.addProperty("price", Store.str(g, "price"));
        o.addProperty("stock", Store.str(g, "stock"));
        o.add("imageList", urls(g.getAsJsonArray("images")));
        o.add("descriptionList", urls(g.getAsJsonArray("descriptions")));
        JsonObject data = new JsonObject();
        data.add("goods", o);
        return NeApi.ok("成功", data);
    }

    private JsonArray urls(JsonArray paths) {
        JsonArray a = new JsonArray();
        if (paths != null) {
            paths.forEach(p -> a.add(server.link(p.getAsString())));
        }
        return a;
    }

    /** Exchanges the user's coins for one of the goods, sent to the address chosen. */
    private Object exchangeGood(Request req) {
        String userId = req.param("user_id");
        JsonObject g = Store.find(table("gold_goods"), "id", req.param("goods_id"));
        if (user(userId) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (g == null) {
            return NeApi.fail("400", "商品不存在");
        }
        if (req.param("address_id").isEmpty()) {
            return NeApi.fail("400", "请选择收货地址");
        }
        int stock = g.get("stock").getAsInt();
        int price = g.get("price").getAsInt();
        JsonObject w = wallet(userId);
        if (stock <= 0) {
            return NeApi.fail("400", "库存不足");
        }
        if (w.get("gold").getAsInt() < price) {
            return NeApi.fail("400", "金币不足");
        }
        w.addProperty("gold", w.get("gold").getAsInt() - price);
        g.addProperty("stock", stock - 1);
        JsonArray records = table("gold_orders");
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.nextId(records));
        r.addProperty("user_id", Integer.parseInt(userId));
        r.addProperty("goods_id", g.get("id").getAsInt());
        r.addProperty("goods_name", Store.str(g, "name"));
        r.addProperty("goods_image", Store.str(g, "image"));
        r.addProperty("address_id", req.param("address_id"));
        r.addProperty("gold", price);
        r.addProperty("create_time", now().format(TIME));
        records.add(r);
        return NeApi.ok("兑换成功", new JsonObject());
    }

    private Object getGoldRules(Request req) {
        JsonObject data = new JsonObject();
        data.add("list", table("gold_rules").deepCopy());
        return NeApi.ok("成功", data);
    }

    /** The user's exchanges, newest first, a page at a time. */
    private Object getGoldShopRecords(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : ofUser("gold_orders", req.param("user_id"), "create_time")) {
            JsonObject o = new JsonObject();
            o.addProperty("goods_name", Store.str(r, "goods_name"));
            o.addProperty("goods_image", server.link(Store.str(r, "goods_image")));
            o.addProperty("create_time", Store.str(r, "create_time"));
            list.add(o);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalPage", totalPages(list.size()));
        JsonObject data = new JsonObject();
        data.add("list", page(list, Math.max(1, req.intParam("page", 1))));
        data.add("pagination", pagination);
        return NeApi.ok("成功", data);
    }
}
