// Part of the stand-in for the app's backend HTTP API: games (library, configs, rankings, releases,
// detail and extensions, similar games, follows), game reviews (list, write, edit, like/unlike/happy),
// game and wiki search with the user's search history, the game cards of the AI chat, game themes,
// the hot-sell tabs, deal notices for followed games, and a game's related tabs.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Req;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class GameRoutes {

    private GameRoutes() {
    }

    static void register(BackendServer s) {
        s.on("game-work", "game/detail/{gameId}", r -> detail(r, game(r.store, r.varLong("gameId"))));
        s.on("game-work", "game/detail/{gameId}/extensions", r -> extensions(r.store, game(r.store, r.varLong("gameId"))));
        s.on("game-work", "game/{gameId}/similar", r -> {
            JsonObject g = game(r.store, r.varLong("gameId"));
            return cards(r, x -> x != g && shareGenre(x, g));
        });
        s.on("game-work", "game/has/item", r -> r.store.games.containsKey(r.lng("gameId", 0)));
        s.on("game-work", "game/follow", r -> follow(r, true));
        s.on("game-work", "game/unfollow", r -> follow(r, false));
        s.on("game-work", "game/follow/{uid}", r -> Store.page(cards(r, g -> r.store.marked("games", r.varLong("uid"), id(g))), r, 10));
        s.on("game-work", "game/recommend/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : cards(r, g -> true)) {
                c.addProperty("title", c.get("cname").getAsString());
                c.add("picUrl", c.get("faceUrl"));
                c.addProperty("contentType", "game");
                out.add(c);
            }
            return out;
        });
        s.on("game-work", "game/v2/config/info", GameRoutes::configInfo);
        s.on("app-mall", "app/flash-sale", r -> config(r, 1, "限时特惠", cards(r, g -> product(r.store, g) != null)));
        s.on("game-work", "game/first-buy/discount", GameRoutes::firstBuy);
        s.on("game-work", "game/current-player/rank/list", r -> byPlayers(cards(r, g -> true)));
        s.on("game-work", "hot/sell/list", GameRoutes::hotSell);
        s.on("game-work", "hot/sell/model/config", GameRoutes::hotSellConfig);
        s.on("game-work", "index/themes/{id}/info", GameRoutes::theme);
        s.on("game-work", "index/themes/{themeId}/content/list", r -> {
            JsonObject g = game(r.store, r.varLong("themeId"));
            return Store.page(ContentRoutes.views(r, c -> ContentRoutes.inCommunity(c, g.get("communityId").getAsLong())), r, 10);
        });
        s.on("game-work", "preferential-msg/list", GameRoutes::deals);
        s.on("game-work", "preferential-msg/view/related", r -> {
            r.requireUser();
            StartRoutes.keep(r, "deal-view");
            return String.valueOf(r.lng("relatedId", 0));
        });
        s.on("game-work", "tab/related", GameRoutes::relatedTab);
        s.on("game-work", "label/game/list", r -> Store.page(cards(r, g -> genres(g).contains(label(r, r.lng("labelId", 0)))), r, 10));
        s.on("game-work", "game/publication/month", GameRoutes::months);
        s.on("game-work", "game/publication/list", GameRoutes::releases);
        s.on("app-mall", "app/recommend/products", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", "精品推荐");
            o.add("games", ContentRoutes.array(cards(r, g -> product(r.store, g) != null)));
            return o;
        });
        s.on("game-work", "game/agent-chat/card", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.str("gameIds", "").split(",")) {
                JsonObject g = id.isBlank() ? null : r.store.games.get(Long.parseLong(id.trim()));
                if (g == null) continue;
                JsonObject c = card(r.store, g, r.user());
                c.addProperty("gameLabel", String.join("/", genres(g)));
                out.add(c);
            }
            return out;
        });
        s.on("game-work", "wiki/game-guide/simple/info", r -> {
            JsonArray out = new JsonArray();
            JsonArray ids = r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : r.arr("ids");
            for (JsonElement id : ids) {
                JsonObject c = r.store.contents.get(id.getAsLong());
                if (c != null) out.add(UserRoutes.wrap("title", c.get("title").getAsString()));
                if (c != null) out.get(out.size() - 1).getAsJsonObject().add("id", c.get("id"));
            }
            return out;
        });

        s.on("game-work", "game/config/{id}", r -> {
            JsonArray out = new JsonArray(), sections = ((JsonObject) configInfo(r)).getAsJsonArray("gameInfoList");
            if (r.page() > 1) return out; // a section's whole list is its first page
            sections.add(firstBuy(r));
            for (JsonElement c : sections) {
                if (c.getAsJsonObject().get("configId").getAsLong() == r.varLong("id")) out.add(c);
            }
            return out;
        });
        s.on("app-mall", "app/flash-sale/{id}", r -> config(r, 1, "限时特惠", cards(r, g -> product(r.store, g) != null)));
        s.on("game-work", "game/{rankId}/rank/list", r -> rank(r, (int) r.varLong("rankId")));
        s.on("game-work", "game/review/wall/list", r -> {
            JsonObject o = new JsonObject();
            o.add("gameInfoList", new JsonArray());
            o.add("reviewGameWall", rank(r, 0));
            return o;
        });
        s.on("game-work", "game/extension", r -> Store.page(dlcs(r, game(r.store, r.lng("gameId", 0))), r, 10));
        s.on("game-work", "game/developer/{id}", GameRoutes::developer);
        s.on("game-work", "label/mobile/tab/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : labels(r, 2)) {
                JsonObject o = new JsonObject();
                o.add("labelId", l.get("id"));
                o.add("labelName", l.get("name"));
                o.addProperty("sourceType", r.num("sourceType", 0));
                o.addProperty("isTempLabel", false);
                out.add(o);
            }
            return out;
        });
        s.on("game-work", "mobile/game/list/by-label", r -> Store.page(cards(r, g -> g.get("category").getAsInt() == 2
                && genres(g).contains(label(r, r.lng("labelId", 0)))), r, 10));
        s.on("app-mall", "app/indie/game/config", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> cards = cards(r, g -> product(r.store, g) != null);
            cards.forEach(c -> c.addProperty("discount", "-" + c.get("discount").getAsString())); // HorizontalCardAdapter adds only "%"
            out.add(config(r, 1, "独立精选", cards));
            return out;
        });
        s.on("app-mall", "app/indie/game/config/{configId}", r -> {
            JsonArray out = new JsonArray();
            out.add(config(r, (int) r.varLong("configId"), "独立精选", ContentRoutes.page(cards(r, g -> product(r.store, g) != null), r.page(), r.size(20))));
            return out;
        });
        s.on("app-mall", "app/indie/game/tag", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : labels(r, 0)) {
                JsonObject o = new JsonObject();
                o.add("tagId", l.get("id"));
                o.add("tagName", l.get("name"));
                out.add(o);
            }
            return out;
        });
        s.on("app-mall", "app/indie/game/tag/page", r -> {
            List<JsonObject> out = new ArrayList<>();
            String tag = label(r, r.lng("tagId", 0));
            for (JsonObject c : cards(r, g -> product(r.store, g) != null && (tag == null || genres(g).contains(tag)))) {
                JsonObject o = new JsonObject();
                o.add("gameId", c.get("gameId"));
                o.add("productId", c.get("productId"));
                o.add("productName", c.get("cname"));
                o.add("cover", c.get("faceUrl"));
                o.add("currentPrice", c.get("currentPrice"));
                o.add("originalPrice", c.get("originalPrice"));
                o.addProperty("discountRate", "-" + c.get("discount").getAsString()); // IndependentPageAdapter adds only "%"
                o.add("tags", c.get("genres"));
                o.addProperty("unPublishPrice", false);
                out.add(o);
            }
            return Store.page(out, r, 7);
        });
        s.on("app-mall", "app/indie/game/banner", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement b : r.store.config.getAsJsonArray("banners")) if (b.getAsJsonObject().get("scopeType").getAsInt() == 3) out.add(b);
            return out;
        });
        s.on("game-work", "chosen-recommend/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : cards(r, GameRoutes::published)) {
                JsonObject o = new JsonObject();
                o.add("id", c.get("gameId"));
                o.add("gameId", c.get("gameId"));
                o.add("title", c.get("cname"));
                o.add("name", c.get("cname"));
                o.add("picUrl", c.get("faceUrl"));
                o.add("icon", c.get("logo"));
                o.addProperty("contentType", "game");
                out.add(o);
            }
            return Store.page(out, r, 10);
        });

        // reviews
        s.on("game-work", "review/{gameId}", r -> {
            List<JsonObject> out = reviews(r, c -> c.get("gameId").getAsLong() == r.varLong("gameId"), r.num("queryType", 0) == 1);
            if (r.num("queryType", 0) == 2) out.sort(Comparator.comparing((JsonObject c) -> -c.get("reviewScore").getAsDouble())); // 好评: the best-scored first
            return Store.page(out, r, 10);
        });
        s.on("game-work", "review/{id}/info", r -> review(r, ContentRoutes.find(r.store, r.varLong("id"))));
        s.on("game-work", "review/add", GameRoutes::writeReview);
        s.on("game-work", "review/update", GameRoutes::writeReview);
        s.on("game-work", "review/operate", GameRoutes::operate);

        // search
        s.on("game-work", "game/search", r -> Store.page(cards(r, g -> hit(g, r.str("keyword"))), r, 10));
        s.on("game-work", "search", r -> {
            remember(r, r.str("keyword"));
            return ContentRoutes.array(cards(r, g -> hit(g, r.str("keyword"))));
        });
        s.on("game-work", "search/game/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : r.store.games.values()) if (hit(g, r.str("keyword"))) out.add(g.get("chineseName"));
            return out;
        });
        s.on("game-work", "wiki/search/list", r -> Store.page(wiki(r, r.str("query")), r, 10));
        s.on("game-work", "wiki/hot/wiki/list", r -> Store.page(wiki(r, r.str("query")), r, 10));
        s.on("game-work", "wiki/search/last/game-guide", r -> Store.page(guides(r, r.str("query")), r, 10));
        s.on("game-work", "search/index", GameRoutes::searchIndex);
        s.on("game-work", "search/history/delete", r -> {
            r.store.marks("search", r.requireUser()).clear();
            return new JsonObject();
        });
    }

    static long id(JsonObject g) {
        return g.get("gameId").getAsLong();
    }

    static JsonObject game(Store st, long id) {
        JsonObject g = st.games.get(id);
        if (g == null) throw new Fail(0, "游戏不存在");
        return g;
    }

    static List<String> genres(JsonObject g) {
        return g.getAsJsonArray("genres").asList().stream().map(JsonElement::getAsString).toList();
    }

    static boolean shareGenre(JsonObject a, JsonObject b) {
        return genres(a).stream().anyMatch(genres(b)::contains);
    }

    /** A game's DLC (game/extension, counted in the detail's dlcNum): the other games sharing a genre. */
    static List<JsonObject> dlcs(Req r, JsonObject g) {
        return cards(r, x -> x != g && shareGenre(x, g));
    }

    static boolean hit(JsonObject g, String q) {
        return q != null && !q.isBlank() && Store.matches(g, q, "chineseName", "englishName", "genres", "developer");
    }

    /** The product on sale for this game, if any. */
    static JsonObject product(Store st, JsonObject g) {
        for (JsonObject p : st.products.values()) if (p.get("gameId").getAsLong() == id(g)) return p;
        return null;
    }

    static boolean published(JsonObject g) {
        return !LocalDate.parse(g.get("publishTime").getAsString()).isAfter(LocalDate.now());
    }

    /** A game as the list beans read it (GameCardInfoBean / WrapperGameTypeBean), with the price of its product. */
    static JsonObject card(Store st, JsonObject g, Long me) {
        JsonObject o = new JsonObject();
        o.add("id", g.get("gameId"));
        o.add("gameId", g.get("gameId"));
        o.add("cname", g.get("chineseName"));
        o.add("name", g.get("englishName"));
        o.add("title", g.get("chineseName"));
        o.add("faceUrl", g.get("faceUrl"));
        o.add("verticalFaceUrl", g.get("verticalFaceUrl"));
        o.add("logo", g.get("logoUrl"));
        o.add("genres", g.get("genres"));
        o.add("communityId", g.get("communityId"));
        o.add("category", g.get("category"));
        o.addProperty("jumpType", 1);
        o.addProperty("followStatus", st.marked("games", me, id(g)) ? 1 : 0);
        o.addProperty("published", published(g));
        o.add("showPublishTime", g.get("publishTime"));
        o.addProperty("currentPlayerNum", g.get("currentPlayerNum").getAsString());
        o.addProperty("steamFavorableRate", g.get("score").getAsString());
        o.addProperty("steamFollowNum", String.valueOf(st.count("games", id(g))));
        JsonArray labels = new JsonArray();
        List<String> all = allGenres(st);
        for (String genre : genres(g)) {
            JsonObject l = new JsonObject();
            l.addProperty("id", all.indexOf(genre) + 1);
            l.addProperty("name", genre);
            l.addProperty("type", 1);
            l.addProperty("sourceType", 1);
            labels.add(l);
        }
        o.add("gameLabels", labels);
        JsonObject p = product(st, g);
        o.addProperty("priceUnit", "¥");
        o.addProperty("free", 0);
        o.addProperty("lowest", 0);
        o.addProperty("showPrice", p == null ? 0 : 1);
        if (p != null) {
            JsonObject spec = p.getAsJsonArray("specs").get(0).getAsJsonObject();
            double now = spec.get("actualPrice").getAsDouble(), was = spec.get("originalPrice").getAsDouble();
            o.add("currentPrice", spec.get("actualPrice"));
            o.add("originalPrice", spec.get("originalPrice"));
            o.addProperty("discount", String.valueOf(Math.round((1 - now / was) * 100))); // the cards show "-" + discount + "%"
            o.addProperty("discountAmount", String.format("%.2f", was - now));
            o.add("productId", p.get("productId"));
        }
        return o;
    }

    /** A card's prices as the price objects read them (the detail's steamPrice, a release's price); null when not on sale. */
    static JsonObject price(JsonObject card) {
        if (!card.has("productId")) return null;
        JsonObject price = new JsonObject();
        for (String k : new String[]{"currentPrice", "originalPrice", "priceUnit", "free", "lowest", "discount"}) price.add(k, card.get(k));
        price.add("mallProductId", card.get("productId"));
        return price;
    }

    static List<JsonObject> cards(Req r, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.store.games.values()) if (which.test(g)) out.add(card(r.store, g, r.user()));
        return out;
    }

    private static List<JsonObject> byPlayers(List<JsonObject> cards) {
        cards.sort(Comparator.comparing((JsonObject c) -> -Long.parseLong(c.get("currentPlayerNum").getAsString())));
        return cards;
    }

    private static Object detail(Req r, JsonObject g) {
        JsonObject o = card(r.store, g, r.user());
        o.add("chineseName", g.get("chineseName"));
        o.add("englishName", g.get("englishName"));
        o.add("commonName", g.get("chineseName"));
        o.add("logoUrl", g.get("logoUrl"));
        o.add("description", g.get("description"));
        o.add("content", g.get("description"));
        o.addProperty("pcRequirement", "");
        o.add("publishTime", g.get("publishTime"));
        JsonObject cm = r.store.communities.get(g.get("communityId").getAsLong());
        o.addProperty("communityName", cm == null ? "" : cm.get("name").getAsString());
        JsonArray platforms = new JsonArray();
        int i = 0;
        for (JsonElement p : g.getAsJsonArray("platforms")) {
            JsonObject x = new JsonObject();
            x.addProperty("id", ++i);
            x.add("name", p);
            x.addProperty("icon", "");
            platforms.add(x);
        }
        o.add("platforms", platforms);
        JsonObject dev = new JsonObject();
        List<String> devNames = r.store.games.values().stream().map(x -> x.get("developer").getAsString()).distinct().toList();
        dev.addProperty("id", devNames.indexOf(g.get("developer").getAsString()) + 1);
        dev.add("chineseName", g.get("developer"));
        dev.add("englishName", g.get("developer"));
        JsonArray devs = new JsonArray();
        devs.add(dev);
        o.add("developerList", devs);
        o.add("publisherList", devs);
        List<JsonObject> reviews = reviews(r, c -> c.get("gameId").getAsLong() == id(g), false);
        double avg = reviews.stream().mapToDouble(c -> c.get("reviewScore").getAsDouble() * 2).average().orElse(0);
        if (!reviews.isEmpty()) { // a game no one has reviewed has no gameReview: the pages show it as having no score
            JsonObject gr = new JsonObject();
            gr.addProperty("score", String.format("%.1f", avg));
            gr.addProperty("numberStr", String.valueOf(reviews.size()));
            o.add("gameReview", gr);
            JsonObject range = new JsonObject(); // RANGE_1..RANGE_5: the percent of reviews at each number of stars (counted to the nearest whole star)
            for (int n = 1; n <= 5; n++) {
                int stars = n;
                long at = reviews.stream().filter(c -> Math.round(c.get("reviewScore").getAsDouble()) == stars).count();
                range.addProperty("RANGE_" + n, String.valueOf(Math.round(at * 100.0 / reviews.size())));
            }
            o.add("gameReviewRange", range);
        }
        o.addProperty("reviewNumStr", String.valueOf(reviews.size()));
        Long me = r.user();
        o.addProperty("reviewStatus", reviews.stream().anyMatch(c -> me != null && c.get("createBy").getAsLong() == me) ? 1 : 0);
        String steamId = me == null ? null : r.store.steamBinds.get(me);
        o.addProperty("wishlistStatus", steamId != null && r.store.steam.get(steamId).getAsJsonArray("wishlist").contains(g.get("appid")) ? 1 : 0);
        o.add("appid", g.get("appid"));
        o.addProperty("viewType", g.has("viewType") ? g.get("viewType").getAsInt() : 0); // 1: the Steam layout, the one showing DLCs
        o.addProperty("dlcNum", dlcs(r, g).size());
        o.addProperty("androidBuyStatus", product(r.store, g) == null ? 0 : 1);
        o.addProperty("sellStatus", product(r.store, g) == null ? 0 : 1);
        if (o.has("productId")) o.add("steamPrice", price(o));
        o.add("similarGames", ContentRoutes.array(cards(r, x -> x != g && shareGenre(x, g))));
        o.add("gameLabelList", o.get("gameLabels"));
        o.add("imageList", new JsonArray());
        o.add("videoList", new JsonArray());
        return o;
    }

    private static Object extensions(Store st, JsonObject g) {
        JsonObject players = new JsonObject();
        players.add("currentPlayerNum", g.get("currentPlayerNum"));
        players.addProperty("currentPlayerNumStr", g.get("currentPlayerNum").getAsString());
        JsonObject stats = new JsonObject();
        stats.add("onlinePlayerNum", players);
        JsonObject o = new JsonObject();
        o.add("statisticsData", stats);
        o.add("gameLabelList", card(st, g, null).get("gameLabels"));
        o.add("mediaPlatformRelationList", new JsonArray());
        o.add("gameAwardRelationList", new JsonArray());
        o.add("priceComparisonList", new JsonArray());
        o.addProperty("belongToXgp", false);
        return o;
    }

    private static JsonObject config(Req r, int id, String name, List<JsonObject> cards) {
        JsonObject o = new JsonObject();
        o.addProperty("configId", id);
        o.addProperty("configName", name);
        o.addProperty("configNameLabel", "");
        o.add("gameCardInfos", ContentRoutes.array(cards));
        o.addProperty("positionSort", id);
        o.addProperty("itemLayoutType", 1);
        o.addProperty("showStyle", "");
        o.addProperty("endTime", LocalDate.now() + " 23:59:59"); // sales end with the day; the app counts down to it
        o.addProperty("backgroundUrl", "");
        o.addProperty("headUrl", "");
        o.addProperty("logoUrl", "");
        return o;
    }

    private static JsonObject firstBuy(Req r) {
        return config(r, 4, "新人首单", cards(r, g -> product(r.store, g) != null));
    }

    /** The games tab: hot games by players, new releases, games on sale, and the rank cards after the first. */
    private static Object configInfo(Req r) {
        List<JsonObject> fresh = cards(r, GameRoutes::published);
        fresh.sort(Comparator.comparing((JsonObject c) -> c.get("showPublishTime").getAsString()).reversed());
        JsonArray list = new JsonArray();
        list.add(config(r, 1, "热门游戏", byPlayers(cards(r, GameRoutes::published))));
        list.add(config(r, 2, "新游推荐", fresh));
        list.add(config(r, 3, "正在特惠", cards(r, g -> product(r.store, g) != null)));
        JsonArray ranks = new JsonArray();
        for (int id : new int[]{11, 12, 14}) ranks.add(rank(r, id));
        JsonObject rank = new JsonObject();
        rank.add("gameRanks", ranks);
        rank.addProperty("positionSort", 1);
        JsonObject o = new JsonObject();
        o.add("gameInfoList", list);
        o.add("gameConfigRank", rank);
        return o;
    }

    private static Object months(Req r) {
        Map<String, Integer> count = new TreeMap<>();
        for (JsonObject g : r.store.games.values()) count.merge(g.get("publishTime").getAsString().substring(0, 7), 1, Integer::sum);
        JsonArray out = new JsonArray();
        count.forEach((ym, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("publishYearMonth", ym);
            o.addProperty("publishYear", Integer.parseInt(ym.substring(0, 4)));
            o.addProperty("publishMonth", Integer.parseInt(ym.substring(5)));
            o.addProperty("gameCount", n);
            out.add(o);
        });
        return out;
    }

    /** Games released in the given month (or from it on, unless limitYearMonth), by release date. */
    private static Object releases(Req r) {
        String ym = r.str("publishYearMonth", "");
        boolean limit = Boolean.parseBoolean(r.str("limitYearMonth", "true"));
        List<JsonObject> games = new ArrayList<>(r.store.games.values().stream().filter(g -> {
            String m = g.get("publishTime").getAsString().substring(0, 7);
            return ym.isEmpty() || (limit ? m.equals(ym) : m.compareTo(ym) >= 0);
        }).toList());
        games.sort(Comparator.comparing(g -> g.get("publishTime").getAsString()));
        JsonArray out = new JsonArray();
        for (JsonObject g : games) {
            JsonObject c = card(r.store, g, r.user());
            c.add("icon", g.get("logoUrl"));
            c.add("publishDateTitle", g.get("publishTime"));
            c.add("price", price(c)); // GameSellMonthAdapter reads the prices from here
            c.addProperty("publishTimestamp", LocalDate.parse(g.get("publishTime").getAsString()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
            c.addProperty("steamFollowNumStr", c.get("steamFollowNum").getAsString());
            c.addProperty("steamFollowNum", Integer.parseInt(c.get("steamFollowNum").getAsString()));
            JsonObject o = new JsonObject();
            String t = g.get("publishTime").getAsString();
            o.add("id", g.get("gameId"));
            o.addProperty("type", 1);
            o.add("title", g.get("chineseName"));
            o.addProperty("publishTime", t);
            o.addProperty("publishTimeStr", t);
            o.addProperty("publishYearMonth", t.substring(0, 7));
            o.addProperty("publishYear", Integer.parseInt(t.substring(0, 4)));
            o.addProperty("publishMonth", Integer.parseInt(t.substring(5, 7)));
            o.add("game", c);
            o.add("chosenGames", new JsonArray());
            out.add(o);
        }
        return out;
    }

    /** Every genre once, in order of first appearance over all games: a genre's label id is its number (1..n) here. */
    private static List<String> allGenres(Store st) {
        List<String> all = new ArrayList<>();
        for (JsonObject g : st.games.values()) for (String x : genres(g)) if (!all.contains(x)) all.add(x);
        return all;
    }

    /** Genres as numbered labels (see allGenres); category 0 = all games. */
    private static List<JsonObject> labels(Req r, int category) {
        List<String> names = new ArrayList<>();
        for (JsonObject g : r.store.games.values()) {
            if (category != 0 && g.get("category").getAsInt() != category) continue;
            for (String x : genres(g)) if (!names.contains(x)) names.add(x);
        }
        List<String> all = allGenres(r.store);
        List<JsonObject> out = new ArrayList<>();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("id", all.indexOf(n) + 1);
            o.addProperty("name", n);
            out.add(o);
        }
        return out;
    }

    private static String label(Req r, long id) {
        for (JsonObject l : labels(r, 0)) if (l.get("id").getAsLong() == id) return l.get("name").getAsString();
        return null;
    }

    /** A ranking: rankId 1 by players now, 12 games on sale by discount, 14 by community followers, otherwise by review score. */
    private static JsonObject rank(Req r, int rankId) {
        List<JsonObject> games = new ArrayList<>(r.store.games.values());
        if (rankId == 12) games.removeIf(g -> product(r.store, g) == null);
        games.sort(Comparator.comparing((JsonObject g) -> switch (rankId) {
            case 1 -> -g.get("currentPlayerNum").getAsDouble();
            case 12 -> -card(r.store, g, null).get("discount").getAsDouble();
            case 14 -> -(double) r.store.count("communities", g.get("communityId").getAsLong());
            default -> -g.get("score").getAsDouble();
        }));
        JsonArray infos = new JsonArray();
        for (JsonObject g : games) {
            JsonObject c = card(r.store, g, r.user());
            JsonObject o = new JsonObject();
            o.add("gameId", g.get("gameId"));
            o.add("gameName", g.get("chineseName"));
            o.addProperty("communityId", g.get("communityId").getAsString());
            o.addProperty("communityFollowNum", r.store.count("communities", g.get("communityId").getAsLong()));
            o.add("genres", g.get("genres"));
            o.add("logoUrl", g.get("logoUrl"));
            o.add("verticalFaceUrl", g.get("verticalFaceUrl"));
            o.add("reviewScore", g.get("score"));
            o.add("gameMediaList", new JsonArray());
            o.addProperty("mallPrice", c.has("originalPrice") ? c.get("originalPrice").getAsString() : "");
            o.addProperty("mallDiscount", c.has("currentPrice") ? c.get("currentPrice").getAsString() : "");
            o.addProperty("mallDisRate", c.has("discount") ? c.get("discount").getAsString() : "");
            infos.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("rankId", rankId);
        o.addProperty("rankTitle", switch (rankId) {
            case 1 -> "在线人数榜";
            case 12 -> "特惠榜";
            case 14 -> "关注榜";
            default -> "评分榜";
        });
        o.addProperty("sort", rankId);
        o.addProperty("logoUrl", "");
        o.addProperty("backgroundUrl", "");
        o.add("rankInfos", infos);
        return o;
    }

    /** Developers are numbered by first appearance; the page lists all their games. */
    private static Object developer(Req r) {
        List<String> devs = new ArrayList<>();
        for (JsonObject g : r.store.games.values()) if (!devs.contains(g.get("developer").getAsString())) devs.add(g.get("developer").getAsString());
        int id = (int) r.varLong("id");
        if (id < 1 || id > devs.size()) throw new Fail(0, "开发商不存在");
        String name = devs.get(id - 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("chineseName", name);
        o.addProperty("englishName", name);
        o.addProperty("description", "");
        o.addProperty("logoUrl", "");
        o.addProperty("backgroundUrl", "");
        List<JsonObject> games = cards(r, g -> g.get("developer").getAsString().equals(name));
        games.forEach(c -> c.addProperty("show", true));
        o.add("games", ContentRoutes.array(games));
        return o;
    }

    // ---- reviews ----

    static JsonObject review(Req r, JsonObject c) {
        JsonObject o = ContentRoutes.view(r.store, c, r.user());
        long id = c.get("id").getAsLong();
        for (String k : new String[]{"unlike", "happy"}) {
            o.addProperty(k + "Num", r.store.count(k, id));
            o.addProperty(k + "Flag", r.store.marked(k, r.user(), id) ? 1 : 0);
        }
        return o;
    }

    private static List<JsonObject> reviews(Req r, Predicate<JsonObject> which, boolean hottest) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : (hottest ? ContentRoutes.hottest(r, c -> ContentRoutes.type(c) == ContentRoutes.REVIEW && which.test(c))
                : ContentRoutes.views(r, c -> ContentRoutes.type(c) == ContentRoutes.REVIEW && which.test(c)))) {
            out.add(review(r, r.store.contents.get(v.get("id").getAsLong())));
        }
        return out;
    }

    /** A new review (one per user and game), or an edit of the user's own when id is given. */
    private static Object writeReview(Req r) {
        long me = r.requireUser();
        JsonObject g = game(r.store, r.lng("gameId", 0));
        String text = r.str("content", "").trim();
        if (text.isEmpty()) throw new Fail(0, "评价内容不能为空");
        JsonObject c;
        if (r.has("id") || r.has("reviewId")) {
            c = ContentRoutes.find(r.store, r.lng("id", r.lng("reviewId", 0)));
            if (ContentRoutes.author(c) != me) throw new Fail(0, "无权修改");
        } else {
            for (JsonObject x : r.store.contents.values()) {
                if (ContentRoutes.type(x) == ContentRoutes.REVIEW && ContentRoutes.author(x) == me && x.get("gameId").getAsLong() == id(g)) {
                    throw new Fail(0, "你已经评价过这款游戏");
                }
            }
            c = new JsonObject();
            c.addProperty("id", r.store.nextId());
            c.addProperty("contentTypeId", ContentRoutes.REVIEW);
            c.addProperty("title", "");
            c.addProperty("authorId", me);
            c.add("gameId", g.get("gameId"));
            c.add("communityIds", new JsonArray());
            if (g.get("communityId").getAsLong() != 0) c.getAsJsonArray("communityIds").add(g.get("communityId"));
            c.add("topicIds", new JsonArray());
            c.add("files", new JsonArray());
            c.addProperty("createTime", Store.now());
            r.store.putContent(c);
        }
        c.addProperty("content", text);
        c.addProperty("score", Double.parseDouble(r.str("score", "0")) * 2);
        return UserRoutes.wrap("id", c.get("id").getAsString());
    }

    /** operateType 1 like, 2 unlike, 3 happy; status 1 sets, 0 clears. */
    private static Object operate(Req r) {
        long me = r.requireUser();
        JsonObject c = ContentRoutes.find(r.store, r.lng("reviewId", 0));
        String kind = switch (r.num("operateType", 1)) {
            case 2 -> "unlike";
            case 3 -> "happy";
            default -> "like";
        };
        r.store.mark(kind, me, c.get("id").getAsLong(), r.num("status", 1) == 1);
        return null;
    }

    private static Object follow(Req r, boolean on) {
        long me = r.requireUser();
        JsonObject g = game(r.store, r.lng("gameId", 0));
        r.store.mark("games", me, id(g), on);
        return null;
    }

    // ---- search ----

    private static void remember(Req r, String keyword) {
        Long me = r.user();
        if (me == null || keyword == null || keyword.isBlank()) return;
        Map<Long, String> history = r.store.marks("search", me);
        long key = keyword.hashCode();
        history.remove(key);
        history.put(key, keyword);
    }

    /** Wiki entries: games matching the query with their guides (articles of their community). */
    private static List<JsonObject> wiki(Req r, String q) {
        remember(r, q);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.store.games.values()) {
            if (q != null && !q.isBlank() && !hit(g, q)) continue;
            List<JsonObject> guides = guides(r, g.get("chineseName").getAsString());
            JsonObject o = new JsonObject();
            o.add("id", g.get("gameId"));
            o.add("gameId", g.get("gameId"));
            o.add("name", g.get("chineseName"));
            o.add("faceUrl", g.get("faceUrl"));
            o.addProperty("gameGuideNum", guides.size());
            o.add("hotGuides", ContentRoutes.array(guides));
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> guides(Req r, String q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.contents.values()) {
            if (ContentRoutes.type(c) == ContentRoutes.ARTICLE && ContentRoutes.hit(c, q)) {
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("title", c.get("title"));
                out.add(o);
            }
        }
        return out;
    }

    private static Object searchIndex(Req r) {
        JsonArray hot = new JsonArray();
        for (JsonElement w : r.store.config.getAsJsonArray("hotSearch")) {
            JsonObject o = new JsonObject();
            o.add("title", w);
            JsonObject g = r.store.games.values().stream().filter(x -> x.get("chineseName").getAsString().equals(w.getAsString())).findFirst().orElse(null);
            o.addProperty("skipType", g == null ? 1 : 2); // 1 searches the word, 2 opens the game's page (game_topic)
            o.addProperty("gameIcon", g == null ? "" : g.get("logoUrl").getAsString());
            if (g != null) {
                o.add("gameId", g.get("gameId"));
                o.addProperty("contentTypeId", 11);
            }
            hot.add(o);
        }
        JsonArray history = new JsonArray();
        Long me = r.user();
        if (me != null) {
            List<String> words = new ArrayList<>(r.store.marks("search", me).values());
            for (int i = words.size() - 1; i >= 0; i--) history.add(words.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("searchHotInfoList", hot);
        o.add("searchHistoryList", history);
        o.add("contentHotList", ContentRoutes.array(ContentRoutes.hottest(r, ContentRoutes::isPost).stream().limit(5).map(ContentRoutes::hotItem).toList()));
        return o;
    }

    // ---- hot sell, themes, deals, related tabs ----

    /** type 1 released, 2 on sale, 3 upcoming (else all); filtration a genre label id (0 all); sort 1 players, 2 score, 3 release date. */
    private static Object hotSell(Req r) {
        int type = r.num("type", 0), sort = r.num("sort", 1);
        String genre = label(r, r.lng("filtration", 0));
        List<JsonObject> list = cards(r, g -> (genre == null || genres(g).contains(genre)) && switch (type) {
            case 1 -> published(g);
            case 2 -> product(r.store, g) != null;
            case 3 -> !published(g);
            default -> true;
        });
        if (sort == 2) list.sort(Comparator.comparing((JsonObject c) -> -c.get("steamFavorableRate").getAsDouble()));
        else if (sort == 3) list.sort(Comparator.comparing((JsonObject c) -> c.get("showPublishTime").getAsString()).reversed());
        else byPlayers(list);
        return Store.page(list, r, 10);
    }

    /** The hot-sell tabs with the genre filters and sorts hot/sell/list takes, and the game with the most players now. */
    private static Object hotSellConfig(Req r) {
        JsonObject cfg = r.store.config.getAsJsonObject("hotSell");
        JsonArray filters = new JsonArray();
        filters.add(filtration(0, "全部", true));
        for (JsonObject l : labels(r, 0)) filters.add(filtration(l.get("id").getAsInt(), l.get("name").getAsString(), false));
        JsonArray tabs = new JsonArray();
        for (JsonElement t : cfg.getAsJsonArray("tabs")) {
            JsonObject tab = t.getAsJsonObject().deepCopy();
            tab.add("filtrationList", filters);
            tab.add("sortList", cfg.get("sorts"));
            tabs.add(tab);
        }
        JsonObject o = new JsonObject();
        o.add("tabList", tabs);
        JsonObject top = byPlayers(cards(r, GameRoutes::published)).get(0), hot = new JsonObject();
        hot.add("gameId", top.get("gameId"));
        hot.add("name", top.get("cname"));
        hot.add("logo", top.get("logo"));
        o.add("hotSpotGame", hot);
        return o;
    }

    private static JsonObject filtration(int id, String name, boolean on) {
        JsonObject f = new JsonObject();
        f.addProperty("filtration", id);
        f.addProperty("name", name);
        f.addProperty("isDefaulted", on);
        return f;
    }

    /** A game's theme page (theme id = game id): its news as banners, other posts as recommends, and a buy button when on sale. */
    private static Object theme(Req r) {
        JsonObject g = game(r.store, r.varLong("id")), p = product(r.store, g);
        JsonArray banners = new JsonArray(), recommends = new JsonArray();
        for (JsonObject v : ContentRoutes.views(r, c -> ContentRoutes.inCommunity(c, g.get("communityId").getAsLong()))) {
            JsonObject item = new JsonObject();
            for (String k : new String[]{"id", "contentId", "contentType", "contentTypeId", "title", "picUrl", "createTime"}) if (v.has(k)) item.add(k, v.get(k));
            item.add("gameId", g.get("gameId"));
            ContentRoutes.titled(item, v);
            (ContentRoutes.type(v) == ContentRoutes.NEWS ? banners : recommends).add(item);
        }
        JsonObject o = new JsonObject();
        o.add("gameId", g.get("gameId"));
        o.add("communityId", g.get("communityId"));
        o.add("gameBannerList", banners);
        o.add("gameRecommendList", recommends);
        if (p != null) {
            JsonObject b = new JsonObject();
            b.addProperty("title", "购买" + g.get("chineseName").getAsString());
            b.add("picUrl", p.get("productCoverUrl"));
            b.add("gameId", g.get("gameId"));
            b.addProperty("contentType", "game");
            o.add("button", b);
        }
        return o;
    }

    /** Deal notices: one per followed game whose product sells below its original price, newest follow first. */
    private static Object deals(Req r) {
        long me = r.requireUser();
        List<JsonObject> out = new ArrayList<>();
        r.store.marks("games", me).forEach((gid, time) -> {
            JsonObject g = r.store.games.get(gid);
            JsonObject c = g == null ? null : card(r.store, g, me);
            if (c == null || !c.has("productId") || c.get("currentPrice").getAsDouble() >= c.get("originalPrice").getAsDouble()) return;
            JsonObject price = new JsonObject(), item = new JsonObject(), m = new JsonObject();
            price.addProperty("free", 0);
            price.addProperty("lowest", 0);
            for (String k : new String[]{"currentPrice", "originalPrice", "priceUnit"}) price.add(k, c.get(k));
            price.add("lowestPrice", c.get("currentPrice"));
            price.addProperty("discount", "-" + c.get("discount").getAsString()); // GamePreferenceActivity adds only "%"
            price.addProperty("discountDeadLine", "");
            price.addProperty("sourceLogoUrl", "");
            item.add("gameId", g.get("gameId"));
            item.add("gameName", g.get("chineseName"));
            item.add("faceUrl", g.get("faceUrl"));
            item.add("price", price);
            item.add("relatedId", c.get("productId"));
            m.addProperty("id", gid);
            m.addProperty("sendTime", time.replace(' ', 'T')); // ISO, as the row's TimeUtils.formatRelativeTime parses it
            JsonArray list = new JsonArray();
            list.add(item);
            m.add("gameList", list);
            out.add(0, m);
        });
        return Store.page(out, r, 10);
    }

    /** The ids of a game's tabs, found from any one of them: tabType 1 game, 2 community, 3 wiki (= game), 4 Steam appid. */
    private static Object relatedTab(Req r) {
        long id = r.lng("tabId", 0);
        int type = r.num("tabType", 1);
        JsonObject o = new JsonObject();
        o.addProperty("gameId", 0);
        o.addProperty("communityId", type == 2 && r.store.communities.containsKey(id) ? id : 0);
        o.addProperty("wikiId", 0);
        o.addProperty("wikiUrl", "");
        o.addProperty("steamAppId", 0);
        for (JsonObject g : r.store.games.values()) {
            if (id == 0 || id != (type == 2 ? g.get("communityId") : type == 4 ? g.get("appid") : g.get("gameId")).getAsLong()) continue;
            o.add("gameId", g.get("gameId"));
            o.add("communityId", g.get("communityId"));
            o.add("wikiId", guides(r, g.get("chineseName").getAsString()).isEmpty() ? o.get("wikiId") : g.get("gameId"));
            o.add("steamAppId", g.get("appid"));
        }
        if (o.get("gameId").getAsLong() == 0 && o.get("communityId").getAsLong() == 0) throw new Fail(0, "游戏不存在");
        return o;
    }
}
