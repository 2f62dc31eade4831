package app.util2

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/** Applies a page's status bar style: its colour, and dark text when the bar is light. */
object StatusBarHelper {
    fun applyStatusBar(activity: Activity, color: Int, blackText: Boolean) {
        BarUtils.setStatusBarColor(activity, color)
        BarUtils.setStatusBarLightMode(activity, blackText)
    }
}
