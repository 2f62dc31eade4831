/*
 * Binds a mixed order list in which each row's item type picks one of three layouts: platform shop
 * orders, game orders with a nested horizontal strip, and a hot-game recommendation block. convert
 * switches on the holder's view type and fills text, images and badges from OrderBean. It maps the
 * order status to a status label through OrderType and to a button state through toButtonState.
 * Data for the recommendation row is held in the adapter and read when that row binds.
 */
package com.evsazo.game.ui.shop

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.bean.OrderBean
import com.evsazo.game.busibase.bean.track.TrackPage
import com.evsazo.game.busibase.constant.OrderButtonState
import com.evsazo.game.busibase.view.OrderStateView
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.formatPrice
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.ui.custom.HotGamesView

/**
 * 订单的adapter
 */
class OrderListAdapter2 : BaseMultiItemQuickAdapter<OrderBean, BaseViewHolder>() {

    /**
     * Type ids 1, 2 and 3 must match the cases handled in convert.
     */
    init {
        addItemType(1, R.layout.fragment_level1)
        addItemType(2, R.layout.fragment_level2)
        addItemType(3, R.layout.fragment_level3)
    }

    /**
     * Shared by every type-3 row; while it is null, those rows are left as inflated.
     */
    var hotGame: HotRecommendGameBean? = null
    /**
     * Stores the data before appending, so the new row finds it when it binds. Each call appends
     * one more OrderBean(3) row, so two calls give two recommendation rows that both show the
     * latest data.
     */
    fun setRecommendGame(dataList: HotRecommendGameBean) {
        this.hotGame = dataList
        addData(OrderBean(3))
    }

    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        when (holder.itemViewType) {
            //平台订单模板
            1 -> {
                holder.setVisible(R.id.tv_type, item.appShopOrderSource == 1)

                // Sources 1, 3 and 5 get a labelled badge, and any other source hides it with
                // empty text. Sources 3 and 5 use a two-color background, while source 1 uses a
                // single background color.
                holder.getView<ShapeTextView>(R.id.tv_type).apply {
                    isVisible =
                        item.appShopOrderSource == 1 || item.appShopOrderSource == 3 || item.appShopOrderSource == 5

                    text = when (item.appShopOrderSource) {
                        1 -> "福袋"
                        3 -> "神秘商店"
                        5 -> "特卖会"
                        else -> ""

                    }
                    if (item.appShopOrderSource == 3 || item.appShopOrderSource == 5) {
                        shapeDelegate.setStartBackColor(Color.parseColor("#C190FF"))
                            .setBackColor(Color.parseColor("#A25AFF")).update()
                    } else {
                        shapeDelegate.setBackColor(Color.parseColor("#ff373c")).update()
                    }

                }


                holder.getView<ShapeableImageView>(R.id.iv_ima).corner(
                    R.drawable.default_thumb, item.productCoverUrl.orEmpty(), 10
                )
                holder.setText(R.id.tv_title, item.productName.toString())
                // Both the original total and the paid price carry a ¥ prefix; only the paid price
                // is given a highlight color.
                holder.getView<TextView>(R.id.tv_amount).formatPrice("¥${item.totalOriginalPrice}")
                holder.setText(
                    R.id.tv_desc,
                    "数量 X${item.quantity}  ${item.productSpecName}/${item.gameInventoryTypeName}"
                )
                holder.getView<TextView>(R.id.tv_price)
                    .formatPrice("¥${item.payPrice}", "#FE5766".intColor())

                // The button state and the status label come from the same orderShowStatus, so a
                // PAYING order shows GOPAY next to PAYING's description.
                holder.getView<OrderStateView>(R.id.view).onStateChanged(
                    toButtonState(item.orderShowStatus)
                )
                holder.getView<TextView>(R.id.tv_state).text =
                    OrderType.fromType(item.orderShowStatus).desc
                // This sets the state view's final visibility: it is shown only when gameId is
                // nonzero and sellStatus is 1.
                holder.getView<View>(R.id.view).isVisible = item.gameId != 0
                        && item.sellStatus == 1

            }
            //游戏订单模板
            2 -> {
                val recyclerView = holder.getView<RecyclerView>(R.id.recyclerview)
                // Returning false leaves scrolling to the inner list. On finger-up the row's own
                // click is fired, so a tap on the strip acts like a tap on the row, and this also
                // happens at the end of a drag.
                recyclerView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        holder.itemView.performClick()
                    }
                    false
                }
                recyclerView.layoutManager = LinearLayoutManager(
                    holder.itemView.context,
                    LinearLayoutManager.HORIZONTAL, false
                )

                // A new inner adapter is built each time this row binds.
                recyclerView.adapter = HorizontalOrderAdapter(recyclerView)
                // Holders are reused, so this check keeps a single spacing decoration per strip
                // instead of adding another on every bind.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(SpaceItemDecoration())
                }
                holder.getView<OrderStateView>(R.id.view).onStateChanged(
                    toButtonState(item.orderShowStatus)
                )
                holder.getView<TextView>(R.id.tv_state).text =
                    OrderType.fromType(item.orderShowStatus).desc
                // INVISIBLE rather than GONE, so a refunded order with productId 0 keeps the
                // view's space in the layout.
                holder.getView<View>(R.id.view).isInvisible =
                    item.productId == 0 && item.orderShowStatus == OrderType.REFUND.type
            }
            //热门推荐模板
            3 -> {
                // Skipped until setRecommendGame has stored data.
                hotGame?.let {
                    holder.getView<HotGamesView>(R.id.hot_games_view)
                        .setData(it, TrackPage.MY_ORDER, BITrackPage.MY_MYORDER)
                }
            }
        }
    }

    /**
     * The when has no else branch, so every OrderType entry must be mapped here. Only PAYING
     * (GOPAY) and REFUND (GOBUY) differ from CHECK.
     */
    fun toButtonState(status: Int): OrderButtonState {
        return when (OrderType.fromType(status)) {
            OrderType.ALL -> {
                OrderButtonState.CHECK
            }
            OrderType.PAYING -> {
                OrderButtonState.GOPAY
            }
            OrderType.SENDING -> {
                OrderButtonState.CHECK
            }
            OrderType.DONE -> {
                OrderButtonState.CHECK
            }
            OrderType.REFUND -> {
                OrderButtonState.GOBUY
            }
        }
    }
}
