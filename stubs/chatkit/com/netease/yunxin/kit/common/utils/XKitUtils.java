// Stand-in for the NetEase IM UIKit common utils (com.netease.yunxin.kit.common, not served): the
// running application's context.
package com.netease.yunxin.kit.common.utils;

import android.app.ActivityThread;
import android.content.Context;

public class XKitUtils {
    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
