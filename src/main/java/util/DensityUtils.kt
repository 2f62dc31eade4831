package util

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * dp to pixels at the screen density, the screen size, and padding or margins set in dp-derived
 * pixels. Results round half up, as app.util2.DisplayUtils.dp2px does.
 */
object DensityUtils {
    private val metrics get() = Resources.getSystem().displayMetrics

    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
    fun dp(dp: Int): Int = dp2px(dp)
    fun dp(dp: Float): Int = dp2px(dp)
    fun dpToPx(dp: Int): Int = dp2px(dp)
    fun dpToPx(dp: Float): Int = dp2px(dp)
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
    fun dip2px(dp: Int): Int = dp2px(dp)
    fun toPixel(dp: Int): Int = dp2px(dp)
    fun toPx(dp: Int): Int = dp2px(dp)
    fun cornerRadius(dp: Int): Int = dp2px(dp)

    fun screenWidth(): Int = metrics.widthPixels
    fun getScreenWidth(): Int = metrics.widthPixels
    fun getScreenHeight(): Int = metrics.heightPixels

    fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) =
        view.setPadding(left, top, right, bottom)

    fun applyPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) =
        setPadding(view, left, top, right, bottom)

    fun setSpacing(view: View, left: Int, top: Int, right: Int, bottom: Int) =
        setPadding(view, left, top, right, bottom)

    fun setMargins(view: View, left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(left, top, right, bottom)
            view.layoutParams = it
        }
    }

    /** A list laid inside a scrolling parent lets the parent do the scrolling. */
    fun prepareRecyclerView(view: RecyclerView) {
        view.isNestedScrollingEnabled = false
    }
}

/** This many dp in pixels. */
fun Int.dpToPx(): Int = DensityUtils.dp2px(this)
