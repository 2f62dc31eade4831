// Part of the stand-in for the app's backend HTTP API: the old search page (wapapp/search, SearchFragment).
// Games whose name holds the keyword come back as 单机 (category 1), 网游 (category 2) or 手游 (others);
// guides and news (data/articles.json) whose title holds it as 攻略 and 新闻; each list a page of pageSize.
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

final class SearchRoutes {
    private static final JsonObject ARTICLES = JsonParser.parseReader(new InputStreamReader(
            SearchRoutes.class.getResourceAsStream("/data/articles.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    private SearchRoutes() {
    }

    static void register(BackendServer s) {
        s.on("wapapp", "search", SearchRoutes::search);
    }

    private static JsonObject search(Req r) {
        String keyword = r.str("keyword", "");
        List<List<JsonElement>> lists = new ArrayList<>();
        for (int i = 0; i < 5; i++) lists.add(new ArrayList<>());
        for (JsonObject g : r.store.games.values()) {
            if (!g.get("chineseName").getAsString().contains(keyword)) continue;
            JsonObject x = new JsonObject();
            x.addProperty("aid", g.get("gameId").getAsInt());
            x.addProperty("arcurl", r.base() + "game/" + g.get("gameId").getAsString());
            x.add("litpic", g.get("faceUrl"));
            x.addProperty("showtype", 19);
            x.add("title", g.get("chineseName"));
            int category = g.get("category").getAsInt();
            lists.get(category == 1 ? 0 : category == 2 ? 1 : 2).add(x);
        }
        String[] kinds = {"guides", "zlnews"};
        for (int k = 0; k < 2; k++) {
            for (JsonElement e : ARTICLES.getAsJsonArray(kinds[k])) {
                if (e.getAsJsonObject().get("title").getAsString().contains(keyword)) lists.get(3 + k).add(e);
            }
        }
        String[] keys = {"dj", "ol", "sy", "gl", "news"};
        int size = r.size(20), from = (r.page() - 1) * size, pages = 0;
        JsonObject list = new JsonObject();
        for (int i = 0; i < 5; i++) {
            List<JsonElement> all = lists.get(i);
            JsonArray page = new JsonArray();
            for (int j = from; j < Math.min(all.size(), from + size); j++) page.add(all.get(j));
            list.add(keys[i], page);
            pages = Math.max(pages, (all.size() + size - 1) / size);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total_page", pages);
        return o;
    }
}
