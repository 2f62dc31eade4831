/*
 * Converts dp values to pixels using the display density, and reports the screen size in pixels.
 */
package app.util2

import android.content.Context

object DisplayUtils {
    /**
     * 将dp值转换为px值（四舍五入）。
     */
    fun dp2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adds 0.5 and then truncates, so 10dp at density 2.625 gives 26.75, which becomes 26.
        // dpToPx skips this rounding.
        return (dipValue * scale + 0.5f).toInt()
    }

    fun dip2px(context: Context, dipValue: Float): Int = dp2px(context, dipValue)

    fun dpToPx(context: Context, dipValue: Float): Float = dipValue * context.resources.displayMetrics.density

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
