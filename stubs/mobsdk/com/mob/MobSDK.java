// Stand-in for MobSDK (com.mob, not served): the SDK's context is the running application.
package com.mob;

import android.app.ActivityThread;
import android.content.Context;

public class MobSDK {
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
