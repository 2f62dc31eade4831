// Part of the stand-in for the app's backend HTTP API: the shop. Products and their specs, price
// quotes, orders (made here, unpaid until a test's own call sets them paid through Store.setOrderPaid),
// the payment request (answered with the parameters a payment SDK takes; nothing is charged), order
// status, cancel, list and detail.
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

    static final int UNPAID = 1, DONE = 2;
    private static final long PAY_WINDOW = 15 * 60 * 1000;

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
            r.store.orders.remove(o.get("orderNo").getAsString());
            JsonObject spec = spec(r.store, o.get("productSpecId").getAsLong());
            spec.addProperty("stock", spec.get("stock").getAsInt() + o.get("quantity").getAsInt());
            return true;
        });
        s.on("app-mall", "v2/order/detail", r -> {
            long me = r.requireUser();
            for (JsonObject o : r.store.orders.values()) {
                if (o.get("orderDetailNo").getAsString().equals(r.str("orderDetailNo")) && o.get("userId").getAsLong() == me) return view(o);
            }
            throw new Fail(0, "订单不存在");
        });
        s.on("app-mall", "app/order/list", ShopRoutes::list);
        s.on("app-mall", "app/blind-box/order/list", r -> Store.page(new ArrayList<JsonObject>(), r, 10));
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
            JsonObject prop = new JsonObject();
            prop.add("aimValue", sp.get("productSpecId"));
            prop.addProperty("code", "spec");
            prop.add("name", sp.get("specsName"));
            prop.add("value", sp.get("specsName"));
            prop.addProperty("emptyStock", sp.get("stock").getAsInt() == 0);
            prop.addProperty("icon", "");
            prop.add("next", new JsonArray());
            props.add(prop);
        }
        o.add("productSpecs", specs);
        o.add("productProperties", props);
        return o;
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

    /** Makes an unpaid order for the signed-in user: checks the purchase limit and stock, holds the stock. */
    private static JsonObject order(Req r) {
        long me = r.requireUser();
        long specId = specParam(r);
        JsonObject sp = spec(r.store, specId), p = productOf(r.store, specId);
        int n = Math.max(1, r.num("num", r.num("quantity", 1)));
        if (n > p.get("purchaseNumLimit").getAsInt()) throw new Fail(352, "超出限购数量");
        if (sp.get("stock").getAsInt() < n) throw new Fail(0, "库存不足");
        sp.addProperty("stock", sp.get("stock").getAsInt() - n);
        long now = System.currentTimeMillis();
        long id = r.store.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "O" + now + id);
        o.addProperty("orderDetailNo", "D" + now + id);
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
        r.store.orders.put(o.get("orderNo").getAsString(), o);
        return o;
    }

    private static JsonObject mine(Req r, String orderNo) {
        long me = r.requireUser();
        JsonObject o = orderNo == null ? null : r.store.orders.get(orderNo);
        if (o == null || o.get("userId").getAsLong() != me) throw new Fail(0, "订单不存在");
        return o;
    }

    /** The payment request: records the channel and answers the SDK parameters; the order stays unpaid. */
    private static Object pay(Req r) {
        JsonObject o = mine(r, r.str("orderNo"));
        if (o.get("orderShowStatus").getAsInt() != UNPAID) throw new Fail(0, "订单已支付");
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
            wx.addProperty("sign", Integer.toHexString((o.get("paymentNo").getAsString() + nonce + ts).hashCode()));
            pay.add("extendInfo", wx);
        }
        return pay;
    }

    /** An order as OrderBean / ShopOrderUnPayDetailBean read it. */
    static JsonObject view(JsonObject o) {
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
        v.addProperty("sync", true);
        v.addProperty("deliverTime", o.get("payTime").getAsLong());
        v.addProperty("refundTime", 0);
        JsonArray shipments = new JsonArray();
        if (o.get("orderShowStatus").getAsInt() == DONE) {
            for (int i = 0; i < n; i++) {
                JsonObject sh = new JsonObject();
                String key = Integer.toHexString((o.get("orderNo").getAsString() + i).hashCode()).toUpperCase();
                sh.addProperty("secretKey", key.substring(0, Math.min(4, key.length())) + "-" + o.get("orderNo").getAsString().substring(1, 6) + "-" + i);
                shipments.add(sh);
            }
        }
        v.add("shipments", shipments);
        return v;
    }

    private static Object list(Req r) {
        long me = r.requireUser();
        int status = r.num("orderShowStatus", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.store.orders.values()) {
            if (o.get("userId").getAsLong() == me && (status == -1 || o.get("orderShowStatus").getAsInt() == status)) out.add(view(o));
        }
        out.sort(Comparator.comparing((JsonObject o) -> -o.get("createTime").getAsLong()));
        return Store.page(out, r, 10);
    }
}
