/*
 * Shows a paged list of news for a titled section, fetched with a signed request and driven by
 * pull-to-refresh and load-more. initView sets up the RecyclerView and the title, and initListener
 * attaches the refresh listeners and starts the first loadNews. Each loadNews call requests the
 * current page. Page 1 replaces the list and records totalPage, and later pages append to it.
 * Reaching totalPage turns off load-more. Tapping an item opens ArticleActivity.
 */
package com.evsazo.game.ui.activity

import items.ZlNewsItem
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import bc.RefreshListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evsazo.game.api.beans.splash.ZlNews
import com.evsazo.game.api.beans.splash.ZlNewsBean
import com.evsazo.game.listener.view.ZlItemListener
import com.evsazo.game.ui.fragment.HomePageVM
import bc.ErrorHandler
import databinding.ActivityZlTypeBinding
import bc.LoadMoreListener
import io.reactivex.rxjava3.schedulers.Schedulers
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import com.evsazo.game.utils.AppUtils
import recycler.BinderAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util2.SecureUtils

@NBSInstrumented
class ZLTypeLatestActivity : BaseActivity2(), ZlItemListener {

    lateinit var bind: ActivityZlTypeBinding
    private val viewModel by viewModels<HomePageVM>()
    private var adapter = BinderAdapter<BinderZLSection, BinderSampleViewType>()
    /**
     * This is the 1-based page index sent with each request. loadNews reads it but never changes
     * it, so anything wanting another page must set it before calling.
     */
    var page = DEFAULT_PAGE
    /**
     * This is set only from a first-page response and compared with page to detect the last page.
     */
    private var totalPage = DEFAULT_PAGE
    /**
     * The title is read lazily, on first use in initView, and is null when the extra is missing.
     */
    private val title by lazy {
        intent.getStringExtra("title")
    }

    override fun initListener() {
        bind.backImage.setOnClickListener {
            finish()
        }

        bind.refreshLayout.apply {
            setOnRefreshListener(RefreshListener(this@ZLTypeLatestActivity))

            setOnLoadMoreListener(
                LoadMoreListener(this@ZLTypeLatestActivity)
            );
        }

        loadNews()
    }

    override fun initView() {
        bind = ActivityZlTypeBinding.inflate(layoutInflater)
        setContentView(bind.root)
        bind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ZLTypeLatestActivity)
            // Stable ids are turned on before the adapter is attached, and passing true removes
            // and recycles any views already shown.
            swapAdapter(this@ZLTypeLatestActivity.adapter.apply {
                setHasStableIds(true)
            }, true)
            setItemViewCacheSize(20)
            setHasFixedSize(true)
        }

        bind.titleText.text = title

    }


    fun loadNews() {
        val token = AppUtils.getSavedAccessToken()
        // 请求签名参数
        val addStr = SecureUtils.randomAlphanumeric()
        // Unix time in whole seconds, narrowed to Int.
        val time = (System.currentTimeMillis() / 1000).toInt()
        // The signature is the MD5 hex of "add_str=", the random string, "time=", the seconds and
        // a fixed suffix joined with no separators. For example, addStr "ab12" with time 1000
        // hashes "add_str=ab12time=1000" followed by the suffix.
        val sign = SecureUtils.md5Hex("add_str=" + addStr + "time=" + time + "YOUR_SIGN_SALT")
        viewModel.repository.newsApi.getNews(token, time, addStr, sign, page)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { bind.progressWidget.showLoading() }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doFinally { bind.refreshLayout.finishRefresh(); bind.refreshLayout.finishLoadMore() }?.subscribe(
            {
                val list = it.data?.list
                // The empty state is shown only when page 1 has no items; an empty later page
                // still shows the content.
                if (page == DEFAULT_PAGE && list.isNullOrEmpty()) {
                    bind.progressWidget.showEmpty()
                } else {
                    bind.progressWidget.showContent()
                }
                // A response without data stops here, after the widget state is set, and leaves
                // the list and totalPage untouched.
                val newStores: ZlNewsBean = it.data ?: return@subscribe
                if (page == DEFAULT_PAGE) {
                    // Clearing ITEM on page 1 makes a refresh replace the old rows instead of
                    // appending to them.
                    totalPage = newStores.totalpage
                    adapter.clear(BinderZLSection.ITEM)
                }
                newStores.list?.forEach { news ->
                    val binder = ZlNewsItem(this, news, this)
                    // Each item is appended after the ITEM entries shown, in server order.
                    adapter.add(BinderZLSection.ITEM, binder)
                }
                // For example, with totalPage 3 the footer switches to no more data once page 3
                // has loaded.
                if (totalPage == page) {
                    bind.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            },
            {
                ErrorHandler.handle(it)
                // Any failure, on the first or a later page, switches the progress widget to its
                // error state after ErrorHandler.handle.
                bind.progressWidget.showError()
            }
        )?.let { addDisposable(it) }
    }

    /**
     * Passes three fields of the clicked news item to ArticleActivity under the keys arcurl,
     * showType and webView.
     */
    override fun itemClick(bean: ZlNews) {
        val nextIntent = Intent(this, ArticleActivity::class.java)
        nextIntent.putExtra("arcurl", bean.arcurl)
        nextIntent.putExtra("showType", bean.showtype)
        nextIntent.putExtra("webView", bean.webviewurl)
        startActivity(nextIntent)
    }

    companion object {
        private const val DEFAULT_PAGE = 1
    }

}
