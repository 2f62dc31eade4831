/*
 * Shows topic cards as a list of pages, where each page holds a pair of cards in a nested list,
 * with one closing "more" page at the end. setCards builds the pages and hides the whole view when
 * fewer than two cards arrive. TopicListAdapter binds each page either as a nested CardItemAdapter
 * or as the more layout. Tapping a card opens that topic's web page, while tapping the more page
 * posts a sticky tab-switch event.
 */
package com.evsazo.game.ui.fragment.topic

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerBinding2
import app.util2.ImageLoader
import app.util2.UrlUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.NavigationPlace
import org.greenrobot.eventbus.EventBus
import util.DensityUtils
import utils.ListUtils

class HomeFindQcCardView(context:Context,attributeSet: AttributeSet):FrameLayout(context,attributeSet) {
    private val binding = RecyclerBinding2.inflate(LayoutInflater.from(context), this, true)

    private val groupSize = 2
    /**
     * Sentinel bean that is added as its own page after the card pairs; convert treats any
     * one-bean page whose id is -1 as this page.
     */
    private val moreCards =
        mutableListOf(HomeFindTopBean.QcBean("", "", -1, -1, "查看更多"))


    /**
     * Built on first use, which is the first setCards call; that same block attaches the adapter
     * and adds the spacing decoration, so both happen once, and until then the recycler has no
     * adapter.
     */
    private val mTopicListAdapter by lazy {
        TopicListAdapter().also {
            binding.recyclerView.adapter = it
            binding.recyclerView.addItemDecoration(CardSpacingDecoration())
        }
    }

    fun setCards(cardList: List<HomeFindTopBean.QcBean>) {
        // Old pages are cleared before the size check, so a list that is too short also leaves the
        // adapter empty instead of showing stale cards.
        mTopicListAdapter.data.clear()
        mTopicListAdapter.notifyDataSetChanged()
        // Zero or one card cannot fill a pair, so the view is hidden and even the more page is
        // skipped.
        if (cardList.size < groupSize) {
            this.gone()
            return
        }
        this.isVisible = true
        // At most six cards, grouped in pairs; incomplete groups are skipped
        ListUtils.slice(cardList, 0, 6).chunked(groupSize).forEach { items ->
            if (items.size >= groupSize) {
                // The adapter's item type is a list, so the pair is added as one page. Example: 5
                // cards give chunks of 2, 2 and 1, so two pages are added and the fifth card is
                // dropped.
                mTopicListAdapter.addData(items)
            }
        }
        // Appended after the pairs, so the more page always sits at the end of the list.
        mTopicListAdapter.addData(moreCards)
    }

    fun openInterestTab(){
        // Posted sticky so that a subscriber registering after this call still receives the switch
        // to the home syinterest tab.
        EventBus.getDefault().postSticky(
            SwitchTabEvent(
                NavigateType.HOME,
                NavigationPlace.syinterest
            )
        )
    }

    inner class TopicListAdapter :
        BaseQuickAdapter<List<HomeFindTopBean.QcBean>, BaseViewHolder>(R.layout.item_conmmunity_top_item) {
        override fun convert(holder: BaseViewHolder, item: List<HomeFindTopBean.QcBean>) {
            val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
            val cardContainer = holder.getView<FrameLayout>(R.id.card_container)
            val moreLayout = holder.getView<ConstraintLayout>(R.id.more_card_container)
            // Real pages always hold groupSize beans because setCards adds only full pairs, so a
            // single bean with id -1 can only be the sentinel.
            val isMoreCard = item.size == 1 && item[0].id == -1
            // Both visibilities are set on every bind because a recycled holder may have shown the
            // other kind of page before.
            cardContainer.isVisible = !isMoreCard
            moreLayout.isVisible = isMoreCard
            if (isMoreCard) {
                moreLayout.setOnClickListener {
                    openInterestTab()
                }
            } else {
                // A fresh nested adapter is built on each bind and filled with this page's beans,
                // so a click position indexes only into this pair.
                recyclerView.adapter = CardItemAdapter().also {
                    it.addData(item)
                    it.setOnItemClickListener { _, _, position ->
                        openTopicOnClick(it, it.context, position)
                    }
                }
            }


        }

        /**
         * Appends activities/topic to the base URL, adds the bean's id as the id query parameter,
         * and opens the result in WebActivity; the adapter's context must be an Activity or the
         * cast throws.
         */
        private fun openTopicOnClick(adapter: CardItemAdapter, context: Context, position: Int) {
            val url = UrlUtils.appendQueryParams(UrlUtils.getBaseUrl().plus("activities/topic"),
                mapOf("id" to adapter.data[position].id.toString()))
            (context as Activity).startActivityEx(WebActivity::class.java,Pair("url",url))
        }

    }

    class CardItemAdapter :
        BaseQuickAdapter<HomeFindTopBean.QcBean, BaseViewHolder>(R.layout.item_conmmunity_card) {
        override fun convert(holder: BaseViewHolder, item: HomeFindTopBean.QcBean) {
            // Titles over 12 characters keep their first 11 and gain "...", so a 15-character
            // title shows as 14 characters after the leading "#".
            if ((item.title?.length ?: 0) > 12) {
                val newtitel = item.title!!.substring(0, 11) + "..."
                holder.setText(R.id.tv_topic_titel, "#" + newtitel)
            } else {
                holder.setText(R.id.tv_topic_titel, "#" + item.title)
            }
            ImageLoader.getInstance()
                .loadPlain(item.coverUrl, holder.getView(R.id.iv_topic_logo))
        }
    }

    private class CardSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item, the first included, gets an 8dp left gap; the other sides keep the
            // default offsets.
            outRect.left = DensityUtils.dp(8)
        }
    }
}
