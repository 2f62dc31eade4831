/*
 * Binds a header row with a fixed title whose nested horizontal RecyclerView lists one
 * SearchCommunityHotItemBinder per hot item. The row owns a single inner BinderAdapter. Each bind
 * clears its ITEM and Title sections, attaches it with a new SearchCommunityHeadLayoutManager and
 * then refills it from the list given at construction, so binding again does not duplicate
 * entries.
 */
package com.evsazo.game.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.HomeGameHotBean
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.listener.view.SearchItemListener
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.UiUtils
import util.DensityUtils
import app.feed.SearchCommunityHotItemBinder
import binder.BaseBinder
import recycler.BinderAdapter

class SearchCommunityHeadListBinder(
    news: List<HomeGameHotBean.HotItemBean>, listener: SearchItemListener?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.HEAD) {
    private val hotItems: List<HomeGameHotBean.HotItemBean> = news
    private val listener: SearchItemListener? = listener
    private val innerAdapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    override fun layoutResId(): Int = R.layout.base_list_item_with_title

    override fun onCreateViewHolder(v: View): RecyclerView.ViewHolder = HeadViewHolder(v)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, i: Int) {
        // Clearing runs before the null check on holder, so the inner list is emptied even when
        // there is nothing to bind.
        innerAdapter.clear(BinderSampleSection.ITEM)
        innerAdapter.clear(BinderSampleSection.Title)
        holder?.itemView?.apply {
            findViewById<ConstraintLayout>(R.id.title_layout).run {
                visible()
                // The title bar is made visible with an 18dp top margin on each bind.
                UiUtils.setTopMargin(this, DensityUtils.dp2px(18))
            }
            findViewById<TextView>(cn.smssdk.R.id.title).text = "攻略集"
            findViewById<RecyclerView>(R.id.base_recycler_view).apply {
                adapter = innerAdapter
                layoutManager = SearchCommunityHeadLayoutManager(context)
            }.also {
                // Items are added after the adapter is attached, in the order of the hot item
                // list.
                hotItems.forEach { item ->
                    innerAdapter.add(BinderSampleSection.ITEM, SearchCommunityHotItemBinder(item, listener))
                }
            }
        }
    }

    inner class HeadViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
