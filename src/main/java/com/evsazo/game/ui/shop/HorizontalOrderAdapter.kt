/*
 * Shows order cover images in a horizontal strip. After each bind it checks whether the bound row
 * is the strip's last item. A posted callback reads the layout manager's visible positions once
 * layout has settled. It shows a more icon only when that last item is cut off, and it gives the
 * last item extra right padding.
 */
package com.evsazo.game.ui.shop

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.busibase.bean.OrderBean
import com.evsazo.game.busibase.view.corner
import util.DensityUtils

/**
 * @Description: 水平的适配器
 */
class HorizontalOrderAdapter(recyclerView: RecyclerView) :
    BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.cl_list_item_horizontal) {
    companion object {
        //更新 Adapter 项的内边距
        private fun updateLastItemPadding(
            recyclerView: RecyclerView,
            holder: BaseViewHolder,
            adapter: HorizontalOrderAdapter
        ) {
            // The cast is unchecked, so the strip must use a LinearLayoutManager or this throws.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // The two differ only when an item is cut off at the edge.
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            // Example: with 5 items, last visible position 4 and last completely visible position
            // 3, only the holder at position 4 shows icon_more. If everything fits, both positions
            // are equal and the icon stays gone.
            holder.getView<View>(R.id.icon_more).visibility =
                if (lastCompletelyVisibleItemPosition != lastVisibleItemPosition
                    && holder.absoluteAdapterPosition == adapter.data.size - 1
                ) View.VISIBLE else View.GONE
            // Only the last item gets a 90dp right padding. Every other holder is reset to zero
            // because a recycled view would otherwise keep the padding from an earlier last item.
            if (adapter.data.size - 1 == holder.absoluteAdapterPosition) {
                holder.getView<FrameLayout>(R.id.flHd)
                    .setPadding(0, 0, DensityUtils.dp2px(90), 0)
            } else {
                holder.getView<FrameLayout>(R.id.flHd).setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        holder.getView<ShapeableImageView>(R.id.iv_ima)
            .corner(R.drawable.default_thumb, item.productCoverUrl, 10)

        // Posted so that the visible-position queries run after the pending layout pass instead of
        // in the middle of a bind.
        holder.itemView.post {
            updateLastItemPadding(recyclerView, holder, this)
        }
    }
}
