// Stand-in backend replacement for the product's server: CO's place codes, car pass and face pass.
package stub.server;

import static stub.server.Store.is;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Place codes (场所码): a user applies for a code for a place; the application is decided the first time its state is
 * asked (refused when the ID number is malformed or registered under another name); visitors scan an approved code
 * and leave a visit record. Car pass: a car is checked when the application is sent (plate format, already on the
 * whitelist) and decided at once: refused for a tenant without a lease, else put on the chosen parking lots'
 * whitelists. Face pass: a face picture per user and community (table faces, read by CoApi's /co/face/status).
 * Seed: seed-co-pass.json (placeCodes, placeScans, parkLots, carWhitelist); car applications go to carApplies.
 */
public final class CoPassApi implements Api {

    private static final Pattern PLATE = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}$");
    private static final Pattern ID_NUMBER = Pattern.compile("^\\d{17}[\\dX]$");

    private JsonObject co;
    private StubServer server;

    @Override
    public void register(StubServer s) {
        co = s.store().co();
        server = s;
        s.store().addSeed("/seed-co-pass.json");
        s.on("/co/placeCode/status", this::placeStatus);
        s.on("/co/placeCode/apply", this::placeApply);
        s.on("/co/placeCode/delete", this::placeDelete);
        s.on("/co/placeCode/detail", this::placeDetail);
        s.on("/co/placeCode/scanDetail", this::placeDetail);
        s.on("/co/placeCode/scanRecord", this::scanRecord);
        s.on("/co/placeCode/scans", this::placeScans);
        s.on("/co/placeCode/myScans", this::myScans);
        s.on("/co/placeCode/qr.png", this::placeQr);
        s.on("/co/park/list", this::parkList);
        s.on("/co/car/whitelist", this::whitelist);
        s.on("/co/car/apply", this::carApply);
        s.on("/co/car/applyList", this::carApplyList);
        s.on("/co/car/applyDetail", this::carApplyDetail);
        s.on("/co/face/upload", this::faceUpload);
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        return Store.rows(Store.table(co, table), keep);
    }

    /** "2026-1-5" or "2026-01-05" as yyyy-MM-dd; other text as it came. */
    private static String day(String date) {
        String[] p = date.split("-");
        try {
            return String.format("%04d-%02d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return date;
        }
    }

    // ---- place codes ----

    /** The user's place-code application: status "-1" none, "0" being checked, "1" approved, "2" refused. */
    private Object placeStatus(Request req) {
        List<JsonObject> mine = rows("placeCodes", is("userId", req.param("userId")));
        JsonObject data = new JsonObject();
        if (mine.isEmpty()) {
            data.addProperty("status", "-1");
            return CoApi.ok(data);
        }
        JsonObject code = mine.get(mine.size() - 1);
        if ("0".equals(Store.str(code, "checkStatus"))) decide(code);
        data.addProperty("status", Store.str(code, "checkStatus"));
        data.add("locationCodeApply", withCounts(code));
        return CoApi.ok(data);
    }

    /** The community's check: the ID number must be well formed and, when registered, be the applicant's. */
    private void decide(JsonObject code) {
        String number = Store.str(code, "idCard").toUpperCase();
        JsonObject card = Store.find(Store.table(co, "idCards"), "cardNum", number);
        String refusal = !ID_NUMBER.matcher(number).matches() ? "身份证号码格式不正确"
                : card != null && !Store.str(card, "name").equals(Store.str(code, "name")) ? "身份证号码与姓名不符" : null;
        code.addProperty("updateTime", Store.now());
        if (refusal != null) {
            code.addProperty("checkStatus", "2");
            code.addProperty("checkDes", refusal);
            return;
        }
        code.addProperty("checkStatus", "1");
        code.addProperty("checkDes", "");
        code.addProperty("locationAppletImg", "/co/placeCode/qr.png?applyId=" + Store.str(code, "id"));
    }

    /** The code with how often and by how many people it was scanned. */
    private JsonObject withCounts(JsonObject code) {
        List<JsonObject> scans = rows("placeScans", is("placeId", Store.str(code, "id")));
        Set<String> people = new HashSet<>();
        scans.forEach(s -> people.add(Store.str(s, "phone")));
        JsonObject out = code.deepCopy();
        out.remove("userId");
        out.addProperty("locationAppletImg", server.link(Store.str(code, "locationAppletImg")));
        out.addProperty("scanCodeNum", String.valueOf(scans.size()));
        out.addProperty("scanCodePeopleNum", String.valueOf(people.size()));
        return out;
    }

    /** A new application, or a refused one sent again; one code per user. */
    private Object placeApply(Request req) {
        String user = req.param("userId");
        List<JsonObject> mine = rows("placeCodes", is("userId", user));
        JsonObject code = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        if (code != null && !"2".equals(Store.str(code, "checkStatus"))) {
            return CoApi.fail("10008", "您已申领过场所码");
        }
        for (String field : new String[]{"name", "idCard", "placeName", "detailAddress", "businessLicenseImg"}) {
            if (!req.has(field)) return CoApi.fail("10002", "申请信息不完整");
        }
        JsonArray table = Store.table(co, "placeCodes");
        if (code == null) {
            code = new JsonObject();
            code.addProperty("id", Store.nextId(table));
            code.addProperty("userId", user);
            code.addProperty("createTime", Store.now());
            table.add(code);
        }
        JsonObject account = Store.find(Store.table(co, "users"), "userId", user);
        code.addProperty("name", req.param("name"));
        code.addProperty("idCard", req.param("idCard"));
        code.addProperty("phone", account == null ? "" : Store.str(account, "account"));
        code.addProperty("placeName", req.param("placeName"));
        code.addProperty("detailAddress", req.param("detailAddress"));
        // the form's type popup gives province/city (type and subtype); its map pick gives placeType (the region)
        code.addProperty("placeType", req.param("province") + "-" + req.param("city"));
        code.addProperty("suffixPlaceType", req.param("city"));
        code.addProperty("regionName", req.param("placeType"));
        code.addProperty("lat", req.param("lat"));
        code.addProperty("lon", req.param("lon"));
        code.addProperty("businessLicenseImg", server.keep(req, "businessLicenseImg"));
        code.addProperty("locationAppletImg", "");
        code.addProperty("checkStatus", "0");
        code.addProperty("checkDes", "");
        code.addProperty("locationStatus", "1");
        code.addProperty("updateTime", Store.now());
        return CoApi.ok(new JsonObject());
    }

    private Object placeDelete(Request req) {
        JsonArray table = Store.table(co, "placeCodes");
        for (int i = 0; i < table.size(); i++) {
            JsonObject code = table.get(i).getAsJsonObject();
            if (req.param("id").equals(Store.str(code, "id")) && req.param("userId").equals(Store.str(code, "userId"))) {
                table.remove(i);
                return CoApi.ok(new JsonObject());
            }
        }
        return CoApi.fail("10004", "场所码不存在");
    }

    private JsonObject approvedCode(String id) {
        JsonObject code = Store.find(Store.table(co, "placeCodes"), "id", id);
        return code != null && "1".equals(Store.str(code, "checkStatus")) ? code : null;
    }

    /** An approved place code by its id (the applyId its QR code carries). */
    private Object placeDetail(Request req) {
        JsonObject code = approvedCode(req.param("id"));
        if (code == null) return CoApi.fail("10004", "场所码不存在");
        JsonObject data = new JsonObject();
        data.add("locationCodeApply", withCounts(code));
        return CoApi.ok(data);
    }

    /** A visit to the place: the visitor's name and health; the answer tells whether anything is abnormal. */
    private Object scanRecord(Request req) {
        JsonObject code = approvedCode(req.param("id"));
        if (code == null) return CoApi.fail("10004", "场所码不存在");
        if (!req.has("name")) return CoApi.fail("10002", "请输入姓名");
        boolean healthy = "1".equals(req.param("healthy"));
        JsonArray table = Store.table(co, "placeScans");
        JsonObject scan = new JsonObject();
        scan.addProperty("id", Store.nextId(table));
        scan.addProperty("placeId", Store.str(code, "id"));
        scan.addProperty("userId", req.param("userId"));
        scan.addProperty("name", req.param("name"));
        scan.addProperty("phone", req.param("phone"));
        scan.addProperty("status", healthy ? "0" : "1");
        scan.addProperty("temperatureStatus", healthy ? "0" : "1");
        scan.addProperty("time", Store.now());
        table.add(scan);
        JsonObject data = new JsonObject();
        data.addProperty("expStatus", healthy ? "0" : "1");
        data.addProperty("expDes", "场所：" + Store.str(code, "placeName") + ";登记时间：" + Store.str(scan, "time")
                + (healthy ? ";健康状况：正常" : ";健康状况：异常，请联系社区"));
        return CoApi.ok(data);
    }

    /** The picture of an approved code: a PNG of the QR code whose text is <server>/placeCode?applyId=N. */
    private Object placeQr(Request req) throws Exception {
        JsonObject code = approvedCode(req.param("applyId"));
        if (code == null) return CoApi.fail("10004", "场所码不存在");
        String text = server.url() + "/placeCode?applyId=" + Store.str(code, "id");
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) for (int y = 0; y < 400; y++) image.setRGB(x, y, qr.get(x, y) ? 0 : 0xffffff);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** Who scanned the place on a day, newest first. */
    private Object placeScans(Request req) {
        String day = day(req.param("date"));
        JsonArray list = new JsonArray();
        List<JsonObject> found = rows("placeScans", is("placeId", req.param("id")).and(s -> Store.str(s, "time").startsWith(day)));
        for (int i = found.size() - 1; i >= 0; i--) {
            JsonObject s = found.get(i);
            JsonObject item = new JsonObject();
            for (String f : new String[]{"id", "name", "phone", "status", "temperatureStatus", "time"}) item.add(f, s.get(f));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("businessScanCodeRecordDtos", list);
        return CoApi.ok(data);
    }

    /** The places the user scanned on a day, newest first. */
    private Object myScans(Request req) {
        String day = day(req.param("date"));
        JsonArray list = new JsonArray();
        List<JsonObject> found = rows("placeScans", is("userId", req.param("userId")).and(s -> Store.str(s, "time").startsWith(day)));
        for (int i = found.size() - 1; i >= 0; i--) {
            JsonObject s = found.get(i);
            JsonObject code = Store.find(Store.table(co, "placeCodes"), "id", Store.str(s, "placeId"));
            JsonObject item = new JsonObject();
            item.add("id", s.get("id"));
            item.addProperty("checkName", Store.str(s, "name"));
            item.addProperty("checkPhone", Store.str(s, "phone"));
            item.addProperty("placeName", code == null ? "" : Store.str(code, "placeName"));
            item.addProperty("placeType", code == null ? "" : Store.str(code, "suffixPlaceType"));
            item.addProperty("detailAddress", code == null ? "" : Store.str(code, "detailAddress"));
            for (String f : new String[]{"status", "temperatureStatus", "time"}) item.add(f, s.get(f));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("ownScanCodeRecordDtos", list);
        return CoApi.ok(data);
    }

    // ---- car pass ----

    private Object parkList(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject p : rows("parkLots", is("partnerId", req.param("icPartnerId")))) {
            JsonObject item = new JsonObject();
            item.addProperty("pId", Store.str(p, "pId"));
            item.addProperty("pName", Store.str(p, "pName"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("parkList", list);
        return CoApi.ok(data);
    }

    /** The user's whitelisted cars in the community, grouped by parking lot. */
    private Object whitelist(Request req) {
        JsonArray groups = new JsonArray();
        for (JsonObject p : rows("parkLots", is("partnerId", req.param("icPartnerId")))) {
            JsonArray cars = new JsonArray();
            for (JsonObject c : rows("carWhitelist", is("userId", req.param("userId")).and(is("parkId", Store.str(p, "pId"))))) {
                JsonObject car = c.deepCopy();
                car.remove("userId");
                car.remove("parkId");
                cars.add(car);
            }
            if (cars.isEmpty()) continue;
            JsonObject group = new JsonObject();
            group.addProperty("parkId", Store.str(p, "pId"));
            group.add("myCarList", cars);
            groups.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("myCarWhiteList", groups);
        return CoApi.ok(data);
    }

    private Object carApply(Request req) {
        String user = req.param("userId");
        String partner = req.param("icPartnerId");
        String carNum = req.param("carNum").toUpperCase();
        if (!PLATE.matcher(carNum).matches()) return CoApi.fail("10006", "车牌号格式不正确");
        String[] parks = req.param("parkIds").split(";");
        for (String park : parks) {
            if (Store.find(Store.table(co, "parkLots"), "pId", park) == null) return CoApi.fail("10004", "停车场不存在");
            if (!rows("carWhitelist", is("parkId", park).and(is("carNum", carNum))).isEmpty()) {
                return CoApi.fail("10007", "该车辆已在白名单中");
            }
        }
        boolean tenantWithoutLease = "租客".equals(req.param("houseType")) && !req.has("leaseImg");
        JsonObject bound = rows("bindings", is("userId", user).and(is("partnerId", partner))).stream().findFirst().orElse(null);
        JsonArray table = Store.table(co, "carApplies");
        int id = Store.nextId(table);
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("icId", "CA" + id);
        a.addProperty("userId", user);
        a.addProperty("partnerId", partner.isEmpty() ? 0 : Integer.parseInt(partner));
        a.addProperty("residentId", bound == null ? "" : Store.str(bound, "residentId"));
        a.addProperty("residentName", req.param("name"));
        a.addProperty("mobile", req.param("phone"));
        a.addProperty("communityRole", req.param("houseType"));
        a.addProperty("carNum", carNum);
        a.addProperty("carColor", req.param("carColor"));
        a.addProperty("parkIds", req.param("parkIds"));
        a.addProperty("parkNames", req.param("parkNames"));
        a.addProperty("idcardImgOss", server.keep(req, "idCardImg"));
        a.addProperty("driveLicenseImgOss", server.keep(req, "driveLicenseImg"));
        a.addProperty("leaseImgOss", server.keep(req, "leaseImg"));
        a.addProperty("createTime", Store.now());
        a.addProperty("updateTime", Store.now());
        a.addProperty("updateBy", "auto");
        // checkStatus as the records read it ("1" approved, "2" refused); status as CoApi's /co/car/applyStatus reads it
        a.addProperty("checkStatus", tenantWithoutLease ? "2" : "1");
        a.addProperty("status", tenantWithoutLease ? "3" : "2");
        a.addProperty("autoAnalyseResult", tenantWithoutLease ? "租客未上传房屋租赁合同" : "资料齐全，车牌号有效");
        a.addProperty("checkMsg", tenantWithoutLease ? "租客需上传房屋租赁合同" : "");
        table.add(a);
        if (!tenantWithoutLease) {
            JsonArray whitelist = Store.table(co, "carWhitelist");
            for (String park : parks) {
                JsonObject car = new JsonObject();
                car.addProperty("icId", "W" + (whitelist.size() + 1));
                car.addProperty("userId", user);
                car.addProperty("parkId", park);
                car.addProperty("carNum", carNum);
                car.addProperty("carColor", req.param("carColor"));
                car.addProperty("carStatus", "0");
                car.addProperty("validDateS", Store.now().substring(0, 10));
                car.addProperty("validDateE", "");
                whitelist.add(car);
            }
        }
        return CoApi.ok(new JsonObject());
    }

    /** The user's applications in the community, newest first, a page at a time. */
    private Object carApplyList(Request req) {
        List<JsonObject> mine = rows("carApplies", is("userId", req.param("userId")).and(is("partnerId", req.param("icPartnerId"))));
        int size = Math.max(1, req.intParam("pageSize", 20));
        int from = (Math.max(1, req.intParam("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1 - from; i >= 0 && i > mine.size() - 1 - from - size; i--) {
            JsonObject a = mine.get(i);
            JsonObject item = new JsonObject();
            for (String f : new String[]{"icId", "carColor", "carNum", "createTime", "checkStatus"}) item.add(f, a.get(f));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", mine.size());
        data.add("infoList", list);
        return CoApi.ok(data);
    }

    private Object carApplyDetail(Request req) {
        JsonObject a = Store.find(Store.table(co, "carApplies"), "icId", req.param("id"));
        if (a == null) return CoApi.fail("10004", "申请不存在");
        JsonObject data = new JsonObject();
        data.add("carApply", a.deepCopy());
        return CoApi.ok(data);
    }

    // ---- face pass ----

    /** The user's face picture in the community (base64 in img); kept and served, as the latest of the user's. */
    private Object faceUpload(Request req) {
        byte[] picture;
        try {
            picture = Base64.getDecoder().decode(req.param("img"));
            if (picture.length == 0 || ImageIO.read(new ByteArrayInputStream(picture)) == null) picture = null;
        } catch (Exception e) {
            picture = null;
        }
        if (picture == null) return CoApi.fail("10009", "未采集到人脸照片，请重新拍摄");
        JsonArray faces = Store.table(co, "faces");
        JsonObject face = new JsonObject();
        face.addProperty("userId", req.param("userId"));
        face.addProperty("partnerId", req.param("icPartnerId"));
        face.addProperty("path", server.link(server.store().keepFile("/co/face/" + req.param("userId") + "_" + (faces.size() + 1) + ".jpg", picture)));
        face.addProperty("time", Store.now());
        faces.add(face);
        JsonObject data = new JsonObject();
        data.addProperty("path", Store.str(face, "path"));
        return CoApi.ok(data);
    }
}
