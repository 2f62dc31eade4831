/*
 * Shows one game category section: a header with title, icon and a clickable subtitle, then a list
 * of game cards whose layout depends on itemLayoutType. Type 2 uses a horizontal list backed by an
 * inline BaseQuickAdapter whose rows are filled by convertGameItem. Every other type uses a
 * two-column grid backed by GameBottomAdapter. Clicks on the subtitle and on the cards go to the
 * GameBottomTypeListener passed to bind. bindData does nothing here.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.listener.view.GameBottomTypeListener
import com.evsazo.game.utils.UiUtils
import util.dp
import app.feed.GameBottomAdapter
import app.util2.ImageLoader
import app.ui.binding.ListPageBinding5

class LayoutGameTypeItemView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null) : BaseGameView(context, attrs) {
    private val binding = ListPageBinding5.inflate(LayoutInflater.from(context), this, true)
    internal var gameInfo: GameTypeConfigInfo.GameInfo ?= null
    val recyclerView:RecyclerView
    get() {
        return binding.recyclerView
    }
    override fun bindData() {

    }
    /**
     * Each call creates a new adapter and layout manager, replacing the ones from any earlier
     * bind.
     */
    fun bind(gameInfo: GameTypeConfigInfo.GameInfo, gameBottomTypeListener: GameBottomTypeListener) {
        this.gameInfo = gameInfo
        binding.head.titleText.text = gameInfo.configName
        binding.head.subtitleText.apply {
            visible()
            // Builds a bean describing the whole section, not a single game, for the listener's
            // clickMore.
            setOnClickListener {
                val bean = WrapperGameTypeBean().apply {
                    title = gameInfo.configName
                    logo = gameInfo.logoUrl
                    id = gameInfo.configId
                }
                gameBottomTypeListener.clickMore(bean)
            }
        }
        ImageLoader.instance.loadPlain(gameInfo.logoUrl,binding.head.icon)
        if (gameInfo.itemLayoutType == 2) {
            val adapter = object : BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>(R.layout.item_banner_game) {

                override fun convert(helper: BaseViewHolder, item: WrapperGameTypeBean) {
                    convertGameItem(helper,item,gameInfo.configName,gameBottomTypeListener)
                }
            }

            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
            }
            adapter.setList(gameInfo.gameCardInfos)
        } else {
            // Only the grid branch sets this margin.
            UiUtils.setRightMargin(binding.recyclerView, 7.dp)
            val gameBottomAdapter = GameBottomAdapter(gameBottomTypeListener, false, false, title = gameInfo.configName, itemLayoutType = gameInfo.itemLayoutType)
            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = gameBottomAdapter
                (layoutManager as GridLayoutManager).spanSizeLookup = SingleSpanSizeLookup()
                // Keeps up to 20 off-screen rows cached; fixed size tells RecyclerView that
                // adapter changes do not resize it.
                this.setItemViewCacheSize(20)
                this.setHasFixedSize(true)
            }
            gameBottomAdapter.setList(gameInfo.gameCardInfos)

        }
    }
    class SingleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 1
        }
    }
    /**
     * Chooses the price text case by case: free is 1 shows "免费开玩"; an empty current price shows
     * "暂无价格"; a current price equal to the original, or a discount that is empty or "0", shows
     * only the unit and current price; otherwise, with unit "¥", current "30", original "60" and
     * discount "50", it shows "¥30", a struck-through "¥60" and "-50%".
     */
    fun convertGameItem(helper: BaseViewHolder, item: WrapperGameTypeBean, gameInfoName: String, gameBottomTypeListener: GameBottomTypeListener) {
        val root = helper.itemView
        root.setOnClickListener {
            // The literal 2 passed here is this row's layout type, matching the branch in bind
            // that uses this method.
            gameBottomTypeListener.clickGame(item, gameInfoName, 2)
        }
        val price = root.findViewById<TextView>(R.id.price)
        val priceDes = root.findViewById<TextView>(R.id.tv_price_origin)
        // OR-ing the flag keeps the strikethrough on every rebind without clearing other paint
        // flags.
        priceDes.paint.flags = priceDes.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        val priceLayout = root.findViewById<View>(R.id.cons_price)
        // A showPrice of 0 hides the whole price block, although the texts below are still set.
        priceLayout.visibility = if (item.showPrice==0) View.GONE else View.VISIBLE
        if (item.free == 1) {
            price.text = "免费开玩"
            priceDes.visibility = View.GONE
            root.findViewById<View>(R.id.tv_rate).visibility = View.GONE
        } else {
            if (TextUtils.isEmpty(item.currentPrice)) {
                price.text = "暂无价格"
                priceDes.visibility = View.GONE
                root.findViewById<View>(R.id.tv_rate).visibility = View.GONE
            } else {
                if (TextUtils.equals(item.currentPrice, item.originalPrice) || TextUtils.isEmpty(item.discount) || TextUtils.equals(item.discount, "0")) {
                    price.text = item.priceUnit + item.currentPrice
                    priceDes.visibility = View.GONE
                    root.findViewById<View>(R.id.tv_rate).visibility = View.GONE
                } else {
                    price.text = item.priceUnit + item.currentPrice
                    // An empty original price can still reach this branch, since only a non-empty
                    // discount and a current price that differs from the original are required;
                    // the old price is then hidden.
                    priceDes.visibility = if (TextUtils.isEmpty(item.originalPrice)) View.GONE else View.VISIBLE
                    priceDes.text = item.priceUnit + item.originalPrice
                    val tag = root.findViewById<TextView>(R.id.tv_rate)
                    tag.visibility = if (TextUtils.isEmpty(item.discount)) View.GONE else View.VISIBLE
                    tag.text = "-" + item.discount + "%"
                }
            }
        }
        ImageLoader.instance.loadWithTransform(item.verticalFaceUrl,
            R.mipmap.place_ic_coverhor,R.mipmap.place_ic_coverhor,
            root.findViewById<ImageView>(R.id.image),8.dp)
        root.findViewById<TextView>(R.id.title).text = item.cname
        // The lowest-price marker is hidden on every row.
        root.findViewById<View>(R.id.t_lowest).visibility = View.GONE
    }
}
