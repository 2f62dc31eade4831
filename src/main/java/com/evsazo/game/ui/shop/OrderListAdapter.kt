/*
 * Binds order records to rows of a list built on BaseMultiItemQuickAdapter. The init block
 * registers view type 1 with the order row layout. convert fills that row from an OrderBean: cover
 * image, name, quantity and spec line, order ID and paid price, plus a status label whose text and
 * color both come from OrderType.fromType of orderShowStatus.
 */
package com.evsazo.game.ui.shop

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.busibase.bean.OrderBean
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.formatPrice
import com.evsazo.game.busibase.view.ext.intColor
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class OrderListAdapter :
    BaseMultiItemQuickAdapter<OrderBean, BaseViewHolder>() {

    init {
        // Only view type 1 has a layout, so convert draws only items whose itemType is 1.
        addItemType(1, R.layout.item_order_list)
    }

    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        when (holder.itemViewType) {
            1 -> {
                holder.getView<ShapeableImageView>(R.id.iV_img)
                    .corner(R.mipmap.ic_one_pic_small_loading, item.productCoverUrl ?: "", 10)
                holder.setText(R.id.tv_title, item.productName.toString())
                holder.setText(
                    R.id.tv_desc,
                    "数量 X${item.quantity}  ${item.productSpecName}/${item.gameInventoryTypeName}"
                )
                // The price line shows only for orderShowStatus 2, 3 or 4; for example, status 1
                // hides it even when payInfo is present.
                holder.getView<View>(R.id.tv_price).isVisible =
                    item.orderShowStatus == 2 || item.orderShowStatus == 3 || item.orderShowStatus == 4
                // The paid-price text is written only when payInfo exists, and this is decided
                // apart from the visibility set above.
                if (item.payInfo != null) {
                    holder.getView<TextView>(R.id.tv_price)
                        .formatPrice("实付¥${item.payInfo?.payPrice}")
                }
                holder.getView<TextView>(R.id.tv_state).text =
                    OrderType.fromType(item.orderShowStatus).desc
                holder.getView<TextView>(R.id.tv_code).text = "订单ID: ${item.orderNo}"

                // REFUND and DONE share grey #999999, SENDING is dark #2B2B2B and PAYING is red
                // #fd5665; any other type leaves the text color as it is.
                when (OrderType.fromType(item.orderShowStatus)) {
                    OrderType.REFUND -> holder.getView<TextView>(R.id.tv_state)
                        .setTextColor("#999999".intColor())

                    OrderType.DONE -> holder.getView<TextView>(R.id.tv_state)
                        .setTextColor("#999999".intColor())

                    OrderType.SENDING -> holder.getView<TextView>(R.id.tv_state)
                        .setTextColor("#2B2B2B".intColor())

                    OrderType.PAYING -> holder.getView<TextView>(R.id.tv_state)
                        .setTextColor("#fd5665".intColor())

                    else -> {}
                }
            }
        }
    }
}
