// Part of the stand-in for the app's backend HTTP API: the older wapapp shop calls of the legacy shop
// screens (cancel reasons, order confirmation, shop game detail, cart count, signed product search),
// answered from the shop's products, games and orders.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Req;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class ShopLegacyRoutes {

    private static final JsonObject DATA = JsonParser.parseReader(new InputStreamReader(
            ShopLegacyRoutes.class.getResourceAsStream("/data/shop_legacy.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    private ShopLegacyRoutes() {
    }

    static void register(BackendServer s) {
        s.on("wapapp", "getcanceltype", r -> list(DATA.get("cancelTypes").getAsJsonArray()));
        s.on("wapapp", "orderconfirm", ShopLegacyRoutes::confirm);
        s.on("wapapp", "shopgamedetail", r -> {
            JsonObject p = r.store.products.get(r.lng("aid", 0));
            if (p == null) throw new Fail(0, "商品不存在");
            JsonObject d = shop(r.store, p);
            d.add("piclist", new JsonArray());
            d.add("coupon", new JsonArray());
            d.addProperty("webviewurl", d.get("arcurl").getAsString());
            JsonObject g = r.store.games.get(p.get("gameId").getAsLong());
            if (g != null) {
                d.add("developer", g.get("developer"));
                d.add("publisher", g.get("developer"));
                d.add("publishdate", g.get("publishTime"));
            }
            return d;
        });
        s.on("wapapp", "carlist", r -> {
            r.requireUser();
            JsonObject d = new JsonObject();
            for (String k : new String[]{"coupon", "hklist", "list"}) d.add(k, new JsonArray());
            d.addProperty("total_num", 0);
            return d;
        });
        s.on("wapapp", "searchshop", r -> {
            if (!r.has("sign") || !r.has("add_str")) throw new Fail(0, "签名错误");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : r.store.products.values()) {
                if (Store.matches(p, r.str("keyword"), "productName")) found.add(shop(r.store, p));
            }
            JsonObject d = Store.page(found, r.page(), 10);
            d.add("total_page", d.get("totalPages"));
            return d;
        });
    }

    private static JsonObject list(JsonArray a) {
        JsonObject d = new JsonObject();
        d.add("list", a);
        return d;
    }

    /** A product as the legacy Shop bean reads it. */
    private static JsonObject shop(Store st, JsonObject p) {
        JsonObject sp = p.getAsJsonArray("specs").get(0).getAsJsonObject(), g = st.games.get(p.get("gameId").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("aid", p.get("productId").getAsString());
        o.addProperty("id", p.get("productId").getAsString());
        o.add("name", p.get("productName"));
        o.add("cnname", p.get("productName"));
        o.addProperty("enname", g == null ? "" : g.get("englishName").getAsString());
        o.add("litpic", p.get("productCoverUrl"));
        o.add("platname", sp.get("gamePlatform"));
        o.addProperty("platico", "");
        o.addProperty("typename", "激活码");
        o.addProperty("lang", "简体中文");
        o.add("price", sp.get("actualPrice"));
        double was = sp.get("originalPrice").getAsDouble();
        o.addProperty("disrate", Math.round((was - sp.get("actualPrice").getAsDouble()) * 100 / was));
        o.addProperty("arcurl", "https://shop.example/goods/" + p.get("productId").getAsString());
        return o;
    }

    /** The order to confirm, as ShopGameOrderListBean reads it. */
    private static Object confirm(Req r) {
        long me = r.requireUser();
        JsonObject o = r.store.orders.get(r.str("order_sn", ""));
        if (o == null || o.get("userId").getAsLong() != me) throw new Fail(0, "订单不存在");
        JsonObject item = new JsonObject();
        item.add("order_sn", o.get("orderNo"));
        item.add("goods_name", o.get("productName"));
        item.add("cnname", o.get("productName"));
        item.addProperty("enname", "");
        item.add("buynum_name", o.get("productSpecName"));
        item.add("litpic", o.get("productCoverUrl"));
        item.add("total_nums", o.get("quantity"));
        item.add("total_price", o.get("payPrice"));
        item.addProperty("goods_discount", "0.00");
        JsonObject d = new JsonObject();
        d.add("address", new JsonArray());
        JsonArray items = new JsonArray();
        items.add(item);
        d.add("list", items);
        d.add("total_price", o.get("payPrice"));
        d.add("coupon", new JsonArray());
        return d;
    }
}
