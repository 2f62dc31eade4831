/*
 * Reserves height pixels below each row in getItemOffsets and paints that gap in onDraw. Instances
 * come only from the Builder, which defaults to height 0 and colour 0.
 */
package com.evsazo.game.busibase.view.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line height pixels tall in one colour under every row of a vertical list.
 */
class CommonItemDecoration private constructor(private val height: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The rectangle runs the child's width from its bottom edge down by height, which is
            // exactly the gap reserved in getItemOffsets.
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + height).toFloat(), paint)
        }
    }

    class Builder {
        private var height = 0
        private var color = 0
        fun height(height: Int) = apply { this.height = height }
        fun color(color: Int) = apply { this.color = color }
        fun build() = CommonItemDecoration(height, color)
    }

    companion object {
        fun builder() = Builder()
    }
}
