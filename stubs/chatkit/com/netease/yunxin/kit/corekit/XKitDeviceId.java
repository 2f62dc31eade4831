// Stand-in for the NetEase IM UIKit core (com.netease.yunxin.kit.corekit, not served): an id made
// for this installation on first use and kept in the app's preferences.
package com.netease.yunxin.kit.corekit;

import android.content.SharedPreferences;

import com.netease.yunxin.kit.common.utils.XKitUtils;

import java.util.UUID;

public class XKitDeviceId {
    public static synchronized String getValue() {
        SharedPreferences prefs = XKitUtils.getApplicationContext().getSharedPreferences("xkit_device", 0);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
