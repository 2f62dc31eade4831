// Part of the stand-in for the app's backend HTTP API: the start path (splash ad, app config, tabs,
// hobby categories, channel and tracking uploads, app version, pop-ups, sign-in), share codes and
// assists, the IM account token, file upload addresses and the AI assistant chat (its replies stream
// as text/event-stream).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Raw;
import stub.backend.BackendServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(BackendServer s) {
        s.on("community", "adverts/full/screen/info", StartRoutes::splashAd);
        s.on("community", "config/info", r -> r.store.config.get("appConfig"));
        s.on("community", "common-tab/app/tabs", r -> r.store.tabs);
        s.on("community", "config/v2/popups/info", r -> r.store.config.get("popups"));
        s.on("community", "common-tab/publish/items", r -> r.store.config.get("publishTabs"));
        s.on("member", "api/community/category/info", r -> hobby(r.store, hobbyKey(r)));
        s.on("member", "api/community/category/save", StartRoutes::saveHobby);
        s.on("member", "api/community/category/list", StartRoutes::hobbyCommunities);
        s.on("member", "members/upload/channel/info", r -> {
            keep(r, "channel");
            return r.str("cvType", "");
        });
        s.on("community", "app-error/upload", r -> keep(r, "app-error"));
        s.on("lc", "client/upload", r -> {
            r.store.tracks.add(r.params.deepCopy());
            return null;
        });
        s.on("user", "versions/info", r -> r.store.config.get("appVersion"));
        s.on("member", "sign/info", StartRoutes::signInfo);
        s.on("activities", "lottery/sign/app", StartRoutes::lotterySign);
        s.on("activities", "user/operation-record/save", r -> keep(r, "operation-record"));
        s.on("community", "user/share/record", r -> keep(r, "share"));
        s.on("activities", "activity-share", StartRoutes::shareCode);
        s.on("activities", "activity-share/assist", StartRoutes::assist);
        s.on("member", "members/netease-account", r -> imAccount(r.store, r.requireUser()));
        s.on("member", "members/netease-account/item", r -> imAccount(r.store, r.lng("userId", 0)));
        s.on("member", "members/netease-account/user/basic", StartRoutes::imUser);
        s.on("file", "url", StartRoutes::fileUrl);
        // The object store at the endpoint fileUrl hands out: a PUT of bucket/key keeps the file.
        s.on("uploads", "upload/{name}", r -> putObject(r, "upload/" + r.var("name")));
        s.on("ai", "agent/chat/introduce", StartRoutes::introduce);
        s.on("ai", "agent/chat/preset-prompt/random", r -> {
            List<JsonElement> all = new ArrayList<>();
            r.store.config.getAsJsonObject("ai").getAsJsonArray("presetPrompts").forEach(all::add);
            java.util.Collections.shuffle(all);
            JsonArray out = new JsonArray();
            all.stream().limit(r.num("limit", 3)).forEach(out::add);
            return out;
        });
        s.on("ai", "agent/scenes/{scene}/quick-questions", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("scene", r.var("scene"));
            JsonElement q = r.store.config.getAsJsonObject("ai").getAsJsonObject("questions").get(r.var("scene"));
            o.add("questions", q == null ? new JsonArray() : q);
            return o;
        });
        s.on("ai", "agent/scenes/{scene}/bootstrap", StartRoutes::bootstrap);
        s.on("ai", "agent/chat/message", StartRoutes::aiHistory);
        s.on("ai", "agent/chat/message/send", r -> aiReply(r, r.str("prompt", ""), null));
        s.on("ai", "agent/scenes/message/send", r -> aiReply(r, r.str("prompt", ""), r.has("gameId") ? r.lng("gameId", 0) : null));
        s.on("ai", "agent/chat/preset-message/send", r -> {
            for (JsonElement p : r.store.config.getAsJsonObject("ai").getAsJsonArray("presetPrompts")) {
                if (p.getAsJsonObject().get("id").getAsInt() == r.num("presetPromptId", -1)) {
                    return aiReply(r, p.getAsJsonObject().get("presetPrompt").getAsString(), null);
                }
            }
            throw new Fail(0, "预设问题不存在");
        });
        s.on("ai", "agent/message/feedback", r -> keep(r, "ai-feedback"));
        s.on("ai", "agent/message/feedback/cancel", r -> keep(r, "ai-feedback-cancel"));
    }

    /** Keeps what the app sent (with its kind and sender) and answers an empty success. */
    static JsonObject keep(Req r, String kind) {
        JsonObject o = r.params.deepCopy();
        o.addProperty("kind", kind);
        Long u = r.user();
        if (u != null) o.addProperty("userId", u);
        if (r.body != null && r.body.isJsonArray()) o.add("items", r.body);
        r.store.received.add(o);
        return new JsonObject();
    }

    /** The sharer's code for an activity page: one per user and page, kept with who assisted. */
    private static Object shareCode(Req r) {
        long me = r.requireUser();
        String page = r.str("baseUrl", "");
        if (page.isEmpty()) throw new Fail(0, "分享地址为空");
        JsonObject sh = r.store.shares.values().stream()
                .filter(x -> x.get("userId").getAsLong() == me && x.get("baseUrl").getAsString().equals(page)).findFirst().orElse(null);
        if (sh == null) {
            sh = new JsonObject();
            sh.addProperty("shareCode", "S" + Long.toString(r.store.nextId(), 36).toUpperCase());
            sh.addProperty("userId", me);
            sh.addProperty("baseUrl", page);
            sh.add("assists", new JsonArray());
            r.store.shares.put(sh.get("shareCode").getAsString(), sh);
        }
        sh.addProperty("url", r.str("url", page));
        JsonObject o = UserRoutes.wrap("shareCode", sh.get("shareCode").getAsString());
        o.addProperty("url", page + "?shareCode=" + sh.get("shareCode").getAsString());
        return o;
    }

    /** Another user opening a shared page assists the sharer, once per user. */
    private static Object assist(Req r) {
        long me = r.requireUser();
        JsonObject sh = r.store.shares.get(r.str("shareCode", ""));
        if (sh == null) throw new Fail(0, "分享码无效");
        if (sh.get("userId").getAsLong() == me) throw new Fail(0, "不能为自己助力");
        JsonArray by = sh.getAsJsonArray("assists");
        if (by.contains(new com.google.gson.JsonPrimitive(me))) throw new Fail(0, "已经助力过了");
        by.add(me);
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "助力成功");
        o.addProperty("assistNum", by.size());
        return o;
    }

    private static Object splashAd(Req r) {
        long now = System.currentTimeMillis();
        for (JsonElement e : r.store.config.getAsJsonArray("splashAds")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("startTime").getAsLong() <= now && now <= ad.get("endTime").getAsLong()) return ad;
        }
        return null;
    }

    // ---- hobby types (first run) ----

    private static String hobbyKey(Req r) {
        Long u = r.user();
        return u != null ? "user:" + u : "device:" + r.device();
    }

    private static JsonObject hobby(Store st, String key) {
        JsonObject h = st.hobbies.computeIfAbsent(key, k -> new JsonObject());
        JsonObject o = new JsonObject();
        o.addProperty("skip", h.has("skip") && h.get("skip").getAsBoolean());
        if (h.has("code")) o.add("code", h.get("code"));
        o.add("categoryList", st.config.get("hobbyCategories"));
        o.add("communityIds", h.has("communityIds") ? h.get("communityIds") : new JsonArray());
        return o;
    }

    private static Object saveHobby(Req r) {
        JsonObject h = r.store.hobbies.computeIfAbsent(hobbyKey(r), k -> new JsonObject());
        if (r.has("code")) h.addProperty("code", r.num("code", 0));
        if (r.has("skip")) h.addProperty("skip", Boolean.parseBoolean(r.str("skip")));
        if (r.params.has("communityIds")) {
            h.add("communityIds", r.arr("communityIds"));
            Long u = r.user();
            if (u != null) for (JsonElement id : r.arr("communityIds")) r.store.mark("communities", u, id.getAsLong(), true);
        }
        return hobby(r.store, hobbyKey(r));
    }

    /** Communities to pick from: those of the chosen category first, after maxId, leaving out those already picked. */
    private static Object hobbyCommunities(Req r) {
        Set<Long> chosen = Store.ids(r.arr("communityIds"));
        JsonObject h = r.store.hobbies.getOrDefault(hobbyKey(r), new JsonObject());
        int code = h.has("code") ? h.get("code").getAsInt() : 0;
        long maxId = r.lng("maxId", 0);
        List<JsonObject> pool = new ArrayList<>();
        for (JsonObject c : r.store.communities.values()) {
            if (!chosen.contains(c.get("id").getAsLong()) && (code == 0 || c.get("categoryCode").getAsInt() == code
                    || c.get("categoryCode").getAsInt() == 0)) pool.add(c);
        }
        List<JsonObject> next = new ArrayList<>(pool.stream().filter(c -> c.get("id").getAsLong() > maxId).toList());
        if (next.isEmpty()) next.addAll(pool);
        JsonArray out = new JsonArray();
        long last = maxId;
        for (JsonObject c : next.subList(0, Math.min(next.size(), r.num("pageSize", 20)))) {
            JsonObject o = new JsonObject();
            o.add("communityId", c.get("id"));
            o.add("communityName", c.get("name"));
            o.add("communityLogoUrl", c.get("pic"));
            o.addProperty("select", false);
            out.add(o);
            last = c.get("id").getAsLong();
        }
        JsonObject o = new JsonObject();
        o.addProperty("maxId", last);
        o.add("communities", out);
        return o;
    }

    // ---- sign-in ----

    private static Object signInfo(Req r) {
        long u = r.requireUser();
        LocalDate today = LocalDate.now();
        JsonArray week = new JsonArray();
        int streak = 0;
        for (int i = 6; i >= 0; i--) {
            LocalDate d = today.minusDays(i);
            boolean signed = r.store.marks("signDay", u).containsKey(d.toEpochDay());
            JsonObject w = new JsonObject();
            w.addProperty("signDate", d.toString());
            w.addProperty("signStatus", signed);
            week.add(w);
            streak = signed ? streak + 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("currentDate", today.toString());
        o.add("signWeekList", week);
        o.addProperty("signedDayNum", streak);
        o.addProperty("totalSignedDayNum", r.store.marks("signDay", u).size());
        o.addProperty("nextGetBadgeDayNum", Math.max(0, 7 - streak));
        o.addProperty("showPopup", false);
        o.addProperty("signContent", "");
        o.addProperty("signBackgroundImg", "");
        o.addProperty("author", "");
        o.addProperty("gameName", "");
        // The sign-in badge type (its task counts signed days) with this user's levels of it.
        for (JsonElement t : r.store.config.getAsJsonArray("badges")) {
            JsonObject bt = t.getAsJsonObject(), info = new JsonObject();
            if (!bt.toString().contains("\"signDays\"")) continue;
            JsonArray mine = new JsonArray();
            for (JsonObject b : UserRoutes.badgeLevels(r.store, u, bt.get("badgeType").getAsLong())) {
                JsonObject m = new JsonObject();
                m.add("id", b.get("badgeId"));
                m.add("name", b.get("badgeName"));
                m.add("typeName", b.get("badgeName"));
                m.addProperty("level", b.get("badgeLevel").getAsString());
                m.add("badgeUrl", b.get("badgeIcon"));
                m.add("badgeMaxUrl", b.get("badgeIcon"));
                m.addProperty("badgeStatus", !b.get("createTime").isJsonNull());
                m.addProperty("badgeDate", b.get("createTime").isJsonNull() ? null : java.time.Instant.ofEpochSecond(b.get("createTime").getAsLong())
                        .atZone(java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
                mine.add(m);
            }
            info.add("typeName", bt.get("badgeName"));
            info.add("myBadgeList", mine);
            o.add("badgeTypeInfo", info);
        }
        return o;
    }

    private static Object lotterySign(Req r) {
        long u = r.requireUser();
        long day = LocalDate.now().toEpochDay();
        boolean first = !r.store.marked("signDay", u, day);
        r.store.mark("signDay", u, day, true);
        JsonObject cfg = r.store.config.getAsJsonObject("signIn");
        JsonObject o = new JsonObject();
        o.addProperty("todayFirstSign", first);
        o.addProperty("signDate", LocalDate.now().toString());
        o.add("rewardAmount", cfg.get("rewardAmount"));
        o.add("tomorrowRewardAmount", cfg.get("rewardAmount"));
        o.addProperty("tomorrowStreakPrize", r.store.marks("signDay", u).size() % 7 == 6);
        o.add("activityUrl", cfg.get("activityUrl"));
        JsonArray covers = new JsonArray();
        r.store.products.values().forEach(p -> covers.add(p.get("productCoverUrl")));
        o.add("productCoverList", covers);
        return o;
    }

    // ---- IM account ----

    private static Object imAccount(Store st, long userId) {
        JsonObject u = st.users.get(userId);
        if (u == null) throw new Fail(0, "用户不存在");
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("userid", userId);
        o.addProperty("accid", String.valueOf(userId));
        o.addProperty("token", "im" + userId);
        o.add("icon", u.get("avatar"));
        o.add("name", u.get("nickName"));
        o.addProperty("status", 1);
        return o;
    }

    private static Object imUser(Req r) {
        JsonObject u = r.store.users.get(r.lng("accid", 0));
        if (u == null) throw new Fail(0, "用户不存在");
        JsonObject o = new JsonObject();
        o.add("uid", u.get("userId"));
        o.add("username", u.get("mobile"));
        o.add("nickname", u.get("nickName"));
        o.add("avatar", u.get("avatar"));
        o.addProperty("status", 1);
        return o;
    }

    /** Upload addresses for fileNum files: the object store stand-in takes the keys given here. */
    private static Object fileUrl(Req r) {
        r.requireUser();
        String base = r.base();
        JsonObject o = new JsonObject();
        o.addProperty("bucket", "uploads");
        o.addProperty("endpoint", base);
        o.addProperty("region", "local");
        JsonObject cred = new JsonObject();
        cred.addProperty("accessKeyId", "local");
        cred.addProperty("accessKeySecret", "local");
        cred.addProperty("securityToken", r.store.newToken());
        cred.addProperty("expiration", "2099-01-01T00:00:00Z");
        o.add("credential", cred);
        JsonArray files = new JsonArray();
        for (int i = 0; i < r.num("fileNum", 1); i++) {
            JsonObject f = new JsonObject();
            long id = r.store.nextId();
            f.addProperty("id", id);
            f.addProperty("key", "upload/" + id + "." + r.str("type", "jpg"));
            f.addProperty("domain", base + "uploads/");
            files.add(f);
        }
        o.add("fileInfos", files);
        return o;
    }

    private static Object putObject(Req r, String key) {
        if (r.method.equals("PUT")) r.store.objects.put(key, r.raw);
        return new Raw("text/plain", "");
    }

    // ---- AI assistant ----

    private static Object introduce(Req r) {
        JsonObject ai = r.store.config.getAsJsonObject("ai");
        JsonObject o = new JsonObject();
        o.addProperty("enable", true);
        o.add("name", ai.get("name"));
        o.add("avatarUrl", ai.get("avatarUrl"));
        o.add("characterUrl", ai.get("characterUrl"));
        o.add("welcomeMessage", ai.get("welcomeMessage"));
        o.add("dislikeFeedbackReasons", ai.get("dislikeFeedbackReasons"));
        o.addProperty("currentSessionPresent", !aiMessagesOf(r).isEmpty());
        return o;
    }

    private static Object bootstrap(Req r) {
        JsonObject ai = r.store.config.getAsJsonObject("ai");
        JsonObject o = new JsonObject();
        o.addProperty("scene", r.var("scene"));
        o.addProperty("enabled", true);
        o.addProperty("chatReady", true);
        o.add("greeting", ai.get("welcomeMessage"));
        o.addProperty("quickQuestionMode", "LIST");
        o.add("dislikeFeedbackReasons", ai.get("dislikeFeedbackReasons"));
        JsonObject entry = new JsonObject();
        entry.add("title", ai.get("name"));
        entry.add("avatarUrl", ai.get("avatarUrl"));
        entry.add("description", ai.get("welcomeMessage"));
        entry.addProperty("actionText", "问问" + ai.get("name").getAsString());
        o.add("entry", entry);
        return o;
    }

    private static String aiOwner(Req r) {
        Long u = r.user();
        return u != null ? "user:" + u : "device:" + r.device();
    }

    private static List<JsonObject> aiMessagesOf(Req r) {
        String owner = aiOwner(r);
        return r.store.aiMessages.stream().filter(m -> m.get("owner").getAsString().equals(owner)).toList();
    }

    /** History, newest first, older than lastMessageId when given. */
    private static Object aiHistory(Req r) {
        long before = r.lng("lastMessageId", Long.MAX_VALUE);
        List<JsonObject> mine = new ArrayList<>(aiMessagesOf(r));
        java.util.Collections.reverse(mine);
        JsonArray out = new JsonArray();
        mine.stream().filter(m -> m.get("id").getAsLong() < before).limit(r.num("pageSize", 10)).forEach(m -> {
            JsonObject c = m.deepCopy();
            c.remove("owner");
            out.add(c);
        });
        return out;
    }

    /** Answers the question from the store: games named in it (or of a genre named in it), and content about them. */
    private static Object aiReply(Req r, String prompt, Long gameId) {
        if (prompt.isBlank()) throw new Fail(0, "请输入问题");
        Store st = r.store;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : st.games.values()) {
            boolean hit = g.get("gameId").getAsLong() == (gameId == null ? -1 : gameId)
                    || prompt.contains(g.get("chineseName").getAsString())
                    || prompt.toLowerCase().contains(g.get("englishName").getAsString().toLowerCase());
            for (JsonElement genre : g.getAsJsonArray("genres")) hit |= prompt.contains(genre.getAsString());
            if (hit) found.add(g);
        }
        StringBuilder text = new StringBuilder("关于「" + prompt + "」");
        JsonArray gameIds = new JsonArray();
        if (found.isEmpty()) {
            text.append("，暂时没有找到相关的游戏或资讯，可以换个说法试试。");
        } else {
            text.append("，我找到了这些：");
            for (JsonObject g : found) {
                gameIds.add(g.get("gameId").getAsString());
                text.append("\n《").append(g.get("chineseName").getAsString()).append("》")
                        .append(String.join("/", g.getAsJsonArray("genres").asList().stream().map(JsonElement::getAsString).toList()))
                        .append("，").append(g.get("publishTime").getAsString()).append("发售，评分").append(g.get("score").getAsString())
                        .append("。").append(g.get("description").getAsString());
                for (JsonObject c : st.contents.values()) {
                    if (c.get("title").getAsString().contains(g.get("chineseName").getAsString())) {
                        text.append("\n相关：").append(c.get("title").getAsString());
                    }
                }
            }
        }
        String owner = aiOwner(r);
        JsonObject user = aiMessage(st, owner, "user", prompt, new JsonArray());
        JsonObject agent = aiMessage(st, owner, "assistant", text.toString(), gameIds);
        StringBuilder sse = new StringBuilder();
        JsonObject start = new JsonObject();
        start.addProperty("event", "start");
        start.add("userMessageId", user.get("id"));
        start.add("agentMessageId", agent.get("id"));
        event(sse, start);
        String answer = text.toString();
        for (int i = 0; i < answer.length(); i += 12) {
            JsonObject chunk = new JsonObject();
            chunk.addProperty("event", "content");
            chunk.addProperty("data", answer.substring(i, Math.min(answer.length(), i + 12)));
            event(sse, chunk);
        }
        JsonObject end = start.deepCopy();
        end.addProperty("event", "end");
        end.add("gameIds", gameIds);
        event(sse, end);
        return new Raw("text/event-stream; charset=UTF-8", sse.toString());
    }

    private static JsonObject aiMessage(Store st, String owner, String role, String content, JsonArray gameIds) {
        JsonObject m = new JsonObject();
        m.addProperty("id", st.nextId());
        m.addProperty("owner", owner);
        m.addProperty("role", role);
        m.addProperty("content", content);
        m.addProperty("createTime", Store.now());
        m.add("gameIds", gameIds);
        st.aiMessages.add(m);
        return m;
    }

    private static void event(StringBuilder sse, JsonObject data) {
        sse.append("data: ").append(data).append("\n\n");
    }
}
