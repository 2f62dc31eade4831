/*
 * Shows a paged, pull-to-refresh list of content items from GameVM. initListener requests page 1,
 * and the refresh, retry and load-more callbacks set page and then call loadPage. A single
 * LiveData observer fills the adapter. The page and totalPages fields are shared between the
 * callbacks and that observer, which reads page when each response arrives. initView must run
 * before initListener, because bind is lateinit and is only assigned there.
 */
package com.evsazo.game.ui.fragment.game

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.ui.fragment.game.vm.GameVM
import app.ui.binding.RefreshPanelBinding
import app.feed.NewsCardAdapter
import content.action.ContentItemRouter

class HomeGlChildActivity : BaseActivity2() {
    private lateinit var bind: RefreshPanelBinding
    private val viewModel by viewModels<GameVM>()
    /**
     * Holds the last requested page, starting at 1. Refresh and retry reset it, and load-more
     * increments it before the request is made.
     */
    private var page = 1
    /**
     * Set only from a page-1 response, and later pages are compared against it.
     */
    private var totalPages = 1

    private val adapter by lazy {
        NewsCardAdapter().apply {
            // Each clicked item is cast to ContentItem before routing, so an item of any other
            // type would throw.
            setOnItemClickListener { adapter, view, i ->
                ContentItemRouter.openContentItem(this@HomeGlChildActivity, data[i] as ContentItem)
            }
        }
    }

    override fun initView() {
        bind = RefreshPanelBinding.inflate(layoutInflater)
        setContentView(bind.root)
        with(bind.recyclerView) {
            layoutManager = LinearLayoutManager(this@HomeGlChildActivity)
            // Stable ids are set before the adapter is attached, because RecyclerView refuses this
            // change once an adapter has observers.
            this@HomeGlChildActivity.adapter.setHasStableIds(true)
            swapAdapter(this@HomeGlChildActivity.adapter, true)
            setItemViewCacheSize(20)
            setHasFixedSize(true)
        }
        bind.recyclerView.itemAnimator = null
    }

    override fun initListener() {
        initDataObserver()
        bind.icon.setOnClickListener(::onBackClicked)
        bind.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        bind.progress.setOnErrorViewClickListener(::onRetryClicked)
        bind.refreshLayout.setOnRefreshListener(::onRefresh)
        loadPage(page)

    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onRetryClicked(view: View) {
        page = 1
        loadPage(page)
    }

    private fun onRefresh(it: Any) {
        // 刷新
        page = 1
        loadPage(page)
    }

    private fun onLoadMore(it: Any) {
        page++
        loadPage(page)
    }

    fun loadPage(curPage: Int) {
        viewModel.loadHomeRecommend(curPage)
    }


    fun initDataObserver() {
        viewModel.homeRecommendLiveData.observe(this) {
            // Both indicators are stopped on every response, whichever gesture started the
            // request.
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            bind.progress.showContent()
            if (it != null) {
                if (it.isSuccess && it.data != null) {
                    if (page == 1) {
                        totalPages = it.data.totalPages
                    }
                    // For example, with totalPages 3, two load-mores bring page to 3 and the
                    // footer switches to no-more-data.
                    if (page == totalPages) {
                        // 后面都没数据了
                        bind.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    if (!it.data.content.isNullOrEmpty()) {
                        if (page == 1) {
                            // 第一页
                            adapter.setList(it.data.content!!)
                        } else {
                            adapter.addData(it.data.content!!)
                        }
                    } else {
                        // 后面都没数据了
                        bind.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    bind.progress.showError()
                }
            } else {
                bind.progress.showError()
            }
        }
    }
}
