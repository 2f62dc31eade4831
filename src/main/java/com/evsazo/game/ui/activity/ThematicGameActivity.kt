/*
 * Shows a paged, pull-to-refresh list of themed game entries and lets the user open one or flip
 * its favorite state. initView creates the binding and attaches the adapter. initListener wires
 * the refresh layout and starts an automatic refresh, which resets page to 1 and calls loadData to
 * fill the ITEM section. GongLveItemListener callbacks send a tap to GameDetailActivity and a
 * favorite change through itemOnChange to toggleFavorite, which updates the bean and replaces its
 * row in place.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import callbacks.CouponResultConsumer
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evsazo.game.api.beans.game.GongLveHomeBean
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.GongLveItemListener
import com.evsazo.game.ui.fragment.GongLveVm
import app.ui.binding.RefreshListBinding8
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import items.FavoriteItemBinder
import items.ThematicGameItemBinder
import loading.RefreshLoadHandler
import recycler.BinderAdapter
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import request.FavoriteRequest
import request.ThematicGameRequest

@NBSInstrumented
class ThematicGameActivity : BaseActivity2(), GongLveItemListener {

    /**
     * Set only in initView; anything that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: RefreshListBinding8
    val viewModel: GongLveVm by viewModels()
    /**
     * Rows are grouped by BinderZLSection, and this screen only clears, adds and replaces rows in
     * the ITEM section.
     */
    var adapter = BinderAdapter<BinderZLSection, BinderSampleViewType>()
    //分页页数
    var page = 1
    companion object {
        const val ZERO = 0
    }

    override fun initListener() {
        // Page is reset before loading so that loadData treats the result as the first page and
        // clears the old rows.
        bind.refreshLayout.setOnRefreshListener { page = 1; loadData() }
        bind.refreshLayout.setOnLoadMoreListener(RefreshLoadHandler(this, 2))
        //SmartRefreshLayout刷新数据
        bind.refreshLayout.autoRefresh()
    }

    override fun initView() {
        bind = RefreshListBinding8.inflate(layoutInflater)
        setContentView(bind.root)
        bind.recyclerView.adapter = adapter
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
    }


    /**
     * Requests the current page with the stored access token, or with null if none is saved. Page
     * 1 empties the ITEM section first, so a refresh replaces the list, while later pages append
     * their gllist entries after the existing rows.
     */
    fun loadData(){
        val sharedPreferences = getSharedPreferences(Constant.userData, MODE_PRIVATE)
        val accessToken = sharedPreferences.getString("accessToken",null)
        // doFinally stops both the refresh and the load-more indicators because this method serves
        // both gestures, and it runs on success and on error alike.
        Observable.create(ThematicGameRequest(viewModel, accessToken, page, 0))
            .doFinally { bind.refreshLayout.finishRefresh(); bind.refreshLayout.finishLoadMore() }
            .subscribe(Consumer {
                with(adapter){
                    if (page == 1){
                        clear(BinderZLSection.ITEM)
                    }
                    for (item in it.data.gllist) {
                        val binder = ThematicGameItemBinder(
                            this@ThematicGameActivity,
                            item,
                            this@ThematicGameActivity
                        )
                        // Adding at the section's end keeps server order across pages.
                        add(BinderZLSection.ITEM, binder)
                    }
                }
            }, Consumer {
                it.printStackTrace()
            })
            .let { addDisposable(it) }

    }

    /**
     * aid arrives as text but is passed on as an Int, so a non-numeric aid throws
     * NumberFormatException here.
     */
    override fun itemOnclick(aid: String, arcurl: String,litpic:String,showType:Int) {
        ContextCompat.startActivity(this, Intent(this,GameDetailActivity::class.java)
            .putExtra("aid",aid.toInt())
            .putExtra("arcurl",arcurl)
            .putExtra("pic",litpic)
            .putExtra("showType",showType), null)
    }

    /**
     * actionType 1 marks the item as a favorite and 2 removes it. On success the bean's isfavorite
     * is set to match, and the row at position is replaced with a FavoriteItemBinder for the
     * updated bean.
     */
    fun toggleFavorite(
        accessToken: String?,
        item: GongLveHomeBean.Data.Gllist,
        view: View,
        position: Int,
        actionType: Int
    ) {
        Observable.create(
            FavoriteRequest(
                accessToken,
                item.arcurl,
                0,
                item.showtype,
                actionType
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs when the request starts, before any result arrives.
                view.isEnabled = false
            }
            .doFinally(CouponResultConsumer(view, 2))
            .subscribe(Consumer {
                when (actionType) {
                    1 -> item.isfavorite = 1
                    2 -> item.isfavorite = 0
                }
                adapter.replace(
                    BinderZLSection.ITEM,
                    FavoriteItemBinder(this@ThematicGameActivity, item, this),
                    position
                )
            }, Consumer {
                it.printStackTrace()
            })
            .let { addDisposable(it) }
    }

    /**
     * Nothing happens without a stored authdm value. Otherwise the current state picks the action:
     * isfavorite 0 calls toggleFavorite with 1, isfavorite 1 calls it with 2, and any other value
     * is ignored.
     */
    override fun itemOnChange(view: View, position: Int, bean: GongLveHomeBean.Data.Gllist) {
        val authdm = getSharedPreferences(Constant.userData, MODE_PRIVATE)
            .getString("authdm", null)
        val accessToken = getSharedPreferences(Constant.userData, MODE_PRIVATE)
            .getString("accessToken", null)
        if (authdm != null) {
            if (bean.isfavorite==0) {
                toggleFavorite(accessToken,bean,view,position,1)
            } else if (bean.isfavorite==1){
                toggleFavorite(accessToken,bean,view,position,2)
            }
        }
    }
}
