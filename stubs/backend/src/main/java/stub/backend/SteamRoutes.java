// Part of the stand-in for the app's backend HTTP API: the Steam account flow. Steam itself can't be
// reached, so its side is played here too from the store's Steam accounts (data/steam.json): the
// login page that login-url hands out binds one of them to the user, and the wishlist-add address
// changes the bound account's wishlist. Account info, owned games, friends and achievements are
// read from the bound account; the Steam Web API calls of the old
// Steam screens are answered from the same accounts.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Raw;
import stub.backend.BackendServer.Req;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SteamRoutes {

    private SteamRoutes() {
    }

    static void register(BackendServer s) {
        s.on("game-work-steam", "account/steam/login-url", r -> {
            String state = r.store.newToken();
            r.store.steamLogins.put(state, r.requireUser());
            return r.base() + "steam/openid/login?type=" + r.num("type", 0) + "&state=" + state;
        });
        s.on("steam", "openid/login", SteamRoutes::loginPage);
        s.on("game-work-steam", "account/steam/info", r -> {
            String id = r.store.steamBinds.get(r.requireUser());
            return id == null ? null : account(r.store, id);
        });
        s.on("game-work-steam", "account/steam/unbind/{steamid}", r -> {
            long me = r.requireUser();
            if (!r.var("steamid").equals(r.store.steamBinds.get(me))) throw new Fail(0, "未绑定该Steam账号");
            r.store.steamBinds.remove(me);
            return r.var("steamid");
        });
        s.on("game-work-steam", "account/steam/user-games", r -> {
            JsonObject a = bound(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("games")) {
                JsonObject owned = e.getAsJsonObject(), g = game(r.store, owned.get("appid").getAsLong()), x = new JsonObject();
                x.addProperty("id", a.get("steamid").getAsString() + "-" + owned.get("appid").getAsString());
                x.add("steamid", a.get("steamid"));
                x.add("appid", owned.get("appid"));
                x.add("name", g.get("chineseName"));
                x.add("faceUrl", g.get("faceUrl"));
                x.addProperty("playtimeForever", owned.get("playtimeForever").getAsString());
                x.addProperty("playtime2weeks", owned.get("playtime2weeks").getAsString());
                x.addProperty("hasAchievementCount", owned.getAsJsonObject("achieved").size());
                x.addProperty("achievementCount", defs(r.store, owned.get("appid").getAsLong()).size());
                x.add("gameId", g.get("gameId"));
                x.add("communityId", g.get("communityId"));
                out.add(x);
            }
            out.sort(Comparator.comparing((JsonObject x) -> -x.get("playtimeForever").getAsInt()));
            return Store.page(out, r, 10);
        });
        s.on("game-work-steam", "account/steam/friends", r -> {
            JsonArray friends = new JsonArray();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : bound(r).getAsJsonArray("friends")) {
                JsonObject f = r.store.steam.get(id.getAsString()), x = new JsonObject();
                long playing = f.get("playing").getAsLong();
                for (String k : new String[]{"name", "steamid", "avatar"}) x.add(k, f.get(k));
                x.add("personastate", f.get("personaState"));
                x.addProperty("gameName", playing == 0 ? "" : game(r.store, playing).get("chineseName").getAsString());
                list.add(x);
            }
            list.sort(Comparator.comparing((JsonObject x) -> -x.get("personastate").getAsInt()));
            for (JsonObject x : list) {
                x.addProperty("sort", friends.size());
                friends.add(x);
            }
            JsonObject o = new JsonObject();
            o.add("steamFriends", friends);
            o.addProperty("steamSummaryUrl", "");
            o.addProperty("friendCount", friends.size());
            return o;
        });
        s.on("game-work-steam", "account/steam/user-achievements/{appid}", SteamRoutes::achievements);
        s.on("game-work", "steam/wishlist/login/info", r -> {
            JsonObject a = bound(r);
            String state = r.store.newToken();
            r.store.steamLogins.put(state, r.requireUser());
            JsonObject o = new JsonObject();
            o.addProperty("loginUrl", r.base() + "steam/openid/login?type=1&state=" + state);
            o.addProperty("addWishlistUrl", r.base() + "steam/store/api/addtowishlist?state=" + state);
            o.add("steamid", a.get("steamid"));
            return o;
        });
        s.on("steam", "store/api/addtowishlist", SteamRoutes::addToWishlist);
        s.on("game-work", "steam/wishlist/refresh", r -> String.valueOf(bound(r).getAsJsonArray("wishlist").size()));
        // Steam Web API as the old Steam screens (GameAccountVM) call it: players, level, owned and recently played games
        s.on("ISteamUser", "GetPlayerSummaries/v0002", r -> {
            // None of the Web API routes reads a key parameter, while Steam's Web API refuses
            // these calls without a valid key.
            JsonArray players = new JsonArray();
            for (String id : r.str("steamids", "").split(",")) {
                JsonObject a = r.store.steam.get(id), p = new JsonObject();
                if (a == null) continue;
                for (String k : new String[]{"steamid", "avatar"}) p.add(k, a.get(k));
                // avatarfull reuses the same avatar address, where Steam gives a separate
                // full-size image.
                p.add("avatarfull", a.get("avatar"));
                p.add("personaname", a.get("name"));
                p.add("personastate", a.get("personaState"));
                // profileurl points at this server rather than the Steam Community profile page
                // that Steam returns.
                p.addProperty("profileurl", r.base() + "steam/profiles/" + id);
                players.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("players", players);
            return web(o);
        });
        s.on("IPlayerService", "GetSteamLevel/v1", r -> {
            JsonObject o = new JsonObject();
            o.add("player_level", r.store.steam.get(r.str("steamid")).get("level"));
            return web(o);
        });
        s.on("IPlayerService", "GetOwnedGames/v0001", r -> web(webGames(r, false)));
        s.on("IPlayerService", "GetRecentlyPlayedGames/v0001", r -> web(webGames(r, true)));
    }

    /** A Steam Web API answer: the object under "response", no envelope. */
    private static Raw web(JsonObject response) {
        JsonObject o = new JsonObject();
        o.add("response", response);
        return new Raw("application/json; charset=UTF-8", o.toString());
    }

    /** An account's games in Steam's shape (minutes played); recent: only those played in two weeks, most first, up to count. */
    private static JsonObject webGames(Req r, boolean recent) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : r.store.steam.get(r.str("steamid")).getAsJsonArray("games")) {
            JsonObject owned = e.getAsJsonObject(), x = new JsonObject();
            if (recent && owned.get("playtime2weeks").getAsInt() == 0) continue;
            x.add("appid", owned.get("appid"));
            // The name is always filled in here. Steam's GetOwnedGames includes names only when
            // include_appinfo is asked for, and no such argument is read.
            x.add("name", game(r.store, owned.get("appid").getAsLong()).get("chineseName"));
            x.addProperty("playtime_forever", owned.get("playtimeForever").getAsInt() * 60);
            x.addProperty("playtime_2weeks", owned.get("playtime2weeks").getAsInt() * 60);
            games.add(x);
        }
        if (recent) games.sort(Comparator.comparing((JsonObject x) -> -x.get("playtime_2weeks").getAsInt()));
        JsonArray list = new JsonArray();
        games.stream().limit(recent ? r.num("count", games.size()) : games.size()).forEach(list::add);
        JsonObject o = new JsonObject();
        // Both answers carry game_count, the number of games listed after the count limit. Steam's
        // GetRecentlyPlayedGames instead reports total_count, the number of games played in the
        // last two weeks.
        o.addProperty("game_count", list.size());
        o.add("games", list);
        return o;
    }

    private static JsonObject bound(Req r) {
        String id = r.store.steamBinds.get(r.requireUser());
        if (id == null) throw new Fail(0, "请先绑定Steam账号");
        return r.store.steam.get(id);
    }

    private static JsonObject game(Store st, long appid) {
        for (JsonObject g : st.games.values()) if (g.get("appid").getAsLong() == appid) return g;
        throw new Fail(0, "游戏不存在");
    }

    private static JsonArray defs(Store st, long appid) {
        JsonArray d = st.achievements.getAsJsonArray(String.valueOf(appid));
        return d == null ? new JsonArray() : d;
    }

    private static JsonObject owned(JsonObject account, long appid) {
        for (JsonElement e : account.getAsJsonArray("games")) if (e.getAsJsonObject().get("appid").getAsLong() == appid) return e.getAsJsonObject();
        return null;
    }

    /** The account as SteamAccountInfo reads it; totals from its games (hours played, original prices of the store's products). */
    static JsonObject account(Store st, String steamid) {
        JsonObject a = st.steam.get(steamid), o = new JsonObject();
        for (String k : new String[]{"steamid", "avatar", "name", "personaState", "timeCreated", "level"}) o.add(k, a.get(k));
        JsonObject sub = new JsonObject(), community = new JsonObject();
        sub.addProperty("gameVisibilityState", 3);
        sub.addProperty("friendVisibilityState", 3);
        community.addProperty("communityVisibilityState", 3);
        community.add("communitySubState", sub);
        o.add("communityStatus", community);
        int hours = 0;
        double price = 0;
        for (JsonElement e : a.getAsJsonArray("games")) {
            hours += e.getAsJsonObject().get("playtimeForever").getAsInt();
            JsonObject p = GameRoutes.product(st, game(st, e.getAsJsonObject().get("appid").getAsLong()));
            if (p != null) price += p.getAsJsonArray("specs").get(0).getAsJsonObject().get("originalPrice").getAsDouble();
        }
        o.addProperty("totalGameCount", a.getAsJsonArray("games").size());
        o.addProperty("totalGamePrice", String.format("%.2f", price));
        o.addProperty("totalPlayerTime", hours);
        o.addProperty("steamAge", String.valueOf(Period.between(LocalDate.parse(a.get("timeCreated").getAsString()), LocalDate.now()).getYears()));
        o.addProperty("lastUpdateTime", a.has("lastUpdateTime") ? a.get("lastUpdateTime").getAsString() : Store.now());
        return o;
    }

    /** A game's achievements for the bound account; each one's percent is the share of the store's owners who unlocked it. */
    private static Object achievements(Req r) {
        JsonObject a = bound(r);
        long appid = r.varLong("appid");
        JsonObject g = game(r.store, appid), mine = owned(a, appid);
        JsonArray list = new JsonArray();
        int got = 0;
        for (JsonElement d : defs(r.store, appid)) {
            JsonObject x = d.getAsJsonObject().deepCopy();
            String name = x.get("name").getAsString();
            int owners = 0, unlocked = 0;
            for (JsonObject other : r.store.steam.values()) {
                JsonObject o = owned(other, appid);
                if (o == null) continue;
                owners++;
                if (o.getAsJsonObject("achieved").has(name)) unlocked++;
            }
            boolean done = mine != null && mine.getAsJsonObject("achieved").has(name);
            got += done ? 1 : 0;
            x.addProperty("percent", owners == 0 ? 0 : Math.round(unlocked * 1000.0 / owners) / 10.0);
            x.addProperty("icon", "https://img.example/s/ach/" + appid + "/" + name + ".png");
            x.addProperty("iconGray", "https://img.example/s/ach/" + appid + "/" + name + "-gray.png");
            x.addProperty("unlockTime", done ? mine.getAsJsonObject("achieved").get(name).getAsString().replace(' ', 'T') : ""); // ISO, as TimeUtils.formatIsoDateTime parses it
            x.addProperty("achieved", done ? 1 : 0);
            list.add(x);
        }
        JsonObject o = new JsonObject();
        o.add("name", g.get("chineseName"));
        o.addProperty("hasGame", mine == null ? 0 : 1);
        o.addProperty("achievementCount", list.size());
        o.addProperty("hasAchievementCount", got);
        o.addProperty("achievementPercent", (list.isEmpty() ? 0 : Math.round(got * 100.0 / list.size())) + "%");
        o.add("headUrl", g.get("faceUrl"));
        o.add("avatar", a.get("avatar"));
        o.add("achievements", list);
        o.add("steamAccount", account(r.store, a.get("steamid").getAsString()));
        return o;
    }

    /** The Steam login page login-url points at: type 0 binds the user to a Steam account (steamid, or the first one nobody has bound). */
    private static Object loginPage(Req r) {
        // Steam's OpenID login asks the user to sign in and then redirects to the caller's return
        // address with the signed identity. This page does neither: it binds a Steam account from
        // the store at once and answers with a single line of HTML text.
        Long u = r.store.steamLogins.get(r.str("state", ""));
        String text;
        if (u == null) {
            text = "登录已失效，请重新打开";
        } else if (r.store.steamBinds.containsKey(u)) {
            text = "已登录 Steam：" + r.store.steam.get(r.store.steamBinds.get(u)).get("name").getAsString();
        } else if (r.num("type", 0) != 0) {
            text = "请先绑定Steam账号";
        } else {
            JsonObject a = r.store.steam.values().stream().filter(x -> !r.store.steamBinds.containsValue(x.get("steamid").getAsString())
                    && (!r.has("steamid") || x.get("steamid").getAsString().equals(r.str("steamid")))).findFirst().orElse(null);
            if (a == null) {
                text = "没有可绑定的Steam账号";
            } else {
                r.store.steamBinds.put(u, a.get("steamid").getAsString());
                a.addProperty("lastUpdateTime", Store.now());
                text = "Steam 账号 " + a.get("name").getAsString() + " 绑定成功";
            }
        }
        return new Raw("text/html; charset=UTF-8", "<html><body><p>" + text + "</p></body></html>");
    }

    /** Steam's add-to-wishlist, as the app posts it (form appid) to the address wishlist/login/info handed out. */
    private static Object addToWishlist(Req r) {
        Long u = r.store.steamLogins.get(r.str("state", ""));
        String id = u == null ? null : r.store.steamBinds.get(u);
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        if (id == null) {
            o.addProperty("message", "未登录Steam");
            o.addProperty("wishlistCount", 0);
        } else {
            JsonArray wishlist = r.store.steam.get(id).getAsJsonArray("wishlist");
            long appid = r.lng("appid", 0);
            if (r.store.games.values().stream().noneMatch(g -> appid != 0 && g.get("appid").getAsLong() == appid)) {
                o.addProperty("message", "游戏不存在");
            } else {
                if (!wishlist.contains(new com.google.gson.JsonPrimitive(appid))) wishlist.add(appid);
                o.addProperty("success", true);
            }
            o.addProperty("wishlistCount", wishlist.size());
        }
        return new Raw("application/json; charset=UTF-8", o.toString());
    }
}
