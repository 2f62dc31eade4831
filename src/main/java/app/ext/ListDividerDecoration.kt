/*
 * Draws a filled horizontal divider of fixed height under items in a RecyclerView. getItemOffsets
 * reserves height pixels below each qualifying item, and onDraw paints a rectangle into exactly
 * that gap, from the child's bottom edge down by height. Both methods must apply the same
 * first/last exclusion rules, or lines and reserved space fall out of step.
 */
package app.ext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线 — 画在每项底部，可排除首项/末项；最后一项始终不画。
 */
class ListDividerDecoration(
    @ColorInt val paintColor: Int,
    val height: Int,
    val leftMargin: Int,
    val rightMargin: Int,
    val hideFirst: Boolean,
    val hideLast: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * Built once at construction and reused for every drawRect call.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = paintColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val isFirst = pos == 0
        val isLast = pos == count - 1

        if (!((hideFirst && isFirst) || (hideLast && isLast))) {
            // The last adapter position never gets bottom space, even when hideLast is false.
            if (!isLast) outRect.bottom = height
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            val pos = parent.getChildAdapterPosition(child)
            val count = parent.adapter?.itemCount ?: 0
            val isFirst = pos == 0
            val isLast = pos == count - 1

            // 首尾排除：不画线
            if ((hideFirst && isFirst) || (hideLast && isLast) || pos == count - 1) continue

            // Example: child.left 0, paddingLeft 16 and leftMargin 8 give left 24, so the line is
            // inset by both padding and margin on each side.
            val left = child.left + child.paddingLeft + leftMargin
            val right = child.right - child.paddingRight - rightMargin
            val top = child.bottom
            val bottom = top + height

            // 宽度不足（left >= right）时跳过
            if (left >= right) continue
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }
}
