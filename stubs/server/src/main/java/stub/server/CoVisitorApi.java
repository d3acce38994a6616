// Stand-in backend replacement for the product's server: CO's visitors.
package stub.server;

import static stub.server.Store.is;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Visits (seed-co-visitors.json): the bookings a resident makes for his visitors, with their pass (a visit code
 * and its QR text), the requests visitors make to a resident (approved or refused by him), the resident's star
 * (frequent) visitors, and the user's own visits as a visitor (to residents and to schools).
 */
final class CoVisitorApi implements Api {

    private JsonObject co;
    private Store store;

    @Override
    public void register(StubServer s) {
        s.store().addSeed("/seed-co-visitors.json");
        store = s.store();
        co = store.co();
        // the resident's side
        s.on("/co/visitor/manage", this::manage);
        s.on("/co/visitor/records", this::records);
        s.on("/co/visitor/book", this::book);
        s.on("/co/visitor/bookingCode", this::bookingCode);
        s.on("/co/visitor/approvals", this::approvals);
        s.on("/co/visitor/approve", this::approve);
        s.on("/co/visitor/stars", this::stars);
        s.on("/co/visitor/star/save", this::saveStar);
        s.on("/co/visitor/star/cancel", this::cancelStar);
        s.on("/co/visitor/parkingLots", this::parkingLots);
        // the visitor's side
        s.on("/co/visitor/bookingList", this::bookingList);
        s.on("/co/visitor/bookingDetail", this::bookingDetail);
        s.on("/co/visitor/appointmentList", this::appointmentList);
        s.on("/co/visitor/appointmentDetail", this::appointmentDetail);
        s.on("/co/visitor/appointmentCode", this::appointmentCode);
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        return Store.rows(Store.table(co, table), keep);
    }

    private static JsonObject mainVisitor(JsonObject booking) {
        for (JsonElement p : booking.getAsJsonArray("persons")) {
            if ("0".equals(Store.str(p.getAsJsonObject(), "isEntourage"))) {
                return p.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** A booking as a list row: its fields and its main visitor's name, sex and phone. */
    private static JsonObject bookingRow(JsonObject b) {
        JsonObject row = b.deepCopy();
        row.remove("persons");
        JsonObject main = mainVisitor(b);
        row.addProperty("visitName", Store.str(main, "name"));
        row.addProperty("visitSex", Store.str(main, "sex"));
        row.addProperty("visitTel", Store.str(main, "tel"));
        return row;
    }

    private static Comparator<JsonObject> newestStart() {
        return Comparator.comparing((JsonObject b) -> Store.str(b, "startTime")).reversed();
    }

    private String communityName(JsonObject row) {
        JsonObject c = Store.find(Store.table(co, "communities"), "id", Store.str(row, "partnerId"));
        return c == null ? "" : Store.str(c, "communityName");
    }

    // ---- the resident's side ----

    /** The user's valid (approved) visits in the community, newest first, with their count and his star visitors'. */
    private Object manage(Request req) {
        String user = req.param("userId");
        String partner = req.param("icPartnerId");
        List<JsonObject> all = rows("visitBookings", is("userId", user).and(is("verifyStatus", "1"))
                .and(b -> partner.isEmpty() || partner.equals(Store.str(b, "partnerId"))));
        all.sort(newestStart());
        List<JsonObject> list = new ArrayList<>();
        all.forEach(b -> list.add(bookingRow(b)));
        JsonObject data = CoApi.page(req, list, "visitBookingList");
        data.addProperty("bookingNum", list.size());
        data.addProperty("starNum", rows("visitStars", is("userId", user)).size());
        return CoApi.ok(data);
    }

    /** The visits the user booked himself, to one house (all of his when addressId is absent), newest first. */
    private Object records(Request req) {
        String address = req.param("addressId");
        List<JsonObject> list = new ArrayList<>();
        rows("visitBookings", is("userId", req.param("userId")).and(is("type", "0"))
                .and(b -> address.isEmpty() || address.equals(Store.str(b, "addressId"))))
                .stream().sorted(newestStart()).forEach(b -> list.add(bookingRow(b)));
        return CoApi.ok(CoApi.page(req, list, "visitBookingList"));
    }

    /**
     * A visit the user books to one of his houses: the visitors (the first one the main visitor), the times and
     * the reason. It is valid at once and gets a visit code; the answer names the booking.
     */
    private Object book(Request req) {
        String user = req.param("userId");
        JsonObject binding = null;
        JsonObject house = null;
        for (JsonObject b : rows("bindings", is("userId", user).and(is("partnerId", req.param("icPartnerId"))))) {
            for (JsonElement h : b.getAsJsonArray("houses")) {
                if (req.param("addressId").equals(Store.str(h.getAsJsonObject(), "addressId"))) {
                    binding = b;
                    house = h.getAsJsonObject();
                }
            }
        }
        if (house == null) {
            return CoApi.fail("10020", "访问地址不存在");
        }
        JsonArray persons;
        try {
            persons = JsonParser.parseString(req.param("visitPersonList")).getAsJsonArray();
        } catch (RuntimeException e) {
            persons = new JsonArray();
        }
        for (JsonElement p : persons) {
            JsonObject person = p.getAsJsonObject();
            if (Store.str(person, "name").isEmpty() || Store.str(person, "tel").isEmpty() && "0".equals(Store.str(person, "isEntourage"))) {
                return CoApi.fail("10021", "访客信息不完整");
            }
        }
        if (persons.isEmpty()) {
            return CoApi.fail("10021", "访客信息不完整");
        }
        String start = req.param("startTime");
        String end = req.param("endTime");
        if (start.isEmpty() || end.compareTo(start) < 0) {
            return CoApi.fail("10022", "来访时间不正确");
        }
        JsonArray bookings = Store.table(co, "visitBookings");
        String id = "B" + (bookings.size() + 1);
        while (Store.find(bookings, "icId", id) != null) {
            id = id + "1";
        }
        String code = store.randomDigits(6);
        JsonObject b = new JsonObject();
        b.addProperty("icId", id);
        b.addProperty("userId", user);
        b.add("partnerId", binding.get("partnerId"));
        b.addProperty("addressId", Store.str(house, "addressId"));
        b.addProperty("addressInfo", Store.str(house, "address"));
        b.addProperty("receptionistId", Store.str(binding, "residentId"));
        b.addProperty("receptionistName", Store.str(binding, "residentName"));
        b.addProperty("receptionistYfzgx", Store.str(house, "yfzgx"));
        b.addProperty("type", "0");
        b.addProperty("status", "0");
        b.addProperty("verifyStatus", "1");
        b.addProperty("codeStatus", "0");
        b.addProperty("visitCode", code);
        b.addProperty("qrCode", "mss-visit:" + id + ":" + code);
        b.addProperty("visitPurpose", req.param("visitPurpose"));
        b.addProperty("startTime", start);
        b.addProperty("endTime", end);
        b.addProperty("createTime", Store.now());
        b.add("persons", persons);
        bookings.add(b);
        JsonObject data = new JsonObject();
        data.addProperty("icId", id);
        return CoApi.ok(data);
    }

    /** A booking's pass: the booking (code, QR text, times, state) and its visitors. */
    private Object bookingCode(Request req) {
        JsonObject b = Store.find(Store.table(co, "visitBookings"), "icId", req.param("cid"));
        if (b == null) {
            return CoApi.fail("10023", "预约不存在");
        }
        JsonObject booking = b.deepCopy();
        booking.remove("persons");
        JsonArray persons = new JsonArray();
        for (JsonElement p : b.getAsJsonArray("persons")) {
            JsonObject person = p.getAsJsonObject().deepCopy();
            person.addProperty("bookingId", Store.str(b, "icId"));
            person.add("partnerId", b.get("partnerId"));
            persons.add(person);
        }
        JsonObject data = new JsonObject();
        data.add("visitBooking", booking);
        data.add("visitPersonList", persons);
        return CoApi.ok(data);
    }

    /** The requests visitors made to the user in one state ("0" to confirm, "1" agreed, "2" refused) and each state's count. */
    private Object approvals(Request req) {
        List<JsonObject> mine = rows("visitBookings", is("userId", req.param("userId")).and(is("type", "1")));
        mine.sort(Comparator.comparing((JsonObject b) -> Store.str(b, "createTime")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : mine) {
            if (req.param("state").equals(Store.str(b, "verifyStatus"))) {
                JsonObject main = mainVisitor(b);
                JsonObject row = new JsonObject();
                for (String f : new String[]{"icId", "verifyStatus", "createTime", "startTime", "endTime", "visitPurpose"}) {
                    row.addProperty(f, Store.str(b, f));
                }
                for (String f : new String[]{"name", "sex", "tel"}) {
                    row.addProperty(f, Store.str(main, f));
                }
                list.add(row);
            }
        }
        JsonObject data = CoApi.page(req, list, "list");
        data.addProperty("unCheckCount", String.valueOf(mine.stream().filter(is("verifyStatus", "0")).count()));
        data.addProperty("agreeCount", String.valueOf(mine.stream().filter(is("verifyStatus", "1")).count()));
        data.addProperty("refuseCount", String.valueOf(mine.stream().filter(is("verifyStatus", "2")).count()));
        return CoApi.ok(data);
    }

    /** Agrees to ("1": the visit gets its code) or refuses ("2") a request to the user that waits for him. */
    private Object approve(Request req) {
        String state = req.param("verifyStatus");
        JsonObject b = Store.find(Store.table(co, "visitBookings"), "icId", req.param("icId"));
        if (b == null || !req.param("userId").equals(Store.str(b, "userId")) || !"1".equals(Store.str(b, "type"))) {
            return CoApi.fail("10023", "预约不存在");
        }
        if (!"0".equals(Store.str(b, "verifyStatus"))) {
            return CoApi.fail("10024", "该申请已处理");
        }
        if (!"1".equals(state) && !"2".equals(state)) {
            return CoApi.fail("10025", "审批结果不正确");
        }
        b.addProperty("verifyStatus", state);
        if ("1".equals(state)) {
            String code = store.randomDigits(6);
            b.addProperty("codeStatus", "0");
            b.addProperty("visitCode", code);
            b.addProperty("qrCode", "mss-visit:" + Store.str(b, "icId") + ":" + code);
        }
        return CoApi.ok(new JsonObject());
    }

    /** The user's star visitors, the latest first. */
    private Object stars(Request req) {
        List<JsonObject> list = rows("visitStars", is("userId", req.param("userId")));
        list.sort(Comparator.comparing((JsonObject s) -> Store.str(s, "createTime")).reversed());
        return CoApi.ok(CoApi.page(req, list, "visitStarsList"));
    }

    /** Adds a star visitor, or changes the user's star visitor icId. */
    private Object saveStar(Request req) {
        String user = req.param("userId");
        if (!req.has("name") || !req.has("tel")) {
            return CoApi.fail("10026", "访客信息不完整");
        }
        JsonArray stars = Store.table(co, "visitStars");
        JsonObject star;
        if (req.has("icId")) {
            star = Store.find(stars, "icId", req.param("icId"));
            if (star == null || !user.equals(Store.str(star, "userId"))) {
                return CoApi.fail("10027", "星级访客不存在");
            }
        } else {
            star = new JsonObject();
            String id = "S" + (stars.size() + 1);
            while (Store.find(stars, "icId", id) != null) {
                id = id + "1";
            }
            star.addProperty("icId", id);
            star.addProperty("userId", user);
            star.addProperty("partnerId", req.intParam("icPartnerId", 0));
            star.addProperty("createTime", Store.now());
            stars.add(star);
        }
        for (String f : new String[]{"name", "sex", "tel", "idType", "idCard", "carNum"}) {
            star.addProperty(f, req.param(f));
        }
        JsonObject data = new JsonObject();
        data.addProperty("icId", Store.str(star, "icId"));
        return CoApi.ok(data);
    }

    /** The user's star visitor icId is no longer starred. */
    private Object cancelStar(Request req) {
        JsonArray stars = Store.table(co, "visitStars");
        JsonObject star = Store.find(stars, "icId", req.param("icId"));
        if (star == null || !req.param("userId").equals(Store.str(star, "userId"))) {
            return CoApi.fail("10027", "星级访客不存在");
        }
        stars.remove(star);
        return CoApi.ok(new JsonObject());
    }

    /** The community's parking lots. */
    private Object parkingLots(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject p : rows("visitParkingLots", is("partnerId", req.param("icPartnerId")))) {
            JsonObject lot = new JsonObject();
            lot.addProperty("pId", Store.str(p, "pId"));
            lot.addProperty("pName", Store.str(p, "pName"));
            list.add(lot);
        }
        JsonObject data = new JsonObject();
        data.add("parkList", list);
        return CoApi.ok(data);
    }

    // ---- the visitor's side ----

    /** The visits the user asked residents for, newest first. */
    private Object bookingList(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : rows("visitBookings", is("visitorUserId", req.param("userId")))) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"icId", "receptionistName", "startTime", "createTime", "visitPurpose", "verifyStatus"}) {
                row.addProperty(f, Store.str(b, f));
            }
            row.addProperty("communityName", communityName(b));
            list.add(row);
        }
        list.sort(Comparator.comparing((JsonObject b) -> Store.str(b, "createTime")).reversed());
        return CoApi.ok(CoApi.page(req, list, "visitBookings"));
    }

    /** One of them, with its visitors. */
    private Object bookingDetail(Request req) {
        JsonObject b = Store.find(Store.table(co, "visitBookings"), "icId", req.param("icId"));
        if (b == null) {
            return CoApi.fail("10023", "预约不存在");
        }
        JsonObject booking = new JsonObject();
        for (String f : new String[]{"icId", "receptionistName", "startTime", "verifyStatus", "visitPurpose"}) {
            booking.addProperty(f, Store.str(b, f));
        }
        booking.addProperty("communityName", communityName(b));
        booking.add("visitPersonList", b.get("persons").deepCopy());
        JsonObject data = new JsonObject();
        data.add("visitBooking", booking);
        return CoApi.ok(data);
    }

    /** The user's visits to schools, newest first. */
    private Object appointmentList(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : rows("visitorAppointments", is("visitorUserId", req.param("userId")))) {
            JsonObject row = a.deepCopy();
            row.remove("personList");
            row.remove("visitorUserId");
            list.add(row);
        }
        list.sort(Comparator.comparing((JsonObject a) -> Store.str(a, "createTime")).reversed());
        return CoApi.ok(CoApi.page(req, list, "visitorAppointments"));
    }

    /** One visit to a school, with its visitors. */
    private Object appointmentDetail(Request req) {
        JsonObject a = Store.find(Store.table(co, "visitorAppointments"), "cid", req.param("icId"));
        if (a == null) {
            return CoApi.fail("10023", "预约不存在");
        }
        JsonObject appointment = a.deepCopy();
        appointment.remove("visitorUserId");
        JsonObject data = new JsonObject();
        data.add("visitorAppointment", appointment);
        return CoApi.ok(data);
    }

    /** Its pass: the main visitor, whom he visits, when, and the code. */
    private Object appointmentCode(Request req) {
        JsonObject a = Store.find(Store.table(co, "visitorAppointments"), "cid", req.param("cid"));
        if (a == null) {
            return CoApi.fail("10023", "预约不存在");
        }
        JsonObject info = new JsonObject();
        String visitor = "";
        for (JsonElement p : a.getAsJsonArray("personList")) {
            if ("0".equals(Store.str(p.getAsJsonObject(), "isEntourage"))) {
                visitor = Store.str(p.getAsJsonObject(), "name");
            }
        }
        info.addProperty("visitorName", visitor);
        for (String f : new String[]{"intervieweeName", "startTime", "qrCode", "visitCode", "codeStatus"}) {
            info.addProperty(f, Store.str(a, f));
        }
        info.add("duration", a.get("duration"));
        JsonObject data = new JsonObject();
        data.add("info", info);
        return CoApi.ok(data);
    }
}
