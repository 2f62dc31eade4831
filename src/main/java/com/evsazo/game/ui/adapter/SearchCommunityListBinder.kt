/*
 * Shows a titled section with one CommunitySearchBinder row per community found, held in a nested
 * list. Each row gets this binder's adapter so its follow callbacks can refresh it.
 */
package com.evsazo.game.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.busibase.bean.SearchCommunityListResp
import com.evsazo.game.busibase.bean.SearchCommunityResp
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import app.community.listener.SearchCommunityListener
import app.feed.CommunitySearchBinder
import binder.BaseBinder
import recycler.BinderAdapter

/**
 * Head section of the community search: the communities found, each with its follow button. The
 * follow callbacks refresh a row through [adapter].
 */
class SearchCommunityListBinder(
    private val communities: List<SearchCommunityResp>,
    private val listener: SearchCommunityListener<SearchCommunityListResp.Content>
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.HEAD) {
    /**
     * Public and passed to every row, so a row can update itself in this list.
     */
    val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    override fun layoutResId(): Int = R.layout.base_list_item_with_title

    override fun onCreateViewHolder(v: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(v) {}

    /**
     * Clearing first keeps a rebind from showing each community twice.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, i: Int) {
        adapter.clear(BinderSampleSection.ITEM)
        holder?.itemView?.apply {
            findViewById<View>(R.id.title_layout).visible()
            findViewById<TextView>(cn.smssdk.R.id.title).text = "社区"
            findViewById<RecyclerView>(R.id.base_recycler_view).apply {
                // Inside this apply, a plain adapter would mean the RecyclerView's own property,
                // so the outer one is named explicitly.
                this.adapter = this@SearchCommunityListBinder.adapter
                layoutManager = LinearLayoutManager(context)
            }
            // Rows are added after the adapter is attached, in the order of communities.
            communities.forEach { adapter.add(BinderSampleSection.ITEM, CommunitySearchBinder(it, listener, adapter)) }
        }
    }
}
