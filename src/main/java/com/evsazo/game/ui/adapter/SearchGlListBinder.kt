/*
 * Shows one page of found guides, with one NewsOnePicBinder row per guide in a nested list. The
 * section title appears only when showTitle is true, so later pages join the first page's list
 * without a new heading.
 */
package com.evsazo.game.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.SearchSteategyNewstBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.listener.view.SearchItemListener
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import app.feed.NewsOnePicBinder
import binder.BaseBinder
import recycler.BinderAdapter

/**
 * One page of guides found by a search. The first page carries the section title; the pages
 * loaded after it (showTitle false) continue the list without one.
 */
class SearchGlListBinder(
    private val guides: List<SearchSteategyNewstBean.StreategyBean>,
    private val listener: SearchItemListener?,
    private val showTitle: Boolean = true
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    /**
     * Filled only from guides on each bind.
     */
    private val innerAdapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    override fun layoutResId(): Int = R.layout.base_list_item_with_title

    override fun onCreateViewHolder(v: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(v) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, i: Int) {
        // Emptied first, so rebinding the same page doesn't repeat its guides.
        innerAdapter.clear(BinderSampleSection.ITEM)
        holder?.itemView?.apply {
            // gone rather than hidden, so later pages leave no blank title space between them.
            findViewById<View>(R.id.title_layout).apply { if (showTitle) visible() else gone() }
            // The title text is set even when its layout is gone.
            findViewById<TextView>(cn.smssdk.R.id.title).text = "攻略"
            findViewById<RecyclerView>(R.id.base_recycler_view).apply {
                adapter = innerAdapter
                layoutManager = LinearLayoutManager(context)
            }
            // Each guide row shares the possibly null listener.
            guides.forEach { innerAdapter.add(BinderSampleSection.ITEM, NewsOnePicBinder(it, listener)) }
        }
    }
}
