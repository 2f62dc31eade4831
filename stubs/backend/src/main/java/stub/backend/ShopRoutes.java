// Part of the stand-in for the app's backend HTTP API: the shop. Products and their specs, price
// quotes, orders (made here, unpaid until a test's own call sets them paid through Store.setOrderPaid),
// the payment request (answered with the parameters a payment SDK takes; nothing is charged), order
// status, cancel, list and detail, the CD-key copy mark, blind boxes (each draws a Steam game when
// bought) and their exchange between two users, the goods cards of a share, and the user's shipping
// addresses with the region tree they are picked from.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ShopRoutes {

    /** orderShowStatus: the app's lists have tabs for 1-4; a cancelled order (5) keeps its page but no list shows it. */
    static final int UNPAID = 1, DONE = 2, CANCELLED = 5;
    static final int VACANT = 2, EXCHANGING = 3, EXCHANGED = 4, REVEALED = 1;
    private static final long PAY_WINDOW = 15 * 60 * 1000, EXCHANGE_WINDOW = 10 * 60 * 1000;

    private ShopRoutes() {
    }

    static void register(BackendServer s) {
        s.on("app-mall", "app/product/info", r -> product(r, false));
        s.on("app-mall", "v2/product/info", r -> product(r, true));
        s.on("app-mall", "mall/price/purchase", ShopRoutes::price);
        s.on("app-mall", "v2/mall/price/purchase", ShopRoutes::price);
        s.on("app-mall", "mall/order/generateOrder", r -> {
            JsonObject o = order(r);
            JsonObject m = new JsonObject();
            m.add("orderNo", o.get("orderNo"));
            m.add("orderDetailNo", o.get("orderDetailNo"));
            m.addProperty("hasPay", "false");
            return m;
        });
        s.on("app-mall", "v2/mall/order/generate", r -> {
            JsonObject o = order(r);
            JsonObject m = new JsonObject();
            for (String k : new String[]{"orderNo", "orderDetailNo", "productName", "productSpecName", "quantity"}) m.add(k, o.get(k));
            m.addProperty("hasPay", false);
            m.addProperty("paymentAmount", Math.round(o.get("payPrice").getAsDouble() * 100));
            m.addProperty("createTime", o.get("createTime").getAsLong() / 1000);
            return m;
        });
        s.on("pay", "pay/order", ShopRoutes::pay);
        s.on("wapapp", "useraddrlist", r -> {
            JsonObject d = new JsonObject();
            d.add("list", BackendServer.GSON.toJsonTree(r.store.addresses(r.requireUser())));
            return d;
        });
        s.on("wapapp", "useraddrsave", ShopRoutes::saveAddress);
        s.on("wapapp", "useraddrdel", r -> {
            r.store.addresses.remove(address(r).get("id").getAsLong());
            return null;
        });
        s.on("wapapp", "useraddrdefault", r -> {
            JsonObject a = address(r);
            for (JsonObject o : r.store.addresses(r.requireUser())) o.addProperty("is_default", o == a ? 1 : 0);
            return null;
        });
        s.on("wapapp", "getregion", r -> {
            JsonObject d = new JsonObject();
            d.add("list", r.store.regions);
            return d;
        });
        s.on("app-mall", "app/order/status", r -> {
            JsonObject o = mine(r, r.str("orderNo"));
            JsonObject m = new JsonObject();
            m.add("orderNo", o.get("orderNo"));
            m.add("orderDetailNo", o.get("orderDetailNo"));
            m.addProperty("isPay", String.valueOf(o.get("orderShowStatus").getAsInt() == DONE));
            m.addProperty("orderShowStatus", o.get("orderShowStatus").getAsString());
            return m;
        });
        s.on("app-mall", "mall/order/cancel", r -> {
            JsonObject o = mine(r, r.str("orderNo"));
            if (o.get("orderShowStatus").getAsInt() != UNPAID) return false;
            o.addProperty("orderShowStatus", CANCELLED);
            JsonObject spec = spec(r.store, o.get("productSpecId").getAsLong());
            spec.addProperty("stock", spec.get("stock").getAsInt() + o.get("quantity").getAsInt());
            return true;
        });
        s.on("app-mall", "v2/order/detail", r -> {
            JsonObject o = byDetailNo(r);
            // Showing a blind box's key ends its chance of being exchanged.
            if (o.has("exchangeStatus") && o.get("orderShowStatus").getAsInt() == DONE && o.get("exchangeStatus").getAsInt() == VACANT) {
                o.addProperty("exchangeStatus", REVEALED);
            }
            return view(r.store, o);
        });
        s.on("app-mall", "mall/order/copy", r -> {
            JsonObject o = byDetailNo(r);
            if (o.get("orderShowStatus").getAsInt() != DONE) throw new Fail(0, "订单未支付");
            o.addProperty("copied", true);
            if (o.has("exchangeStatus") && o.get("exchangeStatus").getAsInt() == VACANT) o.addProperty("exchangeStatus", REVEALED);
            return o.get("orderDetailNo").getAsString();
        });
        s.on("app-mall", "app/order/list", ShopRoutes::list);
        s.on("app-mall", "app/blind-box/order/list", ShopRoutes::boxList);
        s.on("app-mall", "app/blind-box/order/exchange/info", r -> {
            JsonObject o = byDetailNo(r), v = new JsonObject();
            for (String k : new String[]{"productName", "quantity", "gamePlatform", "productSpecName", "exchangeNo", "exchangeUserId"}) v.add(k, o.get(k));
            v.addProperty("gameInventoryTypeName", "激活码");
            v.addProperty("secretKey", String.join(",", keys(o)));
            long t = o.has("exchangeTime") ? o.get("exchangeTime").getAsLong() : 0;
            v.addProperty("exchangeTime", t == 0 ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(t)));
            v.addProperty("exchangeUserNickName", nick(r.store, o.has("exchangeUserId") ? o.get("exchangeUserId").getAsString() : ""));
            return v;
        });
        s.on("app-mall", "app/blind-box/exchange/available-order", r -> {
            long me = r.requireUser(), after = r.lng("orderDetailId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject o : r.store.orders.values()) {
                if (out.size() < r.size(20) && exchangeable(o, me) && o.get("orderDetailId").getAsLong() > after) out.add(packet(o));
            }
            return out;
        });
        s.on("app-mall", "app/blind-box/exchange/start", r -> {
            long me = r.requireUser(), other = r.lng("chatUserId", 0);
            if (other == me || !r.store.users.containsKey(other)) throw new Fail(0, "用户不存在");
            JsonObject x = latest(r.store, me, other);
            if (x == null || x.get("status").getAsInt() != 0) {
                x = new JsonObject();
                long id = r.store.nextId();
                x.addProperty("id", id);
                x.addProperty("userA", me);
                x.addProperty("userB", other);
                x.add("ordersA", new JsonArray());
                x.add("ordersB", new JsonArray());
                x.addProperty("confirmedA", false);
                x.addProperty("confirmedB", false);
                x.addProperty("status", 0);
                x.addProperty("deadline", System.currentTimeMillis() + EXCHANGE_WINDOW);
                r.store.exchanges.put(id, x);
            }
            return exchangeView(r.store, x, me);
        });
        s.on("app-mall", "app/blind-box/exchange", r -> {
            long me = r.requireUser();
            JsonObject x = latest(r.store, me, r.lng("chatUserId", 0));
            if (x != null) return exchangeView(r.store, x, me);
            JsonObject none = new JsonObject();
            none.addProperty("status", -3);
            none.add("selfOrders", new JsonArray());
            none.add("counterpartyOrders", new JsonArray());
            none.addProperty("leftTime", 0);
            return none;
        });
        s.on("app-mall", "app/blind-box/exchange/{id}", r -> exchangeView(r.store, exchange(r, r.var("id"), false), r.requireUser()));
        s.on("app-mall", "app/blind-box/exchange/choose-order", ShopRoutes::choose);
        s.on("app-mall", "app/blind-box/exchange/{id}/confirm", ShopRoutes::confirm);
        s.on("app-mall", "app/blind-box/exchange/{id}/cancel", r -> {
            end(r.store, exchange(r, r.var("id"), true), -2);
            return true;
        });
        s.on("activities", "store/{storeId}/share", ShopRoutes::shareGoods);
        s.on("mall", "orders/consult/list", r -> Store.page(new ArrayList<JsonObject>(), r, 10));
    }

    static JsonObject spec(Store st, long specId) {
        for (JsonObject p : st.products.values()) {
            for (JsonElement e : p.getAsJsonArray("specs")) {
                if (e.getAsJsonObject().get("productSpecId").getAsLong() == specId) return e.getAsJsonObject();
            }
        }
        throw new Fail(0, "商品规格不存在");
    }

    static JsonObject productOf(Store st, long specId) {
        spec(st, specId);
        for (JsonObject p : st.products.values()) {
            for (JsonElement e : p.getAsJsonArray("specs")) if (e.getAsJsonObject().get("productSpecId").getAsLong() == specId) return p;
        }
        return null;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The product with its specs; v2 gives the newer bean's field types. Shows the user's latest unpaid order of it. */
    private static Object product(Req r, boolean v2) {
        JsonObject p = r.store.products.get(r.lng("productId", 0));
        if (p == null) throw new Fail(0, "商品不存在");
        JsonObject g = r.store.games.get(p.get("gameId").getAsLong());
        boolean preSale = g != null && !GameRoutes.published(g);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"productId", "productName", "productCoverUrl", "purchaseNumLimit"}) o.add(k, p.get(k));
        o.addProperty("preSale", preSale);
        o.addProperty("preSaleEndTime", 0);
        if (v2) o.addProperty("priceUnpublish", 0);
        else o.addProperty("priceUnpublish", false);
        o.addProperty("priceUnpublishEndTime", 0);
        o.addProperty("latestOrderDetailNo", "");
        o.addProperty("latestOrderSpecId", 0);
        o.addProperty("latestOrderPayChannel", "");
        Long me = r.user();
        for (JsonObject x : r.store.orders.values()) {
            if (me != null && x.get("userId").getAsLong() == me && x.get("productId").getAsLong() == p.get("productId").getAsLong()
                    && x.get("orderShowStatus").getAsInt() == UNPAID) {
                o.add("latestOrderDetailNo", x.get("orderDetailNo"));
                o.add("latestOrderSpecId", x.get("productSpecId"));
                o.add("latestOrderPayChannel", x.get("paymentChannel"));
            }
        }
        JsonArray specs = new JsonArray(), props = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("specs")) {
            JsonObject sp = e.getAsJsonObject(), x = new JsonObject();
            double now = sp.get("actualPrice").getAsDouble(), was = sp.get("originalPrice").getAsDouble();
            for (String k : new String[]{"productSpecId", "specsName", "gamePlatform", "actualPrice", "originalPrice"}) x.add(k, sp.get(k));
            x.addProperty("hasStock", sp.get("stock").getAsInt() > 0);
            x.addProperty("gameInventoryType", 1);
            x.add("mallPrice", sp.get("actualPrice"));
            x.addProperty("shortDiscountPrice", money(was - now));
            x.addProperty("appCouponAmount", "0.00");
            x.addProperty("appFirstOrderAmount", "0.00");
            x.addProperty("usablePointsAmount", "0.00");
            x.add("promotionList", new JsonArray());
            specs.add(x);
            // The buy sheets pick platform, then edition, then delivery; the last level names the spec.
            boolean empty = sp.get("stock").getAsInt() == 0;
            JsonObject plat = null;
            for (JsonElement q : props) if (q.getAsJsonObject().get("value").equals(sp.get("gamePlatform"))) plat = q.getAsJsonObject();
            if (plat == null) {
                plat = node(props.size() + 1, "platform", sp.get("gamePlatform").getAsString(), true);
                props.add(plat);
            }
            plat.addProperty("emptyStock", plat.get("emptyStock").getAsBoolean() && empty);
            JsonObject edition = node(sp.get("productSpecId").getAsLong(), "spec", sp.get("specsName").getAsString(), empty);
            JsonObject delivery = node(sp.get("productSpecId").getAsLong(), "delivery", "激活码", empty);
            if (!v2) delivery.addProperty("next", "");
            edition.getAsJsonArray("next").add(delivery);
            plat.getAsJsonArray("next").add(edition);
        }
        o.add("productSpecs", specs);
        o.add("productProperties", props);
        return o;
    }

    /** One choice of a product's property tree, as the buy sheets' beans read it. */
    private static JsonObject node(long aimValue, String code, String value, boolean emptyStock) {
        JsonObject n = new JsonObject();
        n.addProperty("aimValue", aimValue);
        n.addProperty("code", code);
        n.addProperty("name", value);
        n.addProperty("value", value);
        n.addProperty("emptyStock", emptyStock);
        n.addProperty("icon", "");
        n.addProperty("purchaseTip", "");
        n.addProperty("purchaseNotes", "");
        n.add("next", new JsonArray());
        return n;
    }

    private static long specParam(Req r) {
        for (String k : new String[]{"productSpecId", "specId"}) if (r.has(k)) return r.lng(k, 0);
        throw new Fail(0, "请选择商品规格");
    }

    private static Object price(Req r) {
        JsonObject sp = spec(r.store, specParam(r));
        int n = Math.max(1, r.num("quantity", r.num("num", 1)));
        double now = sp.get("actualPrice").getAsDouble(), was = sp.get("originalPrice").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("original_price", money(was));
        o.addProperty("total_origina_price", money(was * n));
        o.addProperty("time_discount", money((was - now) * n));
        o.addProperty("app_discount", "0.00");
        o.addProperty("coupon_discount", "0.00");
        o.addProperty("coupon_id", 0);
        o.addProperty("coupon_user_id", 0);
        o.addProperty("payPrice", money(now * n));
        return o;
    }

    private static JsonObject order(Req r) {
        long me = r.requireUser();
        return order(r.store, me, specParam(r), Math.max(1, r.num("num", r.num("quantity", 1))));
    }

    /** Makes an unpaid order: checks the purchase limit and stock, holds the stock. A blind box draws its Steam game here. */
    static JsonObject order(Store st, long me, long specId, int n) {
        JsonObject sp = spec(st, specId), p = productOf(st, specId);
        if (n > p.get("purchaseNumLimit").getAsInt()) throw new Fail(352, "超出限购数量");
        if (sp.get("stock").getAsInt() < n) throw new Fail(0, "库存不足");
        sp.addProperty("stock", sp.get("stock").getAsInt() - n);
        long now = System.currentTimeMillis();
        long id = st.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "O" + now + id);
        o.addProperty("orderDetailNo", "D" + now + id);
        o.addProperty("orderDetailId", id);
        o.addProperty("userId", me);
        for (String k : new String[]{"productId", "productName", "productCoverUrl", "gameId"}) o.add(k, p.get(k));
        o.addProperty("productSpecId", specId);
        o.add("productSpecName", sp.get("specsName"));
        o.add("gamePlatform", sp.get("gamePlatform"));
        o.addProperty("quantity", n);
        o.addProperty("unitPrice", sp.get("actualPrice").getAsDouble());
        o.addProperty("unitOriginalPrice", sp.get("originalPrice").getAsDouble());
        o.addProperty("payPrice", money(sp.get("actualPrice").getAsDouble() * n));
        o.addProperty("createTime", now);
        o.addProperty("payOverTime", now + PAY_WINDOW);
        o.addProperty("orderShowStatus", UNPAID);
        o.addProperty("payTime", 0);
        o.addProperty("paymentChannel", "");
        o.addProperty("paymentNo", "");
        o.addProperty("copied", false);
        if (p.has("blindBox")) {
            List<JsonObject> pool = st.games.values().stream().filter(g -> g.get("appid").getAsLong() != 0).toList();
            JsonObject g = pool.get((int) (id % pool.size()));
            o.addProperty("productName", "福袋·" + g.get("chineseName").getAsString());
            o.add("productCoverUrl", g.get("faceUrl"));
            o.add("gameId", g.get("gameId"));
            o.addProperty("exchangeStatus", VACANT);
            for (String k : new String[]{"exchangeId", "exchangeNo", "exchangeUserId"}) o.addProperty(k, "");
            o.addProperty("exchangeTime", 0);
        }
        st.orders.put(o.get("orderNo").getAsString(), o);
        return o;
    }

    /** The user's order by its order number or its detail number: the unpaid order's page asks by the one, an expired order's page by the other. */
    private static JsonObject mine(Req r, String orderNo) {
        long me = r.requireUser();
        JsonObject o = orderNo == null ? null : r.store.orders.get(orderNo);
        if (o == null) for (JsonObject x : r.store.orders.values()) if (x.get("orderDetailNo").getAsString().equals(orderNo)) o = x;
        if (o == null || o.get("userId").getAsLong() != me) throw new Fail(0, "订单不存在");
        return o;
    }

    /** The payment request: records the channel and answers the SDK parameters; the order stays unpaid. */
    private static Object pay(Req r) {
        JsonObject o = mine(r, r.str("orderNo"));
        if (o.get("orderShowStatus").getAsInt() != UNPAID) throw new Fail(0, o.get("orderShowStatus").getAsInt() == CANCELLED ? "订单已取消" : "订单已支付");
        if (System.currentTimeMillis() > o.get("payOverTime").getAsLong()) throw new Fail(0, "订单已超时");
        String channel = r.str("channel", "");
        o.addProperty("paymentChannel", channel);
        o.addProperty("paymentNo", "P" + o.get("orderNo").getAsString().substring(1));
        JsonObject pay = new JsonObject();
        pay.add("orderNo", o.get("orderNo"));
        boolean ali = channel.startsWith("ALIPAY");
        pay.addProperty("channel_id", ali ? 2 : 1);
        pay.addProperty("pay_type", ali ? 2 : 1);
        if (ali) {
            // In this stub the Alipay form content carries only the trade number, amount and
            // subject, with no app id and no signature. The order string that the Alipay app SDK
            // takes is instead signed by the merchant over its full set of request fields.
            pay.addProperty("formContent", "out_trade_no=" + o.get("paymentNo").getAsString() + "&total_amount=" + o.get("payPrice").getAsString()
                    + "&subject=" + o.get("productName").getAsString());
        } else {
            JsonObject wx = new JsonObject();
            String nonce = r.store.newToken();
            long ts = System.currentTimeMillis() / 1000;
            wx.addProperty("appId", "YOUR_WX_APP_ID");
            wx.addProperty("partnerId", "local");
            wx.addProperty("prepayId", o.get("paymentNo").getAsString());
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("nonceStr", nonce);
            wx.addProperty("timestamp", ts);
            // Here the sign is only the hex of Java's String.hashCode over the payment number,
            // nonce and timestamp. WeChat Pay's app payment instead expects a signature that the
            // merchant computes from the request fields with its own key.
            wx.addProperty("sign", Integer.toHexString((o.get("paymentNo").getAsString() + nonce + ts).hashCode()));
            pay.add("extendInfo", wx);
        }
        return pay;
    }

    /** An order as OrderBean / ShopOrderUnPayDetailBean read it; sellStatus 1 while the shop still sells its game, as on the game's page. */
    static JsonObject view(Store st, JsonObject o) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"orderNo", "orderDetailNo", "productId", "productName", "productCoverUrl", "productSpecName", "gameId",
                "gamePlatform", "quantity", "createTime", "payOverTime", "payTime", "orderShowStatus", "paymentChannel", "paymentNo", "payPrice"}) {
            v.add(k, o.get(k));
        }
        int n = o.get("quantity").getAsInt();
        double now = o.get("unitPrice").getAsDouble(), was = o.get("unitOriginalPrice").getAsDouble();
        JsonObject info = new JsonObject();
        info.addProperty("originalPrice", money(was));
        info.addProperty("sellingPrice", money(now));
        info.addProperty("totalOriginalPrice", money(was * n));
        info.addProperty("totalSellingPrice", money(now * n));
        info.addProperty("shortDiscountPrice", money((was - now) * n));
        info.addProperty("totalDiscountPrice", money((was - now) * n));
        info.addProperty("discount", money((was - now) * n));
        info.addProperty("appDiscount", "0.00");
        info.addProperty("pointAmount", "0.00");
        info.add("payPrice", o.get("payPrice"));
        info.add("promotionList", new JsonArray());
        v.add("payInfo", info);
        v.addProperty("totalOriginalPrice", money(was * n));
        v.addProperty("gameInventoryType", 1);
        v.addProperty("gameInventoryTypeName", "激活码");
        v.addProperty("productType", 1);
        v.addProperty("productPreSale", false);
        v.addProperty("steamGame", "Steam".equals(o.get("gamePlatform").getAsString()));
        v.addProperty("specialOrderType", 0);
        JsonObject g = st.games.get(o.get("gameId").getAsLong());
        v.addProperty("sellStatus", g != null && GameRoutes.product(st, g) != null ? 1 : 0);
        v.addProperty("sync", true);
        v.addProperty("deliverTime", o.get("payTime").getAsLong());
        v.addProperty("refundTime", 0);
        JsonArray shipments = new JsonArray();
        for (String key : keys(o)) shipments.add(UserRoutes.wrap("secretKey", key));
        v.add("shipments", shipments);
        return v;
    }

    /** The CD keys of a paid order, one per unit. */
    static List<String> keys(JsonObject o) {
        List<String> out = new ArrayList<>();
        if (o.get("orderShowStatus").getAsInt() != DONE) return out;
        for (int i = 0; i < o.get("quantity").getAsInt(); i++) {
            String key = String.format("%08X", (o.get("orderNo").getAsString() + i).hashCode());
            out.add(key.substring(0, 4) + "-" + key.substring(4) + "-" + i);
        }
        return out;
    }

    private static JsonObject byDetailNo(Req r) {
        return mine(r, r.str("orderDetailNo"));
    }

    private static Object list(Req r) {
        long me = r.requireUser();
        int status = r.num("orderShowStatus", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.store.orders.values()) {
            int shown = o.get("orderShowStatus").getAsInt();
            if (o.get("userId").getAsLong() == me && shown != CANCELLED && (status == -1 || shown == status)) out.add(view(r.store, o));
        }
        out.sort(Comparator.comparing((JsonObject o) -> -o.get("createTime").getAsLong()));
        return Store.page(out, r, 10);
    }

    // ---- blind boxes and their exchange ----

    /** The user's paid blind boxes; orderShowStatus picks a tab (3 not exchanged, 4 exchanging, 2 done), copyStatus 1 leaves out copied keys. */
    private static Object boxList(Req r) {
        long me = r.requireUser();
        int tab = r.num("orderShowStatus", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.store.orders.values()) {
            if (o.get("userId").getAsLong() != me || !o.has("exchangeStatus") || o.get("orderShowStatus").getAsInt() != DONE) continue;
            int ex = o.get("exchangeStatus").getAsInt();
            boolean in = switch (tab) {
                case 3 -> ex == VACANT;
                case 4 -> ex == EXCHANGING;
                case 2 -> ex == EXCHANGED || ex == REVEALED;
                default -> true;
            };
            if (!in || (r.num("copyStatus", 0) == 1 && o.get("copied").getAsBoolean())) continue;
            JsonObject v = view(r.store, o);
            for (String k : new String[]{"orderDetailId", "exchangeStatus", "exchangeId", "exchangeUserId", "exchangeTime"}) v.add(k, o.get(k));
            v.addProperty("exchangeUserNickName", nick(r.store, o.get("exchangeUserId").getAsString()));
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject o) -> -Math.max(o.get("createTime").getAsLong(), o.get("exchangeTime").getAsLong())));
        return Store.page(out, r, 10);
    }

    private static String nick(Store st, String userId) {
        JsonObject u = userId.isEmpty() ? null : st.users.get(Long.parseLong(userId));
        return u == null ? "" : u.get("nickName").getAsString();
    }

    private static boolean exchangeable(JsonObject o, long me) {
        return o.has("exchangeStatus") && o.get("userId").getAsLong() == me && o.get("orderShowStatus").getAsInt() == DONE
                && o.get("exchangeStatus").getAsInt() == VACANT;
    }

    private static JsonObject box(Store st, long orderDetailId) {
        for (JsonObject o : st.orders.values()) if (o.has("exchangeStatus") && o.get("orderDetailId").getAsLong() == orderDetailId) return o;
        throw new Fail(0, "订单不存在");
    }

    /** A blind-box order as PacketBean and CounterpartyOrder read it. */
    private static JsonObject packet(JsonObject o) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"orderDetailId", "orderDetailNo", "productName", "productCoverUrl", "productSpecName", "gamePlatform", "quantity"}) {
            p.add(k, o.get(k));
        }
        p.add("id", o.get("orderDetailId"));
        p.addProperty("gameInventoryType", "1");
        p.addProperty("gameInventoryTypeName", "激活码");
        p.addProperty("selected", false);
        return p;
    }

    private static String side(JsonObject x, long me) {
        return x.get("userA").getAsLong() == me ? "A" : x.get("userB").getAsLong() == me ? "B" : null;
    }

    /** An exchange of mine by id; open = it must still be running. One past its window times out first. */
    private static JsonObject exchange(Req r, String id, boolean open) {
        long me = r.requireUser();
        JsonObject x = id != null && id.matches("\\d+") ? r.store.exchanges.get(Long.parseLong(id)) : null;
        if (x == null || side(x, me) == null) throw new Fail(0, "交换不存在");
        expire(r.store, x);
        if (open && x.get("status").getAsInt() != 0) throw new Fail(0, "本次交换已结束");
        return x;
    }

    /** The latest exchange between two users, or null. */
    private static JsonObject latest(Store st, long me, long other) {
        JsonObject found = null;
        for (JsonObject x : st.exchanges.values()) {
            String s = side(x, me);
            if (s != null && x.get(s.equals("A") ? "userB" : "userA").getAsLong() == other) found = x;
        }
        if (found != null) expire(st, found);
        return found;
    }

    private static void expire(Store st, JsonObject x) {
        if (x.get("status").getAsInt() == 0 && System.currentTimeMillis() > x.get("deadline").getAsLong()) end(st, x, -1);
    }

    /** Ends an exchange unswapped (-1 timed out, -2 cancelled): its orders can be exchanged again. */
    private static void end(Store st, JsonObject x, int status) {
        x.addProperty("status", status);
        for (String s : new String[]{"A", "B"}) {
            for (JsonElement id : x.getAsJsonArray("orders" + s)) {
                JsonObject o = box(st, id.getAsLong());
                o.addProperty("exchangeStatus", VACANT);
                o.addProperty("exchangeId", "");
            }
        }
    }

    /** Adds my chosen blind boxes to my side; any change asks both sides to confirm again. */
    private static Object choose(Req r) {
        long me = r.requireUser();
        JsonObject x = exchange(r, r.str("exchangeId"), true);
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement id : r.arr("orderDetailIds")) {
            JsonObject o = box(r.store, id.getAsLong());
            if (!exchangeable(o, me)) throw new Fail(0, "该福袋不可交换");
            picked.add(o);
        }
        for (JsonObject o : picked) {
            o.addProperty("exchangeStatus", EXCHANGING);
            o.addProperty("exchangeId", x.get("id").getAsString());
            x.getAsJsonArray("orders" + side(x, me)).add(o.get("orderDetailId"));
        }
        x.addProperty("confirmedA", false);
        x.addProperty("confirmedB", false);
        return true;
    }

    /** My confirmation; when both have confirmed, each side's boxes go to the other user. */
    private static Object confirm(Req r) {
        long me = r.requireUser();
        JsonObject x = exchange(r, r.var("id"), true);
        if (x.getAsJsonArray("ordersA").isEmpty() || x.getAsJsonArray("ordersB").isEmpty()) throw new Fail(0, "双方都选择福袋后才能交换");
        x.addProperty("confirmed" + side(x, me), true);
        if (x.get("confirmedA").getAsBoolean() && x.get("confirmedB").getAsBoolean()) {
            long now = System.currentTimeMillis();
            x.addProperty("status", 1);
            for (String s : new String[]{"A", "B"}) {
                JsonElement from = x.get("user" + s), to = x.get(s.equals("A") ? "userB" : "userA");
                for (JsonElement id : x.getAsJsonArray("orders" + s)) {
                    JsonObject o = box(r.store, id.getAsLong());
                    o.add("userId", to);
                    o.addProperty("exchangeStatus", EXCHANGED);
                    o.addProperty("exchangeUserId", from.getAsString());
                    o.addProperty("exchangeNo", "EX" + x.get("id").getAsString());
                    o.addProperty("exchangeTime", now);
                }
            }
        }
        return exchangeView(r.store, x, me);
    }

    /** An exchange as PacketExchangeBean reads it, from my side. */
    private static JsonObject exchangeView(Store st, JsonObject x, long me) {
        String s = side(x, me), t = s.equals("A") ? "B" : "A";
        JsonObject v = new JsonObject();
        v.add("id", x.get("id"));
        v.add("status", x.get("status"));
        v.add("selfConfirmed", x.get("confirmed" + s));
        v.add("counterpartyConfirmed", x.get("confirmed" + t));
        for (String[] k : new String[][]{{"selfOrders", s}, {"counterpartyOrders", t}}) {
            JsonArray list = new JsonArray();
            for (JsonElement id : x.getAsJsonArray("orders" + k[1])) list.add(packet(box(st, id.getAsLong())));
            v.add(k[0], list);
        }
        v.addProperty("leftTime", x.get("status").getAsInt() == 0 ? Math.max(0, (x.get("deadline").getAsLong() - System.currentTimeMillis()) / 1000) : 0);
        JsonObject a = UserRoutes.author(st, x.get("user" + t).getAsLong(), me);
        v.add("exchangeUserId", a.get("userId"));
        v.add("exchangeNickName", a.get("nickName"));
        v.add("exchangeAvatar", a.get("avatar"));
        return v;
    }

    /** Goods cards for a share: storeId lists product ids; lowest = no sold order of the product went cheaper. */
    private static Object shareGoods(Req r) {
        JsonArray out = new JsonArray();
        for (String id : r.var("storeId").split(",")) {
            JsonObject p = id.trim().matches("\\d+") ? r.store.products.get(Long.parseLong(id.trim())) : null;
            if (p == null) continue;
            JsonObject sp = p.getAsJsonArray("specs").get(0).getAsJsonObject(), g = r.store.games.get(p.get("gameId").getAsLong()), x = new JsonObject();
            double now = sp.get("actualPrice").getAsDouble(), was = sp.get("originalPrice").getAsDouble();
            x.add("name", p.get("productName"));
            x.addProperty("price", money(was));
            x.addProperty("discountPrice", money(now));
            x.addProperty("discount", "-" + Math.round((1 - now / was) * 100) + "%");
            x.addProperty("lowest", r.store.orders.values().stream().noneMatch(o -> o.get("productId").equals(p.get("productId"))
                    && o.get("orderShowStatus").getAsInt() == DONE && o.get("unitPrice").getAsDouble() < now));
            x.add("verticalCover", g == null ? p.get("productCoverUrl") : g.get("verticalFaceUrl"));
            out.add(x);
        }
        return out.isEmpty() ? null : out;
    }

    /** The signed-in user's address named by id. */
    private static JsonObject address(Req r) {
        JsonObject a = r.store.addresses.get(r.lng("id", 0));
        if (a == null || a.get("userId").getAsLong() != r.requireUser()) throw new Fail(0, "地址不存在");
        return a;
    }

    /** Adds an address, or with an id changes that one; region names come from the region tree. */
    private static Object saveAddress(Req r) {
        long u = r.requireUser();
        for (String k : new String[]{"concat", "mobile", "full_address"}) if (!r.has(k)) throw new Fail(2, "参数错误");
        JsonObject a = r.has("id") ? address(r) : new JsonObject();
        if (!r.has("id")) {
            a.addProperty("id", r.store.nextId());
            a.addProperty("userId", u);
        }
        StringBuilder region = new StringBuilder();
        JsonArray level = r.store.regions;
        for (String k : new String[]{"region_province", "region_city", "region_area"}) {
            int id = r.num(k, 0);
            a.addProperty(k, id);
            JsonObject hit = null;
            for (JsonElement e : level) if (e.getAsJsonObject().get("id").getAsInt() == id) hit = e.getAsJsonObject();
            if (hit == null) break;
            region.append(hit.get("name").getAsString());
            level = hit.has("children") ? hit.getAsJsonArray("children") : new JsonArray();
        }
        for (String k : new String[]{"concat", "mobile", "full_address"}) a.addProperty(k, r.str(k));
        a.addProperty("region_address", region.toString());
        a.addProperty("address", region + r.str("full_address"));
        int isDefault = r.num("is_default", 0);
        if (isDefault == 1) for (JsonObject o : r.store.addresses(u)) o.addProperty("is_default", 0);
        a.addProperty("is_default", isDefault);
        r.store.addresses.put(a.get("id").getAsLong(), a);
        return null;
    }
}
