// Part of the stand-in for the app's backend HTTP API: the old game modifier (trainer) pages, signed wapapp
// calls: a modifier's detail, its comments (hot or new), a comment's replies, sending a comment or a reply,
// and liking a comment or a reply. Modifiers and their comments start from data/modifiers.json.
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

final class ModifierRoutes {
    private ModifierRoutes() {
    }

    static void register(BackendServer s) {
        JsonArray modifiers = JsonParser.parseReader(new InputStreamReader(
                ModifierRoutes.class.getResourceAsStream("/data/modifiers.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        s.on("wapapp", "getxgqdetail", r -> {
            JsonObject m = modifier(modifiers, r.num("aid", 0)).deepCopy();
            m.remove("comments");
            return m;
        });
        s.on("wapapp", "getxgqcommentlist", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement c : modifier(modifiers, r.num("aid", 0)).getAsJsonArray("comments")) all.add(liked(r, c.getAsJsonObject()));
            all.sort(Comparator.comparingInt((JsonObject c) -> c.get("new".equals(r.str("order")) ? "pubdate_at" : "zan").getAsInt()).reversed());
            return paged(all, r);
        });
        s.on("wapapp", "getxgqreplylist", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement c : comment(modifiers, r.num("comment_id", 0)).getAsJsonArray("reply_list")) all.add(liked(r, c.getAsJsonObject()));
            return paged(all, r);
        });
        s.on("wapapp", "addxgqcomment", r -> {
            JsonObject m = modifier(modifiers, r.num("aid", 0));
            JsonObject c = post(r);
            c.addProperty("comment", 0);
            c.addProperty("xgq_id", m.get("aid").getAsInt());
            c.add("morepics", new JsonArray());
            c.add("replies", new JsonArray());
            m.getAsJsonArray("comments").add(c);
            return new JsonObject();
        });
        s.on("wapapp", "addxgqreply", r -> {
            JsonObject parent = comment(modifiers, r.num("comment_id", 0));
            JsonObject c = post(r);
            c.addProperty("reply_count", 0);
            parent.getAsJsonArray("reply_list").add(c);
            parent.addProperty("comment", parent.getAsJsonArray("reply_list").size());
            return new JsonObject();
        });
        s.on("wapapp", "xgqcommentzan", r -> zan(r, comment(modifiers, r.num("id", 0))));
        s.on("wapapp", "xgqreplyzan", r -> zan(r, reply(comment(modifiers, r.num("comment_id", 0)), r.num("reply_id", 0))));
    }

    private static JsonObject modifier(JsonArray modifiers, int aid) {
        for (JsonElement m : modifiers) if (m.getAsJsonObject().get("aid").getAsInt() == aid) return m.getAsJsonObject();
        throw new BackendServer.Fail(0, "修改器不存在");
    }

    private static JsonObject comment(JsonArray modifiers, int id) {
        for (JsonElement m : modifiers) {
            for (JsonElement c : m.getAsJsonObject().getAsJsonArray("comments")) if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        }
        throw new BackendServer.Fail(0, "评论不存在");
    }

    private static JsonObject reply(JsonObject comment, int id) {
        for (JsonElement c : comment.getAsJsonArray("reply_list")) if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        throw new BackendServer.Fail(0, "回复不存在");
    }

    /** A copy with iszan for the asking user. */
    private static JsonObject liked(BackendServer.Req r, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("iszan", r.store.marked("xgqzan", r.user(), c.get("id").getAsLong()) ? 1 : 0);
        return o;
    }

    /** action 1 likes, 2 takes the like back. */
    private static JsonObject zan(BackendServer.Req r, JsonObject c) {
        long me = r.requireUser();
        long id = c.get("id").getAsLong();
        boolean on = r.num("action", 1) == 1;
        if (on != r.store.marked("xgqzan", me, id)) c.addProperty("zan", c.get("zan").getAsInt() + (on ? 1 : -1));
        r.store.mark("xgqzan", me, id, on);
        return new JsonObject();
    }

    /** A new comment or reply by the signed-in user, with the text sent. */
    private static JsonObject post(BackendServer.Req r) {
        JsonObject u = r.store.users.get(r.requireUser());
        String body = r.str("content", "");
        if (body.isBlank()) throw new BackendServer.Fail(0, "内容不能为空");
        JsonObject author = new JsonObject();
        author.addProperty("uid", u.get("userId").getAsLong());
        author.addProperty("nickname", u.get("nickName").getAsString());
        author.addProperty("avatarstr", u.get("avatar").getAsString());
        author.addProperty("app_level", u.get("level").getAsInt());
        author.addProperty("regionstr", u.get("ipRegion").getAsString());
        JsonObject c = new JsonObject();
        c.addProperty("id", (int) r.store.nextId());
        c.add("author", author);
        c.addProperty("body", body);
        c.addProperty("ispass", 1);
        c.addProperty("iszan", 0);
        c.addProperty("zan", 0);
        c.addProperty("pubdate_at", (int) (System.currentTimeMillis() / 1000));
        c.add("reply_list", new JsonArray());
        return c;
    }

    private static JsonObject paged(List<JsonObject> all, BackendServer.Req r) {
        JsonObject p = Store.page(all, r, 10);
        p.addProperty("total_page", Math.max(1, p.get("totalPages").getAsInt()));
        return p;
    }
}
