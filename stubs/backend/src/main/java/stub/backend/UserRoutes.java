// Part of the stand-in for the app's backend HTTP API: accounts (SMS code and password login,
// register, reset, phone change, cancellation, logout), profile and profile edits, follows and fans,
// real-name check, feedback and reports, the "to me" message lists (replies, likes, follows, collects),
// and badges (earned from the user's own records, worn one at a time).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(BackendServer s) {
        s.on("wapapp", "getaccesstoken", r -> wrap("token", r.store.newToken()));
        s.on("wapapp", "newsendsms", UserRoutes::sendSms);
        s.on("wapapp", "loginonesms", UserRoutes::loginBySms);
        s.on("wapapp", "login", UserRoutes::loginByPassword);
        s.on("wapapp", "register", UserRoutes::register);
        s.on("wapapp", "mobloginoneclick", r -> {
            throw new Fail(0, "本机号码一键登录不可用，请使用验证码登录");
        });
        s.on("wapapp", "resetpwd", r -> {
            JsonObject u = r.store.userByMobile(r.str("mobile", ""));
            if (u == null) throw new Fail(0, "该手机号未注册");
            checkCode(r, r.str("mobile"));
            u.addProperty("password", r.str("password", ""));
            return null;
        });
        s.on("wapapp", "getloginuser", r -> userInfo(r.store, me(r), null));
        s.on("wapapp", "getloginbaseuser", r -> userInfo(r.store, me(r), null));
        s.on("wapapp", "getuserinfo", UserRoutes::centerInfo);
        s.on("wapapp", "editbaseuser", UserRoutes::editUser);
        s.on("wapapp", "editusertopimg", r -> {
            JsonObject u = me(r);
            u.addProperty("topImg", image(r, "top"));
            return wrap("top_img", u.get("topImg").getAsString());
        });
        s.on("wapapp", "chgbindoldmobile", r -> {
            JsonObject u = me(r);
            checkCode(r, u.get("mobile").getAsString());
            return userInfo(r.store, u, null);
        });
        s.on("wapapp", "newchgbindmobile", r -> {
            JsonObject u = me(r);
            String mobile = r.str("mobile", "");
            if (r.store.userByMobile(mobile) != null) throw new Fail(0, "该手机号已绑定其他账号");
            checkCode(r, mobile);
            u.addProperty("mobile", mobile);
            return null;
        });
        s.on("wapapp", "canceluser", r -> {
            JsonObject u = me(r);
            checkCode(r, u.get("mobile").getAsString());
            long id = u.get("userId").getAsLong();
            r.store.users.remove(id);
            r.store.sessions.values().removeIf(v -> v == id);
            return null;
        });
        s.on("wapapp", "logout", r -> {
            r.requireUser();
            for (String t : new String[]{r.headers.get("token"), r.str("token")}) if (t != null) r.store.sessions.remove(t);
            return null;
        });
        s.on("wapapp", "getrandomnickname", r -> wrap("nickname", "玩家" + r.store.newCode()));
        s.on("wapapp", "setuserblack", r -> {
            // type: "add" blocks, "del" (or "0") unblocks
            String type = r.str("type", "add");
            r.store.mark("black", r.requireUser(), r.lng("uid", 0), !type.equals("del") && !type.equals("0"));
            return null;
        });
        s.on("wapapp", "getblackstatus", r -> wrap("isblack", r.store.marked("black", r.requireUser(), r.lng("uid", 0)) ? 1 : 0));
        s.on("wapapp", "getreporttype", r -> wrap("list", r.store.config.get("reportTypes")));
        s.on("wapapp", "report", r -> StartRoutes.keep(r, "report"));
        s.on("wapapp", "addcomment", r -> StartRoutes.keep(r, "comment"));

        s.on("member", "follow", r -> follow(r, true));
        s.on("member", "follow/cancel", r -> follow(r, false));
        s.on("member", "{userId}/follow/list", r -> people(r, r.store.marks("follows", r.varLong("userId")).keySet().stream().toList()));
        s.on("member", "{userId}/fans/list", r -> people(r, r.store.markedBy("follows", r.varLong("userId"))));
        s.on("member", "members/follow/me/items", UserRoutes::followMe);
        s.on("member", "feedback/save", r -> StartRoutes.keep(r, "feedback"));
        s.on("member", "tip-off/save", r -> StartRoutes.keep(r, "report"));
        s.on("member", "members/qrcode/scan", r -> qrCode(r, "scanned"));
        s.on("member", "members/qrcode/ensure/login", r -> qrCode(r, "confirmed"));
        s.on("member", "authentication/info", r -> realName(r.store, r.requireUser()));
        s.on("member", "authentication/bind", UserRoutes::bindRealName);
        s.on("member", "community/badges/{userId}/list", r -> badges(r.store, r.varLong("userId"), true));
        s.on("member", "community/badges/{userId}/detail", r -> badges(r.store, r.varLong("userId"), false));
        s.on("member", "community/badges/{userId}/{badgeId}/info", r -> {
            long u = r.varLong("userId");
            for (JsonObject b : badgeLevels(r.store, u, 0)) if (b.get("badgeId").getAsLong() == r.varLong("badgeId")) return latestBadge(r.store, b);
            throw new Fail(0, "徽章不存在");
        });
        s.on("member", "community/badges/{userId}/{badgeType}/list", r -> badgeLevels(r.store, r.varLong("userId"), r.varLong("badgeType")));
        s.on("member", "community/badges/{badgeId}/display", r -> wear(r, true));
        s.on("member", "community/badges/{badgeId}/remove", r -> wear(r, false));

        s.on("community", "user/reply-me/items", UserRoutes::replyMe);
        s.on("community", "user/like-me/items", r -> markedMine(r, "like"));
        s.on("community", "user/collect-me/items", r -> markedMine(r, "collect"));
        s.on("community", "user/{id}/like/count", r -> {
            long likes = 0;
            for (JsonObject c : r.store.contents.values()) {
                if (c.get("authorId").getAsLong() == r.varLong("id")) likes += r.store.count("like", c.get("id").getAsLong());
            }
            JsonObject o = wrap("strLikeNum", String.valueOf(likes));
            o.add("myTabGridConfigs", new JsonArray());
            return o;
        });
    }

    static JsonObject wrap(String k, Object v) {
        JsonObject o = new JsonObject();
        o.add(k, BackendServer.GSON.toJsonTree(v));
        return o;
    }

    static JsonObject me(Req r) {
        JsonObject u = r.store.users.get(r.requireUser());
        if (u == null) throw new Fail(260, "未登录或者登录状态已失效");
        return u;
    }

    // ---- login ----

    private static Object sendSms(Req r) {
        String mobile = r.str("mobile", "");
        if (!mobile.matches("1\\d{10}")) throw new Fail(0, "手机号格式不正确");
        String code = r.store.newCode();
        r.store.smsCodes.put(mobile, code);
        return wrap("token", r.store.newToken());
    }

    /** Checks and uses up the SMS code last sent to this number. */
    private static void checkCode(Req r, String mobile) {
        String code = r.store.smsCodes.get(mobile);
        if (code == null || !code.equals(r.str("code"))) throw new Fail(0, "验证码错误");
        r.store.smsCodes.remove(mobile);
    }

    private static Object loginBySms(Req r) {
        String mobile = r.str("mobile", "");
        checkCode(r, mobile);
        JsonObject u = r.store.userByMobile(mobile);
        boolean fresh = u == null;
        if (fresh) u = newUser(r.store, mobile, "");
        return userInfo(r.store, u, r.store.signIn(u.get("userId").getAsLong()), fresh);
    }

    private static Object loginByPassword(Req r) {
        String account = r.str("mobile", r.str("username", ""));
        JsonObject u = r.store.userByMobile(account);
        if (u == null || !u.get("password").getAsString().equals(r.str("password", r.str("passwd")))) {
            throw new Fail(0, "账号或密码错误");
        }
        return userInfo(r.store, u, r.store.signIn(u.get("userId").getAsLong()));
    }

    private static Object register(Req r) {
        String mobile = r.str("mobile", "");
        if (r.store.userByMobile(mobile) != null) throw new Fail(0, "该手机号已注册");
        checkCode(r, mobile);
        JsonObject u = newUser(r.store, mobile, r.str("password", ""));
        return userInfo(r.store, u, r.store.signIn(u.get("userId").getAsLong()), true);
    }

    private static JsonObject newUser(Store st, String mobile, String password) {
        JsonObject u = new JsonObject();
        long id = st.nextId();
        u.addProperty("userId", id);
        u.addProperty("nickName", "玩家" + mobile.substring(mobile.length() - 4));
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("avatar", "");
        u.addProperty("signature", "");
        u.addProperty("gender", 0);
        u.addProperty("birthday", "");
        u.addProperty("topImg", "");
        u.addProperty("level", 1);
        u.addProperty("ipRegion", "");
        st.users.put(id, u);
        return u;
    }

    // ---- profile ----

    static JsonObject userInfo(Store st, JsonObject u, String token) {
        return userInfo(st, u, token, false);
    }

    /** The user as the app's UserInfo / UserDataBean read it (legacy snake_case names). */
    static JsonObject userInfo(Store st, JsonObject u, String token, boolean fresh) {
        long id = u.get("userId").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("uid", id);
        if (token != null) o.addProperty("user_token", token);
        o.add("nickname", u.get("nickName"));
        o.add("username", u.get("mobile"));
        o.add("mobile", u.get("mobile"));
        o.add("avatarstr", u.get("avatar"));
        o.add("avatarbig", u.get("avatar"));
        o.add("signature", u.get("signature"));
        o.add("gender", u.get("gender"));
        o.add("birthday", u.get("birthday"));
        o.add("top_img", u.get("topImg"));
        o.add("app_level", u.get("level"));
        o.add("login_region", u.get("ipRegion"));
        o.addProperty("follows", st.marks("follows", id).size());
        o.addProperty("fans", st.count("follows", id));
        o.addProperty("collect_total", st.marks("collect", id).size());
        o.addProperty("integral", st.marks("signDay", id).size() * 10);
        o.addProperty("is_fromreg", fresh ? 1 : 0);
        o.addProperty("is_edittopimg", 1);
        o.addProperty("isEditTopImg", 1);
        o.addProperty("avatar_isaudit", 0);
        o.addProperty("is_bindsteam", st.steamBinds.containsKey(id) ? 1 : 0);
        o.addProperty("remaintask_num", 0);
        o.addProperty("waitpay_num", (int) st.orders.values().stream()
                .filter(x -> x.get("userId").getAsLong() == id && x.get("orderShowStatus").getAsInt() == 1).count());
        return o;
    }

    private static Object centerInfo(Req r) {
        long uid = r.lng("uid", 0);
        JsonObject u = r.store.users.get(uid);
        if (u == null) throw new Fail(0, "用户不存在");
        Long me = r.user();
        JsonObject o = userInfo(r.store, u, null);
        o.addProperty("hasFollow", r.store.marked("follows", me, uid) ? 1 : 0);
        o.addProperty("isblack", r.store.marked("black", me, uid) ? 1 : 0);
        o.addProperty("black_loginuser", me != null && r.store.marked("black", uid, me) ? 1 : 0);
        o.addProperty("open_dynamic", 1);
        o.addProperty("open_fans", 1);
        return o;
    }

    /** Address for an uploaded image part (the picture itself is not kept). */
    private static String image(Req r, String kind) {
        for (Map.Entry<String, com.google.gson.JsonElement> e : r.params.entrySet()) {
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            if (v.startsWith("file:")) return "https://img.example/" + kind + "/" + r.store.nextId() + "-" + v.substring(5);
        }
        throw new Fail(0, "请选择图片");
    }

    private static Object editUser(Req r) {
        JsonObject u = me(r);
        if (r.has("nickname")) {
            String nick = r.str("nickname").trim();
            for (JsonObject other : r.store.users.values()) {
                if (other != u && other.get("nickName").getAsString().equals(nick)) throw new Fail(0, "昵称已被使用");
            }
            u.addProperty("nickName", nick);
        }
        if (r.params.has("signature")) u.addProperty("signature", r.str("signature", ""));
        if (r.has("gender")) u.addProperty("gender", r.num("gender", 0));
        if (r.params.has("birthday")) u.addProperty("birthday", r.str("birthday", ""));
        boolean hasFile = r.params.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("file:"));
        if (hasFile) u.addProperty("avatar", image(r, "avatar"));
        JsonObject o = wrap("avatarstr", u.get("avatar").getAsString());
        o.add("big_avatar", u.get("avatar"));
        return o;
    }

    // ---- follows ----

    private static Object follow(Req r, boolean on) {
        long me = r.requireUser();
        long other = r.lng("userId", 0);
        if (!r.store.users.containsKey(other)) throw new Fail(0, "用户不存在");
        if (other == me) throw new Fail(0, "不能关注自己");
        r.store.mark("follows", me, other, on);
        return null;
    }

    private static Object people(Req r, List<Long> ids) {
        Long me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids) {
            JsonObject u = r.store.users.get(id);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("uid", id);
            o.add("nickname", u.get("nickName"));
            o.add("avatar", u.get("avatar"));
            o.add("signature", u.get("signature"));
            o.addProperty("followFlag", r.store.marked("follows", me, id) ? 1 : 0);
            o.addProperty("fansNum", r.store.count("follows", id));
            out.add(o);
        }
        return Store.page(out, r, 20);
    }

    private static Object followMe(Req r) {
        long me = r.requireUser();
        List<JsonObject> out = new ArrayList<>();
        for (long id : r.store.markedBy("follows", me)) {
            JsonObject u = r.store.users.get(id);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("uid", id);
            o.addProperty("authorId", id);
            o.add("nickname", u.get("nickName"));
            o.add("avatar", u.get("avatar"));
            o.addProperty("followFlag", r.store.marked("follows", me, id) ? 1 : 0);
            o.addProperty("createTime", r.store.marks("follows", id).get(me));
            out.add(o);
        }
        return Store.page(out, r, 20);
    }

    /** PC login by QR code: the phone's user scans, then confirms; the state is kept per code. */
    private static Object qrCode(Req r, String state) {
        long me = r.requireUser();
        String id = r.str("qrCodeId", "");
        if (id.isEmpty()) throw new Fail(0, "二维码无效");
        JsonObject q = r.store.qrCodes.get(id);
        if (state.equals("confirmed") && (q == null || q.get("userId").getAsLong() != me)) throw new Fail(0, "请先扫码");
        q = new JsonObject();
        q.addProperty("qrCodeId", id);
        q.addProperty("userId", me);
        q.addProperty("status", state);
        r.store.qrCodes.put(id, q);
        JsonObject o = new JsonObject();
        o.addProperty("qrCodeId", id);
        o.addProperty("status", state);
        return o;
    }

    // ---- real name ----

    private static Object realName(Store st, long me) {
        JsonObject rn = st.realNames.get(me);
        JsonObject o = new JsonObject();
        o.addProperty("auth", rn != null);
        o.addProperty("adult", rn != null && rn.get("adult").getAsBoolean());
        o.addProperty("nameMask", rn == null ? "" : rn.get("nameMask").getAsString());
        o.addProperty("cardNoMask", rn == null ? "" : rn.get("cardNoMask").getAsString());
        return o;
    }

    /** Takes an 18-character mainland ID number; adult from its birth date. */
    private static Object bindRealName(Req r) {
        long me = r.requireUser();
        String name = r.str("cardName", "").trim();
        String no = r.str("cardNo", "").trim().toUpperCase();
        if (name.isEmpty() || !no.matches("\\d{17}[\\dX]")) throw new Fail(0, "身份信息有误");
        java.time.LocalDate birth = java.time.LocalDate.parse(no.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        JsonObject rn = new JsonObject();
        rn.addProperty("adult", !birth.plusYears(18).isAfter(java.time.LocalDate.now()));
        rn.addProperty("nameMask", name.charAt(0) + "*".repeat(name.length() - 1));
        rn.addProperty("cardNoMask", no.charAt(0) + "****************" + no.charAt(17));
        r.store.realNames.put(me, rn);
        return null;
    }

    // ---- messages to me ----

    static JsonObject author(Store st, long userId, Long me) {
        JsonObject u = st.users.get(userId);
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.addProperty("nickName", u == null ? "已注销用户" : u.get("nickName").getAsString());
        a.addProperty("avatar", u == null ? "" : u.get("avatar").getAsString());
        a.addProperty("followFlag", st.marked("follows", me, userId) ? 1 : 0);
        for (long worn : st.marks("wear", userId).keySet()) {
            for (JsonObject b : badgeLevels(st, userId, 0)) {
                if (b.get("badgeId").getAsLong() == worn) for (String k : new String[]{"badgeId", "badgeIcon", "badgeName"}) a.add(k, b.get(k));
            }
        }
        return a;
    }

    private static JsonObject contentInfo(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("contentTypeId", c.get("contentTypeId"));
        o.addProperty("contentType", ContentRoutes.typeName(c.get("contentTypeId").getAsInt()));
        o.addProperty("title", c.get("title").getAsString().isEmpty() ? c.get("content").getAsString() : c.get("title").getAsString());
        o.add("files", ContentRoutes.files(c));
        o.addProperty("enableStatus", 1);
        return o;
    }

    /** Comments by others on my content, and replies to my comments. */
    private static Object replyMe(Req r) {
        long me = r.requireUser();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.comments) {
            long from = c.get("userId").getAsLong();
            JsonObject content = r.store.contents.get(c.get("contentId").getAsLong());
            if (from == me || content == null) continue;
            JsonObject parent = ContentRoutes.comment(r.store, c.get("replyId").getAsLong());
            boolean toMe = parent != null ? parent.get("userId").getAsLong() == me : content.get("authorId").getAsLong() == me;
            if (!toMe) continue;
            JsonObject o = new JsonObject();
            o.addProperty("createTime", ContentRoutes.iso(c)); // as the reply rows parse it
            o.add("author", author(r.store, from, me));
            o.add("contentInfo", contentInfo(content));
            o.addProperty("myComment", parent != null ? parent.get("content").getAsString() : "");
            o.add("replyContent", c.get("content"));
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
        return Store.page(out, r, 20);
    }

    /** Others' likes (or collects) of my content. */
    private static Object markedMine(Req r, String kind) {
        long me = r.requireUser();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.contents.values()) {
            if (c.get("authorId").getAsLong() != me) continue;
            long id = c.get("id").getAsLong();
            for (long by : r.store.markedBy(kind, id)) {
                if (by == me) continue;
                JsonObject o = new JsonObject();
                o.addProperty("createTime", r.store.marks(kind, by).get(id).replace(' ', 'T')); // ISO, as the rows parse it
                o.add("author", author(r.store, by, me));
                o.add("contentInfo", contentInfo(c));
                o.addProperty("myComment", "");
                o.addProperty("replyContent", "");
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
        return Store.page(out, r, 20);
    }

    // ---- badges ----

    /** What a task counts for a user, from the store. */
    private static int progress(Store st, long u, String kind) {
        return switch (kind) {
            case "moments", "articles" -> (int) st.contents.values().stream().filter(c -> ContentRoutes.author(c) == u
                    && ContentRoutes.type(c) == (kind.equals("moments") ? ContentRoutes.MOMENT : ContentRoutes.ARTICLE)).count();
            case "steam" -> st.steamBinds.containsKey(u) ? 1 : 0;
            case "auth" -> st.realNames.containsKey(u) ? 1 : 0;
            default -> st.marks("signDay", u).size();
        };
    }

    /** Badge levels of one type (0 = all) for a user with their tasks; a level is earned (and kept) once all its tasks are done. */
    static List<JsonObject> badgeLevels(Store st, long u, long type) {
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement t : st.config.getAsJsonArray("badges")) {
            JsonObject bt = t.getAsJsonObject();
            if (type != 0 && bt.get("badgeType").getAsLong() != type) continue;
            for (com.google.gson.JsonElement l : bt.getAsJsonArray("levels")) {
                JsonObject lv = l.getAsJsonObject(), o = new JsonObject();
                long id = lv.get("badgeId").getAsLong();
                JsonArray tasks = new JsonArray();
                boolean done = true;
                for (com.google.gson.JsonElement k : lv.getAsJsonArray("tasks")) {
                    JsonObject task = k.getAsJsonObject(), x = new JsonObject();
                    int now = progress(st, u, task.get("kind").getAsString()), target = task.get("target").getAsInt();
                    x.add("tabValue", task.get("tabValue"));
                    x.add("taskDesc", task.get("taskDesc"));
                    x.addProperty("taskStatus", now >= target);
                    x.addProperty("targetValue", target);
                    x.addProperty("currentValue", Math.min(now, target));
                    tasks.add(x);
                    done &= now >= target;
                }
                if (done) st.marks("badge", u).putIfAbsent(id, String.valueOf(System.currentTimeMillis() / 1000));
                String got = st.marks("badge", u).get(id);
                o.addProperty("badgeId", id);
                o.add("badgeType", bt.get("badgeType"));
                o.add("badgeName", bt.get("badgeName"));
                o.add("badgeLevel", lv.get("badgeLevel"));
                o.addProperty("badgeIcon", "https://img.example/badge/" + id + (got == null ? "-gray" : "") + ".png");
                o.addProperty("createTime", got == null ? null : Long.valueOf(got));
                o.addProperty("displayStatus", st.marked("wear", u, id) ? 1 : 0);
                o.add("taskList", tasks);
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject latestBadge(Store st, JsonObject b) {
        JsonObject o = b.deepCopy();
        o.remove("taskList");
        st.users.keySet().forEach(u -> badgeLevels(st, u, b.get("badgeType").getAsLong()));
        o.addProperty("userNum", st.count("badge", b.get("badgeId").getAsLong()));
        return o;
    }

    /** list: the earned badges, newest first; detail: every badge type at its highest earned level (else its first). */
    private static Object badges(Store st, long u, boolean earnedOnly) {
        List<JsonObject> all = badgeLevels(st, u, 0), shown = new ArrayList<>();
        for (JsonObject b : all) {
            boolean got = !b.get("createTime").isJsonNull();
            if (earnedOnly) {
                if (got) shown.add(latestBadge(st, b));
                continue;
            }
            JsonObject last = shown.isEmpty() ? null : shown.get(shown.size() - 1);
            if (last != null && last.get("badgeType").equals(b.get("badgeType"))) {
                if (got) shown.set(shown.size() - 1, latestBadge(st, b));
            } else {
                shown.add(latestBadge(st, b));
            }
        }
        if (earnedOnly) shown.sort(Comparator.comparing((JsonObject b) -> -b.get("createTime").getAsLong()));
        JsonObject o = new JsonObject();
        o.addProperty("badgeNum", all.stream().filter(b -> !b.get("createTime").isJsonNull()).count());
        o.addProperty("displayBadgeIcon", "");
        o.addProperty("displayBadgeId", 0);
        for (JsonObject b : all) {
            if (b.get("displayStatus").getAsInt() == 1) {
                o.add("displayBadgeIcon", b.get("badgeIcon"));
                o.add("displayBadgeId", b.get("badgeId"));
            }
        }
        o.add("userLatestBadgeList", ContentRoutes.array(shown));
        return o;
    }

    /** Wears (one at a time) or takes off an earned badge; the path carries a badge id, or a type meaning its highest earned level. */
    private static Object wear(Req r, boolean on) {
        long me = r.requireUser(), id = r.varLong("badgeId");
        List<JsonObject> all = badgeLevels(r.store, me, 0);
        JsonObject b = all.stream().filter(x -> x.get("badgeId").getAsLong() == id).findFirst()
                .orElse(all.stream().filter(x -> x.get("badgeType").getAsLong() == id && !x.get("createTime").isJsonNull()).reduce((x, y) -> y).orElse(null));
        if (b == null || b.get("createTime").isJsonNull()) throw new Fail(0, "尚未获得该徽章");
        if (on) r.store.marks("wear", me).clear();
        r.store.mark("wear", me, b.get("badgeId").getAsLong(), on);
        return badgeLevels(r.store, me, b.get("badgeType").getAsLong());
    }
}
