// Part of the stand-in for the app's backend HTTP API: the older article pages (signed wapapp calls):
// the column (zl) lists, the guides of a game, guide favourites with their folders, and an article's
// title and body (data/articles.json; folders added live per store).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stub.backend.BackendServer.Req;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class ArticleRoutes {

    /** Each store's copy of the data, so folders added in one test stay in its store. */
    private static final Map<Store, JsonObject> DATA = new WeakHashMap<>();

    private ArticleRoutes() {
    }

    static void register(BackendServer s) {
        s.on("wapapp", "getzlnews", r -> zl(list(r, "zlnews"), r));
        s.on("wapapp", "getzlread", r -> zl(list(r, "zlread"), r));
        s.on("wapapp", "getzlplusone", r -> {
            JsonObject plus = data(r).getAsJsonObject("plusone");
            JsonObject o = Store.page(list(plus, "list"), r, 10);
            o.add("week_fuli", r.page() == 1 ? plus.get("week_fuli") : new JsonArray());
            return o;
        });
        s.on("wapapp", "getgonglvelist", r -> Store.page(guides(r), 1, r.num("limit", 20)));
        s.on("wapapp", "getgonglverecommend", r -> Store.page(guides(r), r.page(), r.num("limit", 10)));
        s.on("wapapp", "getglcollection", r -> {
            long me = r.requireUser();
            JsonObject o = new JsonObject();
            JsonArray gl = new JsonArray();
            for (JsonElement f : data(r).getAsJsonArray("favourites")) {
                for (JsonElement g : data(r).getAsJsonArray("guides")) {
                    if (g.getAsJsonObject().get("aid").equals(f.getAsJsonObject().get("aid"))) {
                        JsonObject item = g.getAsJsonObject().deepCopy();
                        item.add("sid", f.getAsJsonObject().get("sid"));
                        item.add("showType", item.get("showtype"));
                        gl.add(item);
                    }
                }
            }
            o.add("gllist", gl);
            JsonArray folders = new JsonArray();
            data(r).getAsJsonArray("folders").forEach(f -> {
                if (f.getAsJsonObject().get("uid").getAsLong() == me) folders.add(f);
            });
            o.add("filelist", folders);
            return o;
        });
        s.on("wapapp", "addglfolder", r -> {
            JsonObject f = new JsonObject();
            f.addProperty("uid", r.requireUser());
            f.addProperty("id", r.store.nextId());
            f.addProperty("name", r.str("name"));
            f.addProperty("total", 0);
            data(r).getAsJsonArray("folders").add(f);
            return f;
        });
        s.on("wapapp", "getarticle", r -> {
            String url = r.str("arcurl", "");
            JsonObject o = new JsonObject();
            for (String kind : new String[]{"zlnews", "zlread", "guides"}) {
                for (JsonElement e : data(r).getAsJsonArray(kind)) {
                    if (e.getAsJsonObject().get("arcurl").getAsString().equals(url)) o = e.getAsJsonObject().deepCopy();
                }
            }
            JsonElement body = data(r).getAsJsonObject("bodies").get(url);
            o.addProperty("body", body == null ? "" : body.getAsString());
            return o;
        });
    }

    private static JsonObject data(Req r) {
        return DATA.computeIfAbsent(r.store, st -> {
            JsonObject o = JsonParser.parseReader(new InputStreamReader(
                    ArticleRoutes.class.getResourceAsStream("/data/articles.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            o.add("folders", new JsonArray());
            return o;
        });
    }

    private static List<JsonElement> list(JsonObject o, String key) {
        return o.getAsJsonArray(key).asList();
    }

    private static List<JsonElement> list(Req r, String key) {
        return list(data(r), key);
    }

    /** A column page in the shape ZlNewsBean reads (list, total, totalpage). */
    private static JsonObject zl(List<JsonElement> all, Req r) {
        JsonObject o = Store.page(all, r, 10);
        o.add("totalpage", o.get("totalPages"));
        return o;
    }

    /** The guides of the game aid names. */
    private static List<JsonElement> guides(Req r) {
        return list(r, "guides").stream().filter(g -> g.getAsJsonObject().get("gid").getAsInt() == r.num("aid", 0)).toList();
    }
}
