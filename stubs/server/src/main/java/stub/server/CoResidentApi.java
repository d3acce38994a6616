// Stand-in backend replacement for the product's server: CO's community binding (resident register, applications).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Binding a user to a community: the community's address tree and relation types, the ID card read from its picture,
 * the application that the community verifies against its resident register, and the binding itself.
 * Data: the "co" tables of seed-co-residents.json (addresses, relationTypes, residents, idCards, applies) and
 * seed.json's bindings and communities.
 */
public final class CoResidentApi implements Api {

    private static final Pattern CARD_NUM = Pattern.compile("\\d{17}[\\dXx]");

    private JsonObject co;
    private StubServer server;

    @Override
    public void register(StubServer s) {
        s.store().addSeed("/seed-co-residents.json");
        co = s.store().co();
        server = s;
        s.on("/co/community/addressTree", this::addressTree);
        s.on("/co/dict/relationTypes", this::relationTypes);
        s.on("/co/ocr/idCard", this::idCard);
        s.on("/co/resident/verifyStatus", this::verifyStatus);
        s.on("/co/resident/applyRecord", this::applyRecord);
        s.on("/co/resident/apply", this::apply);
        s.on("/co/resident/bindInfo", this::bindInfo);
        s.on("/co/resident/bind", this::bind);
    }

    private List<JsonObject> rows(String table, java.util.function.Predicate<JsonObject> keep) {
        return Store.rows(Store.table(co, table), keep);
    }

    /**
     * One level of the community's addresses: "zero"/"one" the buildings, "two" the units of buildId, "three" the doors
     * of the unit fathId. Each item names the level to load after it (type) and itself as the parent (fathId).
     */
    private Object addressTree(Request req) {
        String partner = req.param("icPartnerId");
        String type = req.param("type");
        String level;
        String parent;
        String next;
        switch (type) {
            case "zero":
            case "one":
                level = "building"; parent = ""; next = "two";
                break;
            case "two":
                level = "unit"; parent = req.param("buildId"); next = "three";
                break;
            case "three":
                level = "door"; parent = req.param("fathId"); next = "four";
                break;
            default:
                level = ""; parent = ""; next = "";
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : rows("addresses", a -> partner.equals(Store.str(a, "partnerId"))
                && level.equals(Store.str(a, "level")) && parent.equals(Store.str(a, "parentId")))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.str(a, "id"));
            item.addProperty("name", Store.str(a, "name"));
            item.addProperty("type", next);
            item.addProperty("buildId", "building".equals(level) ? Store.str(a, "id") : req.param("buildId"));
            item.addProperty("fathId", Store.str(a, "id"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return CoApi.ok(data);
    }

    private Object relationTypes(Request req) {
        JsonObject data = new JsonObject();
        data.add("res", Store.table(co, "relationTypes").deepCopy());
        return CoApi.ok(data);
    }

    /**
     * The ID card in the picture (base64 "img"): the number that the card's QR code holds, looked up in the card register
     * (reading the printed text is an outside service that can't be had).
     */
    private Object idCard(Request req) {
        String number = cardNumber(req.param("img"));
        JsonObject card = number == null ? null : Store.find(Store.table(co, "idCards"), "cardNum", number);
        if (card == null) {
            return CoApi.fail("10005", "无法识别身份证，请重新上传");
        }
        JsonObject idCard = new JsonObject();
        idCard.addProperty("name", Store.str(card, "name"));
        idCard.addProperty("sex", Store.str(card, "sex"));
        idCard.addProperty("nation", Store.str(card, "nation"));
        idCard.addProperty("card_num", Store.str(card, "cardNum"));
        idCard.addProperty("address", Store.str(card, "address"));
        JsonObject data = new JsonObject();
        data.add("idCard", idCard);
        return CoApi.ok(data);
    }

    /** The ID number in the QR code of the picture, or null. */
    private static String cardNumber(String base64) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
            if (image == null) return null;
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            LuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
            Matcher m = CARD_NUM.matcher(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
            return m.find() ? m.group().toUpperCase() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private JsonObject latestApply(String user, String partner) {
        List<JsonObject> mine = rows("applies", a -> user.equals(Store.str(a, "userId")) && partner.equals(Store.str(a, "partnerId")));
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    /**
     * The user's latest application in the community: html "verify" with status "0" pending, "1" approved, "2" refused;
     * html "apply" when there is none. The community decides a pending application after it has been seen once.
     */
    private Object verifyStatus(Request req) {
        JsonObject a = latestApply(req.param("userId"), req.param("icPartnerId"));
        JsonObject data = new JsonObject();
        if (a == null) {
            data.addProperty("html", "apply");
            return CoApi.ok(data);
        }
        data.addProperty("html", "verify");
        data.addProperty("status", Store.str(a, "status"));
        JsonObject info = new JsonObject();
        info.addProperty("icId", Store.str(a, "icId"));
        info.addProperty("name", Store.str(a, "name"));
        info.addProperty("idCard", Store.str(a, "idCard"));
        info.addProperty("phone", Store.str(a, "phone"));
        info.addProperty("remark", Store.str(a, "remark"));
        info.addProperty("residentId", Store.str(a, "residentId"));
        StringBuilder names = new StringBuilder();
        for (JsonElement h : a.getAsJsonArray("houseList")) {
            names.append(names.length() == 0 ? "" : " ").append(Store.str(h.getAsJsonObject(), "addressName"));
        }
        info.addProperty("addressNames", names.toString());
        data.add("info", info);
        if ("0".equals(Store.str(a, "status"))) {
            decide(a);
        }
        return CoApi.ok(data);
    }

    /**
     * The community's verification: a tenant needs a lease contract picture and a lease date, and nobody else may be
     * registered at the house as its owner when the applicant says he owns it. Approval enters the applicant in the register.
     */
    private void decide(JsonObject a) {
        String partner = Store.str(a, "partnerId");
        String refusal = null;
        for (JsonElement e : a.getAsJsonArray("houseList")) {
            JsonObject h = e.getAsJsonObject();
            String relation = Store.str(h, "yfzgx");
            if ("租客".equals(relation) && (Store.str(h, "leaseContractImg").isEmpty() || Store.str(h, "leaseDate").isEmpty())) {
                refusal = "租客需上传租房合同并填写租房期限";
            }
            if ("房主".equals(relation)) {
                for (JsonObject r : rows("residents", r -> partner.equals(Store.str(r, "partnerId")))) {
                    for (JsonElement rh : r.getAsJsonArray("houses")) {
                        if (Store.str(h, "addressId").equals(Store.str(rh.getAsJsonObject(), "addressId"))
                                && "房主".equals(Store.str(rh.getAsJsonObject(), "yfzgx"))
                                && !Store.str(r, "idCard").equals(Store.str(a, "idCard"))) {
                            refusal = Store.str(h, "addressName") + "已登记其他房主";
                        }
                    }
                }
            }
        }
        if (refusal != null) {
            a.addProperty("status", "2");
            a.addProperty("remark", refusal);
            return;
        }
        JsonArray residents = Store.table(co, "residents");
        JsonObject r = new JsonObject();
        r.addProperty("residentId", "R" + (residents.size() + 1));
        r.addProperty("partnerId", a.get("partnerId").getAsInt());
        r.addProperty("name", Store.str(a, "name"));
        r.addProperty("idCard", Store.str(a, "idCard"));
        r.addProperty("phone", Store.str(a, "phone"));
        r.addProperty("idType", "身份证");
        JsonArray houses = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("houseList")) {
            JsonObject h = new JsonObject();
            h.addProperty("addressId", Store.str(e.getAsJsonObject(), "addressId"));
            h.addProperty("address", Store.str(e.getAsJsonObject(), "addressName"));
            h.addProperty("yfzgx", Store.str(e.getAsJsonObject(), "yfzgx"));
            houses.add(h);
        }
        r.add("houses", houses);
        residents.add(r);
        a.addProperty("status", "1");
        a.addProperty("residentId", Store.str(r, "residentId"));
    }

    /** An application by its id (ApplyModel's fields). */
    private Object applyRecord(Request req) {
        JsonObject a = Store.find(Store.table(co, "applies"), "icId", req.param("icId"));
        if (a == null) {
            return CoApi.ok(new JsonObject());
        }
        JsonObject data = new JsonObject();
        data.add("info", a.deepCopy());
        return CoApi.ok(data);
    }

    /** A new application: the person from the ID card, the phone, and the houses (AddressInfoBean rows as JSON). */
    private Object apply(Request req) {
        String partner = req.param("icPartnerId");
        if (Store.find(Store.table(co, "communities"), "id", partner) == null) {
            return CoApi.fail("10004", "没有这个社区");
        }
        JsonArray houseList = new JsonArray();
        StringBuilder ids = new StringBuilder();
        String community = Store.str(Store.find(Store.table(co, "communities"), "id", partner), "communityName");
        String lease = server.keep(req, "leaseImg");
        for (JsonElement e : JsonParser.parseString(req.param("houses").isEmpty() ? "[]" : req.param("houses")).getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            String addressId = Store.str(row, "addressId");
            if (rows("addresses", a -> addressId.equals(Store.str(a, "id")) && partner.equals(Store.str(a, "partnerId"))
                    && "door".equals(Store.str(a, "level"))).isEmpty()) {
                return CoApi.fail("10006", "房屋不在本社区");
            }
            JsonObject h = new JsonObject();
            h.addProperty("addressId", addressId);
            h.addProperty("addressName", community + Store.str(row, "address").replace("-", ""));
            h.addProperty("yfzgx", Store.str(row, "race"));
            h.addProperty("leaseDate", Store.str(row, "time"));
            h.addProperty("leaseContractImg", "租客".equals(Store.str(row, "race")) ? lease : "");
            houseList.add(h);
            ids.append(ids.length() == 0 ? "" : ",").append(addressId);
        }
        JsonArray applies = Store.table(co, "applies");
        JsonObject a = new JsonObject();
        a.addProperty("icId", "AP" + (applies.size() + 1));
        a.addProperty("userId", req.param("userId"));
        a.addProperty("partnerId", Integer.parseInt(partner));
        a.addProperty("name", req.param("name"));
        a.addProperty("idCard", req.param("idCard"));
        a.addProperty("idType", "身份证");
        a.addProperty("idCardImgOss", server.keep(req, "idCardImg"));
        a.addProperty("phone", req.param("phone"));
        a.addProperty("sex", req.param("sex"));
        a.addProperty("nation", req.param("race"));
        a.addProperty("cardAddress", req.param("address"));
        a.addProperty("addressIds", ids.toString());
        a.add("houseList", houseList);
        a.addProperty("status", "0");
        a.addProperty("remark", "");
        a.addProperty("createTime", Store.now());
        applies.add(a);
        return CoApi.ok(new JsonObject());
    }

    /** The community's register entry whose phone is the user's account, to fill the form in (empty when none). */
    private Object bindInfo(Request req) {
        JsonObject user = Store.find(Store.table(co, "users"), "userId", req.param("userId"));
        String partner = req.param("icPartnerId");
        JsonObject data = new JsonObject();
        if (user != null) {
            for (JsonObject r : rows("residents", r -> partner.equals(Store.str(r, "partnerId"))
                    && Store.str(user, "account").equals(Store.str(r, "phone")))) {
                JsonObject resident = new JsonObject();
                resident.addProperty("residentId", Store.str(r, "residentId"));
                resident.addProperty("name", Store.str(r, "name"));
                resident.addProperty("credentialsNum", Store.str(r, "idCard"));
                resident.addProperty("tel", Store.str(r, "phone"));
                resident.addProperty("idType", Store.str(r, "idType"));
                data.add("userIcResident", resident);
            }
        }
        return CoApi.ok(data);
    }

    /** Binds the user to the register entry of the community with this name, ID number and phone, with its houses. */
    private Object bind(Request req) {
        String user = req.param("userId");
        String partner = req.param("icPartnerId");
        if (!rows("bindings", b -> user.equals(Store.str(b, "userId")) && partner.equals(Store.str(b, "partnerId"))).isEmpty()) {
            return CoApi.fail("10007", "该社区已绑定!");
        }
        List<JsonObject> match = rows("residents", r -> partner.equals(Store.str(r, "partnerId"))
                && req.param("name").equals(Store.str(r, "name")) && req.param("idCard").equalsIgnoreCase(Store.str(r, "idCard"))
                && req.param("phone").equals(Store.str(r, "phone")));
        if (match.isEmpty()) {
            return CoApi.fail("10008", "未匹配到您在社区登记的信息，请核对后重试");
        }
        JsonObject r = match.get(0);
        JsonObject b = new JsonObject();
        b.addProperty("userId", user);
        b.addProperty("partnerId", Integer.parseInt(partner));
        b.addProperty("residentId", Store.str(r, "residentId"));
        b.addProperty("residentName", Store.str(r, "name"));
        b.addProperty("residentPhone", Store.str(r, "phone"));
        b.add("houses", r.getAsJsonArray("houses").deepCopy());
        Store.table(co, "bindings").add(b);
        return CoApi.ok(new JsonObject());
    }
}
