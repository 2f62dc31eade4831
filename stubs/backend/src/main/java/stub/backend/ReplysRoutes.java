// Part of the stand-in for the app's backend HTTP API: the comments of a game page (arcurl) and their replies, as
// the old screens use them: a comment with its replies (GameReplysActivity, signed wapapp getreplylist, answered
// at the top level as GameReplyRecommendBean reads it), a reply sent (addgamereply), a comment or reply liked
// (replyaction), a comment pushed (gameaction operation_type "comment", from GameCommentPushActivity).
// Comments start from data/gamecomments.json; each store gets its own copy.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

final class ReplysRoutes {
    private static final Map<Store, JsonArray> COMMENTS = Collections.synchronizedMap(new WeakHashMap<>());

    private ReplysRoutes() {
    }

    static void register(BackendServer s) {
        s.on("wapapp", "getreplylist", r -> {
            JsonObject c = comment(r, r.num("id", 0));
            JsonArray all = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("replies")) all.add(reply(r, e.getAsJsonObject()));
            JsonObject o = Store.page(all.asList(), r.page(), Math.max(1, r.num("pagesize", 20)));
            o.remove("content");
            o.addProperty("code", 1);
            o.addProperty("msg", "success");
            o.addProperty("total", String.valueOf(all.size()));
            o.addProperty("total_page", Math.max(1, o.get("totalPages").getAsInt()));
            JsonObject head = new JsonObject();
            head.addProperty("id", c.get("id").getAsInt());
            head.add("content", c.get("content"));
            head.add("pubdate_at", c.get("pubdate_at"));
            head.addProperty("goodcount", r.store.count("gamereplyzan", c.get("id").getAsLong()));
            head.addProperty("praise", r.store.marked("gamereplyzan", r.user(), c.get("id").getAsLong()) ? 1 : 0);
            head.add("user", author(r, c.get("userId").getAsLong()));
            o.add("comment", head);
            return new BackendServer.Raw("application/json; charset=UTF-8", BackendServer.GSON.toJson(o));
        });
        s.on("wapapp", "addgamereply", r -> {
            JsonObject c = comment(r, r.num("id", 0));
            JsonObject reply = post(r, r.str("content", ""));
            reply.addProperty("reply_id", r.num("reply_id", 0));
            c.getAsJsonArray("replies").add(reply);
            return new JsonObject();
        });
        s.on("wapapp", "replyaction", r -> {
            r.store.mark("gamereplyzan", r.requireUser(), r.num("id", 0), r.num("value", 1) == 1);
            return new JsonObject();
        });
    }

    /** A game comment by the signed-in user on the page arcurl; tagid is the tab it was written under. */
    static Object comment(BackendServer.Req r) {
        JsonObject c = post(r, r.str("compare", ""));
        c.remove("body");
        c.addProperty("content", r.str("compare", ""));
        c.addProperty("arcurl", r.str("arcurl", ""));
        c.addProperty("aid", r.num("aid", 0));
        c.addProperty("tagid", r.num("tagid", 0));
        c.add("replies", new JsonArray());
        comments(r.store).add(c);
        return null;
    }

    private static JsonArray comments(Store store) {
        return COMMENTS.computeIfAbsent(store, k -> JsonParser.parseReader(new InputStreamReader(
                ReplysRoutes.class.getResourceAsStream("/data/gamecomments.json"), StandardCharsets.UTF_8)).getAsJsonArray());
    }

    private static JsonObject comment(BackendServer.Req r, int id) {
        for (JsonElement c : comments(r.store)) if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        throw new BackendServer.Fail(0, "评论不存在");
    }

    private static JsonObject post(BackendServer.Req r, String text) {
        if (text.isBlank()) throw new BackendServer.Fail(0, "内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("id", (int) r.store.nextId());
        c.addProperty("userId", r.requireUser());
        c.addProperty("body", text);
        c.addProperty("pubdate_at", (int) (System.currentTimeMillis() / 1000));
        return c;
    }

    /** A reply as the app reads it (Reply): author, body, likes. */
    private static JsonObject reply(BackendServer.Req r, JsonObject x) {
        long id = x.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("author", author(r, x.get("userId").getAsLong()));
        o.add("body", x.get("body"));
        o.add("pubdate_at", x.get("pubdate_at"));
        o.addProperty("ispass", 1);
        o.addProperty("iszan", r.store.marked("gamereplyzan", r.user(), id) ? 1 : 0);
        o.addProperty("zan", r.store.count("gamereplyzan", id));
        o.addProperty("comment", 0);
        o.addProperty("reply_count", 0);
        o.add("morepics", new JsonArray());
        o.add("reply_list", new JsonArray());
        return o;
    }

    private static JsonObject author(BackendServer.Req r, long userId) {
        JsonObject u = r.store.user(userId);
        JsonObject a = new JsonObject();
        a.addProperty("uid", String.valueOf(userId));
        a.add("nickname", u.get("nickName"));
        a.add("avatarstr", u.get("avatar"));
        a.add("app_level", u.get("level"));
        a.add("regionstr", u.get("ipRegion"));
        return a;
    }
}
