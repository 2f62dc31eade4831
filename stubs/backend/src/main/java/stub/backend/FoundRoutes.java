// Part of the stand-in for the app's backend HTTP API: the comments of the legacy article pages
// (wapapp/getarccomment), from data/arccomments.json, each shown with its author from the users.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stub.backend.BackendServer.Req;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class FoundRoutes {
    private static final JsonArray ARC_COMMENTS = JsonParser.parseReader(new InputStreamReader(
            FoundRoutes.class.getResourceAsStream("/data/arccomments.json"), StandardCharsets.UTF_8)).getAsJsonArray();

    private FoundRoutes() {
    }

    static void register(BackendServer s) {
        s.on("wapapp", "getarccomment", FoundRoutes::arcComments);
    }

    /** The comments on the page named by arcurl, 20 a page, with total_page and isover. */
    private static JsonObject arcComments(Req r) {
        String arcurl = r.str("arcurl", "");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : ARC_COMMENTS) {
            JsonObject c = e.getAsJsonObject();
            if (!arcurl.equals(c.get("arcurl").getAsString())) continue;
            JsonObject u = r.store.user(c.get("userId").getAsLong());
            JsonObject user = new JsonObject();
            user.addProperty("uid", String.valueOf(c.get("userId").getAsLong()));
            user.add("nickname", u.get("nickName"));
            user.add("avatarstr", u.get("avatar"));
            JsonObject o = c.deepCopy();
            o.add("user", user);
            o.add("pic", new JsonArray());
            o.add("replies", new JsonArray());
            all.add(o);
        }
        JsonObject data = Store.page(all, r, 20);
        int pages = (all.size() + 19) / 20;
        data.addProperty("total_page", pages);
        data.addProperty("isover", r.page() >= pages ? 1 : 0);
        return data;
    }
}
