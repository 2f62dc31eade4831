/*
 * Generic callbacks for creation items, built on SearchCommunityListener and adding like, unLike,
 * happy and collectUser for item type T. follow is not generic: it takes a SearchCommunityResp
 * plus the BinderAdapter, whatever T is.
 */
package com.evsazo.game.listener.view

import android.view.View
import app.community.listener.SearchCommunityListener
import com.evsazo.game.busibase.bean.SearchCommunityResp
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import binder.BaseBinder
import recycler.BinderAdapter

/**
 * Each inherited member is redeclared without a body, which makes it abstract here even if
 * SearchCommunityListener gives it a default. Every implementer must therefore define each one.
 */
interface CreationCommunityGameListener<T> : SearchCommunityListener<T> {
    override fun clickBadge(search: T)
    override fun clickToDetail(search: T)
    override fun clickToUser(search: T)
    override fun follow(
        search: SearchCommunityResp,
        position: Int,
        adapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>
    )

    override fun collectClick(search: T,position: Int)

    fun like(data: T)

    fun unLike(data: T)

    fun happy(data: T)
    override fun commentClick(search: T, position: Int)

    override fun zanClick(search: T, hasPraise: Int)

    override fun shareClick(search: T, position: Int)
    fun collectUser(search: T, position: Int)

    override fun close(
        search: T,
        position: Int,
        view: View,
        binder: BaseBinder<BinderSampleViewType>
    )

    override fun onClickCommunity(id: Long)
}
