/*
 * Fills a grid of game cards, each with a rounded cover, a name and a price block built from the
 * item's price fields. Tapping a card reports a tracking click with the whole item serialized to
 * JSON, then opens the community screen for that game. The price block is hidden unless showPrice
 * is nonzero. When it is shown, the free flag is checked first, then a missing price, then whether
 * a discount should be displayed.
 */
package app.feed

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.util.JsonParser
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.CommunityActivity
import util.DensityUtils

class GameTypeAdapter :
    BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>(R.layout.item_gongview_gametype, null) {
    override fun convert(holder: BaseViewHolder, item: WrapperGameTypeBean) {
        val itemView = holder.itemView
        itemView.setOnClickListener {
            BiTrackReporter.trackWithExtra(
                BITrackItem.GAME,
                BITrackPage.GAME_DETAIL,
                BITrackEvent.CLICK,
                JsonParser.getInstance().toJson(item)
            )
            // The community id is sent as text made by string concatenation, so an id of 42
            // arrives as "42". Position is always 0.
            itemView.context.startActivity(
                Intent(
                    itemView.context,
                    CommunityActivity::class.java
                )
                    .putExtra("gameId", item.gameId)
                    .putExtra(
                        "Community_id",
                        "" + item.communityId
                    ).putExtra("position", 0)
            )
        }

        val origin_price: TextView = itemView.findViewById(R.id.tv_price_origin)
        // OR-ing the strike-through flag into the existing flags keeps the paint's other flags.
        // Setting it again on a recycled holder changes nothing.
        origin_price.paint.flags = origin_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        val consPrice: View = itemView.findViewById(R.id.cons_price)
        consPrice.visibility = if (item.showPrice != 0) View.VISIBLE else View.GONE

        val current_price_tv: TextView = itemView.findViewById(R.id.current_price_tv)
        val word_tv: TextView = itemView.findViewById(R.id.tv_price_discount)
        // A free value of 1 wins over any price fields and shows the "free to play" label with no
        // original price or discount.
        if (item.free == 1) {
            //免费开玩
            current_price_tv.text = "免费开玩"
            origin_price.visibility = View.GONE
            word_tv.visibility = View.GONE
        } else if (item.currentPrice.isNullOrEmpty()) {
            // A null or empty current price shows the "no price yet" label instead of a unit and
            // an amount.
            current_price_tv.text = "暂无价格"
            origin_price.visibility = View.GONE
            word_tv.visibility = View.GONE
        } else {
            // Prices are compared as strings, so "30" and "30.00" count as different. A discount
            // is shown only if it is also non-empty and not "0". For example, unit "¥", current
            // "30", original "60" and discount "50" give "¥30", a struck-out "¥60" and "-50%".
            if (item.currentPrice != item.originalPrice) {
                if (!item.discount.isNullOrEmpty() && item.discount != "0") {
                    current_price_tv.text = item.priceUnit + item.currentPrice

                    // Even in the discount case, an empty original price keeps the struck-out text
                    // hidden.
                    origin_price.visibility =
                        if (item.originalPrice.isNullOrEmpty()) View.GONE else View.VISIBLE
                    origin_price.text = item.priceUnit + item.originalPrice
                    word_tv.visibility =
                        if (item.discount.isNullOrEmpty()) View.GONE else View.VISIBLE
                    word_tv.text = "-" + item.discount + "%"
                } else {
                    current_price_tv.text = item.priceUnit + item.currentPrice

                    origin_price.visibility = View.GONE
                    word_tv.visibility = View.GONE
                }
            } else {
                // Equal price strings show only the current price, with the original price and
                // discount hidden.
                current_price_tv.text = item.priceUnit + item.currentPrice

                origin_price.visibility = View.GONE
                word_tv.visibility = View.GONE
            }
        }


        val imageLoader = ImageLoader.getInstance()
        // The cover uses 8dp rounded corners with the same loading and error placeholders as the
        // other feed cards.
        imageLoader.loadWithTransform(
            item.faceUrl, R.mipmap.ic_one_pic_small_loading,
            R.mipmap.ic_one_pic_small_error, itemView.findViewById(R.id.main_iv),
            DensityUtils.dp(8)
        )
        itemView.findViewById<TextView>(R.id.game_name).text = item.cname
    }
}
