// Stand-in backend replacement for the product's server: CO's village news and the affairs made public.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The village entries of seed-co-life.json ("villageDynamics"): type "1" the village news (综治动态), "2" party
 * affairs, "3" village affairs, "4" finances made public (党务/村务/财务公开); a community's own, newest first.
 */
final class CoCommunityLifeApi implements Api {

    private JsonObject co;

    @Override
    public void register(StubServer s) {
        s.store().addSeed("/seed-co-life.json");
        co = s.store().co();
        s.on("/co/village/dynamic/list", this::list);
        s.on("/co/village/dynamic/detail", this::detail);
    }

    /** One page (1-based) of a community's entries of one type. */
    private Object list(Request req) {
        String partner = req.param("icPartnerId");
        String type = req.param("type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : Store.table(co, "villageDynamics")) {
            JsonObject row = e.getAsJsonObject();
            if ((partner.isEmpty() || partner.equals(Store.str(row, "partnerId"))) && type.equals(Store.str(row, "type"))) {
                all.add(row);
            }
        }
        all.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "createTime")).reversed());
        int size = Math.max(1, req.intParam("pageSize", 20));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("villageDynamicList", list);
        data.addProperty("pageTotal", (all.size() + size - 1) / size);
        return CoApi.ok(data);
    }

    /** One entry by its icId. */
    private Object detail(Request req) {
        JsonObject row = Store.find(Store.table(co, "villageDynamics"), "icId", req.param("icId"));
        if (row == null) {
            return CoApi.fail("10004", "内容不存在");
        }
        return CoApi.ok(row.deepCopy());
    }
}
