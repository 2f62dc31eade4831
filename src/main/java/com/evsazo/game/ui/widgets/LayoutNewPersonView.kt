/*
 * Shows one game category as a title, a "more" action, a label, a logo and a two-column grid of
 * game cards, and reports an exposure event listing those cards. The bindData(data, showMore,
 * listener) call must come first, because it stores the category that the no-argument bindData
 * override reads; if it has not run, no event is sent. Tapping the info text copies the category's
 * name, logo and id into a WrapperGameTypeBean and hands it to the listener.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.GameBottomAdapter
import app.ui.binding.ListItemBinding
import app.util2.ImageLoader
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.listener.view.GameBottomTypeListener
import org.json.JSONObject
import util.dpToPx

class LayoutNewPersonView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : BaseGameView(context, attributeSet) {

    private val binding: ListItemBinding
    /**
     * Set by bindData(data, …) so the exposure report covers the same cards that were shown; it
     * stays null until then.
     */
    private var gameInfo: GameTypeConfigInfo.GameInfo? = null

    init {
        binding = ListItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(
        data: GameTypeConfigInfo.GameInfo, showMore: Boolean, listener: GameBottomTypeListener
    ) {
        gameInfo = data
        binding.apply {
            //标题
            titleText.text = data.configName
            //更多
            infoText.setOnClickListener {
                // A fresh bean is built on each tap from the data captured at bind time, and isSc
                // is always false here.
                val wtBean = WrapperGameTypeBean()
                wtBean.title = data.configName
                wtBean.logo = data.logoUrl
                wtBean.id = data.configId
                wtBean.isSc = false
                listener.clickMore(wtBean)
            }
            // 类型名称
            actionButton.text = data.configNameLabel + " "
            //类型icon
            ImageLoader.getInstance().loadPlain(data.logoUrl, avatar)
            // 列表数据
            val itemAdapter = GameBottomAdapter(listener, false, showMore, title = data.configName, itemLayoutType = data.itemLayoutType)
            // Each bind installs a new two-column grid manager and adapter, replacing any earlier
            // ones.
            recyclerView.apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = itemAdapter
                (layoutManager as GridLayoutManager).spanSizeLookup = FullSpanLookup()
                // Decorations survive a rebind, so checking the count keeps the spacing from
                // stacking up on repeated binds.
                if (itemDecorationCount == 0) addItemDecoration(ItemSpacingDecoration())
            }
            itemAdapter.setList(data.gameCardInfos)
        }
    }

    /**
     * Every position takes one span, so with two columns each card fills half a row.
     */
    private class FullSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 1
        }
    }

    override fun bindData() {
        binding.apply {
            // Each card becomes "layoutType-configName-gameId" and the results are joined with
            // commas. For example, layout type 2, name "Hot" and ids 5 and 7 give
            // "2-Hot-5,2-Hot-7".
            gameInfo?.let { info ->
                val itemList = info.gameCardInfos.map { "${info.itemLayoutType}-${info.configName}-${it.gameId}" }
                val items = itemList.joinToString(",")
                // The list is wrapped as {"game": items}; an empty card list sends an empty
                // string.
                BiTrackReporter.trackWithExtra(
                    BITrackItem.GAME, BITrackPage.ZYX_JH, BITrackEvent.EXPOSURE,
                    JSONObject().put("game", items).toString()
                )
            }
        }

    }


    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only adapter position 0 gets a 9 dp right offset, which separates the first card
            // from its neighbour in the second column; all other cards keep the zero offsets that
            // super sets.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = 9.dpToPx()
            }
        }
    }
}
