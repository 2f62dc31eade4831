package com.evsazo.game.ui.activity

import adapters.NewsBinder
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import bc.RefreshListener
import callbacks.ShowLoadingAction
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evsazo.game.api.beans.splash.ZlNews
import com.evsazo.game.api.beans.splash.ZlNewsBean
import com.evsazo.game.base.MyApplication
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.ZlItemListener
import com.evsazo.game.ui.fragment.HomePageVM
import bc.ErrorHandler
import databinding.TypeLatestBinding
import handlers.AfterLoadAction
import bc.LoadMoreListener
import io.reactivex.rxjava3.schedulers.Schedulers
import ec.MultiTypeAdapter
import dc.ItemType
import listitem.ItemViewBinder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import nonce.NonceGenerator
import prefs.SharedPrefsUtils
import sign.SignatureBuilder

@NBSInstrumented
class ZLTypeLatestActivity : BaseActivity2(), ZlItemListener {

    lateinit var bind: TypeLatestBinding
    private val viewModel by viewModels<HomePageVM>()
    private var adapter = MultiTypeAdapter<ItemType, ItemViewBinder>()
    /**
     * A page equal to DEFAULT_PAGE resets totalPage and replaces the list instead of appending to
     * it.
     */
    private var page = DEFAULT_PAGE
    private var totalPage = DEFAULT_PAGE
    private val title by lazy {
        intent.getStringExtra("title")
    }

    override fun setupViews() {
        bind.back.setOnClickListener {
            finish()
        }

        bind.refreshLayout.apply {
            b0 = RefreshListener(this@ZLTypeLatestActivity)

            B(
                LoadMoreListener(this@ZLTypeLatestActivity)
            );
        }

        loadNews()
    }

    override fun initBinding() {
        bind = TypeLatestBinding.inflate(layoutInflater)
        setContentView(bind.root)
        bind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ZLTypeLatestActivity)
            swapAdapter(this@ZLTypeLatestActivity.adapter.apply {
                setHasStableIds(true)
            }, true)
            setItemViewCacheSize(20)
            setHasFixedSize(true)
        }

        // If the "title" extra is missing, the title text is null.
        bind.titleText.text = title

    }


    fun loadNews() {
        val token = SharedPrefsUtils.getValue(Constant, "spName", MyApplication.getInstance(), Context.MODE_PRIVATE, "accessToken", null)
        // 请求签名参数
        val addStr = NonceGenerator.generate()
        // The value is whole seconds, with milliseconds truncated. For example, 12_345_678 ms
        // gives 12_345.
        val time = (System.currentTimeMillis() / 1000).toInt()
        val sign = SignatureBuilder.build("add_str=", addStr, "time=", time, "YOUR_SIGN_SALT")
        // If newsApi is null, the whole chain is skipped: no request is made, no loading is shown,
        // and no disposable is added.
        viewModel.repository().newsApi?.getNews(token, time, addStr, sign, page)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe(ShowLoadingAction(this))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doFinally(AfterLoadAction(this))?.subscribe(
            {
                val list = it.data?.list
                // The empty view appears only for an empty first page. An empty later page keeps
                // the existing content.
                if (page == DEFAULT_PAGE && list.isNullOrEmpty()) {
                    bind.progress.showEmpty()
                } else {
                    bind.progress.showContent()
                }
                val newStores: ZlNewsBean = it.data
                if (page == DEFAULT_PAGE) {
                    totalPage = newStores.totalpage
                    adapter.clearItems(ItemType.ITEM)
                }
                newStores.list.forEach { news ->
                    val binder = NewsBinder(this, news, this)
                    val registry = adapter.typeRegistry
                    registry.register(ItemType.ITEM)
                    // The insert position is the current count of ITEM entries, so each item is
                    // appended in server order.
                    adapter.insert(ItemType.ITEM, binder, registry.sizeOf(ItemType.ITEM.typeKey()))
                }
                // This uses an equality check, so it runs only on the page that equals totalPage.
                if (totalPage == page) {
                    bind.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            },
            {
                ErrorHandler.handle(it)
                // Errors on any page replace the content with the error view.
                bind.progress.showError()
            }
        )?.let { addDisposable(it) }
    }

    override fun itemClick(bean: ZlNews) {
        val nextIntent = Intent(this, ArticleActivity::class.java)
        // The item's fields are passed under the keys "arcurl", "showType" and "webView".
        nextIntent.putExtra("arcurl", bean.arcurl)
        nextIntent.putExtra("showType", bean.showtype)
        nextIntent.putExtra("webView", bean.webviewurl)
        startActivity(nextIntent)
    }

    companion object {
        private const val DEFAULT_PAGE = 1
    }

}
