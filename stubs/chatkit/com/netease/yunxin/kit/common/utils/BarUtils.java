// Stand-in for the NetEase IM UIKit common utils (com.netease.yunxin.kit.common, not served): the
// system status bar's height in pixels.
package com.netease.yunxin.kit.common.utils;

import android.content.Context;
import android.content.res.Resources;

public class BarUtils {
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
