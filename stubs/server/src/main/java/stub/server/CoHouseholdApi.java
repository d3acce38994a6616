// Stand-in backend replacement for the product's server: CO's household (family members, tenancy, decoration).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * A house owner's household: the people living in the house (moved out and in), their track through the community's
 * doors today, the people the owner adds (applications the community decides), the tenants' leases and their renewals,
 * and decoration registrations. Data: the "co" tables of seed-co-household.json (householdMembers, householdTracks,
 * householdApplies, leaseRenewals, decorations); seed.json's bindings tell who owns or lives in which house.
 */
public final class CoHouseholdApi implements Api {

    private JsonObject co;
    private StubServer server;

    @Override
    public void register(StubServer s) {
        s.store().addSeed("/seed-co-household.json");
        co = s.store().co();
        server = s;
        s.on("/co/family/residents", this::residents);
        s.on("/co/family/moveOutOrIn", this::moveOutOrIn);
        s.on("/co/family/track", this::track);
        s.on("/co/family/agreement", this::agreement);
        s.on("/co/household/applies", this::applies);
        s.on("/co/household/apply", this::apply);
        s.on("/co/lease/renewals", this::renewals);
        s.on("/co/lease/renew", this::renew);
        s.on("/co/decoration/latest", this::decorationLatest);
        s.on("/co/decoration/detail", this::decorationDetail);
        s.on("/co/decoration/submit", this::decorationSubmit);
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        return Store.rows(Store.table(co, table), keep);
    }

    /** The user's relation to the house ("房主", "家属", "租客") as the community's bindings record it, "" for none. */
    private String relationOf(String userId, String addressId) {
        for (JsonObject b : rows("bindings", b -> userId.equals(Store.str(b, "userId")))) {
            if (!b.has("houses")) continue;
            for (JsonElement h : b.getAsJsonArray("houses")) {
                if (addressId.equals(Store.str(h.getAsJsonObject(), "addressId"))) return Store.str(h.getAsJsonObject(), "yfzgx");
            }
        }
        return "";
    }

    private JsonObject notOwner(Request req) {
        return "房主".equals(relationOf(req.param("userId"), req.param("addressId"))) ? null
                : CoApi.fail("10007", "非房主人员没有权限");
    }

    // ---- family members ----

    /** The people living in the house now (owners only). */
    private Object residents(Request req) {
        JsonObject refused = notOwner(req);
        if (refused != null) return refused;
        JsonArray list = new JsonArray();
        for (JsonObject m : rows("householdMembers", m -> req.param("addressId").equals(Store.str(m, "addressId"))
                && "1".equals(Store.str(m, "isHere")))) {
            JsonObject r = new JsonObject();
            r.addProperty("icId", Store.str(m, "icId"));
            r.addProperty("isHere", m.get("isHere").getAsInt());
            r.addProperty("relationWithHomeowner", Store.str(m, "relation"));
            r.addProperty("residentName", Store.str(m, "name"));
            r.addProperty("settleOwner", "房主".equals(Store.str(m, "relation")));
            r.addProperty("sex", m.get("sex").getAsInt());
            r.addProperty("leaseContractImgOss", Store.str(m, "leaseContractImg"));
            r.addProperty("faceImgOss", Store.str(m, "faceImg"));
            r.addProperty("leaseDate", Store.str(m, "leaseDate"));
            list.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("icResidents", list);
        return CoApi.ok(data);
    }

    /** Moves a person out of the house (all his passes end), or back in; the owner himself stays. */
    private Object moveOutOrIn(Request req) {
        JsonObject m = Store.find(Store.table(co, "householdMembers"), "icId", req.param("icId"));
        if (m == null) return CoApi.fail("10004", "没有这个住户");
        if (!"房主".equals(relationOf(req.param("userId"), Store.str(m, "addressId")))) {
            return CoApi.fail("10007", "非房主人员没有权限");
        }
        if ("房主".equals(Store.str(m, "relation"))) return CoApi.fail("10008", "房主不能迁出");
        m.addProperty("isHere", "1".equals(Store.str(m, "isHere")) ? 0 : 1);
        return CoApi.ok(new JsonObject());
    }

    /** A person of the house and where the community's doors saw him today, the latest first. */
    private Object track(Request req) {
        JsonObject m = Store.find(Store.table(co, "householdMembers"), "icId", req.param("icId"));
        if (m == null || !req.param("addressId").equals(Store.str(m, "addressId"))) return CoApi.ok(new JsonObject());
        List<JsonObject> seen = rows("householdTracks", t -> Store.str(m, "icId").equals(Store.str(t, "icId"))
                && "0".equals(Store.str(t, "daysAgo")));
        seen.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "time")).reversed());
        JsonArray records = new JsonArray();
        for (JsonObject t : seen) {
            JsonObject r = new JsonObject();
            r.addProperty("eventTime", LocalDate.now() + " " + Store.str(t, "time"));
            r.addProperty("devName", Store.str(t, "devName"));
            records.add(r);
        }
        JsonObject r = new JsonObject();
        r.addProperty("icId", Store.str(m, "icId"));
        r.addProperty("residentName", Store.str(m, "name"));
        r.addProperty("relationWithHomeowner", Store.str(m, "relation"));
        r.addProperty("isHere", m.get("isHere").getAsInt());
        r.addProperty("sex", m.get("sex").getAsInt());
        r.addProperty("mobilePhone", Store.str(m, "phone"));
        r.add("residentRecordVoList", records);
        JsonObject data = new JsonObject();
        data.add("icResident", r);
        return CoApi.ok(data);
    }

    // ---- tenancy ----

    /** A tenant's lease: contract picture, lease end, phone. */
    private Object agreement(Request req) {
        JsonObject m = Store.find(Store.table(co, "householdMembers"), "icId", req.param("icId"));
        if (m == null || !req.param("addressId").equals(Store.str(m, "addressId"))) return CoApi.fail("10004", "没有这个住户");
        JsonObject info = new JsonObject();
        info.addProperty("leaseContractImgOss", Store.str(m, "leaseContractImg"));
        info.addProperty("residentId", Store.str(m, "residentId"));
        info.addProperty("name", Store.str(m, "name"));
        info.addProperty("yfzgx", Store.str(m, "relation"));
        info.addProperty("leaseDate", Store.str(m, "leaseDate"));
        info.addProperty("phone", Store.str(m, "phone"));
        info.addProperty("sex", Store.str(m, "sex"));
        JsonObject data = new JsonObject();
        data.add("info", info);
        return CoApi.ok(data);
    }

    /**
     * One page of the people asked for the house (addressId) or one application (icId), the newest first. The community
     * decides a pending application once it has been seen.
     */
    private Object applies(Request req) {
        String addressId = req.param("addressId");
        String icId = req.param("icId");
        List<JsonObject> all = rows("householdApplies", a -> addressId.isEmpty() ? icId.equals(Store.str(a, "icId"))
                : addressId.equals(Store.str(a, "addressId")));
        all.sort(Comparator.comparing((JsonObject a) -> Store.str(a, "createTime")).reversed());
        JsonObject data = CoApi.page(req, all, "list");
        data.addProperty("total", all.size());
        for (JsonObject a : all) {
            if ("0".equals(Store.str(a, "status"))) decideApply(a);
        }
        return CoApi.ok(data);
    }

    /** A house has one owner; a tenant needs a lease contract and a lease end; approval moves the person into the house. */
    private void decideApply(JsonObject a) {
        if ("房主".equals(Store.str(a, "yfzgx"))) {
            a.addProperty("status", "2");
            a.addProperty("remark", "该房屋已有房主");
            return;
        }
        if ("租客".equals(Store.str(a, "yfzgx")) && (Store.str(a, "leaseContractImg").isEmpty() || Store.str(a, "leaseDate").isEmpty())) {
            a.addProperty("status", "2");
            a.addProperty("remark", "租客需上传租房合同并填写租房期限");
            return;
        }
        JsonArray members = Store.table(co, "householdMembers");
        JsonObject m = new JsonObject();
        m.addProperty("icId", "IC" + (members.size() + 1));
        m.addProperty("addressId", Store.str(a, "addressId"));
        m.addProperty("residentId", "HR" + (members.size() + 1));
        m.addProperty("name", Store.str(a, "name"));
        m.addProperty("sex", "0".equals(Store.str(a, "sex")) ? 0 : 1);
        m.addProperty("idCard", Store.str(a, "idCard"));
        m.addProperty("phone", Store.str(a, "mobile"));
        m.addProperty("relation", Store.str(a, "yfzgx"));
        m.addProperty("isHere", 1);
        m.addProperty("leaseDate", Store.str(a, "leaseDate"));
        m.addProperty("leaseContractImg", Store.str(a, "leaseContractImg"));
        members.add(m);
        a.addProperty("status", "1");
    }

    /** The owner asks for a person to live in the house: the person's ID card, phone, relation, and a tenant's lease. */
    private Object apply(Request req) {
        JsonObject refused = notOwner(req);
        if (refused != null) return refused;
        if (!req.param("cardNum").matches("\\d{17}[\\dXx]")) return CoApi.fail("10009", "身份证号码有误");
        if (!req.param("mobile").matches("1\\d{10}")) return CoApi.fail("10009", "手机号码有误");
        if (!rows("householdMembers", m -> req.param("addressId").equals(Store.str(m, "addressId")) && "1".equals(Store.str(m, "isHere"))
                && req.param("cardNum").equalsIgnoreCase(Store.str(m, "idCard"))).isEmpty()) {
            return CoApi.fail("10010", "该人员已是本房屋住户");
        }
        JsonArray applies = Store.table(co, "householdApplies");
        JsonObject a = new JsonObject();
        a.addProperty("icId", "HA" + (applies.size() + 1));
        a.addProperty("addressId", req.param("addressId"));
        a.addProperty("name", req.param("name"));
        a.addProperty("sex", req.param("sex"));
        a.addProperty("idCard", req.param("cardNum"));
        a.addProperty("mobile", req.param("mobile"));
        a.addProperty("yfzgx", req.param("relation"));
        a.addProperty("leaseDate", req.param("leaseDate"));
        a.addProperty("leaseContractImg", server.keep(req, "leaseContractImg"));
        a.addProperty("idCardImg", server.keep(req, "idCardImg"));
        a.addProperty("status", "0");
        a.addProperty("remark", "");
        a.addProperty("createTime", Store.now());
        applies.add(a);
        return CoApi.ok(new JsonObject());
    }

    /**
     * The renewals of a tenant's lease (the tenant's residentId as icId, at addressId), or one renewal (icId alone). The
     * community decides a pending renewal once it has been seen.
     */
    private Object renewals(Request req) {
        String addressId = req.param("addressId");
        String icId = req.param("icId");
        List<JsonObject> all = rows("leaseRenewals", r -> addressId.isEmpty() ? icId.equals(Store.str(r, "icId"))
                : addressId.equals(Store.str(r, "addressId")) && icId.equals(Store.str(r, "residentId")));
        all.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "createTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : all) {
            list.add(r.deepCopy());
            if ("0".equals(Store.str(r, "status"))) decideRenewal(r);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return CoApi.ok(data);
    }

    /** A renewal needs the new contract and a lease end from today on; approval moves the tenant's lease end. */
    private void decideRenewal(JsonObject r) {
        String refusal = null;
        if (Store.str(r, "leaseContractImg").isEmpty()) {
            refusal = "请上传新的租房合同";
        } else if (Store.str(r, "leaseDate").compareTo(LocalDate.now().toString()) < 0) {
            refusal = "租房期限已过";
        }
        if (refusal != null) {
            r.addProperty("status", "2");
            r.addProperty("remark", refusal);
            return;
        }
        for (JsonObject m : rows("householdMembers", m -> Store.str(r, "residentId").equals(Store.str(m, "residentId"))
                && Store.str(r, "addressId").equals(Store.str(m, "addressId")))) {
            m.addProperty("leaseDate", Store.str(r, "leaseDate"));
        }
        r.addProperty("status", "1");
    }

    /** The owner asks to renew a tenant's lease to leaseDate with the new contract. */
    private Object renew(Request req) {
        JsonObject refused = notOwner(req);
        if (refused != null) return refused;
        JsonObject m = null;
        for (JsonObject x : rows("householdMembers", x -> req.param("residentId").equals(Store.str(x, "residentId"))
                && req.param("addressId").equals(Store.str(x, "addressId")) && "租客".equals(Store.str(x, "relation")))) {
            m = x;
        }
        if (m == null) return CoApi.fail("10004", "没有这个租客");
        if (!req.param("leaseDate").matches("\\d{4}-\\d{2}-\\d{2}")) return CoApi.fail("10009", "请选择租房期限");
        JsonArray all = Store.table(co, "leaseRenewals");
        JsonObject r = new JsonObject();
        r.addProperty("icId", "LR" + (all.size() + 1));
        r.addProperty("addressId", req.param("addressId"));
        r.addProperty("residentId", req.param("residentId"));
        r.addProperty("name", Store.str(m, "name"));
        r.addProperty("sex", Store.str(m, "sex"));
        r.addProperty("preLeaseDate", Store.str(m, "leaseDate"));
        r.addProperty("leaseDate", req.param("leaseDate"));
        r.addProperty("leaseContractImg", server.keep(req, "leaseContractImg"));
        r.addProperty("status", "0");
        r.addProperty("remark", "");
        r.addProperty("createTime", Store.now());
        all.add(r);
        return CoApi.ok(new JsonObject());
    }

    // ---- decoration ----

    /** The user's latest decoration registration in the community (icId, status "0" under review, "1" approved). */
    private Object decorationLatest(Request req) {
        List<JsonObject> mine = rows("decorations", d -> req.param("userId").equals(Store.str(d, "userId"))
                && req.param("icPartnerId").equals(Store.str(d, "partnerId")));
        JsonObject data = new JsonObject();
        if (!mine.isEmpty()) {
            data.addProperty("icId", Store.str(mine.get(mine.size() - 1), "icId"));
            data.addProperty("status", Store.str(mine.get(mine.size() - 1), "status"));
        }
        return CoApi.ok(data);
    }

    private Object decorationDetail(Request req) {
        JsonObject d = Store.find(Store.table(co, "decorations"), "icId", req.param("icId"));
        if (d == null) return CoApi.fail("10004", "没有这条装修登记");
        return CoApi.ok(d.deepCopy());
    }

    /** A new registration, or (with icId) the changed one sent for review again; only people of the house may. */
    private Object decorationSubmit(Request req) {
        if (relationOf(req.param("userId"), req.param("addressId")).isEmpty()) return CoApi.fail("10007", "您不是该房屋住户");
        JsonArray all = Store.table(co, "decorations");
        JsonObject d = req.has("icId") ? Store.find(all, "icId", req.param("icId")) : null;
        if (d == null) {
            d = new JsonObject();
            d.addProperty("icId", "D" + (all.size() + 1));
            all.add(d);
        }
        for (String f : new String[]{"userId", "addressId", "address", "yfzgz", "decorationType", "scopes", "openTime", "phone", "remark"}) {
            d.addProperty(f, req.param(f));
        }
        d.addProperty("partnerId", req.param("icPartnerId"));
        d.addProperty("status", "0");
        d.addProperty("createTime", Store.now());
        return CoApi.ok(new JsonObject());
    }
}
