/*
 * Spaces a grid's cells in getItemOffsets and paints the gaps in onDraw. Both use spanCount, which
 * is 1 when the layout manager is not a GridLayoutManager, and isLastRow, so offsets and painting
 * agree on which rows get a bottom gap. Build it through Builder, which turns a colour resource
 * into a colour and shows the last line by default.
 */
package com.evsazo.game.busibase.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of horizontalSpan pixels between the columns and verticalSpan pixels between the rows of a
 * grid, filled with one colour; the gap under the last row only when showLastLine.
 */
class GridItemDecoration private constructor(
    private val horizontalSpan: Int,
    private val verticalSpan: Int,
    color: Int,
    private val showLastLine: Boolean,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    private fun spanCount(parent: RecyclerView) = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    private fun isLastRow(position: Int, parent: RecyclerView): Boolean {
        val count = parent.adapter?.itemCount ?: 0
        val spans = spanCount(parent)
        // Compares row indexes. With 3 spans and 7 items the last row is (7-1)/3 = 2, which holds
        // only position 6, while position 5 is in row 1.
        return position / spans == (count - 1) / spans
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed or not yet bound report -1 (NO_POSITION) and get no
        // offsets.
        if (position < 0) return
        val spans = spanCount(parent)
        val column = position % spans
        // Each cell gives up the same width, so the columns stay equal.
        outRect.left = column * horizontalSpan / spans
        // With horizontalSpan 30 and 3 spans, columns 0, 1 and 2 get left offsets 0, 10 and 20 and
        // right offsets 20, 10 and 0. Each cell gives up 20px in total, and the outer edges get no
        // gap.
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spans
        outRect.bottom = if (showLastLine || !isLastRow(position, parent)) verticalSpan else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0) continue
            if (showLastLine || !isLastRow(position, parent)) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(),
                    (child.bottom + verticalSpan).toFloat(), paint)
            }
            // The column gap is painted to the right of every child, whatever its column.
            c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + horizontalSpan).toFloat(),
                child.bottom.toFloat(), paint)
        }
    }

    class Builder(private val context: Context) {
        private var horizontalSpan = 0
        private var verticalSpan = 0
        private var color = 0
        private var showLastLine = true

        fun setHorizontalSpan(span: Int) = apply { horizontalSpan = span }
        fun setVerticalSpan(span: Int) = apply { verticalSpan = span }
        fun setColorResource(colorRes: Int) = apply { color = ContextCompat.getColor(context, colorRes) }
        fun setShowLastLine(show: Boolean) = apply { showLastLine = show }
        fun build() = GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine)
    }
}
