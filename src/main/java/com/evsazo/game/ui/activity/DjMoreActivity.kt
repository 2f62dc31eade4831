/*
 * Shows a paged list of games for the title and type passed in the intent, using a sectioned
 * adapter. Game rows go in the ITEM section, and a footer goes in the FOOT section once no pages
 * remain. loadList requests the current page. On success it appends rows and uses the total page
 * count, taken from the page 1 response, to decide whether load-more stays on. On failure it rolls
 * the page back. Refresh clears both sections and restarts from page 1. Tapping a game that has a
 * non-zero aid opens GameDetailActivity.
 */
package com.evsazo.game.ui.activity

import item.FootItem
import recycler.BinderAdapter
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import adapters.GameItem
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import app.ui.binding.RefreshListBinding8
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.GameListListener
import com.evsazo.game.ui.fragment.DanJiVm
import gamerequests.DjListRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import toast.ToastUtil

/**
 * 单机首页 - 更多游戏。
 */
@SuppressLint("CheckResult")
@NBSInstrumented
class DjMoreActivity : BaseActivity2(), GameListListener {

    private lateinit var bind: RefreshListBinding8
    private val viewModel: DanJiVm by viewModels()
    /**
     * Both extras are read lazily from the launching intent. type defaults to 1 when absent.
     */
    private val title by lazy { intent.getStringExtra("title") }
    private val type by lazy { intent.getIntExtra("type", 1) }
    private var page = 1
    /**
     * Set only from the page 1 response. A value of 0 means the list is empty.
     */
    private var totalPages = 0

    /**
     * Games live in the ITEM section and the end-of-list footer in the FOOT section.
     */
    private val adapter = BinderAdapter<BinderZLSection, BinderSampleViewType>()

    override fun initView() {
        bind = RefreshListBinding8.inflate(layoutInflater)
        setContentView(bind.root)
        bind.titleView.text = title
        // Stable ids are set before the adapter is attached, because RecyclerView rejects this
        // change once the adapter has observers.
        adapter.setHasStableIds(true)
        bind.recyclerView.swapAdapter(adapter, true)
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.setHasFixedSize(true)
        // Keeps up to 20 off-screen rows bound, so they are not rebound when scrolled back into
        // view.
        bind.recyclerView.setItemViewCacheSize(20)
    }

    override fun initListener() {
        bind.imageViewBack.setOnClickListener { finish() }

        bind.refreshLayout.setOnRefreshListener {
            // Both sections are cleared so that page 1 rebuilds the list from scratch, without the
            // old footer. Load-more is turned back on.
            page = 1
            adapter.clear(BinderZLSection.ITEM)
            adapter.clear(BinderZLSection.FOOT)
            it.setEnableLoadMore(true)
            loadList()
        }

        bind.refreshLayout.setOnLoadMoreListener {
            page++
            loadList()
        }

        loadList()
    }

    private fun loadList() {
        val token =
            getSharedPreferences(Constant.userData, Context.MODE_PRIVATE).getString("accessToken", null)

        Observable.create(DjListRequest(viewModel, token, page, type))
            .doOnSubscribe { runOnUiThread { } }
            .subscribe({ bean ->
                bind.refreshLayout.finishRefresh()
                bind.refreshLayout.finishLoadMore()
                if (page == 1) {
                    // Later pages keep the count read here.
                    totalPages = bean.data.totalPage
                }
                val data = bean.data.list

                // When the count is 0, no rows are added. Only the footer is shown and load-more
                // is disabled.
                if (totalPages > 0) {
                    data.forEach {
                        // GameItem takes this activity, so no items are built once the activity is
                        // destroyed.
                        if (!isDestroyed) {
                            val item = GameItem(this, it, this)
                            // Each game is added at the end of the ITEM block, which keeps
                            // server order and keeps the footer after all games.
                            adapter.add(BinderZLSection.ITEM, item)
                        }
                    }
                    // The last page is detected by equality. For example, with totalPages 3, page
                    // 2 keeps load-more on, while page 3 adds the footer and turns load-more off.
                    if (page == totalPages) {
                        bind.refreshLayout.setEnableLoadMore(false)
                        val footItem = FootItem(this)
                        adapter.add(BinderZLSection.FOOT, footItem)
                    } else {
                        bind.refreshLayout.setEnableLoadMore(true)
                    }
                } else {
                    bind.refreshLayout.setEnableLoadMore(false)
                    val footItem = FootItem(this)
                    adapter.add(BinderZLSection.FOOT, footItem)
                }
            }, {
                it.printStackTrace()
                // Rolling back makes the next load-more ask for the same page again. For example,
                // a failed page 2 sets page back to 1, and the next gesture requests page 2. Page
                // 1 is never decremented.
                if (page > 1) {
                    page--
                }
                // Passing false finishes the refresh and load-more gestures as failed.
                bind.refreshLayout.finishRefresh(false)
                bind.refreshLayout.finishLoadMore(false)
                ToastUtil.show("加载失败")
            }, Functions.EMPTY_ACTION)
            .also { addDisposable(it) }
    }

    /**
     * This screen handles only onClickDj. This callback and onClickShy do nothing.
     */
    override fun onClickOl(aid: String, arcurl: String, litpic: String, showtype: Int) {
    }

    override fun onClickDj(aid: String, arcurl: String, litpic: String, showtype: Int) {
        // aid must parse as an Int. An aid of 0 shows a toast saying no game zone exists yet, and
        // nothing is opened.
        if (aid.toInt() == 0) {
            ToastUtil.show("暂未建立游戏专区")
        } else {
            // Passes the parsed aid, the arcurl, the picture, and the showType to the detail
            // screen.
            ContextCompat.startActivity(
                this,
                Intent(this, GameDetailActivity::class.java)
                    .putExtra("aid", aid.toInt())
                    .putExtra("arcurl", arcurl)
                    .putExtra("pic", litpic)
                    .putExtra("showType", showtype),
                null
            )
        }
    }

    override fun onClickShy(aid: String, arcurl: String, litpic: String, showtype: Int) {
    }

    /**
     * These lifecycle overrides only add tracing hooks around the super calls.
     */
    override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(DjMoreActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, DjMoreActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(DjMoreActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(DjMoreActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(DjMoreActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(DjMoreActivity::class.java.name)
        super.onStop()
    }

}
