/*
 * Shows the search page's hot-content section: a title, a "see more" row that calls
 * listener.onClickNewsMore, and one HotSearchBinder row per item in a nested list. The logo in the
 * shared layout is hidden, and the list is rebuilt from newsList on each bind.
 */
package com.evsazo.game.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityHotItemBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.listener.view.SearchViewListener
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import app.feed.HotSearchBinder
import binder.BaseBinder
import recycler.BinderAdapter

/**
 * Foot section of the search page: a title, a "more" row and the ranked list of hot content.
 */
class SearchHotNewsListBinder(
    private val newsList: List<CommunityHotItemBean>,
    private val listener: SearchViewListener?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.FOOT) {

    /**
     * Its rows come only from newsList and are replaced on each bind.
     */
    private val innerAdapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    override fun layoutResId(): Int = R.layout.base_list_item_with_title

    override fun onCreateViewHolder(v: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(v) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, i: Int) {
        holder?.itemView?.apply {
            // The shared layout's logo is not used in this section.
            findViewById<View>(R.id.logo).gone()
            // Sets this section's "see more" label.
            findViewById<TextView>(cn.smssdk.R.id.action_text).text = "查看更多"
            findViewById<View>(R.id.title_layout).visible()
            // With a null listener the row is still shown but a tap does nothing.
            findViewById<LinearLayout>(R.id.article_list).run {
                visible()
                setOnClickListener { listener?.onClickNewsMore() }
            }
            findViewById<TextView>(cn.smssdk.R.id.title).text = "Acme热点"
            // Cleared before rows are added, so a rebind doesn't repeat the hot items.
            innerAdapter.clear(BinderSampleSection.ITEM)
            findViewById<RecyclerView>(R.id.base_recycler_view).apply {
                layoutManager = LinearLayoutManager(context)
                // The adapter is attached after the layout manager; the rows follow below it.
                adapter = innerAdapter
            }
            // Rows keep newsList's order, which gives the ranking shown.
            newsList.forEach { innerAdapter.add(BinderSampleSection.ITEM, HotSearchBinder(it, listener)) }
        }
    }
}
