/*
 * Item decoration that gives every item a 12dp top offset, including the first.
 */
package com.evsazo.game.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils

class TopSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The super call zeroes outRect first, so only the top offset is set.
        outRect.top = DensityUtils.dp2px(12)
    }
}
