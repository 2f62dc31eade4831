/*
 * Reserves and paints a divider strip between a RecyclerView's children. The builder setters fill
 * the fields before the decoration is attached. getItemOffsets then opens a gap of `size` pixels
 * below each child, or to its right when horizontal, and onDraw paints a rectangle of exactly that
 * size into the gap. Both ask hasDivider, so a child never gets paint without room or room without
 * paint.
 */
package com.evsazo.game.busibase.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of dividerSize dp between the rows of a list (between columns when horizontal), in
 * dividerColor, inset by paddingOrientation pixels at both ends; none after the last row unless
 * showLast.
 */
class SimpleItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint()
    private var size = 0
    private var orientation = RecyclerView.VERTICAL
    private var showLast = true
    private var padding = 0

    /**
     * Converts dp to pixels, rounded to the nearest whole pixel: 0.5dp at density 3 gives 1.5 +
     * 0.5 = 2 px.
     */
    fun setDividerSize(dp: Float) = apply { size = (dp * context.resources.displayMetrics.density + 0.5f).toInt() }
    fun setDividerColor(colorRes: Int) = apply { paint.color = ContextCompat.getColor(context, colorRes) }
    fun setOrientation(orientation: Int) = apply { this.orientation = orientation }
    fun setShowLast(showLast: Boolean) = apply { this.showLast = showLast }
    fun setPaddingOrientation(padding: Number) = apply { this.padding = padding.toInt() }

    /**
     * With showLast off, only positions below itemCount - 1 qualify: for 5 items, positions 0 to 3
     * get a divider and 4 does not. With no adapter, the count is 0 and nothing qualifies.
     */
    private fun hasDivider(view: View, parent: RecyclerView): Boolean =
        showLast || parent.getChildAdapterPosition(view) < (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) return
        // The gap equals the strip onDraw paints, so the strip fits the space exactly.
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            if (orientation == RecyclerView.VERTICAL) {
                // The strip starts at the child's bottom edge, inside the gap. Its ends are inset
                // by the parent's padding plus `padding`.
                val top = child.bottom.toFloat()
                c.drawRect((parent.paddingLeft + padding).toFloat(), top,
                    (parent.width - parent.paddingRight - padding).toFloat(), top + size, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, (parent.paddingTop + padding).toFloat(), left + size,
                    (parent.height - parent.paddingBottom - padding).toFloat(), paint)
            }
        }
    }

    /**
     * Lets Java callers write SimpleItemDecoration.getInstance(context) and chain the setters.
     */
    companion object {
        @JvmStatic
        fun getInstance(context: Context) = SimpleItemDecoration(context)
    }
}
