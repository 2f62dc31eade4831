package config

import android.content.pm.ApplicationInfo
import com.evsazo.game.base.MyApplication

/** Whether this is a debuggable build, where the screens log their answers. */
object DebugFlags {
    val enabled: Boolean
        get() = (MyApplication.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
