// Stand-in backend replacement for the product's server: the NE app's feed, posts, comments and profiles.
package stub.server;

import static stub.server.NeApi.data;

import static stub.server.Store.rows;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Posts ("shares": images as one ';'-separated string, likes as a list of user ids), their comments
 * (a reply names its parent in pid), topics, share classes (tabs), follows, reports and blocks.
 * Answers go through {@link NeApi#ok}/{@link NeApi#fail}; a toggle (like, follow) answers res "true".
 */
public final class NeSocialApi implements Api {

    private static final int PAGE_SIZE = 10;

    private StubServer server;
    private JsonObject ne;

    @Override
    public void register(StubServer s) {
        s.store().addSeed("/seed-ne-social.json");
        server = s;
        ne = s.store().ne();
        s.on("/api/getShareClass", this::getShareClass);
        s.on("/api/getHomeList", this::getHomeList);
        s.on("/api/thumbUpInList", this::thumbUpInList);
        s.on("/api/deleteShare", this::deleteShare);
        s.on("/api/getRecommendFollows", this::getRecommendFollows);
        s.on("/api/getShareDetail", this::getShareDetail);
        s.on("/api/getComments", this::getComments);
        s.on("/api/comment", this::comment);
        s.on("/api/commentThumbUp", this::commentThumbUp);
        s.on("/api/getSubsetComments", this::getSubsetComments);
        s.on("/api/publish", this::publish);
        s.on("/api/getTopics", this::getTopics);
        s.on("/api/addTopic", this::addTopic);
        s.on("/api/getTopicDetail", this::getTopicDetail);
        s.on("/api/searchUser", this::searchUser);
        s.on("/api/getMyFollowUser", req -> followList(req, true));
        s.on("/api/getFans", req -> followList(req, false));
        s.on("/api/getMyFansAndFollows", this::getMyFansAndFollows);
        s.on("/api/getUserDynamics", this::getUserDynamics);
        s.on("/api/follow", this::follow);
        s.on("/api/reportShare", req -> report(req, "share_id"));
        s.on("/api/reportUser", req -> report(req, "reported_id"));
        s.on("/api/blackUser", this::blackUser);
    }

    /** Its views of posts and users over the server's store, for another area's answers (the search). */
    static NeSocialApi views(StubServer s) {
        NeSocialApi api = new NeSocialApi();
        api.server = s;
        api.ne = s.store().ne();
        return api;
    }

    private JsonArray table(String name) {
        return Store.table(ne, name);
    }

    private static boolean listHas(JsonObject row, String field, String value) {
        if (!row.has(field)) {
            row.add(field, new JsonArray());
        }
        for (JsonElement e : row.getAsJsonArray(field)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Adds value to the row's list, or takes it out when it is there; true when it is now in. */
    private static boolean toggle(JsonObject row, String field, String value) {
        JsonArray list = row.getAsJsonArray(field);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsString().equals(value)) {
                list.remove(i);
                return false;
            }
        }
        list.add(value);
        return true;
    }

    private JsonObject user(String id) {
        return Store.find(table("users"), "id", id);
    }

    boolean follows(String userId, String other) {
        for (JsonObject f : rows(table("follows"))) {
            if (userId.equals(Store.str(f, "user_id")) && other.equals(Store.str(f, "follow_user_id"))) {
                return true;
            }
        }
        return false;
    }

    private boolean blocked(String userId, String other) {
        for (JsonObject b : rows(table("blacklist"))) {
            if (userId.equals(Store.str(b, "user_id")) && other.equals(Store.str(b, "defriend_id"))) {
                return true;
            }
        }
        return false;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int p = Math.max(1, page);
        return all.subList(Math.min(all.size(), (p - 1) * PAGE_SIZE), Math.min(all.size(), p * PAGE_SIZE));
    }

    private static String totalPage(int count) {
        return String.valueOf((count + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    // ---- posts ----

    /** A post as the feed and the detail read it, seen by the viewer (liked, author followed). */
    JsonObject share(JsonObject s, String viewer) {
        JsonObject o = new JsonObject();
        String uid = Store.str(s, "uid");
        JsonObject author = user(uid);
        o.addProperty("id", Store.str(s, "id"));
        o.addProperty("uid", uid);
        o.addProperty("user_name", author == null ? "" : Store.str(author, "user_name"));
        o.addProperty("img", author == null ? "" : server.link(Store.str(author, "avatar")));
        o.addProperty("content", Store.str(s, "content"));
        List<String> images = new ArrayList<>();
        for (String i : Store.str(s, "images").split(";")) {
            if (!i.isEmpty()) {
                images.add(server.link(i));
            }
        }
        o.addProperty("images", String.join(";", images));
        o.addProperty("original_images", String.join(";", images));
        o.addProperty("video_url", server.link(Store.str(s, "video_url")));
        o.addProperty("thumbnail", images.isEmpty() ? server.link(Store.str(s, "thumbnail")) : images.get(0));
        o.addProperty("proportion", s.has("proportion") ? Store.str(s, "proportion") : "0");
        o.addProperty("v_width", s.has("v_width") ? s.get("v_width").getAsInt() : 0);
        o.addProperty("v_height", s.has("v_height") ? s.get("v_height").getAsInt() : 0);
        o.addProperty("publish_time", Store.str(s, "publish_time"));
        o.addProperty("heart", s.getAsJsonArray("hearts").size());
        o.addProperty("is_heart", listHas(s, "hearts", viewer) ? "1" : "2");
        o.addProperty("share", s.has("share") ? s.get("share").getAsInt() : 0);
        int comments = 0;
        for (JsonObject c : rows(table("comments"))) {
            if (Store.str(s, "id").equals(Store.str(c, "share_id"))) {
                comments++;
            }
        }
        o.addProperty("comment", String.valueOf(comments));
        o.addProperty("mutual", follows(viewer, uid) ? "1" : "2");
        o.addProperty("is_checked", Store.str(s, "is_checked"));
        o.addProperty("distance", "");
        List<String> names = new ArrayList<>();
        for (String id : Store.str(s, "at_user_id").split(";")) {
            JsonObject u = user(id);
            if (u != null) {
                names.add(Store.str(u, "user_name"));
            }
        }
        o.addProperty("at_user_id", Store.str(s, "at_user_id"));
        o.addProperty("at_user_name", String.join(";", names));
        JsonObject topic = Store.find(table("topics"), "id", Store.str(s, "topic_id"));
        o.addProperty("topic_id", Store.str(s, "topic_id"));
        o.addProperty("topic_name", topic == null ? "" : "#" + Store.str(topic, "title") + "#");
        return o;
    }

    /** Whether the viewer may see the post: public (1), friends (2: the author follows the viewer), own. */
    boolean visible(JsonObject s, String viewer) {
        String uid = Store.str(s, "uid");
        if (uid.equals(viewer)) {
            return true;
        }
        if (blocked(viewer, uid) || !"1".equals(Store.str(s, "is_checked"))) {
            return false;
        }
        String pub = Store.str(s, "is_pub");
        return "1".equals(pub) || ("2".equals(pub) && follows(uid, viewer));
    }

    private List<JsonObject> newest(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject s) -> Store.str(s, "publish_time")).reversed());
        return list;
    }

    private Object getShareClass(Request req) {
        JsonArray list = new JsonArray();
        rows(table("share_classes")).forEach(c -> list.add(c.deepCopy()));
        return NeApi.ok("成功", data("list", list));
    }

    /**
     * tag 1: posts of the users the viewer follows; 2: recommended (all, most liked first); 3: the nearby ones, posts
     * that have a place, nearest the request's xpoint/ypoint first. A class_id or city (sent instead of the tag) filters.
     */
    private Object getHomeList(Request req) {
        String viewer = req.param("userid");
        String tag = req.param("tag");
        boolean nearby = "3".equals(tag) && !req.has("class_id") && !req.has("city");
        double x = number(req.param("xpoint")), y = number(req.param("ypoint"));
        boolean located = nearby && !Double.isNaN(x) && !Double.isNaN(y) && (x != 0 || y != 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : rows(table("shares"))) {
            if (!visible(s, viewer)) {
                continue;
            }
            if ("1".equals(tag) && !follows(viewer, Store.str(s, "uid"))) {
                continue;
            }
            if (req.has("class_id") && !req.param("class_id").equals(Store.str(s, "class_id"))) {
                continue;
            }
            if (req.has("city") && !req.param("city").equals(Store.str(s, "city"))) {
                continue;
            }
            if (nearby && Double.isNaN(number(Store.str(s, "xpoint")) + number(Store.str(s, "ypoint")))) { // no place
                continue;
            }
            list.add(s);
        }
        newest(list);
        if ("2".equals(tag)) {
            list.sort(Comparator.comparingInt((JsonObject s) -> s.getAsJsonArray("hearts").size()).reversed());
        }
        if (located) {
            list.sort(Comparator.comparingDouble((JsonObject s) -> km(s, x, y)));
        }
        JsonArray a = new JsonArray();
        for (JsonObject s : page(list, req.intParam("page", 1))) {
            JsonObject o = share(s, viewer);
            if (located) {
                double km = km(s, x, y);
                o.addProperty("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", km));
            }
            a.add(o);
        }
        JsonObject d = data("list", a);
        d.addProperty("totalPage", totalPage(list.size()));
        return NeApi.ok("成功", d);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Kilometres from (x: longitude, y: latitude) to where the post was made; NaN for a post with no place. */
    private static double km(JsonObject s, double x, double y) {
        double lng = number(Store.str(s, "xpoint")), lat = number(Store.str(s, "ypoint"));
        double r = Math.PI / 180;
        double a = Math.sin((lat - y) * r / 2), b = Math.sin((lng - x) * r / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a * a + Math.cos(y * r) * Math.cos(lat * r) * b * b));
    }

    private Object thumbUpInList(Request req) {
        JsonObject s = Store.find(table("shares"), "id", req.param("share_id"));
        if (s == null || user(req.param("user_id")) == null) {
            return NeApi.fail("400", "分享不存在");
        }
        boolean liked = toggle(s, "hearts", req.param("user_id"));
        JsonArray told = table("dynamic_messages");
        for (JsonObject m : rows(told, r -> r.get("type").getAsInt() == 1 && Store.str(r, "share_id").equals(Store.str(s, "id"))
                && Store.str(r, "from_user_id").equals(req.param("user_id")))) {
            told.remove(m);
        }
        if (liked) {
            tell(Store.str(s, "uid"), req.param("user_id"), s, 1, "");
        }
        JsonObject d = new JsonObject();
        d.addProperty("res", "true");
        return NeApi.ok(liked ? "点赞成功" : "取消点赞", d);
    }

    /**
     * What another user did (0 comment, 1 like, 2 mention) on post s, added to the 动态 of user
     * `to` (table dynamic_messages, which NeMessageApi answers), unread.
     */
    private void tell(String to, String from, JsonObject s, int type, String content) {
        if (to.equals(from)) {
            return;
        }
        JsonArray table = table("dynamic_messages");
        String video = Store.str(s, "video_url");
        JsonObject m = new JsonObject();
        m.addProperty("id", Store.nextId(table));
        m.addProperty("user_id", to);
        m.addProperty("from_user_id", from);
        m.addProperty("share_id", Store.str(s, "id"));
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("thumbnail", video.isEmpty() ? Store.str(s, "images").split(";")[0] : Store.str(s, "thumbnail"));
        m.addProperty("video_url", video);
        m.addProperty("create_time", Store.now());
        m.addProperty("is_look", 0);
        table.add(m);
    }

    /** Only the author deletes a post; its comments go with it. */
    private Object deleteShare(Request req) {
        JsonArray shares = table("shares");
        JsonObject s = Store.find(shares, "id", req.param("share_id"));
        if (s == null) {
            return NeApi.fail("400", "分享不存在");
        }
        if (!Store.str(s, "uid").equals(req.param("user_id"))) {
            return NeApi.fail("400", "只能删除自己的分享");
        }
        shares.remove(s);
        JsonArray comments = table("comments");
        for (JsonObject c : rows(comments)) {
            if (req.param("share_id").equals(Store.str(c, "share_id"))) {
                comments.remove(c);
            }
        }
        return NeApi.ok("删除成功", new JsonObject());
    }

    /** Users the viewer does not follow yet, most followed first. */
    private Object getRecommendFollows(Request req) {
        String viewer = req.param("user_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : rows(table("users"))) {
            String id = Store.str(u, "id");
            if (!id.equals(viewer) && !follows(viewer, id) && !blocked(viewer, id)) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject u) -> fans(Store.str(u, "id"))).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject u : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(u, "id"));
            o.addProperty("user_name", Store.str(u, "user_name"));
            o.addProperty("img", server.link(Store.str(u, "avatar")));
            o.addProperty("synopsis", Store.str(u, "synopsis"));
            o.addProperty("followed", false);
            a.add(o);
        }
        return NeApi.ok("成功", data("list", a));
    }

    /** The post (share: [post]); for a video (is_vod 2) the next videos follow it, a page at a time. */
    private Object getShareDetail(Request req) {
        String viewer = req.param("userid");
        JsonObject s = Store.find(table("shares"), "id", req.param("id"));
        if (s == null || !visible(s, viewer)) {
            return NeApi.fail("400", "分享不存在");
        }
        JsonArray a = new JsonArray();
        if ("2".equals(req.param("is_vod"))) {
            List<JsonObject> videos = new ArrayList<>();
            videos.add(s);
            for (JsonObject v : newest(rows(table("shares")))) {
                if (v != s && !Store.str(v, "video_url").isEmpty() && visible(v, viewer)) {
                    videos.add(v);
                }
            }
            page(videos, req.intParam("page", 1)).forEach(v -> a.add(share(v, viewer)));
        } else {
            a.add(share(s, viewer));
        }
        return NeApi.ok("成功", data("share", a));
    }

    // ---- comments ----

    private JsonObject comment(JsonObject c, String viewer) {
        JsonObject o = new JsonObject();
        JsonObject u = user(Store.str(c, "user_id"));
        o.addProperty("id", Store.str(c, "id"));
        o.addProperty("share_id", Store.str(c, "share_id"));
        o.addProperty("user_id", Store.str(c, "user_id"));
        o.addProperty("user_name", u == null ? "" : Store.str(u, "user_name"));
        o.addProperty("img", u == null ? "" : server.link(Store.str(u, "avatar")));
        o.addProperty("com_date", String.valueOf(millis(Store.str(c, "com_date"))));
        o.addProperty("comment", Store.str(c, "comment"));
        o.addProperty("heart_num", String.valueOf(c.getAsJsonArray("hearts").size()));
        o.addProperty("is_heart", listHas(c, "hearts", viewer) ? "1" : "2");
        return o;
    }

    private List<JsonObject> replies(String pid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : rows(table("comments"))) {
            if (pid.equals(Store.str(c, "pid"))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((JsonObject c) -> Store.str(c, "com_date")));
        return list;
    }

    /** A stored time as epoch milliseconds (the app reads com_date so). */
    private static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** The post's comments, newest first, each with its reply count and first two replies. */
    private Object getComments(Request req) {
        String viewer = req.param("user_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : rows(table("comments"))) {
            if (req.param("share_id").equals(Store.str(c, "share_id")) && Store.str(c, "pid").isEmpty()) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((JsonObject c) -> Store.str(c, "com_date")).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject c : list) {
            JsonObject o = comment(c, viewer);
            List<JsonObject> sons = replies(Store.str(c, "id"));
            o.addProperty("reply_num", String.valueOf(sons.size()));
            JsonArray sonList = new JsonArray();
            sons.stream().limit(2).forEach(r -> {
                JsonObject so = new JsonObject();
                JsonObject u = user(Store.str(r, "user_id"));
                so.addProperty("user_id", Store.str(r, "user_id"));
                so.addProperty("user_name", u == null ? "" : Store.str(u, "user_name"));
                so.addProperty("comment", Store.str(r, "comment"));
                sonList.add(so);
            });
            o.add("son_list", sonList);
            a.add(o);
        }
        return NeApi.ok("成功", data("comments", a));
    }

    /** A comment on the post, or a reply to comment pid. */
    private Object comment(Request req) {
        if (req.param("comment").isEmpty()) {
            return NeApi.fail("400", "评论内容不能为空");
        }
        JsonObject s = Store.find(table("shares"), "id", req.param("share_id"));
        if (s == null || user(req.param("user_id")) == null) {
            return NeApi.fail("400", "分享不存在");
        }
        JsonArray comments = table("comments");
        if (req.has("pid") && Store.find(comments, "id", req.param("pid")) == null) {
            return NeApi.fail("400", "评论不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", Store.nextId(comments));
        c.addProperty("share_id", req.param("share_id"));
        c.addProperty("user_id", req.param("user_id"));
        c.addProperty("pid", req.param("pid"));
        c.addProperty("comment", req.param("comment"));
        c.addProperty("com_date", Store.now());
        c.add("hearts", new JsonArray());
        comments.add(c);
        tell(Store.str(s, "uid"), req.param("user_id"), s, 0, req.param("comment"));
        JsonObject d = new JsonObject();
        d.addProperty("res", "true");
        return NeApi.ok("评论成功", d);
    }

    private Object commentThumbUp(Request req) {
        JsonObject c = Store.find(table("comments"), "id", req.param("comment_id"));
        if (c == null || user(req.param("user_id")) == null) {
            return NeApi.fail("400", "评论不存在");
        }
        boolean liked = toggle(c, "hearts", req.param("user_id"));
        JsonObject d = new JsonObject();
        d.addProperty("res", "true");
        return NeApi.ok(liked ? "点赞成功" : "取消点赞", d);
    }

    /** Comment pid and then its replies, oldest first, a page at a time; count holds the comment too. */
    private Object getSubsetComments(Request req) {
        JsonObject parent = Store.find(table("comments"), "id", req.param("pid"));
        if (parent == null) {
            return NeApi.fail("400", "评论不存在");
        }
        List<JsonObject> list = replies(req.param("pid"));
        list.add(0, parent);
        JsonArray a = new JsonArray();
        for (JsonObject r : page(list, req.intParam("page", 1))) {
            JsonObject o = comment(r, req.param("user_id"));
            o.addProperty("count", list.size());
            o.addProperty("totalPage", totalPage(list.size()));
            a.add(o);
        }
        return NeApi.ok("成功", data("comments", a));
    }

    // ---- publish ----

    /** A picture's width ÷ height, as the post detail sizes its pictures by; "1" (square) when it can't be read. */
    private static String proportion(byte[] picture) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
            return image == null ? "1" : String.valueOf((double) image.getWidth() / image.getHeight());
        } catch (IOException e) {
            return "1";
        }
    }

    /**
     * A new post from the multipart form: text fields and the "files" parts (photos, or one video).
     * It shows at once (is_checked 1).
     */
    private Object publish(Request req) {
        String uid = req.param("userid");
        if (user(uid) == null) {
            return NeApi.fail("400", "请先登录");
        }
        if (req.param("content").isEmpty()) {
            return NeApi.fail("400", "未添加内容");
        }
        if (req.files().isEmpty()) {
            return NeApi.fail("400", "还没有添加照片或视频呢");
        }
        JsonArray shares = table("shares");
        int id = Store.nextId(shares);
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("uid", uid);
        s.addProperty("content", req.param("content"));
        // the files are kept, in the order sent, at this server's paths that the post names
        List<String> paths = new ArrayList<>();
        for (byte[] file : req.files().values()) {
            paths.add(server.store().keepFile("/img/share/" + id + "_" + paths.size() + ("2".equals(req.param("isVod")) ? ".mp4" : ".jpg"), file));
        }
        if ("2".equals(req.param("isVod"))) {
            s.addProperty("images", "");
            s.addProperty("video_url", paths.get(0));
            s.addProperty("thumbnail", "/img/share/" + id + "_cover.jpg");
            s.addProperty("v_width", req.intParam("v_width", 0));
            s.addProperty("v_height", req.intParam("v_height", 0));
            int w = req.intParam("v_width", 0);
            int h = req.intParam("v_height", 0);
            s.addProperty("proportion", h == 0 ? "0" : String.valueOf((double) w / h));
        } else {
            s.addProperty("images", String.join(";", paths));
            s.addProperty("video_url", "");
            s.addProperty("proportion", proportion(req.files().values().iterator().next()));
        }
        s.addProperty("publish_time", Store.now());
        s.addProperty("is_pub", req.intParam("is_pub", 1));
        s.addProperty("is_checked", "1");
        s.addProperty("xpoint", req.param("xpoint"));
        s.addProperty("ypoint", req.param("ypoint"));
        s.addProperty("location", req.param("location"));
        s.addProperty("location_name", req.param("location_name"));
        s.addProperty("city", req.param("city"));
        s.addProperty("class_id", "");
        s.addProperty("topic_id", req.param("topic_id"));
        s.addProperty("at_user_id", req.param("userIds").replace(",", ";"));
        s.add("hearts", new JsonArray());
        shares.add(s);
        for (String at : req.param("userIds").split(",")) {
            if (user(at) != null) {
                tell(at, uid, s, 2, "");
            }
        }
        return NeApi.ok("发布成功", data("id", new com.google.gson.JsonPrimitive(id)));
    }

    // ---- topics ----

    /** A topic as the app reads it: the title wrapped in '#' (the screens show it so and insert it so into a post). */
    private JsonObject topic(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(t, "id"));
        o.addProperty("title", "#" + Store.str(t, "title") + "#");
        o.addProperty("content", Store.str(t, "content"));
        int number = 0;
        for (JsonObject s : rows(table("shares"))) {
            if (Store.str(t, "id").equals(Store.str(s, "topic_id"))) {
                number++;
            }
        }
        o.addProperty("number", String.valueOf(number));
        return o;
    }

    /** Topics whose title holds the words typed, a page at a time. */
    private Object getTopics(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : rows(table("topics"))) {
            if (Store.str(t, "title").contains(req.param("title"))) {
                list.add(t);
            }
        }
        JsonArray a = new JsonArray();
        page(list, req.intParam("page", 1)).forEach(t -> a.add(topic(t)));
        return NeApi.ok("成功", data("list", a));
    }

    private Object addTopic(Request req) {
        String title = req.param("title");
        if (title.isEmpty()) {
            return NeApi.fail("400", "话题不能为空");
        }
        JsonArray topics = table("topics");
        if (Store.find(topics, "title", title) != null) {
            return NeApi.fail("400", "话题已存在");
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", Store.nextId(topics));
        t.addProperty("title", title);
        t.addProperty("content", req.param("content"));
        topics.add(t);
        return NeApi.ok("添加成功", new JsonObject());
    }

    /** A topic (by id or title) and its posts. */
    /** A topic (by id, else by its title as typed) with its posts. */
    private Object getTopicDetail(Request req) {
        JsonObject t = req.has("id") ? Store.find(table("topics"), "id", req.param("id"))
                : Store.find(table("topics"), "title", req.param("title"));
        if (t == null && req.has("id")) {
            return NeApi.fail("400", "话题不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : rows(table("shares"))) {
            if (t != null && Store.str(t, "id").equals(Store.str(s, "topic_id")) && visible(s, "")) {
                list.add(s);
            }
        }
        JsonArray a = new JsonArray();
        page(newest(list), req.intParam("page", 1)).forEach(s -> a.add(share(s, "")));
        JsonObject d = data("shareList", a);
        d.addProperty("totalPage", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        if (t == null) { // a title no topic has: the typed words as the topic, with no posts
            t = new JsonObject();
            t.addProperty("id", "");
            t.addProperty("title", req.param("title"));
        }
        d.add("topic", topic(t));
        return NeApi.ok("成功", d);
    }

    // ---- users ----

    int fans(String userId) {
        int n = 0;
        for (JsonObject f : rows(table("follows"))) {
            if (userId.equals(Store.str(f, "follow_user_id"))) {
                n++;
            }
        }
        return n;
    }

    int posts(String userId) {
        int n = 0;
        for (JsonObject s : rows(table("shares"))) {
            if (userId.equals(Store.str(s, "uid"))) {
                n++;
            }
        }
        return n;
    }

    /** A user in a list of follows, fans or search results, seen by the viewer. */
    private JsonObject ff(JsonObject u, String viewer, int count) {
        String id = Store.str(u, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("user_name", Store.str(u, "user_name"));
        o.addProperty("title", Store.str(u, "user_name"));
        o.addProperty("img", server.link(Store.str(u, "avatar")));
        o.addProperty("dynamic", String.valueOf(posts(id)));
        o.addProperty("fans", String.valueOf(fans(id)));
        o.addProperty("synopsis", Store.str(u, "synopsis"));
        // in these lists "1" means the two follow each other
        o.addProperty("is_mutual", follows(viewer, id) && follows(id, viewer) ? "1" : "2");
        o.addProperty("totalPage", totalPage(count));
        return o;
    }

    private Object searchUser(Request req) {
        String viewer = req.param("user_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : rows(table("users"))) {
            if (!req.param("name").isEmpty() && Store.str(u, "user_name").contains(req.param("name"))
                    && !Store.str(u, "id").equals(viewer)) {
                list.add(u);
            }
        }
        JsonArray a = new JsonArray();
        page(list, req.intParam("page", 1)).forEach(u -> a.add(ff(u, viewer, list.size())));
        return NeApi.ok("成功", data("list", a));
    }

    /** Whom other_user_id follows (follows true), or who follows them. */
    private Object followList(Request req, boolean follows) {
        String viewer = req.param("user_id");
        String of = req.param("other_user_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : rows(table("follows"))) {
            String id = follows ? (of.equals(Store.str(f, "user_id")) ? Store.str(f, "follow_user_id") : null)
                    : (of.equals(Store.str(f, "follow_user_id")) ? Store.str(f, "user_id") : null);
            JsonObject u = id == null ? null : user(id);
            if (u != null) {
                list.add(u);
            }
        }
        JsonArray a = new JsonArray();
        page(list, req.intParam("page", 1)).forEach(u -> a.add(ff(u, viewer, list.size())));
        return NeApi.ok("成功", data("list", a));
    }

    /** The user's contacts: whom they follow and who follows them, each once. */
    private Object getMyFansAndFollows(Request req) {
        String userId = req.param("user_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : rows(table("follows"))) {
            String id = userId.equals(Store.str(f, "user_id")) ? Store.str(f, "follow_user_id")
                    : userId.equals(Store.str(f, "follow_user_id")) ? Store.str(f, "user_id") : null;
            JsonObject u = id == null ? null : user(id);
            if (u != null && !list.contains(u)) {
                list.add(u);
            }
        }
        JsonArray a = new JsonArray();
        page(list, req.intParam("page", 1)).forEach(u -> a.add(ff(u, userId, list.size())));
        JsonObject d = data("list", a);
        d.addProperty("totalPage", totalPage(list.size()));
        return NeApi.ok("成功", d);
    }

    /** The posts of Follow_user_id that userid may see, newest first. */
    private Object getUserDynamics(Request req) {
        String viewer = req.param("userid");
        String of = req.param("Follow_user_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : rows(table("shares"))) {
            if (of.equals(Store.str(s, "uid")) && visible(s, viewer)) {
                list.add(s);
            }
        }
        JsonArray a = new JsonArray();
        page(newest(list), req.intParam("page", 1)).forEach(s -> a.add(share(s, viewer)));
        JsonObject d = data("list", a);
        d.addProperty("totalPage", totalPage(list.size()));
        return NeApi.ok("成功", d);
    }

    /** Follows follow_user_id, or stops following when already following. */
    private Object follow(Request req) {
        String userId = req.param("user_id");
        String other = req.param("follow_user_id");
        if (user(userId) == null || user(other) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (userId.equals(other)) {
            return NeApi.fail("400", "不能关注自己");
        }
        JsonArray follows = table("follows");
        boolean now = true;
        for (JsonObject f : rows(follows)) {
            if (userId.equals(Store.str(f, "user_id")) && other.equals(Store.str(f, "follow_user_id"))) {
                follows.remove(f);
                now = false;
            }
        }
        if (now) {
            JsonObject f = new JsonObject();
            f.addProperty("user_id", userId);
            f.addProperty("follow_user_id", other);
            follows.add(f);
        }
        JsonObject d = new JsonObject();
        d.addProperty("res", "true");
        return NeApi.ok(now ? "关注成功" : "已取消关注", d);
    }

    // ---- report, block ----

    private Object report(Request req, String what) {
        if (req.param(what).isEmpty() || req.param("content").isEmpty()) {
            return NeApi.fail("400", "请选择举报原因");
        }
        JsonArray reports = table("reports");
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.nextId(reports));
        r.addProperty(what, req.param(what));
        r.addProperty("report_id", req.param("report_id"));
        r.addProperty("content", req.param("content"));
        r.addProperty("create_time", Store.now());
        reports.add(r);
        return NeApi.ok("举报成功", new JsonObject());
    }

    private Object blackUser(Request req) {
        String userId = req.param("user_id");
        String other = req.param("defriend_id");
        if (user(userId) == null || user(other) == null) {
            return NeApi.fail("400", "用户不存在");
        }
        if (blocked(userId, other)) {
            return NeApi.fail("400", "已在黑名单中");
        }
        JsonArray blacklist = table("blacklist");
        JsonObject b = new JsonObject();
        b.addProperty("id", String.valueOf(Store.nextId(blacklist)));
        b.addProperty("user_id", userId);
        b.addProperty("defriend_id", other);
        blacklist.add(b);
        return NeApi.ok("已加入黑名单", new JsonObject());
    }
}
