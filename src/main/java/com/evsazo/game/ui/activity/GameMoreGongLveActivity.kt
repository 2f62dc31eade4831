/*
 * Shows a single list of guide items for one zone, chosen by the zq_id, aid, showtype and position
 * extras, with the title taken from the name extra. initView reads the extras through lazy fields
 * and closes the screen when a required id is missing. Otherwise it sets the content view and
 * attaches the adapter. initListener relies on bind and viewModel from initView: it makes one
 * request with the stored access token and adds one GameItemBinder per returned entry. The
 * activity is also the item listener, so tapping an item opens ArticleActivity.
 */
package com.evsazo.game.ui.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cc.GameItemBinder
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
class GameMoreGongLveActivity : BaseActivity2(), GameGongLveItemListener {

    companion object {
        /**
         * getIntExtra returns this when a key is absent, so 0 means "not supplied". An extra sent
         * with the value 0 is treated the same way.
         */
        private const val DEFAULT_VALUE = 0
    }

    private lateinit var bind: ActivityZlTypeBinding
    private lateinit var viewModel: GameFragmentVm
    private val nameArg by lazy { intent.getStringExtra("name") }
    private val zqId by lazy { intent.getIntExtra("zq_id", DEFAULT_VALUE) }
    private val aid by lazy { intent.getIntExtra("aid", DEFAULT_VALUE) }
    private val position by lazy { intent.getIntExtra("position", DEFAULT_VALUE) }
    private val showType by lazy { intent.getIntExtra("showtype", DEFAULT_VALUE) }
    private var tags: MutableList<String> = ArrayList()
    private var fragments: MutableList<Fragment> = ArrayList()
    private var page = 1
    private var adapter = BinderAdapter<BinderZLSection, BinderSampleViewType>()

    override fun initView() {
        viewModel = ViewModelProvider(this).get(GameFragmentVm::class.java)
        // Inflated before the check so bind is assigned even on the early-return path.
        bind = ActivityZlTypeBinding.inflate(layoutInflater)
        // Example: an Intent with zq_id=5 and aid=3 but no showtype gives showType 0, so the
        // screen finishes before any content view is set. Only these three are checked; name and
        // position may be absent.
        if (zqId == DEFAULT_VALUE || aid == DEFAULT_VALUE || showType == DEFAULT_VALUE) {
            finish()
            return
        }
        setContentView(bind.root)
        BarUtils.setStatusBarLightMode(this, true)
        bind.recyclerView.adapter = adapter
        bind.titleText.text = nameArg
    }

    override fun initListener() {
        bind.backImage.setOnClickListener {
            finish()
        }
        val userDataSP: SharedPreferences =
            getSharedPreferences(Constant.userData, Context.MODE_PRIVATE)
        // The token is null when nothing is stored under that key. It is passed on to the view
        // model as it is.
        val accessToken: String? = userDataSP.getString("accessToken", null)
        // This is a single request with no paging on this screen. The position extra and 20 are
        // passed along with the ids.
        val request = viewModel.gongLveList(accessToken, showType, zqId, aid, position,
            20)
        addDisposable(request
            .subscribeOn(Schedulers.io())
            .subscribe(
                { bean: GameGongLveTuiJianBean ->
                    for (gl in bean.data.list) {
                        // Each entry gets its own binder, with this activity as both context and
                        // listener. Binders are appended under the ITEM section in response order.
                        val binder = GameItemBinder(this, gl, this)
                        adapter.add(BinderZLSection.ITEM, binder)
                    }
                },
                {
                    // Failures are only logged; the adapter keeps whatever it already holds.
                    it.printStackTrace()
                },
                {

                }
            ))

        // Pull-to-refresh is turned off, so the list is filled only by the request above.
        bind.refreshLayout.setEnableRefresh(false)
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
        // Tracing starts before super.onCreate so the span covers the superclass setup, and the
        // end marker follows it. The other lifecycle overrides bracket their super calls the same
        // way.
        NBSTraceEngine.startTracing(GameMoreGongLveActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, GameMoreGongLveActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(GameMoreGongLveActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(GameMoreGongLveActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(GameMoreGongLveActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(GameMoreGongLveActivity::class.java.name)
        super.onStop()
    }
}
