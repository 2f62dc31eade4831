/*
 * Extension functions that attach item decorations to a RecyclerView: a divider wrapper around
 * ListDividerDecoration, plus three anonymous decorations that only set per-item offsets and draw
 * nothing. Each call adds another decoration, so calling one twice stacks its offsets.
 */
package app.ext

import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * 给 RecyclerView 添加分割线（px）
 *
 * @param color 线条颜色
 * @param height 线条高度 px
 * @param leftMargin 左边距 px，默认 0
 * @param rightMargin 右边距 px，默认 0
 * @param hideFirst 隐藏第一项的分隔线，默认 false
 * @param hideLast 隐藏最后一项的分隔线，默认 true
 */
fun RecyclerView.addDividers(
    @ColorInt color: Int,
    height: Int,
    leftMargin: Int = 0,
    rightMargin: Int = 0,
    hideFirst: Boolean = false,
    hideLast: Boolean = true,
) {
    // hideLast defaults to true here, but the decoration leaves the last item without a line
    // either way.
    addItemDecoration(ListDividerDecoration(
        paintColor = color,
        height = height,
        leftMargin = leftMargin,
        rightMargin = rightMargin,
        hideFirst = hideFirst,
        hideLast = hideLast,
    ))
}

/**
 * 给 Grid RecyclerView 添加边距/间距（px），等间距网格系统
 *
 * @param spanCount 网格列数
 * @param horizontalSpacing 水平总间距 px
 * @param verticalSpacing 垂直总间距 px
 */
fun RecyclerView.addGridSpacing(
    spanCount: Int,
    horizontalSpacing: Int,
    verticalSpacing: Int,
) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val childPos = parent.getChildAdapterPosition(view)
            // Returns early for NO_POSITION (-1), so the modulo and division below never see a
            // negative index.
            if (childPos < 0) return

            val totalCount = state.itemCount
            val column = childPos % spanCount
            val row = childPos / spanCount
            val lastRow = (totalCount - 1) / spanCount

            // With spanCount 3 and spacing 30, columns get (left, right) of (0, 20), (10, 10) and
            // (20, 0). Each item gives up the same width, neighbours end up 30px apart, and the
            // outer edges get nothing.
            val oleft = horizontalSpacing / spanCount * column
            val oright = horizontalSpacing - horizontalSpacing / spanCount * (column + 1)
            // Vertical space is split across the row count lastRow + 1, taken from
            // state.itemCount. For example, 7 items in 3 columns give lastRow 2, so
            // verticalSpacing 30 yields top/bottom of (0, 20), (10, 10) and (20, 0).
            val otop = verticalSpacing / (lastRow + 1) * row
            val obottom = verticalSpacing - verticalSpacing / (lastRow + 1) * (row + 1)

            if (lastRow == 0) {
                outRect.top = 0
                outRect.bottom = 0
            } else {
                outRect.top = otop
                outRect.bottom = obottom
            }
            outRect.left = oleft
            outRect.right = oright
        }
    })
}

/**
 * 给横向列表添加左右边距（px）
 * 首项左边距 = 全额，末项右边距 = 全额，其余位置 = 半额（卡片间隙）
 *
 * @param margin 边距 px
 */
fun RecyclerView.addEdgeSpacing(margin: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val pos = parent.getChildAdapterPosition(view)
            val total = parent.adapter?.itemCount ?: return
            when {
                // Example with margin 20: the first item gets 20/10, the last 10/20 and middle
                // items 10/10, so neighbours sum to a 20px gap. A single item matches the first
                // branch, so its right side gets only half.
                pos == 0 -> { outRect.left = margin; outRect.right = margin / 2 }
                pos == total - 1 -> { outRect.left = margin / 2; outRect.right = margin }
                else -> { outRect.left = margin / 2; outRect.right = margin / 2 }
            }
        }
    })
}

/**
 * 给纵向列表添加上下间距（px），首项顶部不留白
 *
 * @param margin 间距 px
 */
fun RecyclerView.addVerticalSpacing(margin: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val pos = parent.getChildAdapterPosition(view)
            // Each item gets half the margin above and below, so neighbours end up margin apart.
            // Only the first item's top is zero; the last item keeps its half bottom.
            if (pos == 0)       { outRect.top = 0; outRect.bottom = margin / 2 }
            else                { outRect.top = margin / 2; outRect.bottom = margin / 2 }
        }
    })
}
