/*
 * Shows the user's collected guides in a list and lets them create folders and open articles.
 * initView has to run before initListener: it gets the GongLveCollectionVm, inflates the binding,
 * builds a CollectController with this activity for both arguments, and attaches itemAdapter to
 * the recycler. initListener sets a RefreshListener and then starts a refresh. addNewFolder shows
 * a loading dialog, sends the request through the view model with the stored access token, and
 * reports the outcome on the dialog. clickItem opens ArticleActivity.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import recycler.BinderAdapter
import bc.CloseClickListener
import bc.ErrorReporter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.AddGongLveFolderListener
import com.evsazo.game.listener.view.GongLveCollectListener
import app.init.BaseActivity2
import databinding.ActivityZlTypeBinding
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import bc.RefreshListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import views.CollectController
import fc.LoadingDialog
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally

@NBSInstrumented
class GongLveCollectionActivity : BaseActivity2(),
    AddGongLveFolderListener, GongLveCollectListener {
    lateinit var viewModel: GongLveCollectionVm
    lateinit var binding : ActivityZlTypeBinding
    //列表页的页码，从1开始
    var pageIndex = 1

    val itemAdapter = BinderAdapter<BinderZLSection, BinderSampleViewType>()

    lateinit var collectAdapter : CollectController

    override fun initListener() {

        binding.backImage.setOnClickListener(CloseClickListener(this, 1))

        //setListener
        binding.refreshLayout.let {
            it.setOnRefreshListener(RefreshListener(this, 1))
        }
        // Starts a refresh right after the listener is set, so no user gesture is needed for the
        // first load.
        binding.refreshLayout.autoRefresh()
    }



    override fun initView() {

        viewModel = ViewModelProvider(this).get(GongLveCollectionVm::class.java)

        binding = ActivityZlTypeBinding.inflate(layoutInflater)

        collectAdapter =
            CollectController(
                this,
                this
            )

        setContentView(binding.root)

        binding.run {
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@GongLveCollectionActivity)
                adapter = itemAdapter
            }
        }
    }


    override fun addNewFolder(folderName: String) {
        // Each call creates its own dialog, and the success, error and delayed-dismiss paths below
        // all act on that same instance.
        val dialog = LoadingDialog(this)
        dialog.setStatus(
            2,
            "创建中"
        )
        dialog.show()

        // Mode 0 is private mode. If no token is stored, null is passed to addFolder unchanged.
        val sp = getSharedPreferences(Constant.userData, 0)
        val token = sp.getString("accessToken", null)
        addDisposable(
            ObservableDoFinally(
                viewModel.addFolder(token, folderName, 0)
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            ) {
                // The finally action runs after success, error or disposal. It dismisses after a
                // one-second background wait, so a dialog still showing is closed on every path.
                GlobalScope.launch {
                    addFolderDelay( dialog )
                }
            }
                .subscribe({ _: BaseBean ->
                    dialog.setStatus(1, "成功")
                    dialog.close()
                }, { e: Throwable ->
                    var errorTips = e.message
                    // A missing or empty message falls back to toString, which at least gives the
                    // exception class name.
                    if (errorTips == null || errorTips.isEmpty()) {
                        errorTips = e.toString()
                    }
                    ErrorReporter.report(
                        dialog,
                        3,
                        errorTips,
                        e
                    )
                }, Functions.EMPTY_ACTION))
    }

    /**
     * Passes the three values as extras under the keys arcurl, showType and webView, with
     * webviewurl stored under webView.
     */
    override fun clickItem(arcurl: String, showType: Int, webviewurl: String) {
        val intent = Intent(this, ArticleActivity::class.java)
        intent.putExtra("arcurl", arcurl)
        intent.putExtra("showType", showType)
        intent.putExtra("webView", webviewurl)
        startActivity(intent)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
