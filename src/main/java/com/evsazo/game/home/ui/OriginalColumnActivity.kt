/*
 * Shows a paged, pull-to-refresh list of articles from ArticleViewModel, with a multi-state
 * container that switches between loading, error and content views. onCreate inflates the binding
 * and shows the loading state, then sets up insets, the list, the listeners and finally the
 * observer. Each result from articleFlow ends any refresh or load-more animation. On page 1 the
 * adapter section is cleared before rows are added, so a refresh replaces the list and later pages
 * append to it. Tapping a row opens NewsDetailsActivity.
 */
package com.evsazo.game.home.ui

import recycler.BinderAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerRefreshBinding2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.evsazo.game.busibase.pop.http.body.resp.ArticleListBean
import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.news.MultiPicNewsBinder
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.news.NewsOnePicBinder
import com.evsazo.game.ui.state.DmErrorState
import com.evsazo.game.ui.state.DmLoadingState
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.state.SuccessState
import app.ext.addDividers
import app.ext.addVerticalSpacing
import com.zy.multistatepage.bindMultiState
import resource.Resource
import app.util2.ToastUtils2
import vm.ArticleViewModel

class OriginalColumnActivity : AppCompatActivity() {
    /**
     * Holds every article row in the ITEM section; initView must assign it before observeArticles
     * starts adding rows.
     */
    private lateinit var newListAdapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>

    /** 多状态容器  */
    private lateinit var multiState: MultiStateContainer

    private val viewModel by viewModels<ArticleViewModel>()

    private var _bind: RecyclerRefreshBinding2? = null

    /**
     * Throws if read before the binding is inflated in onCreate.
     */
    private val bind get() = _bind!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BarUtils.transparentStatusBar(this)
        BarUtils.transparentNavBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        _bind = RecyclerRefreshBinding2.inflate(layoutInflater)
        setContentView(bind.root)
        //状态页配置
        multiState = bind.refreshLayout.bindMultiState()
        // Loading shows until the first result arrives from the view model.
        multiState.show(DmLoadingState())
        applyWindowInsets()

        initView()
        initListener()
        observeArticles()
    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(bind.content) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // The status bar is made transparent above, so only the top is padded by its height;
            // the insets are returned unconsumed.
            view.setPadding(0, systemBars.top, 0, 0)
            insets
        }
    }

    //点击事件
    private fun initListener() {
        //刷新事件
        bind.apply {
            // Both gestures only ask the view model for data; the rows arrive later through
            // articleFlow.
            refreshLayout.setOnRefreshListener { viewModel.refresh() }
            //加载事件
            refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

            image.setOnClickListener {
                finish()
            }
        }
    }

    private fun initView() {
        bind.apply {
            //adapter
            newListAdapter = BinderAdapter()
            //RecyclerView
            list.layoutManager = LinearLayoutManager(this@OriginalColumnActivity)
            list.adapter = newListAdapter
            // 设置分割线
            list.addDividers(Color.parseColor("#F5F7F8"), SizeUtils.dp2px(1f))
            list.addVerticalSpacing(SizeUtils.dp2px(8f))
        }
    }


    private fun observeArticles() {
        // Tied to this activity's lifecycle, so results are delivered only while it is at least
        // started.
        viewModel.articleFlow.asLiveData().observe(this) { result ->
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            if (result is Resource.ErrorState) {
                ToastUtils2.showDefaultToast(result.error.errorMsg)
                // A failed later page shows only the toast and keeps the rows already loaded
                // visible.
                if (viewModel.page.value == 1) {
                    //错误时候只有第一页展示状态
                    multiState.show(DmErrorState()) {
                        it.setErrorMsg(result.error.errorMsg)
                        it.retry {
                            viewModel.refresh()
                        }
                    }
                }
            } else if (result is Resource.LoadingState) {
                multiState.show(DmLoadingState())
            } else if (result is Resource.EmptyState) {
                // 无数据时展示内容页面，第一页清空旧数据
                multiState.show(SuccessState())
                // An empty later page means no more data and leaves the existing rows in place.
                if (viewModel.page.value == 1) {
                    newListAdapter.clearSection(BinderSampleSection.ITEM)
                }

            } else if (result is Resource.Success<*>) {
                //展示内容页面
                multiState.show(SuccessState())

                val pageNo = viewModel.page.value
                if (pageNo == 1) {
                    newListAdapter.clearSection(BinderSampleSection.ITEM)
                }

                // The Success payload is treated as an ArticleListBean; null data or null content
                // adds no rows.
                result.data?.let { it as ArticleListBean }?.let { body ->
                    body.content?.forEach {
                        // Missing files count as one, so 3 or more files gives a multi-picture
                        // row, while 2 files or null gives a single-picture row.
                        if ((it.files?.size ?: 1) >= 3) {
                            newListAdapter.addItem(
                                BinderSampleSection.ITEM, MultiPicNewsBinder(
                                    it, ::newsClick
                                )
                            )
                        } else {
                            newListAdapter.addItem(
                                BinderSampleSection.ITEM, NewsOnePicBinder(
                                    it, ::newsClick
                                )
                            )
                        }
                    }

                }
            }
        }
    }

    private fun newsClick(newsBean: NewsDetailsBean) {
        Intent(this, NewsDetailsActivity::class.java).apply {
            // The extras carry the news type, content source and id, plus a fixed isFromHome flag
            // of 1.
            putExtra("showType", newsBean.type)
            putExtra("webView", newsBean.contentSource)
            putExtra("aid", newsBean.id)
            putExtra("isFromHome", 1)
        }.also {
            startActivity(it)
        }
    }
}
