// Stand-in backend replacement for the product's server: the NE app's e-ID, licence and traffic-violation endpoints.
package stub.server;

import static stub.server.NeApi.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Identity: the user's verified ID card ("verifications"), collected face ("faces"), cars with their
 * vehicle licences ("peccancies") and driver licence ("drivers"), and the traffic violations of each
 * plate ("violations"). There is no OCR: a photo is read by looking its file name up among the
 * documents the seed knows ("id_card_photos", "vehicle_licence_photos", "driver_licence_photos");
 * "vehicle_licence_photos" is also the vehicle register that a violation query is checked against.
 */
public final class NeIdentityApi implements Api {

    private static final Map<String, String> PLATE_TYPES = new HashMap<>();

    static {
        PLATE_TYPES.put("01", "大型汽车号牌");
        PLATE_TYPES.put("02", "小型汽车号牌");
        PLATE_TYPES.put("51", "大型新能源汽车号牌");
        PLATE_TYPES.put("52", "小型新能源汽车号牌");
    }

    /** Face-collection batches in progress: sno to the user and the directions sent so far. */
    private final Map<String, String> batchUser = new HashMap<>();
    private final Map<String, Set<String>> batchActions = new HashMap<>();
    private final Set<String> batchesEnded = new HashSet<>();

    private StubServer server;
    private JsonObject ne;

    @Override
    public void register(StubServer s) {
        server = s;
        s.store().addSeed("/seed-ne-identity.json");
        ne = s.store().ne();
        // e-ID, verification, face
        s.on("/api/getVerifiedInfoById", this::getVerifiedInfoById);
        s.on("/api/getVerifiedInfo", this::getVerifiedInfo);
        s.on("/api/verified", this::verified);
        s.on("/api/checkHasFaceById", this::checkHasFaceById);
        s.on("/api/startCollectFace", this::startCollectFace);
        s.on("/api/collectFace", this::collectFace);
        s.on("/api/endCollectFace", this::endCollectFace);
        s.on("/api/addFace", this::addFace);
        // vehicle and driver licences
        s.on("/api/getPeccancyByFile", this::getPeccancyByFile);
        s.on("/api/uploadPeccancy", this::uploadPeccancy);
        s.on("/api/getDrivingLicenseWithId", this::getDrivingLicenseWithId);
        s.on("/api/updateReccancy", this::updateReccancy);
        s.on("/api/delReccancy", this::deleteCar);
        s.on("/api/getDriverLicenseInfo", this::getDriverLicenseInfo);
        s.on("/api/addDriver", this::addDriver);
        s.on("/api/getDriverInfoById", this::getDriverInfoById);
        s.on("/api/delDriver", this::delDriver);
        // traffic violations
        s.on("/api/getViolationList", this::getViolationList);
        s.on("/api/getCarDetail", this::getCarDetail);
        s.on("/api/addCarDetail", this::addCarDetail);
        s.on("/api/modifyCarDetail", this::modifyCarDetail);
        s.on("/api/deleteCarDetail", this::deleteCar);
        s.on("/api/getCarViolation", this::getCarViolation);
    }

    private JsonArray table(String name) {
        return Store.table(ne, name);
    }

    /** The rows of a table whose field reads value. */
    private JsonArray rowsOf(String table, String field, String value) {
        JsonArray a = new JsonArray();
        for (JsonElement e : table(table)) {
            if (value.equals(Store.str(e.getAsJsonObject(), field))) {
                a.add(e);
            }
        }
        return a;
    }

    private boolean remove(String table, String id) {
        for (Iterator<JsonElement> it = table(table).iterator(); it.hasNext(); ) {
            if (id.equals(Store.str(it.next().getAsJsonObject(), "id"))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** The document a photo shows: the seeded record whose "image" is the uploaded file's name. */
    private JsonObject read(Request req, String field, String table) {
        if (!req.files().containsKey(field) || req.files().get(field).length == 0) {
            return null;
        }
        return Store.find(table(table), "image", req.fileName(field));
    }

    // ---- e-ID and verification ----

    /** The e-ID: the user's names, verified state, and the code the app shows as the ID QR. */
    private Object getVerifiedInfoById(Request req) {
        JsonObject user = Store.find(table("users"), "id", req.param("user_id"));
        if (user == null) {
            return NeApi.fail("400", "用户不存在");
        }
        String userId = Store.str(user, "id");
        JsonObject card = Store.find(table("verifications"), "user_id", userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("user_name", Store.str(user, "user_name"));
        o.addProperty("img", server.link(Store.str(user, "avatar")));
        o.addProperty("name_isauthentic", card == null ? "0" : "1");
        o.addProperty("name", card == null ? "" : Store.str(card, "name"));
        o.addProperty("sex", card == null ? Store.str(user, "sex") : Store.str(card, "sex"));
        o.addProperty("address", card == null ? Store.str(user, "city") : Store.str(card, "address"));
        JsonObject eid = Store.find(table("e_ids"), "user_id", userId);
        if (eid == null) {
            eid = new JsonObject();
            eid.addProperty("user_id", userId);
            eid.addProperty("id_code", "EID" + userId + server.store().randomDigits(12));
            table("e_ids").add(eid);
        }
        o.addProperty("id_code", Store.str(eid, "id_code"));
        return NeApi.ok("成功", data("user", o));
    }

    /** The ID card the user verified: name and number. */
    private Object getVerifiedInfo(Request req) {
        JsonObject card = Store.find(table("verifications"), "user_id", req.param("user_id"));
        if (card == null) {
            return NeApi.fail("400", "尚未实名认证");
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", Store.str(card, "name"));
        o.addProperty("card_num", Store.str(card, "card_num"));
        return NeApi.ok("成功", data("useridcard", o));
    }

    /** Verifies the user with the ID card the front photo shows; a face must be collected first. */
    private Object verified(Request req) {
        String userId = req.param("user_id");
        if (Store.find(table("users"), "id", userId) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (Store.find(table("faces"), "user_id", userId) == null) {
            return NeApi.fail("400", "请先采集人脸");
        }
        JsonObject card = read(req, "frontFile", "id_card_photos");
        if (card == null) {
            return NeApi.fail("400", "无法识别身份证正面照，请重新拍摄");
        }
        if (!req.files().containsKey("backFile") || req.files().get("backFile").length == 0) {
            return NeApi.fail("400", "请上传身份证反面照");
        }
        JsonObject other = Store.find(table("verifications"), "card_num", Store.str(card, "card_num"));
        if (other != null && !userId.equals(Store.str(other, "user_id"))) {
            return NeApi.fail("400", "该身份证已被其他用户认证");
        }
        table("verifications").remove(Store.find(table("verifications"), "user_id", userId));
        JsonObject v = new JsonObject();
        v.addProperty("user_id", Integer.parseInt(userId));
        for (String f : new String[]{"name", "card_num", "sex", "address"}) {
            v.addProperty(f, Store.str(card, f));
        }
        v.addProperty("create_time", Store.now());
        table("verifications").add(v);
        return NeApi.ok("认证成功", new JsonObject());
    }

    // ---- face ----

    /** ok with the user's face when one is collected, else "400". */
    private Object checkHasFaceById(Request req) {
        JsonArray faces = rowsOf("faces", "user_id", req.param("user_id"));
        if (faces.size() == 0) {
            return NeApi.fail("400", "未采集人脸");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : faces) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(e.getAsJsonObject(), "id"));
            o.addProperty("face_image", server.link(Store.str(e.getAsJsonObject(), "face_image")));
            list.add(o);
        }
        return NeApi.ok("成功", data("list", list));
    }

    /** Opens a collection batch for the user; data.sno names it. */
    private Object startCollectFace(Request req) {
        String userId = req.param("user_id");
        if (Store.find(table("users"), "id", userId) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        String sno = "F" + userId + server.store().randomDigits(10);
        batchUser.put(sno, userId);
        batchActions.put(sno, new HashSet<>());
        JsonObject data = new JsonObject();
        data.addProperty("sno", sno);
        return NeApi.ok("成功", data);
    }

    /** One photo of the batch, for one direction (0 up, 1 left, 2 right). */
    private Object collectFace(Request req) {
        Set<String> actions = batchActions.get(req.param("sno"));
        if (actions == null) {
            return NeApi.fail("400", "采集批次不存在");
        }
        String action = req.param("action_type");
        if (!action.matches("[012]")) {
            return NeApi.fail("400", "方向错误");
        }
        byte[] photo = req.files().get("files");
        if (photo == null || photo.length == 0) {
            return NeApi.fail("400", "请上传人脸照片");
        }
        actions.add(action);
        return NeApi.ok("成功", new JsonObject());
    }

    /** Closes the batch once all three directions have a photo. */
    private Object endCollectFace(Request req) {
        String sno = req.param("sno");
        Set<String> actions = batchActions.get(sno);
        if (actions == null) {
            return NeApi.fail("400", "采集批次不存在");
        }
        if (actions.size() < 3) {
            return NeApi.fail("400", "人脸采集未完成");
        }
        batchesEnded.add(sno);
        return NeApi.ok("成功", new JsonObject());
    }

    /** Keeps the photo as the user's face, replacing any earlier one; needs a finished batch of the user. */
    private Object addFace(Request req) {
        String userId = req.param("user_id");
        boolean collected = false;
        for (String sno : batchesEnded) {
            collected |= userId.equals(batchUser.get(sno));
        }
        if (!collected) {
            return NeApi.fail("400", "请先完成人脸采集");
        }
        byte[] photo = req.files().get("face_file");
        if (photo == null || photo.length == 0) {
            return NeApi.fail("400", "请上传人脸照片");
        }
        JsonArray faces = table("faces");
        for (JsonElement e : rowsOf("faces", "user_id", userId)) {
            faces.remove(e);
        }
        int id = Store.nextId(faces);
        JsonObject face = new JsonObject();
        face.addProperty("id", id);
        face.addProperty("user_id", Integer.parseInt(userId));
        face.addProperty("face_image", server.store().keepFile("/img/face/" + userId + "_" + id + ".jpg", photo));
        faces.add(face);
        batchesEnded.removeIf(sno -> userId.equals(batchUser.get(sno)));
        return NeApi.ok("人脸采集成功", new JsonObject());
    }

    // ---- vehicle licences (the user's cars) ----

    /** The vehicle licence the photo shows. */
    private Object getPeccancyByFile(Request req) {
        JsonObject licence = read(req, "frontFile", "vehicle_licence_photos");
        if (licence == null) {
            return NeApi.fail("400", "无法识别行驶证，请重新上传");
        }
        JsonObject o = new JsonObject();
        for (String f : new String[]{"car_num", "engineno", "frameno", "lstype", "licenseid", "licensenumber"}) {
            o.addProperty(f, Store.str(licence, f));
        }
        o.addProperty("frontFile", req.fileName("frontFile"));
        return NeApi.ok("识别成功", data("peccancy", o));
    }

    /** A car as the lists and the edit forms read it; bj "0" while its details are incomplete. */
    private static JsonObject car(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsInt());
        for (String f : new String[]{"car_num", "engineno", "lstype", "frameno"}) {
            o.addProperty(f, Store.str(c, f));
        }
        o.addProperty("name", PLATE_TYPES.getOrDefault(Store.str(c, "lstype"), ""));
        boolean complete = !Store.str(c, "engineno").isEmpty() && !Store.str(c, "frameno").isEmpty()
                && PLATE_TYPES.containsKey(Store.str(c, "lstype"));
        o.addProperty("bj", complete ? "1" : "0");
        return o;
    }

    /** The fields of a car from the request, or a message naming the first that is wrong. */
    private static String checkCar(String carNum, String engineno, String lstype, String frameno) {
        if (!carNum.matches("\\p{IsHan}[A-Z][A-Z0-9]{5,6}")) {
            return "车牌号格式错误";
        }
        if (engineno.isEmpty()) {
            return "请输入发动机号";
        }
        if (!PLATE_TYPES.containsKey(lstype)) {
            return "请选择车牌类型";
        }
        if (frameno.isEmpty()) {
            return "请输入车架号";
        }
        return null;
    }

    /** Adds a car of the user; each plate once per user. */
    private Object addCar(String userId, String carNum, String engineno, String lstype, String frameno, String image) {
        if (Store.find(table("users"), "id", userId) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        for (JsonElement e : rowsOf("peccancies", "user_id", userId)) {
            if (carNum.equals(Store.str(e.getAsJsonObject(), "car_num"))) {
                return NeApi.fail("400", "该车辆已添加");
            }
        }
        JsonArray cars = table("peccancies");
        JsonObject c = new JsonObject();
        c.addProperty("id", Store.nextId(cars));
        c.addProperty("user_id", Integer.parseInt(userId));
        c.addProperty("car_num", carNum);
        c.addProperty("engineno", engineno);
        c.addProperty("lstype", lstype);
        c.addProperty("frameno", frameno);
        c.addProperty("image", image);
        c.addProperty("create_time", Store.now());
        cars.add(c);
        return NeApi.ok("添加成功", data("res", car(c)));
    }

    /** Edits a car of the user. */
    private Object updateCar(String id, String userId, String carNum, String engineno, String lstype, String frameno) {
        JsonObject c = Store.find(table("peccancies"), "id", id);
        if (c == null || !userId.equals(Store.str(c, "user_id"))) {
            return NeApi.fail("400", "车辆不存在");
        }
        for (JsonElement e : rowsOf("peccancies", "user_id", userId)) {
            JsonObject other = e.getAsJsonObject();
            if (other != c && carNum.equals(Store.str(other, "car_num"))) {
                return NeApi.fail("400", "该车辆已添加");
            }
        }
        c.addProperty("car_num", carNum);
        c.addProperty("engineno", engineno);
        c.addProperty("lstype", lstype);
        c.addProperty("frameno", frameno);
        return NeApi.ok("修改成功", data("res", car(c)));
    }

    private Object uploadPeccancy(Request req) {
        String wrong = checkCar(req.param("car_num"), req.param("engineno"), req.param("lstype"), req.param("frameno"));
        if (wrong != null) {
            return NeApi.fail("400", wrong);
        }
        if (!req.files().containsKey("file") || req.files().get("file").length == 0) {
            return NeApi.fail("400", "请上传行驶证");
        }
        return addCar(req.param("user_id"), req.param("car_num"), req.param("engineno"), req.param("lstype"),
                req.param("frameno"), req.fileName("file"));
    }

    private Object updateReccancy(Request req) {
        String wrong = checkCar(req.param("car_num"), req.param("engineno"), req.param("lstype"), req.param("frameno"));
        if (wrong != null) {
            return NeApi.fail("400", wrong);
        }
        return updateCar(req.param("id"), req.param("user_id"), req.param("car_num"), req.param("engineno"),
                req.param("lstype"), req.param("frameno"));
    }

    /** The user's cars, oldest first. */
    private Object getDrivingLicenseWithId(Request req) {
        JsonArray res = new JsonArray();
        for (JsonElement e : rowsOf("peccancies", "user_id", req.param("user_id"))) {
            res.add(car(e.getAsJsonObject()));
        }
        return NeApi.ok("成功", data("res", res));
    }

    private Object deleteCar(Request req) {
        if (!remove("peccancies", req.param("id"))) {
            return NeApi.fail("400", "车辆不存在");
        }
        return NeApi.ok("删除成功", new JsonObject());
    }

    // ---- driver licence ----

    private static final String[] DRIVER_FIELDS = {"name", "sex", "nationality", "address", "birth", "driver_num",
            "driver_type", "first_time", "start_time", "end_time", "validity_time"};

    /** The driver licence the photo shows. */
    private Object getDriverLicenseInfo(Request req) {
        JsonObject licence = read(req, "frontFile", "driver_licence_photos");
        if (licence == null) {
            return NeApi.fail("400", "无法识别驾驶证，请重新上传");
        }
        JsonObject o = new JsonObject();
        for (String f : DRIVER_FIELDS) {
            o.addProperty(f, Store.str(licence, f));
        }
        return NeApi.ok("识别成功", data("driverInfo", o));
    }

    /** Keeps the user's driver licence; a user has one. */
    private Object addDriver(Request req) {
        String userId = req.param("user_id");
        if (Store.find(table("users"), "id", userId) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (req.param("name").isEmpty()) {
            return NeApi.fail("400", "请输入姓名");
        }
        if (req.param("end_time").isEmpty()) {
            return NeApi.fail("400", "请选择到期日期");
        }
        if (!req.files().containsKey("file") || req.files().get("file").length == 0) {
            return NeApi.fail("400", "请上传驾驶证");
        }
        if (Store.find(table("drivers"), "user_id", userId) != null) {
            return NeApi.fail("400", "已添加驾驶证，请先删除原驾驶证");
        }
        JsonArray drivers = table("drivers");
        JsonObject d = new JsonObject();
        d.addProperty("id", Store.nextId(drivers));
        d.addProperty("user_id", Integer.parseInt(userId));
        for (String f : DRIVER_FIELDS) {
            d.addProperty(f, req.param(f));
        }
        d.addProperty("image", req.fileName("file"));
        drivers.add(d);
        return NeApi.ok("添加成功", new JsonObject());
    }

    /** The user's driver licence: id, name and when it is next due; no driverInfo when there is none. */
    private Object getDriverInfoById(Request req) {
        JsonObject d = Store.find(table("drivers"), "user_id", req.param("user_id"));
        if (d == null) {
            return NeApi.ok("成功", new JsonObject());
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(d, "id"));
        o.addProperty("name", Store.str(d, "name"));
        o.addProperty("end_time", Store.str(d, "end_time"));
        return NeApi.ok("成功", data("driverInfo", o));
    }

    private Object delDriver(Request req) {
        if (!remove("drivers", req.param("id"))) {
            return NeApi.fail("400", "驾驶证不存在");
        }
        return NeApi.ok("删除成功", new JsonObject());
    }

    // ---- traffic violations ----

    /** The user's cars with their plates and whether their details are complete. */
    private Object getViolationList(Request req) {
        JsonArray res = new JsonArray();
        for (JsonElement e : rowsOf("peccancies", "user_id", req.param("user_id"))) {
            JsonObject c = car(e.getAsJsonObject());
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("bj", c.get("bj"));
            o.add("car_num", c.get("car_num"));
            res.add(o);
        }
        return NeApi.ok("成功", data("res", res));
    }

    private Object getCarDetail(Request req) {
        JsonObject c = Store.find(table("peccancies"), "id", req.param("id"));
        if (c == null) {
            return NeApi.fail("400", "车辆不存在");
        }
        // a field not filled in yet is left out, so that the form keeps its hint
        JsonObject res = car(c);
        for (String f : new String[]{"car_num", "engineno", "lstype", "frameno"}) {
            if (Store.str(res, f).isEmpty()) {
                res.remove(f);
            }
        }
        return NeApi.ok("成功", data("res", res));
    }

    private Object addCarDetail(Request req) {
        String wrong = checkCar(req.param("car_num"), req.param("engineno"), req.param("lstype"), req.param("frameno"));
        if (wrong != null) {
            return NeApi.fail("400", wrong);
        }
        return addCar(req.param("user_id"), req.param("car_num"), req.param("engineno"), req.param("lstype"),
                req.param("frameno"), "");
    }

    private Object modifyCarDetail(Request req) {
        String wrong = checkCar(req.param("car_num"), req.param("engineno"), req.param("lstype"), req.param("frameno"));
        if (wrong != null) {
            return NeApi.fail("400", wrong);
        }
        return updateCar(req.param("id"), req.param("user_id"), req.param("car_num"), req.param("engineno"),
                req.param("lstype"), req.param("frameno"));
    }

    /**
     * The plate's violations not yet handled and their points. A registered vehicle answers only
     * when the engine and frame numbers match the register's.
     */
    private Object getCarViolation(Request req) {
        String carNum = req.param("car_num");
        JsonObject vehicle = Store.find(table("vehicle_licence_photos"), "car_num", carNum);
        if (vehicle != null && (!req.param("engineno").equalsIgnoreCase(Store.str(vehicle, "engineno"))
                || !req.param("frameno").equalsIgnoreCase(Store.str(vehicle, "frameno"))
                || !req.param("lstype").equals(Store.str(vehicle, "lstype")))) {
            return NeApi.fail("400", "车辆信息与登记不符，请核对发动机号、车架号和号牌类型");
        }
        JsonArray res = new JsonArray();
        int score = 0;
        for (JsonElement e : rowsOf("violations", "car_num", carNum)) {
            JsonObject v = e.getAsJsonObject();
            if ("0".equals(Store.str(v, "handled"))) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"date", "area", "act", "fen", "money"}) {
                    o.addProperty(f, Store.str(v, f));
                }
                res.add(o);
                score += v.get("fen").getAsInt();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("car_num", carNum);
        data.addProperty("totalscore", String.valueOf(score));
        data.add("res", res);
        return NeApi.ok(res.size() == 0 ? "暂无违章记录" : "查询成功", data);
    }
}
