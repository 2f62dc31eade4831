/*
 * Shows a paged list of recommended guide items for one aid and showtype, titled by the name
 * extra. initView validates the extras and closes the screen when either is missing. Otherwise it
 * sets up the recycler view with a vertical linear layout. initListener depends on bind and
 * viewModel from initView: it triggers the first load and wires load-more to the same
 * loadRecommend. Each successful response appends one GameItemBinder per entry and advances page.
 * The load-more indicator is stopped however the request ends, and tapping an item opens
 * ArticleActivity.
 */
package com.evsazo.game.ui.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cc.GameItemBinder
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.evsazo.game.api.beans.game.GameGongLveTuiJianBean
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.GameGongLveItemListener
import com.evsazo.game.ui.fragment.GameFragmentVm
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import recycler.BinderAdapter
import io.reactivex.rxjava3.schedulers.Schedulers
import com.blankj.utilcode.util.BarUtils
import app.init.BaseActivity2
import databinding.ActivityZlTypeBinding

@Suppress("DEPRECATION")
@NBSInstrumented
class GameOtherGongLveActivity : BaseActivity2(), GameGongLveItemListener {

    companion object {
        /**
         * A missing int extra reads as 0, so 0 counts as "not supplied".
         */
        private const val DEFAULT_VALUE = 0
    }

    private lateinit var bind: ActivityZlTypeBinding
    private lateinit var viewModel: GameFragmentVm
    private val nameArg by lazy { intent.getStringExtra("name") }
    private val aid by lazy { intent.getIntExtra("aid", DEFAULT_VALUE) }
    private val showType by lazy { intent.getIntExtra("showtype", DEFAULT_VALUE) }
    /**
     * A 1-based index for the next request; only a successful response moves it forward.
     */
    private var page = 1
    private var adapter = BinderAdapter<BinderZLSection, BinderSampleViewType>()

    override fun initView() {
        viewModel = ViewModelProvider(this).get(GameFragmentVm::class.java)
        bind = ActivityZlTypeBinding.inflate(layoutInflater)
        // Example: aid=7 with no showtype gives showType 0, so the screen finishes before
        // setContentView.
        if (aid == DEFAULT_VALUE || showType == DEFAULT_VALUE) {
            finish()
            return
        }
        setContentView(bind.root)
        BarUtils.setStatusBarLightMode(this, true)
        bind.titleText.text = nameArg
        bind.recyclerView.apply {
            visibility = View.VISIBLE
            // The qualified name is needed: inside apply, a bare adapter would refer to the
            // recycler view's own adapter property.
            adapter = this@GameOtherGongLveActivity.adapter
            layoutManager = LinearLayoutManager(this@GameOtherGongLveActivity)
        }
        bind.refreshLayout.visibility = View.VISIBLE
    }

    override fun initListener() {
        bind.backImage.setOnClickListener {
            finish()
        }
        // The first page is fetched right away; later pages come only from load-more.
        loadRecommend()
        // Refresh is off and load-more is on, so the list only grows downward; page and adapter
        // are never reset.
        bind.refreshLayout.setEnableRefresh(false)
        bind.refreshLayout.setOnLoadMoreListener {
            loadRecommend()
        }
    }


    /**
     * Requests the current page, passing 10 as the last argument. Trace: the first call asks for
     * page 1; on success its entries are appended and page becomes 2, so the next load-more asks
     * for page 2. On failure page stays the same, so the next load-more repeats that page. An
     * empty list still advances page.
     */
    fun loadRecommend() {
        val userDataSP: SharedPreferences =
            getSharedPreferences(Constant.userData, Context.MODE_PRIVATE)
        val accessToken: String? = userDataSP.getString("accessToken", null)
        // ObservableDoFinally calls finishLoadMore once the request completes, fails or is
        // disposed, so the load-more indicator stops even after an error.
        val disposable = ObservableDoFinally(
            viewModel.gongLveRecommend(
                accessToken,
                showType,
                aid,
                page,
                10)
                .subscribeOn(Schedulers.io()),
            { bind.refreshLayout.finishLoadMore() })
            .subscribe(
                { bean: GameGongLveTuiJianBean ->
                    for (gl in bean.data.list) {
                        // One binder per entry, with this activity as context and listener,
                        // appended after any earlier pages.
                        val binder = GameItemBinder(this, gl, this)
                        adapter.add(BinderZLSection.ITEM, binder)
                    }
                    // the next load-more asks for the page after this one
                    page++
                },
                {
                    // Errors are only logged; page is not advanced on this path.
                    it.printStackTrace()
                },
                {

                }
            )
        // Each load-more registers its own disposable here.
        addDisposable(disposable)
    }

    /**
     * Forwards the tapped item's values to ArticleActivity under the arcurl, showType and webView
     * keys.
     */
    override fun clickItem(arcurl: String, showType: Int, webviewurl: String) {
        startActivity(Intent(this,
            ArticleActivity::class.java).apply {
            putExtra("arcurl", arcurl)
            putExtra("showType", showType)
            putExtra("webView", webviewurl)
        })
    }

    override fun clickMoreItem(name: String, zhiyeId: Int, zqId: Int) {

    }

    override fun clickTuiJianMoreItem() {

    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate, and the end marker follows it, so the span covers
        // the superclass setup.
        NBSTraceEngine.startTracing(GameOtherGongLveActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, GameOtherGongLveActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(GameOtherGongLveActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(GameOtherGongLveActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(GameOtherGongLveActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Only the state monitor is told about the stop; unlike the other overrides, no end marker
        // follows the super call.
        NBSApplicationStateMonitor.getInstance().activityStopped(GameOtherGongLveActivity::class.java.name)
        super.onStop()
    }
}
