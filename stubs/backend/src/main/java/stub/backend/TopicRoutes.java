// Part of the stand-in for the app's backend HTTP API: the older wapapp calls of the tab editor
// (a user's tabs in the order saved) and of the topic screens (topic list and detail, a topic's
// moments, liking and deleting a moment; a moment's detail with its replies, liking and adding a
// reply; a game-forum post's comments, liking and adding one, following its author), over the
// store's topics, contents, comments and marks.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class TopicRoutes {
    private static final JsonArray TABS = JsonParser.parseReader(new InputStreamReader(
            TopicRoutes.class.getResourceAsStream("/data/usertabs.json"), StandardCharsets.UTF_8)).getAsJsonArray();

    private TopicRoutes() {
    }

    static void register(BackendServer s) {
        s.on("wapapp", "getusertabs", r -> {
            Map<Long, String> order = r.store.marks("tabs", r.requireUser());
            List<JsonElement> tabs = new ArrayList<>(TABS.asList());
            if (!order.isEmpty()) tabs.sort(Comparator.comparingInt(t -> List.copyOf(order.keySet()).indexOf(t.getAsJsonObject().get("aid").getAsLong())));
            return Store.page(tabs, 1, tabs.size());
        });
        s.on("wapapp", "saveusertabs", r -> {
            Map<Long, String> order = r.store.marks("tabs", r.requireUser());
            order.clear();
            for (JsonElement aid : r.arr("aids")) order.put(aid.getAsLong(), Store.now());
            return null;
        });
        s.on("wapapp", "gettopiclist", r -> {
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject t : r.store.topics.values()) topics.add(topic(r, t));
            if ("hot".equals(r.str("order"))) topics.sort(Comparator.comparingInt(t -> -t.get("dynamic").getAsInt()));
            return oldPage(topics, r);
        });
        s.on("wapapp", "gettopicinfo", r -> {
            JsonObject t = r.store.topics.get(r.lng("topic_id", 0));
            if (t == null) throw new BackendServer.Fail(0, "话题不存在");
            JsonObject o = topic(r, t);
            o.addProperty("body", t.get("description").getAsString());
            o.add("morepic", new JsonArray());
            o.addProperty("pubdate_at", 0);
            List<JsonObject> moments = moments(r, t.get("id").getAsLong());
            o.add("author", author(r.store, moments.isEmpty() ? r.store.users.keySet().iterator().next() : ContentRoutes.author(moments.get(0))));
            return o;
        });
        s.on("wapapp", "gettopicdynamiclist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : moments(r, r.lng("topic_id", 0))) list.add(dynamic(r, c));
            if ("hot".equals(r.str("order"))) list.sort(Comparator.comparingInt(d -> -d.get("zan").getAsInt()));
            return oldPage(list, r);
        });
        s.on("wapapp", "zandynamic", r -> {
            r.store.mark("like", r.requireUser(), ContentRoutes.find(r.store, r.lng("dynamic_id", 0)).get("id").getAsLong(), r.num("type", 1) == 1);
            return null;
        });
        s.on("wapapp", "deldynamic", r -> {
            JsonObject c = ContentRoutes.find(r.store, r.lng("dynamic_id", 0));
            if (ContentRoutes.author(c) != r.requireUser()) throw new BackendServer.Fail(0, "只能删除自己的动态");
            r.store.contents.remove(c.get("id").getAsLong());
            return null;
        });
        s.on("wapapp", "getdynamicinfo", r -> {
            JsonObject c = ContentRoutes.find(r.store, r.lng("dynamic_id", 0));
            JsonObject o = dynamic(r, c);
            o.add("morepic", o.remove("morepics"));
            long author = ContentRoutes.author(c);
            Long me = r.user();
            o.getAsJsonObject("author").addProperty("hasFollow", me != null && me == author ? 3
                    : r.store.marked("follows", me, author) ? (r.store.marked("follows", author, me) ? 2 : 1) : 0);
            return o;
        });
        s.on("wapapp", "getdynamicreplylist", r -> replies(r, r.lng("dynamic_id", 0)));
        s.on("wapapp", "getunitycommentlist", r -> replies(r, r.lng("unitypost_id", 0)));
        s.on("wapapp", "getunityfollow", r -> {
            long author = ContentRoutes.author(ContentRoutes.find(r.store, r.lng("unitypost_id", 0)));
            JsonObject o = new JsonObject();
            o.addProperty("status", r.store.marked("follows", r.user(), author) ? 1 : 0);
            return o;
        });
        s.on("wapapp", "unityfollow", r -> {
            long author = ContentRoutes.author(ContentRoutes.find(r.store, r.lng("unitypost_id", 0)));
            r.store.mark("follows", r.requireUser(), author, "1".equals(r.str("type")));
            return null;
        });
        s.on("wapapp", "zanunitycomment", r -> {
            r.store.mark("replyLike", r.requireUser(), r.lng("comment_id", 0), r.num("type", 1) == 1);
            return null;
        });
        s.on("wapapp", "addunitycomment", r -> addReply(r, r.lng("unitypost_id", 0), r.lng("comment_id", 0)));
        s.on("wapapp", "zandynamicreply", r -> {
            r.store.mark("replyLike", r.requireUser(), r.lng("reply_id", 0), r.num("type", 1) == 1);
            return null;
        });
        s.on("wapapp", "adddynamicreply", r -> addReply(r, r.lng("dynamic_id", 0), r.lng("reply_id", 0)));
    }

    /** A content's top-level replies, newest first. */
    private static JsonObject replies(BackendServer.Req r, long contentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : r.store.comments) {
            if (c.get("contentId").getAsLong() == contentId && c.get("replyId").getAsLong() == 0) list.add(reply(r, c));
        }
        list.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsLong()).reversed());
        return oldPage(list, r);
    }

    /** A reply to a content (replyId 0) or to one of its replies. */
    private static Object addReply(BackendServer.Req r, long contentId, long replyId) {
        long me = r.requireUser();
        String text = r.str("content", "").trim();
        if (text.isEmpty()) throw new BackendServer.Fail(0, "评论内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("id", r.store.nextId());
        c.addProperty("contentId", ContentRoutes.find(r.store, contentId).get("id").getAsLong());
        c.addProperty("replyId", replyId);
        c.addProperty("userId", me);
        c.addProperty("content", text);
        c.addProperty("createTime", Store.now());
        r.store.comments.add(c);
        return null;
    }

    /** A page with the older beans' total_page. */
    static JsonObject oldPage(List<JsonObject> all, BackendServer.Req r) {
        JsonObject page = Store.page(all, r, 10);
        page.add("total_page", page.get("totalPages"));
        return page;
    }

    private static JsonObject topic(BackendServer.Req r, JsonObject t) {
        long id = t.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", t.get("name").getAsString());
        o.addProperty("litpic", "");
        o.addProperty("dynamic", moments(r, id).size());
        o.addProperty("click", r.store.count("topics", id));
        o.addProperty("is_collect", r.store.marked("topics", r.user(), id) ? 1 : 0);
        return o;
    }

    /** A topic's moments, newest first. */
    static List<JsonObject> moments(BackendServer.Req r, long topicId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.contents.values()) {
            if (ContentRoutes.type(c) == ContentRoutes.MOMENT && Store.ids(c.get("topicIds")).contains(topicId)) out.add(c);
        }
        out.sort(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString()).reversed());
        return out;
    }

    static JsonObject author(Store st, long id) {
        JsonObject u = st.user(id);
        JsonObject o = new JsonObject();
        o.addProperty("uid", id);
        o.addProperty("nickname", u.get("nickName").getAsString());
        o.addProperty("avatarstr", u.get("avatar").getAsString());
        o.addProperty("app_level", u.get("level").getAsInt());
        o.addProperty("from", "");
        return o;
    }

    /** A top-level reply in the older beans' shape, with how many replies it has. */
    private static JsonObject reply(BackendServer.Req r, JsonObject c) {
        long id = c.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("author", author(r.store, c.get("userId").getAsLong()));
        o.add("body", c.get("content"));
        o.addProperty("zan", r.store.count("replyLike", id));
        o.addProperty("iszan", r.store.marked("replyLike", r.user(), id) ? 1 : 0);
        int replies = (int) r.store.comments.stream().filter(x -> x.get("replyId").getAsLong() == id).count();
        o.addProperty("comment", replies);
        o.addProperty("reply_count", replies);
        o.add("reply_list", new JsonArray());
        o.add("morepics", new JsonArray());
        o.addProperty("ispass", 1);
        o.addProperty("pubdate_at", 0);
        o.add("unitypost_id", c.get("contentId"));
        return o;
    }

    /** A moment in the older beans' shape. */
    static JsonObject dynamic(BackendServer.Req r, JsonObject c) {
        long id = c.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("author", author(r.store, ContentRoutes.author(c)));
        o.addProperty("title", c.get("title").getAsString());
        o.addProperty("body", c.get("content").getAsString());
        JsonArray pics = new JsonArray();
        for (JsonElement f : c.getAsJsonArray("files")) pics.add(f.getAsJsonObject().get("filePath"));
        o.add("morepics", pics);
        o.addProperty("zan", r.store.count("like", id));
        o.addProperty("iszan", r.store.marked("like", r.user(), id) ? 1 : 0);
        o.addProperty("collect", r.store.count("collect", id));
        o.addProperty("comment", ContentRoutes.replyCount(r.store, id));
        o.addProperty("ispass", 1);
        o.addProperty("pubdate_at", 0);
        JsonArray topics = c.getAsJsonArray("topicIds");
        o.addProperty("topic_id", topics.isEmpty() ? 0 : topics.get(0).getAsLong());
        o.addProperty("topic_status", 1);
        return o;
    }
}
