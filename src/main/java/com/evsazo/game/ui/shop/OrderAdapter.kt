/*
 * Renders the order list as a two-type RecyclerView list: type 1 rows show one order and type 3 is
 * a single trailing block of recommended games. BaseMultiItemQuickAdapter picks the layout
 * registered for each item's type, then convert fills it. Type 1 rows read the OrderBean directly.
 * The type 3 row has no order data of its own and reads the shared recommendGame field, which
 * setRecommendGame stores before appending the row.
 */
package com.evsazo.game.ui.shop

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.bean.OrderBean
import com.evsazo.game.busibase.bean.track.TrackPage
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.formatPrice
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.ui.custom.HotGamesView

class OrderAdapter : BaseMultiItemQuickAdapter<OrderBean, BaseViewHolder>() {

    /**
     * Holds the bean for the type 3 row; it stays null until setRecommendGame runs.
     */
    private var recommendGame:HotRecommendGameBean?=null

    init {
        addItemType(1,R.layout.item_order)
        //底部推荐游戏列表
        addItemType(3, R.layout.base_cst_hot_games_view)
    }

    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        when (holder.itemViewType) {
            // Each order row maps the raw status codes through OrderType and
            // OrderExchangeStatus.fromType, then uses them to choose labels and visibility.
            1->{
                holder.getView<ShapeableImageView>(R.id.iv_product_cover_url).corner(
                    R.drawable.all_placeholder_bg_chicken_soup,
                    item.productCoverUrl,10
                )

                holder.setText(R.id.tv_product_name,item.productName.toString())
                holder.getView<TextView>(R.id.tv_totalOriginalPrice).formatPrice(
                    "¥${item.totalOriginalPrice}"//原价
                )

                holder.setText(R.id.tv_desc,"数量 X${item.quantity}  ${item.productSpecName}/${item.gameInventoryTypeName}")

                holder.getView<TextView>(R.id.tv_Price).formatPrice(
                    "¥${item.payPrice}",//实际
                    "#FE5766".intColor()
                )
                val stateView = holder.getView<TextView>(R.id.tv_state)
                stateView.text=OrderType.fromType(item.orderShowStatus).desc
                // The exchange-status view shows only while the exchange status is VACANT.
                holder.getView<View>(R.id.view_ex_status).visibility=if (OrderExchangeStatus.fromType(item.exchangeStatus)==OrderExchangeStatus.VACANT) View.VISIBLE else View.GONE

                val checkView = holder.getView<TextView>(R.id.tv_check)
                checkView.text=if (OrderExchangeStatus.fromType(item.exchangeStatus)==OrderExchangeStatus.EXCHANGE) "交换中" else "查看激活码"
                // The check button appears only for orders in the DONE or SENDING state; any other
                // state hides it.
                holder.getView<View>(R.id.tv_check).visibility=if (OrderType.fromType( item.orderShowStatus)==OrderType.DONE||OrderType.fromType( item.orderShowStatus)==OrderType.SENDING) View.VISIBLE else View.GONE

                // The exchange badge stays visible only once the exchange status is DONE.
                holder.setGone(R.id.iv_icon_change_bg,OrderExchangeStatus.fromType(item.exchangeStatus) != OrderExchangeStatus.DONE )

                val exchangeNameView = holder.getView<TextView>(R.id.tv_ex_success_name)
                // Builds "与 <nickname> 交换" with only the nickname coloured. Example: "与 " has
                // length 2, so the nickname "Tom" gets a span over 2..5. Because the span's end is
                // exclusive, the " 交换" appended afterwards is not coloured. A null nickname
                // appends nothing, which leaves a zero-length span.
                exchangeNameView.text = SpannedString(SpannableStringBuilder().append("与 ").apply {
                    val nicknameSpan = ForegroundColorSpan("#333333".intColor())
                    val i = length
                    append(if (item.exchangeUserNickName!=null )item.exchangeUserNickName else "")
                    setSpan(nicknameSpan, i, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(" 交换")

                })
            }
            3->{
                // If no recommendation has been stored, this row is left unbound.
                recommendGame?.run {
                    holder.getView<HotGamesView>(R.id.base_cst_hot_games).setData(this,TrackPage.MY_ORDER, BITrackPage.MY_MYORDER)
                }
            }
        }
    }

    /**
     * Each call replaces the stored bean and appends one more type 3 row, so calling it twice
     * leaves two rows that both show the latest bean.
     */
    fun setRecommendGame(dataList:HotRecommendGameBean){
        this.recommendGame=dataList
        addData(OrderBean(3))
    }
}
