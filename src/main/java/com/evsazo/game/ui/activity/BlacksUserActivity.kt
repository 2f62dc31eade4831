/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more, and lets each
 * entry be removed. initListener reads the access token once and starts the first load. Every
 * later reload (retry, refresh, load-more) reuses that same token. loadBlacklist fetches the
 * current page, off the main thread, and then either replaces or appends the adapter's rows. The
 * adapter calls back into removeUser, which sends a delete request and drops the row locally only
 * when the request succeeds. initListener uses bind and adapter, so it must run after initView has
 * set them.
 */
package com.evsazo.game.ui.activity

import adapters.BlackUserAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.evsazo.game.api.beans.personalCenter.BlackUserBean
import com.evsazo.game.constant.Constant
import databinding.ActivityBlacksUserBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import requests.BlacklistRequest
import requests.UserRemoveRequest

/**
 * 用户 黑名单
 */
@SuppressLint("CheckResult")
@NBSInstrumented
class BlacksUserActivity : BaseActivity2(),
    BlackUserAdapter.RemoveListener {

    /**
     * Used only as an argument to UserRemoveRequest.
     */
    private lateinit var viewModel: BlacksUserVm
    private lateinit var bind: ActivityBlacksUserBinding
    /**
     * Page that loadBlacklist requests. A value of 1 replaces the list and anything higher appends
     * to it.
     */
    private var page = 1
    private var adapter: BlackUserAdapter? = null

    override fun initView() {
        viewModel = ViewModelProvider(this).get(BlacksUserVm::class.java)
        bind = ActivityBlacksUserBinding.inflate(layoutInflater)
        setContentView(bind.root)
        bind.list.layoutManager = LinearLayoutManager(this)
        // The second argument registers this activity as the RemoveListener, so row removals come
        // back through removeUser.
        adapter = BlackUserAdapter(this, this)
        bind.list.adapter = adapter
    }

    override fun initListener() {
        // The listeners below capture this value, so a token saved later is not seen until the
        // activity is recreated. A missing token is passed on as null.
        val token = getSharedPreferences(Constant.userData, Context.MODE_PRIVATE)
            .getString("accessToken", null)

        loadBlacklist(token)

        bind.back.setOnClickListener {
            finish()
        }

        // Retry reloads whatever page was last requested, including a page that failed.
        bind.statusView.setOnErrorViewClickListener {
            loadBlacklist(token)
        }

        bind.refreshLayout.setOnRefreshListener {
            // Clears the layout's no-more-data state before page 1 is fetched again.
            it.resetNoMoreData()
            page = 1
            loadBlacklist(token)
        }
        bind.refreshLayout.setOnLoadMoreListener {
            page++
            loadBlacklist(token)
        }
    }

    private fun loadBlacklist(token: String?) {

        // The request is the Observable's subscribe source. It runs on the io scheduler, and the
        // results are delivered on the main thread, where the views are touched.
        Observable.create(BlacklistRequest(token = token, page = page))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BlackUserBean> {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is handed to the base activity through addDisposable.
                    addDisposable(d)
                }

                override fun onNext(bean: BlackUserBean) {
                    // Both indicators are finished whichever gesture started the load.
                    bind.refreshLayout.finishRefresh()
                    bind.refreshLayout.finishLoadMore()
                    // The empty view is only shown for page 1. An empty page 3, for example, takes
                    // the else branch and appends nothing, so the earlier rows stay visible.
                    if (bean.data.list.isNullOrEmpty() && page == 1) {
                        bind.statusView.showEmpty()
                    } else {
                        bind.statusView.showContent()
                        if (page == 1) {
                            adapter?.setData(bean.data.list)
                        } else {
                            adapter?.addData(bean.data.list)
                        }
                    }
                }

                override fun onComplete() {
                }

                // The error view's click listener calls loadBlacklist again with the same page.
                override fun onError(e: Throwable) {
                    bind.refreshLayout.finishRefresh()
                    bind.refreshLayout.finishLoadMore()
                    bind.statusView.showError()
                }

            })
    }

    /**
     * sql is passed through unchanged to UserRemoveRequest. position is the adapter row to drop
     * once the request succeeds.
     */
    override fun removeUser(sql: Int, position: Int) {
        val token = getSharedPreferences(Constant.userData, Context.MODE_PRIVATE)
            .getString("accessToken", null)
        Observable.create(UserRemoveRequest(viewModel = viewModel, token = token, sql = sql, type = "del"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter?.let {
                    // The range update rebinds the rows that shifted up. For example, with 5 rows
                    // and position 1, the data shrinks to 4 and rows 1 to 3 rebind, because 4 - 1
                    // = 3.
                    it.data.removeAt(position)
                    it.notifyItemRemoved(position)
                    it.notifyItemRangeChanged(position, it.data.size - position)
                }
                // Removing the last row switches to the empty view without reloading.
                if (adapter?.itemCount == 0) {
                    bind.statusView.showEmpty()
                }
            }, {
                // On failure the error is only printed and the row stays in the list.
                it.printStackTrace()
            }, Functions.EMPTY_ACTION)
            .also { addDisposable(it) }
    }

    override fun onCreate(bundle: Bundle?) {
        // The tracing hooks in these lifecycle overrides wrap the super calls, starting before
        // them and ending after them.
        NBSTraceEngine.startTracing(BlacksUserActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, BlacksUserActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(BlacksUserActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(BlacksUserActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(BlacksUserActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(BlacksUserActivity::class.java.name)
        super.onStop()
    }

}
