/*
 * Adds an 8dp top offset above the first adapter item only, so the list starts slightly below its
 * top edge.
 */
package com.evsazo.game.message.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils

class PacketAssistTopSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every other position keeps the offsets from super, which are left unset here.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = DensityUtils.dp2px(8)
        }
    }
}
