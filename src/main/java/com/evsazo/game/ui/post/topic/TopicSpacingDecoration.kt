/*
 * Gives every topic item a right-side gap of DensityUtils.dp(8) and no other offset.
 */
package com.evsazo.game.ui.post.topic

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils

class TopicSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the right edge is set after the default offsets, so left, top and bottom stay zero.
        outRect.right = DensityUtils.dp(8)
    }
}
