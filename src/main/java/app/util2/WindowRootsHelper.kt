package app.util2

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager

/** The root views of all windows of this process and their layout params, in the same order. */
@SuppressLint("PrivateApi")
object WindowRootsHelper {
    private val global: Any
        get() = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)!!

    @Suppress("UNCHECKED_CAST")
    private fun <T> list(field: String): List<T> {
        val g = global
        return ArrayList(g.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(g) as List<T>)
    }

    fun getRootViews(): List<View> = list("mViews")

    fun getRootLayoutParams(): List<WindowManager.LayoutParams> = list("mParams")
}
