// Part of the stand-in for the app's backend HTTP API: the in-memory store. It starts from the data
// files in resources/data/ and changes with what the app sends (sign-in, follows, likes, posts,
// comments, profile edits, orders, blind-box exchanges, Steam binds, badges, shares). Tests read it to
// see what the app sent, set an order paid, or place a paid order.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    /** News, moments, articles, videos and game reviews by id; contentTypeId tells them apart. */
    final Map<Long, JsonObject> contents = new LinkedHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final Map<Long, JsonObject> communities = new LinkedHashMap<>();
    final Map<Long, JsonObject> topics = new LinkedHashMap<>();
    final Map<Long, JsonObject> games = new LinkedHashMap<>();
    final Map<Long, JsonObject> products = new LinkedHashMap<>();
    final JsonArray tabs;
    final JsonObject config;

    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    /** "kind:ownerId" -> ids with the time each was added, e.g. "follow:10001", "like:10001", "community:10001". */
    final Map<String, Map<Long, String>> marks = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> hobbies = new HashMap<>();
    final Map<Long, JsonObject> realNames = new HashMap<>();
    final Map<String, JsonObject> qrCodes = new HashMap<>();
    final List<JsonObject> tracks = new ArrayList<>();
    final List<JsonObject> received = new ArrayList<>();
    final List<JsonObject> aiMessages = new ArrayList<>();
    final List<String> unknownPaths = new ArrayList<>();
    /** Blind-box exchanges between two users, by id. */
    final Map<Long, JsonObject> exchanges = new LinkedHashMap<>();
    /** Share codes the app asked for, each with its sharer, page and the users who assisted. */
    final Map<String, JsonObject> shares = new HashMap<>();
    /** Steam accounts (the stand-in for Steam itself) by steamid, their achievement lists by appid, and who bound which. */
    final Map<String, JsonObject> steam = new LinkedHashMap<>();
    final JsonObject achievements;
    final Map<Long, String> steamBinds = new HashMap<>();
    /** Shipping addresses by id, each with its userId; regions: the province/city/area tree. */
    final Map<Long, JsonObject> addresses = new LinkedHashMap<>();
    final JsonArray regions = load("regions").getAsJsonArray();
    /** The old forum's topics, each with the sub-board (fid) it is in. */
    final JsonArray bbsTopics = load("bbs").getAsJsonArray();
    /** The object store: uploaded files by key ("upload/<id>.<type>"). */
    final Map<String, byte[]> objects = new HashMap<>();
    /** Steam login-page states handed out by login-url -> the user who asked. */
    final Map<String, Long> steamLogins = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 100000;

    Store() {
        for (JsonElement e : load("users").getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            long id = u.get("userId").getAsLong();
            users.put(id, u);
            for (String kind : new String[]{"follows", "communities", "topics", "games"}) {
                for (JsonElement x : u.remove(kind).getAsJsonArray()) mark(kind, id, x.getAsLong(), true);
            }
        }
        for (String f : new String[]{"news", "posts", "videos"}) {
            for (JsonElement e : load(f).getAsJsonArray()) putContent(e.getAsJsonObject());
        }
        for (JsonElement e : load("comments").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement u : c.remove("likedBy").getAsJsonArray()) mark("replyLike", u.getAsLong(), c.get("id").getAsLong(), true);
            comments.add(c);
        }
        index("communities", "id", communities);
        index("topics", "id", topics);
        index("games", "gameId", games);
        index("products", "productId", products);
        tabs = load("tabs").getAsJsonArray();
        config = load("config").getAsJsonObject();
        JsonObject st = load("steam").getAsJsonObject();
        for (JsonElement e : st.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            steam.put(a.get("steamid").getAsString(), a);
            JsonElement u = a.remove("userId");
            if (u != null) steamBinds.put(u.getAsLong(), a.get("steamid").getAsString());
        }
        achievements = st.getAsJsonObject("achievements");
    }

    private static JsonElement load(String name) {
        return JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("/data/" + name + ".json"), StandardCharsets.UTF_8));
    }

    private static void index(String file, String key, Map<Long, JsonObject> into) {
        for (JsonElement e : load(file).getAsJsonArray()) into.put(e.getAsJsonObject().get(key).getAsLong(), e.getAsJsonObject());
    }

    void putContent(JsonObject c) {
        long id = c.get("id").getAsLong();
        for (String kind : new String[]{"likedBy", "collectedBy"}) {
            JsonElement by = c.remove(kind);
            if (by != null) for (JsonElement u : by.getAsJsonArray()) mark(kind.equals("likedBy") ? "like" : "collect", u.getAsLong(), id, true);
        }
        contents.put(id, c);
    }

    long nextId() {
        return ++seq;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    // ---- relations: follows, likes, collects, history ----

    Map<Long, String> marks(String kind, long owner) {
        return marks.computeIfAbsent(kind + ":" + owner, k -> new LinkedHashMap<>());
    }

    boolean marked(String kind, Long owner, long id) {
        return owner != null && marks(kind, owner).containsKey(id);
    }

    void mark(String kind, long owner, long id, boolean on) {
        if (on) marks(kind, owner).putIfAbsent(id, now());
        else marks(kind, owner).remove(id);
    }

    /** Owners who marked this id, e.g. the fans of a user or who liked a content, newest first. */
    List<Long> markedBy(String kind, long id) {
        List<Long> owners = new ArrayList<>();
        marks.forEach((k, v) -> {
            if (k.startsWith(kind + ":") && v.containsKey(id)) owners.add(Long.parseLong(k.substring(kind.length() + 1)));
        });
        owners.sort((a, b) -> marks(kind, b).get(id).compareTo(marks(kind, a).get(id)));
        return owners;
    }

    int count(String kind, long id) {
        return markedBy(kind, id).size();
    }

    // ---- users and sessions ----

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) if (u.get("mobile").getAsString().equals(mobile)) return u;
        return null;
    }

    String signIn(long userId) {
        String token = newToken();
        sessions.put(token, userId);
        return token;
    }

    // ---- paging ----

    /** A page in the shape of the app's list beans (Spring page fields, plus list/total for the older beans). */
    static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        JsonArray items = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) items.add(all.get(i));
        int pages = (all.size() + size - 1) / size;
        JsonObject o = new JsonObject();
        o.add("content", items);
        o.add("list", items);
        o.addProperty("total", all.size());
        o.addProperty("totalElements", all.size());
        o.addProperty("totalCount", all.size());
        o.addProperty("totalPages", pages);
        o.addProperty("number", page);
        o.addProperty("size", size);
        o.addProperty("numberOfElements", items.size());
        o.addProperty("first", page == 1);
        o.addProperty("last", page >= pages);
        o.addProperty("empty", items.isEmpty());
        o.add("sort", new JsonArray());
        return o;
    }

    static JsonObject page(List<? extends JsonElement> all, BackendServer.Req r, int defSize) {
        return page(all, r.page(), r.size(defSize));
    }

    static boolean matches(JsonObject o, String keyword, String... fields) {
        if (keyword == null || keyword.isBlank()) return true;
        for (String f : fields) {
            JsonElement e = o.get(f);
            if (e != null && !e.isJsonNull() && e.toString().toLowerCase().contains(keyword.toLowerCase())) return true;
        }
        return false;
    }

    static Set<Long> ids(JsonElement arr) {
        Set<Long> s = new LinkedHashSet<>();
        if (arr != null && arr.isJsonArray()) for (JsonElement e : arr.getAsJsonArray()) s.add(e.getAsLong());
        return s;
    }

    // ---- for tests ----

    /** The last SMS code sent to this mobile number, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Signs a stored user in directly and returns the token the app would send. */
    public synchronized String tokenFor(long userId) {
        return signIn(userId);
    }

    /** Marks an order paid (what a payment provider's callback would do). */
    public synchronized void setOrderPaid(String orderNo) {
        JsonObject o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("no order " + orderNo);
        o.addProperty("orderShowStatus", 2);
        o.addProperty("payTime", System.currentTimeMillis());
    }

    /** Makes a paid order of this spec for the user, as a purchase and its payment would, and returns its orderNo. */
    public synchronized String placePaidOrder(long userId, long productSpecId, int quantity) {
        String no = ShopRoutes.order(this, userId, productSpecId, quantity).get("orderNo").getAsString();
        setOrderPaid(no);
        return no;
    }

    /** The user's shipping addresses. */
    public synchronized List<JsonObject> addresses(long userId) {
        return addresses.values().stream().filter(a -> a.get("userId").getAsLong() == userId).toList();
    }

    /** The steamid bound to this user, or null. */
    public synchronized String steamId(long userId) {
        return steamBinds.get(userId);
    }

    /** A share code's record (userId, baseUrl, url, assists), or null. */
    public synchronized JsonObject share(String shareCode) {
        return shares.get(shareCode);
    }

    public synchronized JsonObject user(long id) {
        return users.get(id);
    }

    public synchronized JsonObject content(long id) {
        return contents.get(id);
    }

    public synchronized List<JsonObject> contents() {
        return new ArrayList<>(contents.values());
    }

    public synchronized List<JsonObject> comments() {
        return new ArrayList<>(comments);
    }

    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders.values());
    }

    /** Tracking events the app uploaded. */
    public synchronized List<JsonObject> tracks() {
        return new ArrayList<>(tracks);
    }

    /** Other things the app sent that only need keeping: channel reports, feedback, reports, shares, records. */
    public synchronized List<JsonObject> received() {
        return new ArrayList<>(received);
    }

    /** The bytes uploaded under [key], or null. */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    public synchronized boolean follows(long userId, long otherUserId) {
        return marked("follows", userId, otherUserId);
    }

    /** The hobby choices the app saved, one per device or user. */
    public synchronized List<JsonObject> hobbies() {
        return new ArrayList<>(hobbies.values());
    }

    /** The main screen's tabs as served; a test may change them before the app asks. */
    public synchronized JsonArray tabs() {
        return tabs;
    }

    /** The app version the backend offers; a test may raise it. */
    public synchronized JsonObject appVersion() {
        return config.getAsJsonObject("appVersion");
    }

    /** Requests that found no route ("METHOD path"). */
    public synchronized List<String> unknownPaths() {
        return new ArrayList<>(unknownPaths);
    }
}
