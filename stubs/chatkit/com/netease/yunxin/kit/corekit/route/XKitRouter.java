// Stand-in for the NetEase IM UIKit router (com.netease.yunxin.kit.corekit, not served): a page key
// registered with an activity opens that activity with the given parameters as extras.
package com.netease.yunxin.kit.corekit.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class XKitRouter {
    private static final Map<String, Class<? extends Activity>> routes = new HashMap<>();

    public static void registerRouter(String key, Class<? extends Activity> page) {
        routes.put(key, page);
    }

    public static Navigation withKey(String key) {
        return new Navigation(key);
    }

    public static class Navigation {
        private final String key;
        private final Intent extras = new Intent();
        private Context context;

        Navigation(String key) {
            this.key = key;
        }

        public Navigation withParam(String name, Serializable value) {
            extras.putExtra(name, value);
            return this;
        }

        public Navigation withContext(Context context) {
            this.context = context;
            return this;
        }

        /** Opens the page registered for the key; false when none is. */
        public boolean navigate() {
            Class<? extends Activity> page = routes.get(key);
            if (page == null) return false;
            Intent intent = new Intent(context, page).putExtras(extras);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
    }
}
