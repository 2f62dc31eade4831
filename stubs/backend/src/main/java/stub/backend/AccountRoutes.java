// Part of the stand-in for the app's backend HTTP API: the older account screens' calls (the
// black list, the moment privacy switches, binding a phone, checking an SMS code before a reset).
package stub.backend;

import com.google.gson.JsonObject;
import stub.backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.List;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        s.on("wapapp", "getuserblacklist", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (long id : r.store.marks("black", r.requireUser()).keySet()) {
                JsonObject u = r.store.users.get(id);
                if (u == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uid", id);
                o.add("nickname", u.get("nickName"));
                o.add("avatarstr", u.get("avatar"));
                out.add(o);
            }
            JsonObject page = Store.page(out, r, 20);
            page.add("total_page", page.get("totalPages"));
            return page;
        });
        s.on("wapapp", "getprivacy", r -> {
            JsonObject u = UserRoutes.me(r);
            JsonObject o = new JsonObject();
            o.addProperty("uid", r.requireUser());
            for (String k : new String[]{"dynamic", "shop_dynamic", "fans_follow"}) {
                o.addProperty(k, u.has("privacy_" + k) ? u.get("privacy_" + k).getAsInt() : 1);
            }
            return o;
        });
        s.on("wapapp", "setprivacy", r -> {
            String type = r.str("type", "");
            if (!type.matches("dynamic|shop_dynamic|fans_follow")) throw new Fail(0, "参数错误");
            UserRoutes.me(r).addProperty("privacy_" + type, r.num("value", 0));
            return null;
        });
        s.on("wapapp", "bindmobile", r -> {
            JsonObject u = UserRoutes.me(r);
            String mobile = r.str("mobile", "");
            if (r.store.userByMobile(mobile) != null) throw new Fail(0, "该手机号已绑定其他账号");
            String code = r.store.smsCodes.remove(mobile);
            if (code == null || !code.equals(r.str("code"))) throw new Fail(0, "验证码错误");
            u.addProperty("mobile", mobile);
            return null;
        });
        s.on("wapapp", "checksmscode", r -> {
            String code = r.store.smsCodes.get(r.str("mobile", ""));
            if (code == null || !code.equals(r.str("code"))) throw new Fail(0, "验证码错误");
            return null;
        });
    }
}
