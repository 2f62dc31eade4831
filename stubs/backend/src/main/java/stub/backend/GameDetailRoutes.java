// Part of the stand-in for the app's backend HTTP API: the old game detail's wapapp calls (GameDetailActivity,
// its tabs, GameDetailVm). A tab lists the game's rows (aid is the game's id): its name and description, or the
// store's contents of the game's community of that kind; a favorite marks the game page (its arcurl) for the user.
// The single-player list (djlist) pages the store's games of a category as the old game page opens them; the
// thematic list (thematicgame, one page) gives all of them with the user's favorite flag.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Req;

final class GameDetailRoutes {

    private GameDetailRoutes() {
    }

    static void register(BackendServer s) {
        s.on("wapapp", "gamedetailtab", r -> {
            JsonObject g = r.store.games.get((long) r.num("aid", 0));
            if (g == null) throw new Fail(0, "游戏不存在");
            String tab = r.str("tab", "");
            JsonArray rows = new JsonArray();
            if (tab.equals("game") || tab.equals("mode")) {
                rows.add(row(g.get("chineseName").getAsString()));
                rows.add(row(g.get("description").getAsString()));
                return rows;
            }
            JsonPrimitive community = new JsonPrimitive(g.get("communityId").getAsLong());
            for (JsonObject c : r.store.contents.values()) {
                if (!c.has("communityIds") || !c.getAsJsonArray("communityIds").contains(community)) continue;
                int type = c.get("contentTypeId").getAsInt();
                boolean guide = c.has("tagName") && c.get("tagName").getAsString().equals("攻略");
                boolean keep = switch (tab) {
                    case "strategy" -> guide;
                    case "news" -> type == 6 && !guide;
                    case "video" -> type == 3;
                    case "community" -> type == 0;
                    default -> false;
                };
                String title = c.has("title") ? c.get("title").getAsString() : "";
                if (keep) rows.add(row(title.isEmpty() ? c.get("content").getAsString() : title));
            }
            return rows;
        });
        s.on("wapapp", "getfavoritestate", r -> {
            long page = r.str("arcurl", "").hashCode();
            JsonObject o = new JsonObject();
            o.addProperty("favorite", r.store.marked("gamefavorite", r.user(), page) ? 1 : 0);
            o.addProperty("num", r.store.count("gamefavorite", page));
            o.addProperty("f_sid", 0);
            return o;
        });
        s.on("wapapp", "djlist", r -> {
            JsonArray games = new JsonArray();
            for (JsonObject g : r.store.games.values()) {
                if (g.get("category").getAsInt() != r.num("type", 1)) continue;
                JsonObject x = new JsonObject();
                x.addProperty("aid", g.get("gameId").getAsString());
                x.addProperty("arcurl", r.base() + "game/" + g.get("gameId").getAsString());
                x.add("litpic", g.get("faceUrl"));
                x.addProperty("showtype", 19);
                x.add("title", g.get("chineseName"));
                games.add(x);
            }
            int size = 10, from = (r.page() - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(games.size(), from + size); i++) page.add(games.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("totalPage", (games.size() + size - 1) / size);
            o.add("list", page);
            return o;
        });
        s.on("wapapp", "thematicgame", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : r.store.games.values()) {
                JsonObject x = new JsonObject();
                String arcurl = r.base() + "game/" + g.get("gameId").getAsString();
                x.add("aid", g.get("gameId"));
                x.addProperty("arcurl", arcurl);
                x.add("litpic", g.get("faceUrl"));
                x.addProperty("showtype", 19);
                x.add("title", g.get("chineseName"));
                x.addProperty("score", g.get("score").getAsDouble());
                x.addProperty("isfavorite", r.store.marked("gamefavorite", r.user(), arcurl.hashCode()) ? 1 : 0);
                list.add(x);
            }
            JsonObject o = new JsonObject();
            o.add("gllist", r.page() == 1 ? list : new JsonArray());
            return o;
        });
        s.on("wapapp", "gameaction", GameDetailRoutes::action);
        s.on("wapapp", "articleaction", GameDetailRoutes::action);
    }

    /** operation_type favorite / cancelfavorite marks or unmarks the page for the signed-in user; comment comments on it. */
    private static Object action(Req r) {
        String op = r.str("operation_type", "");
        if (op.equals("comment")) return ReplysRoutes.comment(r);
        if (!op.equals("favorite") && !op.equals("cancelfavorite")) throw new Fail(0, "不支持的操作");
        r.store.mark("gamefavorite", r.requireUser(), r.str("arcurl", "").hashCode(), op.equals("favorite"));
        return null;
    }

    private static JsonObject row(String title) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        return o;
    }
}
