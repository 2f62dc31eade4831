/*
 * Shows a user's collected content as a paged, pull-to-refresh list and opens the matching detail
 * screen when an entry is tapped. newInstance stores the collection type as an enum ordinal, and
 * requestData turns that ordinal into a request type code. Refresh, load-more and error retry each
 * set the shared page counter and then call requestData. Its success handler records totalPages on
 * the first page and hands the entries to renderList, which clears or extends the adapter section
 * and turns load-more on or off. Each row gets this fragment as its ContentListener, so taps come
 * back to onContentClick.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseFragment
import binders.MyCollectBinder
import com.evsazo.game.api.beans.my.CommunityMyCollectBean
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoSourceType
import app.ui.binding.RecyclerRefreshBinding
import app.community.listener.ContentListener
import recycler.BinderAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util2.ToastUtils2

class CollectionFragment : BaseFragment(), ContentListener {

    /**
     * Only a constant's ordinal is stored and compared; requestData picks the request code for
     * each constant, so Video becomes "3" and News becomes "6".
     */
    enum class Type {
        News,
        ARTICLE,
        Dynamic,
        Video,
    }

    companion object {
        fun newInstance(
            uid: Int,
            type: Type,
        ): CollectionFragment = CollectionFragment().apply {
            // These keys must match the ones read by the lazy userId and type properties below.
            arguments = Bundle().apply {
                putInt("user_id", uid)
                putInt("Type", type.ordinal)
            }
        }
    }

    private lateinit var bind: RecyclerRefreshBinding
    private val viewModel: CommunityVM by viewModels()

    private val userId by lazy { arguments?.getInt("user_id", 0) }
    /**
     * This is null when no arguments were set, which falls to the else branch and code "0". A
     * bundle without the key gives 0, which equals News.ordinal and so gives code "6".
     */
    private val type by lazy { arguments?.getInt("Type", 0) }

    /**
     * page counts from 1 and is shared by refresh, load-more and retry. totalPages changes only on
     * a first-page response.
     */
    private var page = 1
    private var totalPages = 0
    private val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    override fun initData() {
        // bind is lateinit and createContentView reads it, so it has to be inflated here first or
        // that read throws.
        bind = RecyclerRefreshBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View {
        return bind.root
    }

    override fun initView() {
        bind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        bind.recyclerView.adapter = adapter
    }

    override fun loadData() {
        bind.refreshLayout.setOnRefreshListener(::onRefresh)
        bind.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        bind.progressWidget.setOnErrorViewClickListener(::onRetry)
        requestData()
    }

    private fun requestData() {
        // Maps the fragment's collection type to the request's type code
        val typeValue = when (type) {
            Type.News.ordinal -> "6"
            Type.Dynamic.ordinal -> "0"
            Type.ARTICLE.ordinal -> "1"
            Type.Video.ordinal -> "3"
            else -> "0"
        }

        // The same request serves both gestures, so both the refresh and the load-more spinners
        // are stopped on every outcome. The subscription goes to addDisposable.
        viewModel.requestMyCollect(typeValue, page)?.subscribe({
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            if (it.isSuccess) {
                if (null != it.data.content) {
                    if (page == 1) {
                        // Only the first page sets totalPages and the empty or content state;
                        // later pages only append.
                        totalPages = it.data.totalPages
                        if (it.data.content.isNullOrEmpty()) {
                            bind.progressWidget.showEmpty()
                        } else {
                            bind.progressWidget.showContent()
                        }
                    }
                    // An empty first page still reaches renderList, which clears the old rows.
                    renderList(it.data.content!!)
                } else {
                    bind.progressWidget.showEmpty()
                }
            }
        }, {
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            bind.progressWidget.showError()
        })?.let(::addDisposable)
    }

    private fun renderList(list: List<CommunityMyCollectBean.Content>) {
        if (page == 1) {
            adapter.clearSection(BinderSampleSection.ITEM)
        }
        // When totalPages is 0, no rows are added and load-more stays off.
        if (totalPages > 0) {
            val items = list.map { MyCollectBinder(it, this, 2) }
            // Rows are added only while the fragment is attached.
            if (isAdded) {
                adapter.addItems(BinderSampleSection.ITEM, items)
            }
            // For example, with totalPages 3 and page 3 load-more is turned off, while page 2
            // leaves it on.
            if (totalPages == page) {
                bind.refreshLayout.setEnableLoadMore(false)
            } else {
                bind.refreshLayout.setEnableLoadMore(true)
            }
        } else {
            bind.refreshLayout.setEnableLoadMore(false)
        }
    }

    private fun onRefresh(refresh: RefreshLayout) {
        page = 1
        requestData()
    }

    private fun onLoadMore(refresh: RefreshLayout) {
        // page is advanced before the request, so renderList compares the new page with
        // totalPages.
        page += 1
        requestData()
    }

    /**
     * Retry starts again from the first page, the same as a refresh.
     */
    private fun onRetry(view: View) {
        page = 1
        requestData()
    }

    override fun onContentClick(bean: CommunityMyCollectBean.Content) {
        // Type 3 is the same code requestData sends for Video. The video opens only when
        // enableStatus is 1; otherwise a toast is shown.
        if (bean.type == 3) {
            if (bean.enableStatus == 1) {
                startActivity(Intent(context, VideoDetailsActivity::class.java).apply {
                    putExtra("mode", VideoSourceType.Single)
                    putExtra("videoId", bean.id)
                })
            } else {
                ToastUtils2.showDefaultToast("内容已失效")
            }
        } else if (bean.type == ContentType.NEWS.type) {
            // News entries pass their id, type and contentSource to NewsDetailsActivity.
            startActivity(
                Intent(
                    requireContext(),
                    NewsDetailsActivity::class.java
                ).putExtra("aid", bean.id)
                    .putExtra("showType", bean.type)
                    .putExtra("webView", bean.contentSource)
                    .putExtra("from", "我的收藏列表")
            )
        } else {
            // Any other type opens the community article screen, and the id is sent as a string.
            startActivity(
                Intent(
                    requireContext(),
                    CommunityArticleDetailActivity::class.java
                ).putExtra("id", bean.id.toString())
                    .putExtra("type", bean.type)
                    .putExtra("from", "我的收藏列表")
            )
        }
    }

}
