/*
 * Shows a titled section of found community posts, built by TopicDetailsFragment.postBinder, in a
 * nested list. A visible "more" row calls onTap.
 */
package com.evsazo.game.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.post.topic.TopicDetailsFragment
import app.community.listener.SearchCommunityListener
import binder.BaseBinder
import recycler.BinderAdapter

/**
 * The community posts found by a search (no follow buttons), under a title whose "more" row
 * calls onTap (the search page opens its community tab).
 */
class SearchCommunityListNoFollowBinder(
    private val posts: List<HomeRecommendBean>,
    private val listener: SearchCommunityListener<HomeRecommendBean>,
    private val onTap: () -> Unit
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_ONE_PIC_ITEM) {
    /**
     * Rebuilt on each bind from posts; no follow buttons are shown, only the listener that each
     * post row receives.
     */
    private val innerAdapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    override fun layoutResId(): Int = R.layout.base_list_item_with_title

    override fun onCreateViewHolder(v: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(v) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, i: Int) {
        // Emptied before refilling so a rebind leaves exactly one row per post.
        innerAdapter.clear(BinderSampleSection.ITEM)
        holder?.itemView?.apply {
            findViewById<View>(R.id.title_layout).visible()
            findViewById<TextView>(cn.smssdk.R.id.title).text = "社区"
            // Shown on each bind, since the shared layout may hide this row.
            findViewById<View>(R.id.article_list).run {
                visible()
                setOnClickListener { onTap() }
            }
            findViewById<RecyclerView>(R.id.base_recycler_view).apply {
                // Named innerAdapter, so this plain assignment sets the RecyclerView's property
                // without shadowing.
                adapter = innerAdapter
                layoutManager = LinearLayoutManager(context)
            }
            // Each post row gets the same listener, typed for HomeRecommendBean.
            posts.forEach { innerAdapter.add(BinderSampleSection.ITEM, TopicDetailsFragment.postBinder(it, listener)) }
        }
    }
}
