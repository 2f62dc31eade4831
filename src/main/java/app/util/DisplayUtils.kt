package app.util

import android.content.Context

object DisplayUtils {
    /**
     * 将dp值转换为px值（四舍五入）。
     */
    fun dp2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds non-negative results half up. For example, 10dp at
        // density 2.75 gives 27.5 and then 28.
        return (dipValue * scale + 0.5f).toInt()
    }
}
