// Stand-in backend replacement for the product's server: the NE app's parking endpoints (lots, monthly packages, cars, fees and arrears).
package stub.server;

import static stub.server.NeApi.data;

import static stub.server.Store.rows;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Parking lots (seed-ne-parking.json "parking_lots") found by distance or name, monthly packages
 * ("parking_rents", bought through "parking_orders"), the user's cars ("cars"), the cars parked now
 * and the finished stays ("parking_records"), and the unpaid bills ("arrears", shared with the
 * drawer's badge). A balance payment (pay_type 12) is paid here from "wallets"; an Alipay or WeChat
 * sign leaves the order unpaid, as those stand-ins never pay.
 */
public final class NeParkingApi implements Api {

    private static final int PAGE_SIZE = 10;
    /** How far (metres) the nearby searches look. */
    private static final int MAX_DISTANCE = 3000;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private JsonObject ne;

    @Override
    public void register(StubServer s) {
        s.store().addSeed("/seed-ne-parking.json");
        ne = s.store().ne();
        // lots
        s.on("/api/getParkingLotNearby", this::getParkingLotNearby);
        s.on("/api/getNearbyParkingLot", this::getNearbyParkingLot);
        s.on("/api/searchParkingLot", this::searchParkingLot);
        s.on("/api/getParkingLotById", this::getParkingLotById);
        // monthly packages
        s.on("/api/getPurchasedParkingLot", this::getPurchasedParkingLot);
        s.on("/api/getPurchasedParkingLotById", this::getPurchasedParkingLotById);
        s.on("/api/getParkingDiscountOrderNo", this::getParkingDiscountOrderNo);
        s.on("/api/getParkingRentPaySign", this::paySign);
        s.on("/api/getPaySign", this::paySign);
        s.on("/api/orderPay", this::orderPay);
        // cars
        s.on("/api/getCarNumList", this::getCarNumList);
        s.on("/api/untieCarNum", this::untieCarNum);
        s.on("/api/addCarNum", this::addCarNum);
        // fees, arrears, records
        s.on("/api/getCurrentParkingCars", this::getCurrentParkingCars);
        s.on("/api/getArrearsRecord", this::getArrearsRecord);
        s.on("/api/getCurrentPayDetail", req -> detail(currentRecord(req.param("id"))));
        s.on("/api/getArrearsDetail", req -> detail(arrear(req.param("id"))));
        s.on("/api/getParkingRecord", this::getParkingRecord);
    }

    private JsonArray table(String name) {
        return Store.table(ne, name);
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time);
        } catch (ParseException e) {
            throw new IllegalStateException("bad time in the data: " + time, e);
        }
    }

    // ---- lots ----

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** A lot as the app reads it, with its distance from (lat, lng) when one is given. */
    private static JsonObject lot(JsonObject row, Double lat, Double lng) {
        JsonObject o = row.deepCopy();
        o.addProperty("open_time_text", Store.str(row, "start_time") + "-" + Store.str(row, "end_time"));
        if (lat != null) {
            long d = Math.round(distance(lat, lng, row.get("latitude").getAsDouble(), row.get("longitude").getAsDouble()));
            o.addProperty("distance", String.valueOf(d));
            o.addProperty("distance_text", d < 1000 ? d + "m" : money(d / 1000.0).replaceAll("0$", "") + "km");
        }
        return o;
    }

    /** The lots within MAX_DISTANCE of the point, nearest first; only those with monthly packages when rentOnly. */
    private List<JsonObject> near(double lat, double lng, boolean rentOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(table("parking_lots"))) {
            if (rentOnly && row.getAsJsonArray("rent").size() == 0) {
                continue;
            }
            JsonObject o = lot(row, lat, lng);
            if (Long.parseLong(Store.str(o, "distance")) <= MAX_DISTANCE) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong(o -> Long.parseLong(Store.str(o, "distance"))));
        return list;
    }

    /** Lots near a point, a page at a time (page 1 first), and the radius searched. */
    private Object getParkingLotNearby(Request req) {
        if (!req.has("latitude") || !req.has("longitude")) {
            return NeApi.fail("400", "定位失败");
        }
        List<JsonObject> list = near(Double.parseDouble(req.param("latitude")), Double.parseDouble(req.param("longitude")), false);
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray res = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            res.add(list.get(i));
        }
        JsonObject data = data("res", res);
        data.addProperty("max_distance", MAX_DISTANCE);
        return NeApi.ok("成功", data);
    }

    /** Lots near a point that sell monthly packages. */
    private Object getNearbyParkingLot(Request req) {
        if (!req.has("latitude") || !req.has("longitude")) {
            return NeApi.fail("400", "定位失败");
        }
        JsonArray list = new JsonArray();
        near(Double.parseDouble(req.param("latitude")), Double.parseDouble(req.param("longitude")), true).forEach(list::add);
        return NeApi.ok("成功", data("list", list));
    }

    /** Lots with monthly packages whose name or address holds the words (one lot when an id is given). */
    private Object searchParkingLot(Request req) {
        String words = req.param("query_content");
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(table("parking_lots"))) {
            boolean named = Store.str(row, "name").contains(words) || Store.str(row, "address").contains(words);
            boolean idMatches = !req.has("id") || req.param("id").equals(Store.str(row, "id"));
            if (!words.isEmpty() && named && idMatches && row.getAsJsonArray("rent").size() > 0) {
                list.add(lot(row, null, null));
            }
        }
        return NeApi.ok("成功", data("list", list));
    }

    private Object getParkingLotById(Request req) {
        JsonObject row = Store.find(table("parking_lots"), "id", req.param("id"));
        if (row == null) {
            return NeApi.fail("400", "停车场不存在");
        }
        return NeApi.ok("成功", data("res", lot(row, null, null)));
    }

    // ---- monthly packages ----

    /** The user's packages that have not ended, for one car when car_no_search is given; end_time in milliseconds. */
    private JsonArray purchased(String userId, String carNo) {
        long now = System.currentTimeMillis();
        JsonArray res = new JsonArray();
        for (JsonObject r : rows(table("parking_rents"))) {
            long end = parse(Store.str(r, "end_time")).getTime();
            if (userId.equals(Store.str(r, "user_id")) && end > now && (carNo.isEmpty() || carNo.equals(Store.str(r, "car_no")))) {
                JsonObject o = new JsonObject();
                o.add("parkinglot_id", r.get("parkinglot_id"));
                JsonObject lot = Store.find(table("parking_lots"), "id", Store.str(r, "parkinglot_id"));
                o.addProperty("parkinglot_name", lot == null ? "" : Store.str(lot, "name"));
                o.addProperty("car_no", Store.str(r, "car_no"));
                o.addProperty("end_time", String.valueOf(end));
                res.add(o);
            }
        }
        return res;
    }

    private Object getPurchasedParkingLot(Request req) {
        return NeApi.ok("成功", data("resultmap", data("res", purchased(req.param("user_id"), req.param("car_no_search")))));
    }

    private Object getPurchasedParkingLotById(Request req) {
        return NeApi.ok("成功", data("res", purchased(req.param("user_id"), "")));
    }

    /** A new unpaid order for a package (month_num months) of a lot for a car; data.data.order_no. */
    private Object getParkingDiscountOrderNo(Request req) {
        if (!req.has("car_no")) {
            return NeApi.fail("400", "请选择车辆");
        }
        JsonObject lot = Store.find(table("parking_lots"), "id", req.param("parkinglot_id"));
        if (lot == null) {
            return NeApi.fail("400", "请选择停车场");
        }
        JsonObject rent = null;
        for (JsonElement e : lot.getAsJsonArray("rent")) {
            if (req.param("month_num").equals(Store.str(e.getAsJsonObject(), "rent_length"))) {
                rent = e.getAsJsonObject();
            }
        }
        if (rent == null) {
            return NeApi.fail("400", "该停车场没有此套餐");
        }
        JsonArray orders = table("parking_orders");
        JsonObject order = new JsonObject();
        int id = Store.nextId(orders);
        order.addProperty("id", id);
        order.addProperty("order_no", "PR" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        order.addProperty("user_id", req.param("user_id"));
        order.addProperty("car_no", req.param("car_no"));
        order.add("parkinglot_id", lot.get("id"));
        order.addProperty("rent_length", Store.str(rent, "rent_length"));
        order.addProperty("price", Store.str(rent, "price"));
        order.addProperty("pay_state", 0);
        order.addProperty("create_time", Store.now());
        orders.add(order);
        JsonObject inner = new JsonObject();
        inner.addProperty("order_no", Store.str(order, "order_no"));
        return NeApi.ok("下单成功", data("data", inner));
    }

    /** What an order number names: a package order, a bill in arrears, or a car parked now; null if none. */
    private JsonObject payable(String orderNo) {
        JsonObject o = Store.find(table("parking_orders"), "order_no", orderNo);
        if (o != null) {
            return o;
        }
        if (orderNo.startsWith("AR")) {
            return Store.find(table("arrears"), "id", orderNo.substring(2));
        }
        if (orderNo.startsWith("PK")) {
            JsonObject r = Store.find(table("parking_records"), "id", orderNo.substring(2));
            return r != null && r.get("state").getAsInt() == 1 ? r : null;
        }
        return null;
    }

    private static boolean paid(JsonObject order) {
        return order.has("rent_length") ? order.get("pay_state").getAsInt() == 1
                : order.has("amount") ? !"0".equals(Store.str(order, "state")) : false;
    }

    /** Sign data for the Alipay / WeChat stand-ins (code 10001); the order stays unpaid until a payment is reported. */
    private Object paySign(Request req) {
        JsonObject order = payable(req.param("order_no"));
        if (order == null) {
            return NeApi.fail("400", "订单不存在");
        }
        if (paid(order)) {
            return NeApi.fail("400", "订单已支付");
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("sign", "order_no=" + req.param("order_no") + "&total_amount=" + money(due(order)) + "&pay_type=" + req.param("pay_type"));
        sign.addProperty("mch_id", "stub");
        sign.addProperty("prepayid", "wx" + req.param("order_no"));
        sign.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        sign.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        return NeApi.answer("10001", "获取签名成功", data("signInfo", sign));
    }

    /** The amount an order asks for now. */
    private double due(JsonObject order) {
        if (order.has("rent_length")) {
            return Double.parseDouble(Store.str(order, "price"));
        }
        if (order.has("amount")) {
            return Double.parseDouble(Store.str(order, "amount"));
        }
        return record(order, new Date()).get("price").getAsDouble();
    }

    /** Pays an order: from the balance (pay_type 12) here and now; other pay types get sign data. */
    private Object orderPay(Request req) {
        if (!"12".equals(req.param("pay_type"))) {
            return paySign(req);
        }
        JsonObject order = payable(req.param("order_no"));
        if (order == null) {
            return NeApi.fail("400", "订单不存在");
        }
        if (paid(order)) {
            return NeApi.fail("400", "订单已支付");
        }
        JsonObject wallet = Store.find(table("wallets"), "user_id", req.param("user_id"));
        double amount = due(order);
        double balance = wallet == null ? 0 : Double.parseDouble(Store.str(wallet, "money"));
        if (balance < amount) {
            return NeApi.fail("400", "余额不足");
        }
        wallet.addProperty("money", money(balance - amount));
        if (order.has("rent_length")) {
            order.addProperty("pay_state", 1);
            extendRent(order);
        } else if (order.has("amount")) {
            order.addProperty("state", "1");
        } else {
            JsonObject done = record(order, new Date());
            order.addProperty("end_time", Store.str(done, "end_time_format"));
            order.addProperty("price", money(amount));
            order.addProperty("state", 2);
            order.addProperty("pay_state", 1);
        }
        return NeApi.answer("10001", "支付成功", new JsonObject());
    }

    /** A paid package adds its months to the car's package at that lot, from its end or from now. */
    private void extendRent(JsonObject order) {
        JsonArray rents = table("parking_rents");
        JsonObject rent = null;
        for (JsonObject r : rows(rents)) {
            if (Store.str(r, "user_id").equals(Store.str(order, "user_id")) && Store.str(r, "car_no").equals(Store.str(order, "car_no"))
                    && Store.str(r, "parkinglot_id").equals(Store.str(order, "parkinglot_id"))) {
                rent = r;
            }
        }
        Calendar end = Calendar.getInstance();
        if (rent == null) {
            rent = new JsonObject();
            rent.addProperty("id", Store.nextId(rents));
            rent.addProperty("user_id", Store.str(order, "user_id"));
            rent.addProperty("car_no", Store.str(order, "car_no"));
            rent.add("parkinglot_id", order.get("parkinglot_id"));
            rents.add(rent);
        } else if (parse(Store.str(rent, "end_time")).after(end.getTime())) {
            end.setTime(parse(Store.str(rent, "end_time")));
        }
        end.add(Calendar.MONTH, Integer.parseInt(Store.str(order, "rent_length")));
        rent.addProperty("end_time", new SimpleDateFormat(TIME).format(end.getTime()));
    }

    // ---- cars ----

    private Object getCarNumList(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : rows(table("cars"))) {
            if (req.param("userId").equals(Store.str(c, "user_id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(c, "id"));
                o.addProperty("car_num", Store.str(c, "car_num"));
                list.add(o);
            }
        }
        return NeApi.ok("成功", data("list", list));
    }

    private Object untieCarNum(Request req) {
        JsonArray cars = table("cars");
        JsonObject car = Store.find(cars, "id", req.param("id"));
        if (car == null) {
            return NeApi.fail("400", "车辆不存在");
        }
        cars.remove(car);
        return NeApi.ok("解绑成功", new JsonObject());
    }

    /** Binds a plate to the user; a plate bound already is refused. */
    private Object addCarNum(Request req) {
        String carNum = req.param("carNum");
        if (carNum.isEmpty()) {
            return NeApi.fail("400", "请输入车牌号");
        }
        JsonArray cars = table("cars");
        for (JsonObject c : rows(cars)) {
            if (carNum.equals(Store.str(c, "car_num")) && req.param("userId").equals(Store.str(c, "user_id"))) {
                return NeApi.fail("400", "该车辆已绑定");
            }
        }
        JsonObject car = new JsonObject();
        car.addProperty("id", Store.nextId(cars));
        car.addProperty("user_id", req.param("userId"));
        car.addProperty("car_num", carNum);
        car.addProperty("create_time", Store.now());
        cars.add(car);
        return NeApi.ok("添加成功", new JsonObject());
    }

    // ---- fees, arrears, records ----

    /**
     * A stay as the app reads it (ParkingRecord). A car parked now is priced up to "now": whole
     * hours begun, less the lot's free hours, at the lot's hourly fee; its order number is PK+id.
     * A bill in arrears (from "arrears") keeps its amount; its order number is AR+id.
     */
    private JsonObject record(JsonObject row, Date now) {
        JsonObject o = new JsonObject();
        String lotName = row.has("parkinglot_id")
                ? Store.str(Store.find(table("parking_lots"), "id", Store.str(row, "parkinglot_id")), "name")
                : Store.str(row, "parkinglot_name");
        JsonObject lot = Store.find(table("parking_lots"), "name", lotName);
        double fee = lot == null ? 0 : Double.parseDouble(Store.str(lot, "fee"));
        double free = lot == null ? 0 : Double.parseDouble(Store.str(lot, "free_length"));
        boolean arrear = row.has("amount");
        boolean current = !arrear && row.get("state").getAsInt() == 1;
        String start = Store.str(row, "start_time");
        String end = current ? new SimpleDateFormat(TIME).format(now) : Store.str(row, "end_time");
        double price;
        if (arrear) {
            price = Double.parseDouble(Store.str(row, "amount"));
        } else if (current) {
            long hours = (long) Math.ceil((now.getTime() - parse(start).getTime()) / 3600000.0);
            price = Math.max(0, hours - free) * fee;
        } else {
            price = Double.parseDouble(Store.str(row, "price"));
        }
        o.addProperty("id", Store.str(row, "id"));
        o.addProperty("order_no", (arrear ? "AR" : "PK") + Store.str(row, "id"));
        o.addProperty("parking_id", Store.str(row, "id"));
        o.addProperty("pay_state", arrear ? ("0".equals(Store.str(row, "state")) ? 0 : 1) : row.has("pay_state") ? row.get("pay_state").getAsInt() : 0);
        o.addProperty("state", arrear ? 2 : row.get("state").getAsInt());
        o.addProperty("user_id", Integer.parseInt(Store.str(row, "user_id")));
        o.addProperty("car_no", Store.str(row, "car_no"));
        o.addProperty("parkinglot_id", lot == null ? 0 : lot.get("id").getAsInt());
        o.addProperty("parkinglot_name", lotName);
        o.addProperty("fee_scale_text", money(fee) + "元/小时");
        o.addProperty("free_length", free);
        o.addProperty("free_length_text", (free == Math.floor(free) ? String.valueOf((long) free) : String.valueOf(free)) + "小时");
        o.addProperty("start_time_format", start);
        o.addProperty("end_time_format", end);
        long minutes = (parse(end).getTime() - parse(start).getTime()) / 60000;
        o.addProperty("parking_time", minutes / 60 + "小时" + minutes % 60 + "分");
        o.addProperty("price", Double.parseDouble(money(price)));
        return o;
    }

    private List<JsonObject> recordsOf(String userId, int state) {
        List<JsonObject> list = new ArrayList<>();
        Date now = new Date();
        for (JsonObject r : rows(table("parking_records"))) {
            if (userId.equals(Store.str(r, "user_id")) && r.get("state").getAsInt() == state) {
                list.add(record(r, now));
            }
        }
        if (state == 2) {
            // bills in arrears are finished stays too
            for (JsonObject a : rows(table("arrears"))) {
                if (userId.equals(Store.str(a, "user_id"))) {
                    list.add(record(a, now));
                }
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "start_time_format")).reversed());
        return list;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private Object getCurrentParkingCars(Request req) {
        return NeApi.ok("成功", data("list", toArray(recordsOf(req.param("userId"), 1))));
    }

    /** The user's unpaid bills. */
    private Object getArrearsRecord(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : rows(table("arrears"))) {
            if (req.param("userId").equals(Store.str(a, "user_id")) && "0".equals(Store.str(a, "state"))) {
                list.add(record(a, new Date()));
            }
        }
        return NeApi.ok("成功", data("list", toArray(list)));
    }

    private JsonObject currentRecord(String id) {
        JsonObject r = Store.find(table("parking_records"), "id", id);
        return r != null && r.get("state").getAsInt() == 1 ? r : null;
    }

    private JsonObject arrear(String id) {
        JsonObject a = Store.find(table("arrears"), "id", id);
        return a != null && "0".equals(Store.str(a, "state")) ? a : null;
    }

    private Object detail(JsonObject row) {
        if (row == null) {
            return NeApi.fail("400", "该订单已支付或不存在");
        }
        return NeApi.ok("成功", data("info", record(row, new Date())));
    }

    /** The user's stays: state 1 parked now, 2 finished; a page at a time (page 1 first). */
    private Object getParkingRecord(Request req) {
        List<JsonObject> list = recordsOf(req.param("userId"), req.intParam("state", 2));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            a.add(list.get(i));
        }
        return NeApi.ok("成功", data("list", a));
    }
}
