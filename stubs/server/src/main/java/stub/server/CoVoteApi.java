// Stand-in backend replacement for the product's server: CO's votes and questionnaires.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A vote's questions and options (seed-co-votes.json), the residents' answers and their opinions on
 * an option. Counts are the seeded ones plus the answers stored here.
 */
final class CoVoteApi implements Api {

    private JsonObject co;

    @Override
    public void register(StubServer s) {
        s.store().addSeed("/seed-co-votes.json");
        co = s.store().co();
        s.on("/co/vote/detail", this::detail);
        s.on("/co/vote/submit", this::submit);
        s.on("/co/vote/idea", this::idea);
        s.on("/co/vote/comments", this::comments);
        s.on("/co/vote/like", req -> like(req, true));
        s.on("/co/vote/unlike", req -> like(req, false));
    }

    private List<JsonObject> rows(String table, String field, String value) {
        return Store.rows(Store.table(co, table), Store.is(field, value));
    }

    private List<JsonObject> answers(String questionId, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows("voteAnswers", "questionId", questionId)) {
            if (userId == null || userId.equals(Store.str(a, "userId"))) {
                out.add(a);
            }
        }
        return out;
    }

    /** The vote with its questions; each option's count, and the user's own choices where there are any. */
    private Object detail(Request req) {
        JsonObject vote = Store.find(Store.table(co, "votes"), "icId", req.param("icId"));
        if (vote == null) {
            return CoApi.fail("400", "投票不存在");
        }
        JsonObject data = vote.deepCopy();
        JsonObject more = Store.find(Store.table(co, "voteDetails"), "voteId", Store.str(vote, "icId"));
        if (more != null) {
            for (Map.Entry<String, JsonElement> e : more.entrySet()) {
                if (!"voteId".equals(e.getKey())) {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
        JsonArray questions = new JsonArray();
        for (JsonObject q : rows("voteQuestions", "voteId", Store.str(vote, "icId"))) {
            String qid = Store.str(q, "icId");
            JsonObject out = new JsonObject();
            out.addProperty("icId", qid);
            out.addProperty("type", Store.str(q, "type"));
            out.addProperty("name", Store.str(q, "name"));
            out.addProperty("imgsOss", Store.str(q, "imgsOss"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement o : q.getAsJsonArray("options")) {
                counts.put(Store.str(o.getAsJsonObject(), "icId"), o.getAsJsonObject().get("num").getAsInt());
            }
            for (JsonObject a : answers(qid, null)) {
                counts.merge(Store.str(a, "optionId"), 1, Integer::sum);
            }
            int total = counts.values().stream().mapToInt(Integer::intValue).sum();
            JsonArray options = new JsonArray();
            for (JsonElement o : q.getAsJsonArray("options")) {
                String oid = Store.str(o.getAsJsonObject(), "icId");
                JsonObject opt = new JsonObject();
                opt.addProperty("icId", oid);
                opt.addProperty("option", Store.str(o.getAsJsonObject(), "option"));
                opt.addProperty("optionNum", counts.get(oid));
                opt.addProperty("optionTotalNum", total);
                options.add(opt);
            }
            out.addProperty("optionTotalNum", total);
            out.add("voteQuestionOptionList", options);
            List<JsonObject> mine = answers(qid, req.param("userId"));
            if (!mine.isEmpty()) {
                JsonArray my = new JsonArray();
                for (JsonObject a : mine) {
                    JsonObject m = new JsonObject();
                    m.addProperty("optionId", Store.str(a, "optionId"));
                    m.addProperty("option", optionName(q, Store.str(a, "optionId")));
                    my.add(m);
                }
                out.add("myVoteQuestionOptionList", my);
            }
            questions.add(out);
        }
        data.add("voteQuestionList", questions);
        return CoApi.ok(data);
    }

    private static String optionName(JsonObject question, String optionId) {
        for (JsonElement o : question.getAsJsonArray("options")) {
            if (optionId.equals(Store.str(o.getAsJsonObject(), "icId"))) {
                return Store.str(o.getAsJsonObject(), "option");
            }
        }
        return null;
    }

    /**
     * Casts the user's answers: questionId with optionIds (comma-separated), or answers
     * "questionId:optionId,optionId;…" for a questionnaire. Only a running vote takes them, once a user.
     */
    private Object submit(Request req) {
        String userId = req.param("userId");
        JsonObject vote = Store.find(Store.table(co, "votes"), "icId", req.param("icId"));
        if (vote == null) {
            return CoApi.fail("400", "投票不存在");
        }
        if (!"1".equals(Store.str(vote, "status"))) {
            return CoApi.fail("400", "投票已结束");
        }
        if (userId.isEmpty()) {
            return CoApi.fail("401", "请先登录");
        }
        Map<String, String[]> cast = new LinkedHashMap<>();
        if (req.has("answers")) {
            for (String part : req.param("answers").split(";")) {
                String[] qo = part.split(":", 2);
                cast.put(qo[0], qo.length > 1 ? qo[1].split(",") : new String[0]);
            }
        } else {
            cast.put(req.param("questionId"), req.param("optionIds").split(","));
        }
        for (Map.Entry<String, String[]> e : cast.entrySet()) {
            JsonObject q = Store.find(Store.table(co, "voteQuestions"), "icId", e.getKey());
            if (q == null || !Store.str(q, "voteId").equals(Store.str(vote, "icId"))) {
                return CoApi.fail("400", "问题不存在");
            }
            if (!answers(e.getKey(), userId).isEmpty()) {
                return CoApi.fail("400", "您已经投过票了");
            }
            for (String o : e.getValue()) {
                if (optionName(q, o) == null) {
                    return CoApi.fail("400", "请选择选项");
                }
            }
        }
        for (Map.Entry<String, String[]> e : cast.entrySet()) {
            for (String o : e.getValue()) {
                JsonObject a = new JsonObject();
                a.addProperty("voteId", Store.str(vote, "icId"));
                a.addProperty("questionId", e.getKey());
                a.addProperty("optionId", o);
                a.addProperty("userId", userId);
                Store.table(co, "voteAnswers").add(a);
            }
        }
        vote.addProperty("joinNum", vote.get("joinNum").getAsInt() + 1);
        return CoApi.ok(new JsonObject());
    }

    /** The user's opinion on the option they chose; a new one replaces their earlier one. */
    private Object idea(Request req) {
        String userId = req.param("userId");
        String viewpoint = req.param("viewpoint").trim();
        if (viewpoint.isEmpty()) {
            return CoApi.fail("400", "请输入您的意见");
        }
        if (answers(req.param("questionId"), userId).isEmpty()) {
            return CoApi.fail("400", "请先投票");
        }
        JsonArray table = Store.table(co, "voteComments");
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject c = table.get(i).getAsJsonObject();
            if (userId.equals(Store.str(c, "userId")) && req.param("questionId").equals(Store.str(c, "questionId"))) {
                table.remove(i);
            }
        }
        JsonObject user = Store.find(Store.table(co, "users"), "userId", userId);
        JsonObject c = new JsonObject();
        c.addProperty("icId", "C" + (table.size() + 1) + "-" + userId);
        c.addProperty("voteId", req.param("icId"));
        c.addProperty("questionId", req.param("questionId"));
        c.addProperty("optionId", req.param("optionId"));
        c.addProperty("userId", userId);
        c.addProperty("userName", user == null ? "" : Store.str(user, "userName"));
        c.addProperty("viewpoint", viewpoint);
        c.addProperty("viewpointTime", Store.now().substring(0, 16));
        c.add("likes", new JsonArray());
        table.add(c);
        return CoApi.ok(new JsonObject());
    }

    /** The opinions on an option of a question, newest first, with their likes and whether the user liked each. */
    private Object comments(Request req) {
        String userId = req.param("userId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : rows("voteComments", "questionId", req.param("questionId"))) {
            if (req.param("optionId").isEmpty() || req.param("optionId").equals(Store.str(c, "optionId"))) {
                JsonObject out = new JsonObject();
                for (String f : new String[] {"icId", "userId", "userName", "viewpoint", "viewpointTime"}) {
                    out.addProperty(f, Store.str(c, f));
                }
                JsonArray likes = c.getAsJsonArray("likes");
                out.addProperty("supportNum", likes.size());
                out.addProperty("isLiked", likes.toString().contains("\"" + userId + "\""));
                all.add(0, out);
            }
        }
        int size = Math.max(1, req.intParam("pageSize", 20));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("voteQuestionAnswerList", list);
        data.addProperty("pageTotal", (all.size() + size - 1) / size);
        return CoApi.ok(data);
    }

    /** Likes (or takes back the like of) an opinion; once a user. */
    private Object like(Request req, boolean on) {
        JsonObject c = Store.find(Store.table(co, "voteComments"), "icId", req.param("icId"));
        if (c == null) {
            return CoApi.fail("400", "意见不存在");
        }
        JsonArray likes = c.getAsJsonArray("likes");
        String userId = req.param("userId");
        boolean liked = likes.toString().contains("\"" + userId + "\"");
        if (on == liked) {
            return CoApi.fail("400", on ? "已经点过赞了" : "还没有点赞");
        }
        if (on) {
            likes.add(userId);
        } else {
            for (int i = likes.size() - 1; i >= 0; i--) {
                if (userId.equals(likes.get(i).getAsString())) {
                    likes.remove(i);
                }
            }
        }
        return CoApi.ok(new JsonObject());
    }
}
