/*
 * Adds a fixed 6dp gap to the right of every item, including the last, in any RecyclerView it
 * decorates.
 */
package com.evsazo.game.ui.shop

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // 设置每个Item的间距
        outRect.right = DensityUtils.dp2px(6)
    }
}
