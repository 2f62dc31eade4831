// Part of the stand-in for the app's backend HTTP API: content (news, moments, articles, videos),
// feeds, detail metrics, comments and replies, likes and collects, communities, topics, banners,
// publishing, a user's creations, collects and browse history, search over posts and news, the
// community square, the quiz cards with their result shares, and the old forum's sub-board topic lists.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Req;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Registers the content routes on the server and answers them from the in-memory Store. Each
 * content row is built on demand by view, which recounts likes, collects and replies from the
 * store's marks and comments on every call. Feeds list content newest first by its createTime
 * string, and hot lists order it by likes plus replies. New moments, comments and marks take
 * effect in the store at once. Some fields are fixed rather than stored: auditStatus and
 * enableStatus are always 1, the file size of content other than videos is 0, and a community's
 * top list is always empty.
 */
final class ContentRoutes {

    static final int MOMENT = 0, ARTICLE = 1, VIDEO = 3, NEWS = 6, REVIEW = 7;

    private ContentRoutes() {
    }

    static void register(BackendServer s) {
        // feeds and lists
        s.on("community", "news/list", r -> Store.page(views(r, c -> type(c) == NEWS), r, 10));
        s.on("community", "news/search/list", r -> Store.page(views(r, c -> type(c) == NEWS && hit(c, r.str("query"))), r, 10));
        s.on("community", "community/search/post", r -> Store.page(views(r, c -> isPost(c) && hit(c, r.str("query"))), r, 10));
        s.on("community", "common/search/list", r -> {
            JsonObject o = new JsonObject();
            o.add("communityPostList", array(views(r, c -> isPost(c) && hit(c, r.str("keyword")))));
            o.add("newList", array(views(r, c -> type(c) == NEWS && hit(c, r.str("keyword")))));
            return o;
        });
        s.on("community", "community/moment/list", r -> Store.page(views(r, c -> type(c) == MOMENT), r, 10));
        s.on("wapapp", "getbbstopiclist", r -> Store.page(r.store.bbsTopics.asList().stream()
                .filter(t -> t.getAsJsonObject().get("fid").getAsInt() == r.num("fid", 0)).toList(), r, 10));
        s.on("community", "user/focused-contents", ContentRoutes::focused);
        s.on("community", "community/latest/{id}/list", r -> Store.page(views(r, c -> inCommunity(c, r.varLong("id"))), r, 10));
        s.on("community", "community/hottest/{id}/list", r -> Store.page(hottest(r, c -> inCommunity(c, r.varLong("id"))), r, 10));
        s.on("community", "community/{id}/gl/list", r -> Store.page(views(r, c -> type(c) == ARTICLE && inCommunity(c, r.varLong("id"))), r, 10));
        s.on("community", "community/{id}/news/list", r -> Store.page(views(r, c -> type(c) == NEWS && inCommunity(c, r.varLong("id"))), r, 10));
        s.on("community", "config/content/hot", ContentRoutes::hot);
        s.on("community", "videos/list", ContentRoutes::videoList);
        s.on("community", "index/videos/recommends", r -> array(page(views(r, c -> type(c) == VIDEO), r.page(), 10)));
        s.on("community", "topic/{id}/contents", r -> Store.page(r.num("sortType", 0) == 1
                ? hottest(r, c -> Store.ids(c.get("topicIds")).contains(r.varLong("id")))
                : views(r, c -> Store.ids(c.get("topicIds")).contains(r.varLong("id"))), r, 10));
        s.on("community", "user/info/{id}", r -> Store.page(views(r, c -> author(c) == r.varLong("id") && ofType(c, r.str("type"))), r, 10));
        s.on("game-work", "review/{userId}/list", r -> Store.page(views(r, c -> author(c) == r.varLong("userId") && type(c) == REVIEW), r, 10));
        s.on("community", "user/collect", r -> Store.page(marked(r, "collect", r.str("type")), r, 10));
        s.on("community", "user/browse/history", r -> Store.page(marked(r, "history", r.str("type")), r, 10));
        s.on("community", "banners", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement b : r.store.config.getAsJsonArray("banners")) {
                if (b.getAsJsonObject().get("scopeType").getAsInt() == r.num("scopeType", 1)) out.add(b.getAsJsonObject());
            }
            return Store.page(out, r, 10);
        });
        s.on("community", "news/review/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : views(r, c -> type(c) == REVIEW)) {
                JsonObject g = r.store.games.get(v.get("gameId").getAsLong()), o = new JsonObject(), x = new JsonObject();
                o.add("contentId", v.get("id"));
                o.add("contentTypeId", v.get("contentTypeId"));
                o.add("authScore", r.store.contents.get(v.get("id").getAsLong()).get("score"));
                o.add("features", v.get("content"));
                x.add("gameId", g.get("gameId"));
                x.add("gameName", g.get("chineseName"));
                x.add("gameEnglishName", g.get("englishName"));
                x.addProperty("gameType", String.join("/", GameRoutes.genres(g)));
                x.add("verticalFaceUrl", g.get("verticalFaceUrl"));
                x.add("publishTime", g.get("publishTime"));
                o.add("game", x);
                out.add(o);
            }
            return Store.page(out, r, 10);
        });
        s.on("community", "group/msg/notice/view/{id}", r -> {
            r.store.mark("noticeViewed", r.requireUser(), r.varLong("id"), true);
            return "ok";
        });
        s.on("community", "index/recommend/config", ContentRoutes::findConfig);
        s.on("community", "content/recommend/info", ContentRoutes::recommendInfo);

        // detail
        for (String kind : new String[]{"news/{id}/metrics", "article/metrics/{id}", "moment/select/{id}", "videos/{id}", "videos/{id}/metrics"}) {
            s.on("community", kind, r -> detail(r, r.varLong("id")));
        }
        s.on("community", "videos/{id}/browse/history", r -> {
            detail(r, r.varLong("id"));
            return UserRoutes.wrap("videoId", r.varLong("id"));
        });
        s.on("community", "user/content/status", r -> {
            JsonObject c = find(r.store, r.lng("contentId", 0));
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("contentTypeId", c.get("contentTypeId"));
            o.addProperty("auditStatus", 1);
            o.addProperty("enableStatus", 1);
            return o;
        });

        // likes and collects
        s.on("community", "like", r -> toggle(r, "like", true));
        s.on("community", "like/cancel", r -> toggle(r, "like", false));
        s.on("community", "collect", r -> toggle(r, "collect", true));
        s.on("community", "collect/cancel", r -> toggle(r, "collect", false));
        s.on("community", "like/reply", r -> likeReply(r, true));
        s.on("community", "like/reply/cancel", r -> likeReply(r, false));
        s.on("game-work", "reply/like", r -> likeReply(r, !"0".equals(r.str("status", "1"))));

        // comments
        for (String kind : new String[]{"news", "videos", "moment", "article"}) {
            s.on("community", kind + "/reply/info/{id}", r -> replies(r, r.varLong("id")));
            s.on("community", kind + "/reply/more/{id}", r -> Store.page(subReplies(r, r.varLong("id")), r, 10));
            s.on("community", kind + "/reply/add", ContentRoutes::addReply);
        }
        s.on("game-work", "reply/info/{reviewId}", r -> replies(r, r.varLong("reviewId")));
        s.on("game-work", "reply/more/{replyId}", r -> Store.page(subReplies(r, r.varLong("replyId")), r, 10));
        s.on("game-work", "reply/add", ContentRoutes::addReply);
        s.on("community", "news/reply/delete/{id}", r -> deleteReply(r, r.varLong("id")));
        s.on("community", "videos/reply/delete", r -> deleteReply(r, r.lng("replyId", 0)));
        s.on("community", "moment/reply/delete", r -> deleteReply(r, r.lng("id", 0)));
        s.on("community", "article/reply/delete", r -> deleteReply(r, r.lng("id", 0)));
        s.on("game-work", "reply/delete/{replyId}", r -> deleteReply(r, r.varLong("replyId")));

        // publishing and deleting
        s.on("community", "moment/add", ContentRoutes::addMoment);
        s.on("community", "moment/delete", r -> deleteContent(r, r.lng("id", 0)));
        s.on("community", "article/delete", r -> deleteContent(r, r.lng("id", 0)));
        s.on("community", "videos/delete", r -> deleteContent(r, r.lng("id", 0)));
        s.on("game-work", "review/delete/{reviewId}", r -> deleteContent(r, r.varLong("reviewId")));

        // communities
        s.on("community", "community/info/{id}", r -> community(r, community(r.store, r.varLong("id"))));
        s.on("community", "community/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.store.communities.values()) if (Store.matches(c, r.str("query"), "name", "description")) out.add(community(r, c));
            return Store.page(out, r, 10);
        });
        s.on("community", "community/follower/list", r -> {
            JsonArray out = new JsonArray();
            for (long id : r.store.marks("communities", r.requireUser()).keySet()) out.add(community(r, community(r.store, id)));
            return out;
        });
        s.on("community", "community/follower/{uid}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (long id : r.store.marks("communities", r.varLong("uid")).keySet()) out.add(community(r, community(r.store, id)));
            return Store.page(out, r, 20);
        });
        s.on("community", "community/follow", r -> followCommunity(r, true));
        s.on("community", "community/follow/cancel", r -> followCommunity(r, false));
        s.on("community", "community/{id}/top/list", r -> new JsonArray());
        s.on("community", "community/hot-square", r -> {
            JsonArray out = new JsonArray();
            out.add(squareGroup(0, "热门", array(square(r, 0))));
            for (JsonElement c : r.store.config.getAsJsonArray("hobbyCategories")) {
                int code = c.getAsJsonObject().get("code").getAsInt();
                if (code != 0) out.add(squareGroup(code, c.getAsJsonObject().get("name").getAsString(), null));
            }
            return out;
        });
        s.on("community", "community/{typeId}/square", r -> Store.page(square(r, r.varLong("typeId")), r, 20));

        // quiz
        s.on("community", "quiz/items", r -> r.store.config.get("quizzes"));
        s.on("community", "quiz/result/share", r -> {
            r.requireUser();
            StartRoutes.keep(r, "quiz-share");
            JsonObject o = UserRoutes.wrap("resultId", r.str("resultId", ""));
            o.addProperty("shareNum", r.store.received.stream().filter(x -> x.get("kind").getAsString().equals("quiz-share")
                    && x.get("resultId").equals(o.get("resultId"))).count());
            return o;
        });

        // topics
        s.on("community", "topic/items", r -> Store.page(topicViews(r, r.store.topics.keySet()), r, 20));
        s.on("community", "topic/follow/all", r -> array(topicViews(r, r.store.marks("topics", r.requireUser()).keySet())));
        s.on("community", "topic/{id}/detail", ContentRoutes::topicDetail);
        s.on("community", "topic/{id}/follow", r -> followTopic(r, true));
        s.on("community", "topic/{id}/follow/cancel", r -> followTopic(r, false));
    }

    // ---- helpers over content records ----

    static int type(JsonObject c) {
        return c.get("contentTypeId").getAsInt();
    }

    static long author(JsonObject c) {
        return c.get("authorId").getAsLong();
    }

    static boolean isPost(JsonObject c) {
        return type(c) == MOMENT || type(c) == ARTICLE || type(c) == VIDEO;
    }

    static boolean hit(JsonObject c, String q) {
        return q != null && !q.isBlank() && Store.matches(c, q, "title", "content", "tagName");
    }

    static boolean inCommunity(JsonObject c, long id) {
        return type(c) != REVIEW && Store.ids(c.get("communityIds")).contains(id);
    }

    /** A type filter given as a content type id; anything else (empty, "all", a tab key) keeps all. */
    static boolean ofType(JsonObject c, String t) {
        return t == null || !t.matches("\\d+") || type(c) == Integer.parseInt(t);
    }

    static String typeName(int t) {
        return switch (t) {
            case MOMENT -> "dynamic";
            case ARTICLE -> "article";
            case VIDEO -> "video";
            case NEWS -> "news";
            case REVIEW -> "review";
            default -> "activity";
        };
    }

    static JsonObject find(Store st, long id) {
        JsonObject c = st.contents.get(id);
        if (c == null) throw new Fail(0, "内容不存在或已删除");
        return c;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    /** Views of the matching content, newest first. */
    static List<JsonObject> views(Req r, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.contents.values()) if (which.test(c)) out.add(view(r.store, c, r.user()));
        out.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
        return out;
    }

    /** Views of the matching content, most liked and discussed first. */
    static List<JsonObject> hottest(Req r, Predicate<JsonObject> which) {
        List<JsonObject> out = views(r, which);
        out.sort(Comparator.comparing((JsonObject o) -> -(o.get("likeNum").getAsInt() + o.get("replyNum").getAsInt())));
        return out;
    }

    static JsonArray files(JsonObject c) {
        JsonArray out = new JsonArray();
        if (type(c) == VIDEO) {
            out.add(videoFile(c));
            return out;
        }
        JsonArray given = c.has("files") ? c.getAsJsonArray("files") : new JsonArray();
        if (given.isEmpty() && c.has("cover")) {
            JsonObject f = new JsonObject();
            f.add("filePath", c.get("cover"));
            given = new JsonArray();
            given.add(f);
        }
        int i = 0;
        for (JsonElement e : given) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("fileId", c.get("id").getAsLong() * 100 + i);
            f.addProperty("sort", i++);
            f.addProperty("fileType", 1);
            if (!f.has("thumbnailPath")) f.add("thumbnailPath", f.get("filePath"));
            if (!f.has("width")) f.addProperty("width", 0);
            if (!f.has("height")) f.addProperty("height", 0);
            f.addProperty("fileSize", 0);
            f.addProperty("filename", f.get("filePath").getAsString().replaceAll(".*/", ""));
            out.add(f);
        }
        return out;
    }

    private static JsonObject videoFile(JsonObject c) {
        JsonObject f = new JsonObject();
        f.addProperty("fileId", c.get("id").getAsLong() * 100);
        f.add("filePath", c.get("url"));
        f.add("thumbnailPath", c.get("cover"));
        f.add("width", c.get("width"));
        f.add("height", c.get("height"));
        f.add("duration", c.get("duration"));
        f.addProperty("fileType", 2);
        f.addProperty("sort", 0);
        return f;
    }

    static JsonObject community(Store st, long id) {
        JsonObject c = st.communities.get(id);
        if (c == null) throw new Fail(0, "社区不存在");
        return c;
    }

    /** A record's createTime as the app's beans read it: ISO "yyyy-MM-dd'T'HH:mm:ss" (TimeUtils.formatRelativeTime). */
    static String iso(JsonObject c) {
        return c.get("createTime").getAsString().replace(' ', 'T');
    }

    /** One content record as the app's content beans read it (VideoDetailsBean, NewsDetailsBean, the feed and detail beans). */
    static JsonObject view(Store st, JsonObject c, Long me) {
        long id = c.get("id").getAsLong();
        long by = author(c);
        JsonObject a = UserRoutes.author(st, by, me);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("contentId", id);
        o.add("contentTypeId", c.get("contentTypeId"));
        o.add("type", c.get("contentTypeId"));
        o.addProperty("contentType", typeName(type(c)));
        o.add("title", c.get("title"));
        o.add("content", c.get("content"));
        o.addProperty("contentSource", type(c) == ARTICLE ? c.get("content").getAsString().replaceAll("<[^>]*>", "") : ""); // an article's text, without markup, under its title
        o.addProperty("createTime", iso(c));
        // epoch ms, as the similar-content rows under a detail (ArticleDetailsContentContainerView) read it
        o.addProperty("updateTime", String.valueOf(LocalDateTime.parse(iso(c)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        o.addProperty("publishTime", iso(c));
        o.add("author", a);
        o.addProperty("createBy", by);
        o.add("nickName", a.get("nickName"));
        o.add("avatar", a.get("avatar"));
        o.add("followFlag", a.get("followFlag"));
        JsonObject u = st.users.get(by);
        o.addProperty("ipRegion", u == null ? "" : u.get("ipRegion").getAsString());
        JsonArray communities = new JsonArray();
        for (long cid : Store.ids(c.get("communityIds"))) {
            JsonObject cm = st.communities.get(cid);
            if (cm == null) continue;
            JsonObject x = new JsonObject();
            x.addProperty("id", cid);
            x.add("name", cm.get("name"));
            x.add("pic", cm.get("pic"));
            x.add("thumbnailPath", cm.get("pic"));
            x.add("gameId", cm.get("gameId"));
            communities.add(x);
        }
        o.add("communities", communities);
        if (!communities.isEmpty()) o.add("name", communities.get(0).getAsJsonObject().get("name")); // the moment rows' "在 X 发布了"
        o.add("topicInfos", array(topicViews(st, me, Store.ids(c.get("topicIds")))));
        JsonArray files = files(c);
        o.add("files", files);
        if (!files.isEmpty()) {
            o.add("cover", files.get(0).getAsJsonObject().deepCopy());
            o.add("picUrl", files.get(0).getAsJsonObject().get(type(c) == VIDEO ? "thumbnailPath" : "filePath"));
        }
        if (type(c) == VIDEO) {
            o.get("cover").getAsJsonObject().add("filePath", c.get("cover"));
            o.add("file", files.get(0));
            o.add("url", c.get("url"));
        }
        int likes = st.count("like", id), collects = st.count("collect", id), replies = replyCount(st, id);
        o.addProperty("likeNum", likes);
        o.addProperty("strLikeNum", String.valueOf(likes));
        o.addProperty("likeFlag", st.marked("like", me, id) ? 1 : 0);
        o.addProperty("collectNum", collects);
        o.addProperty("strCollectNum", String.valueOf(collects));
        o.addProperty("collectFlag", st.marked("collect", me, id) ? 1 : 0);
        o.addProperty("replyNum", replies);
        o.addProperty("strReplyNum", String.valueOf(replies));
        o.addProperty("auditStatus", 1);
        o.addProperty("enableStatus", 1);
        if (c.has("tagName")) o.add("tagName", c.get("tagName"));
        if (type(c) == REVIEW) {
            JsonObject g = st.games.get(c.get("gameId").getAsLong());
            o.add("gameId", c.get("gameId"));
            o.add("gameName", g == null ? null : g.get("chineseName"));
            o.addProperty("reviewScore", c.get("score").getAsDouble() / 2); // stars out of 5, as the form sends them; the store keeps the 10-point score
        }
        return o;
    }

    /** Detail of one content: its view plus the single community id the detail bean reads; records the view in history. */
    private static Object detail(Req r, long id) {
        JsonObject c = find(r.store, id);
        Long me = r.user();
        if (me != null) {
            r.store.mark("history", me, id, false);
            r.store.mark("history", me, id, true);
        }
        JsonObject o = view(r.store, c, me);
        Set<Long> cids = Store.ids(c.get("communityIds"));
        o.addProperty("communityId", cids.isEmpty() ? 0 : cids.iterator().next());
        o.add("avatarStr", o.get("avatar"));
        return o;
    }

    private static Object focused(Req r) {
        long me = r.requireUser();
        Set<Long> people = r.store.marks("follows", me).keySet();
        Set<Long> communities = r.store.marks("communities", me).keySet();
        return Store.page(views(r, c -> type(c) != REVIEW && (people.contains(author(c))
                || Store.ids(c.get("communityIds")).stream().anyMatch(communities::contains))), r, 10);
    }

    /** A list that shows items by title shows a moment (no title) by its text: item [o] of content [v]. */
    static JsonObject titled(JsonObject o, JsonObject v) {
        JsonElement t = o.get("title");
        if (t == null || t.isJsonNull() || t.getAsString().isEmpty()) o.add("title", v.get("content"));
        return o;
    }

    private static Object hot(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject v : hottest(r, ContentRoutes::isPost).stream().limit(10).toList()) out.add(hotItem(v));
        return out;
    }

    /** A row of a hot list (Home's, the search page's): view [v] with its heat, titled. */
    static JsonObject hotItem(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.addProperty("contentHeat", String.valueOf(v.get("likeNum").getAsInt() * 10 + v.get("replyNum").getAsInt() * 20));
        o.add("communityList", v.get("communities"));
        o.addProperty("hotSwitch", 1);
        return titled(o, v);
    }

    /** The given video first, then the others, newest first. */
    private static Object videoList(Req r) {
        long first = r.lng("videoId", 0);
        List<JsonObject> all = views(r, c -> type(c) == VIDEO);
        all.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsLong() == first ? 0 : 1));
        return array(page(all, r.page(), 10));
    }

    private static Object findConfig(Req r) {
        JsonObject o = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonElement b : r.store.config.getAsJsonArray("banners")) if (b.getAsJsonObject().get("scopeType").getAsInt() == 1) banners.add(b);
        o.add("indexBanners", banners);
        o.add("indexTops", array(hottest(r, ContentRoutes::isPost).stream().limit(3).map(v -> titled(v.deepCopy(), v)).toList()));
        o.add("topicInfoList", array(topicViews(r, r.store.topics.keySet())));
        o.add("quizItemList", r.store.config.get("quizzes"));
        JsonArray chosen = new JsonArray();
        for (JsonObject g : r.store.games.values()) {
            JsonObject x = new JsonObject();
            x.add("gameId", g.get("gameId"));
            x.add("title", g.get("chineseName"));
            x.addProperty("publicationDesc", g.get("publishTime").getAsString() + " 发售");
            chosen.add(x);
        }
        o.add("chosenGameList", chosen);
        o.add("cardBannerList", new JsonArray());
        return o;
    }

    /** Under a content: its first banner, the game of its community on sale, and content of the same communities. */
    private static Object recommendInfo(Req r) {
        JsonObject c = find(r.store, r.lng("contentId", 0));
        Set<Long> cids = Store.ids(c.get("communityIds"));
        JsonObject o = new JsonObject();
        o.add("contentBanner", r.store.config.getAsJsonArray("banners").get(0));
        for (long cid : cids) {
            JsonObject cm = r.store.communities.get(cid);
            JsonObject g = cm == null ? null : r.store.games.get(cm.get("gameId").getAsLong());
            if (g != null) {
                o.add("sellGame", GameRoutes.card(r.store, g, r.user()));
                break;
            }
        }
        o.add("similarContentInfos", array(views(r, x -> x != c && type(x) != REVIEW
                && Store.ids(x.get("communityIds")).stream().anyMatch(cids::contains)).stream().limit(5).toList()));
        return o;
    }

    /** The user's marked content (collects or browse history), newest mark first, with the mark time in ISO form as the rows parse it. */
    private static List<JsonObject> marked(Req r, String kind, String type) {
        long me = r.requireUser();
        List<JsonObject> out = new ArrayList<>();
        r.store.marks(kind, me).forEach((id, time) -> {
            JsonObject c = r.store.contents.get(id);
            if (c == null || !ofType(c, type)) return;
            JsonObject o = view(r.store, c, me);
            o.addProperty(kind.equals("collect") ? "collectTime" : "browseTime", time.replace(' ', 'T'));
            out.add(0, o);
        });
        return out;
    }

    private static Object toggle(Req r, String kind, boolean on) {
        long me = r.requireUser();
        long id = r.lng("id", 0);
        find(r.store, id);
        r.store.mark(kind, me, id, on);
        return null;
    }

    // ---- comments ----

    static JsonObject comment(Store st, long id) {
        for (JsonObject c : st.comments) if (c.get("id").getAsLong() == id) return c;
        return null;
    }

    static int replyCount(Store st, long contentId) {
        return (int) st.comments.stream().filter(c -> c.get("contentId").getAsLong() == contentId).count();
    }

    private static JsonObject replyView(Store st, JsonObject c, Long me) {
        long by = c.get("userId").getAsLong();
        JsonObject u = st.users.get(by);
        JsonObject content = st.contents.get(c.get("contentId").getAsLong());
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("replyId", c.get("replyId"));
        o.add("content", c.get("content"));
        o.addProperty("createTime", iso(c));
        o.addProperty("userId", by);
        o.addProperty("nickName", u == null ? "已注销用户" : u.get("nickName").getAsString());
        o.addProperty("avatar", u == null ? "" : u.get("avatar").getAsString());
        o.addProperty("ipRegion", u == null ? "" : u.get("ipRegion").getAsString());
        o.addProperty("opFlag", content != null && author(content) == by ? 1 : 0);
        long cid = c.get("id").getAsLong();
        int likes = st.count("replyLike", cid);
        o.addProperty("likeNum", likes);
        o.addProperty("likeFlag", st.marked("replyLike", me, cid) ? 1 : 0);
        if (c.has("commentUid")) {
            long to = c.get("commentUid").getAsLong();
            JsonObject tu = st.users.get(to);
            o.addProperty("commentUid", to);
            o.addProperty("commentNickName", tu == null ? "" : tu.get("nickName").getAsString());
        }
        o.addProperty("showMore", false);
        return o;
    }

    private static List<JsonObject> subReplies(Req r, long parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.comments) if (c.get("replyId").getAsLong() == parent) out.add(replyView(r.store, c, r.user()));
        return out;
    }

    /** Top-level comments of a content; type 1 = most liked first, otherwise newest first. Each carries its first two replies. */
    private static Object replies(Req r, long contentId) {
        find(r.store, contentId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.comments) {
            if (c.get("contentId").getAsLong() != contentId || c.get("replyId").getAsLong() != 0) continue;
            JsonObject o = replyView(r.store, c, r.user());
            List<JsonObject> subs = subReplies(r, c.get("id").getAsLong());
            o.addProperty("replyNum", subs.size());
            o.add("more", array(subs.subList(0, Math.min(2, subs.size()))));
            o.addProperty("page", 1);
            out.add(0, o);
        }
        if (r.num("type", 0) == 1) out.sort(Comparator.comparing((JsonObject o) -> -o.get("likeNum").getAsInt()));
        return Store.page(out, r, 10);
    }

    private static Object addReply(Req r) {
        long me = r.requireUser();
        String text = r.str("content", "").trim();
        if (text.isEmpty()) throw new Fail(0, "评论内容不能为空");
        long contentId = 0;
        for (String k : new String[]{"newsId", "videoId", "momentId", "articleId", "reviewId", "contentId", "id"}) {
            if (r.has(k)) {
                contentId = r.lng(k, 0);
                break;
            }
        }
        find(r.store, contentId);
        JsonObject c = new JsonObject();
        c.addProperty("id", r.store.nextId());
        c.addProperty("contentId", contentId);
        c.addProperty("replyId", 0);
        c.addProperty("userId", me);
        c.addProperty("content", text);
        c.addProperty("createTime", Store.now());
        if (r.has("replyId")) {
            JsonObject to = comment(r.store, r.lng("replyId", 0));
            if (to == null) throw new Fail(0, "评论不存在或已删除");
            long top = to.get("replyId").getAsLong();
            c.addProperty("replyId", top == 0 ? to.get("id").getAsLong() : top);
            c.add("commentUid", to.get("userId"));
        }
        r.store.comments.add(c);
        return replyView(r.store, c, me);
    }

    private static Object deleteReply(Req r, long id) {
        long me = r.requireUser();
        JsonObject c = comment(r.store, id);
        if (c == null) throw new Fail(0, "评论不存在或已删除");
        JsonObject content = r.store.contents.get(c.get("contentId").getAsLong());
        if (c.get("userId").getAsLong() != me && (content == null || author(content) != me)) throw new Fail(0, "无权删除");
        r.store.comments.removeIf(x -> x.get("id").getAsLong() == id || x.get("replyId").getAsLong() == id);
        return UserRoutes.wrap("videoId", c.get("contentId").getAsLong());
    }

    private static Object likeReply(Req r, boolean on) {
        long me = r.requireUser();
        long id = r.has("replyId") ? r.lng("replyId", 0) : r.lng("id", 0);
        if (comment(r.store, id) == null) throw new Fail(0, "评论不存在或已删除");
        r.store.mark("replyLike", me, id, on);
        return null;
    }

    // ---- publishing ----

    /** A moment (or article, when titled) from the publish screen; it shows in the feeds at once. */
    private static Object addMoment(Req r) {
        long me = r.requireUser();
        String text = r.str("content", "").trim();
        JsonArray files = new JsonArray();
        for (String k : new String[]{"files", "contentFiles"}) {
            for (JsonElement e : r.arr(k)) {
                if (!e.isJsonObject() || !e.getAsJsonObject().has("filePath")) continue;
                JsonObject f = new JsonObject();
                for (String p : new String[]{"filePath", "thumbnailPath", "width", "height"}) if (e.getAsJsonObject().has(p)) f.add(p, e.getAsJsonObject().get(p));
                files.add(f);
            }
        }
        if (text.isEmpty() && files.isEmpty()) throw new Fail(0, "内容不能为空");
        JsonArray communities = r.arr("communityIds");
        if (communities.isEmpty()) throw new Fail(0, "请选择社区");
        for (JsonElement cid : communities) community(r.store, cid.getAsLong());
        JsonObject c = new JsonObject();
        long id = r.store.nextId();
        c.addProperty("id", id);
        c.addProperty("contentTypeId", r.str("title", "").isBlank() ? MOMENT : ARTICLE);
        c.addProperty("title", r.str("title", ""));
        c.addProperty("content", text);
        c.addProperty("authorId", me);
        c.add("communityIds", communities);
        c.add("topicIds", r.arr("topicIds"));
        c.add("files", files);
        c.addProperty("createTime", Store.now());
        r.store.putContent(c);
        return UserRoutes.wrap("id", id);
    }

    private static Object deleteContent(Req r, long id) {
        long me = r.requireUser();
        JsonObject c = find(r.store, id);
        if (author(c) != me) throw new Fail(0, "无权删除");
        r.store.contents.remove(id);
        r.store.comments.removeIf(x -> x.get("contentId").getAsLong() == id);
        return null;
    }

    // ---- communities and topics ----

    private static JsonObject community(Req r, JsonObject c) {
        long id = c.get("id").getAsLong();
        long posts = r.store.contents.values().stream().filter(x -> inCommunity(x, id)).count();
        int fans = r.store.count("communities", id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("name", c.get("name"));
        o.add("thumbnailPath", c.get("pic"));
        o.add("pic", c.get("pic"));
        o.add("description", c.get("description"));
        o.add("gameId", c.get("gameId"));
        o.addProperty("follow", r.store.marked("communities", r.user(), id) ? 1 : 0);
        o.addProperty("hasFollow", r.store.marked("communities", r.user(), id));
        o.addProperty("followerNum", String.valueOf(fans));
        o.addProperty("strFollowerNum", String.valueOf(fans));
        o.addProperty("postNum", String.valueOf(posts));
        o.addProperty("strPostNum", String.valueOf(posts));
        o.addProperty("discussionNum", String.valueOf(posts));
        o.addProperty("strDiscussionNum", String.valueOf(posts));
        o.addProperty("showType", 0);
        o.addProperty("aid", 0);
        o.addProperty("arcurl", "");
        o.add("recommendList", new JsonArray());
        o.addProperty("newsStatus", r.store.contents.values().stream().anyMatch(x -> type(x) == NEWS && inCommunity(x, id)));
        o.addProperty("strategyStatus", r.store.contents.values().stream().anyMatch(x -> type(x) == ARTICLE && inCommunity(x, id)));
        return o;
    }

    /** The square: type 0 = every community, most followed first; otherwise those of that hobby category. */
    private static List<JsonObject> square(Req r, long typeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.communities.values()) {
            if (typeId == 0 || c.get("categoryCode").getAsLong() == typeId) out.add(community(r, c));
        }
        if (typeId == 0) out.sort(Comparator.comparing((JsonObject o) -> -Integer.parseInt(o.get("followerNum").getAsString())));
        return out;
    }

    private static JsonObject squareGroup(long id, String tag, JsonArray communities) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("tag", tag);
        o.add("communityList", communities);
        return o;
    }

    private static Object followCommunity(Req r, boolean on) {
        long me = r.requireUser();
        long id = r.lng("communityId", 0);
        community(r.store, id);
        r.store.mark("communities", me, id, on);
        return null;
    }

    static List<JsonObject> topicViews(Req r, Set<Long> ids) {
        return topicViews(r.store, r.user(), ids);
    }

    static List<JsonObject> topicViews(Store st, Long me, Set<Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids) {
            JsonObject t = st.topics.get(id);
            if (t == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.add("name", t.get("name"));
            o.add("hotStatus", t.get("hotStatus"));
            o.addProperty("followFlag", st.marked("topics", me, id) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private static Object topicDetail(Req r) {
        long id = r.varLong("id");
        JsonObject t = r.store.topics.get(id);
        if (t == null) throw new Fail(0, "话题不存在");
        JsonObject o = topicViews(r, Set.of(id)).get(0);
        o.add("description", t.get("description"));
        o.addProperty("followerNum", r.store.count("topics", id));
        o.addProperty("contentNum", r.store.contents.values().stream().filter(c -> Store.ids(c.get("topicIds")).contains(id)).count());
        return o;
    }

    private static Object followTopic(Req r, boolean on) {
        long id = r.varLong("id");
        if (!r.store.topics.containsKey(id)) throw new Fail(0, "话题不存在");
        r.store.mark("topics", r.requireUser(), id, on);
        return id;
    }
}
