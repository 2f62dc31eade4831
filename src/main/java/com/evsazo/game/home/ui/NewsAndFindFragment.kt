/*
 * Builds the news tab from three flows of NewsAndFindViewModel: a banner, a two-column hot grid
 * and a linear feed. initData inflates the binding that createContentView returns. initView wires
 * the lists and the refresh and load-more callbacks to the view model. loadData collects the flows
 * for as long as the view lives. The feed collector turns each HomeListItem into a binder and
 * appends it, clearing the section first when page 1 arrives.
 */
package com.evsazo.game.home.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseFragment
import app.ui.binding.HomeContentBinding
import app.util2.StatusBarUtils
import util.DensityUtils
import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean
import com.evsazo.game.home.vm.HomeListItem
import com.evsazo.game.home.vm.NewsAndFindViewModel
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.news.HotRecommendGameBinder
import com.evsazo.game.ui.fragment.news.MultiPicNewsBinder
import com.evsazo.game.ui.fragment.news.NewsBannerAdapter
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.news.NewsOnePicBinder
import com.evsazo.game.ui.fragment.news.OriginalNewsBinder
import com.evsazo.game.utils.AppRepository
import com.evsazo.game.utils.UiUtils
import content.action.ContentItemRouter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import recycler.BinderAdapter
import resource.Resource

/**
 * The home News tab (资讯): banner, the community hot list and the news feed of
 * [NewsAndFindViewModel]. Pull to refresh reloads page 1, scrolling to the end loads the next page.
 */
class NewsAndFindFragment : BaseFragment() {

    private lateinit var bind: HomeContentBinding
    /**
     * The view model takes the repository's APIs as constructor arguments, so it is built through
     * a factory instead of the default one.
     */
    private val viewModel by viewModels<NewsAndFindViewModel> {
        viewModelFactory {
            initializer {
                AppRepository.instance.run { NewsAndFindViewModel(homeApi, newsApi, aiChatApi) }
            }
        }
    }
    private val newsAdapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()
    /**
     * A tap on a hot item opens it through ContentItemRouter with the hosting activity.
     */
    private val hotAdapter = CommunityHotAdapter { ContentItemRouter.openContentItem(requireActivity(), it) }

    override fun initData() {
        // createContentView returns bind.root, so the binding must be inflated here, before the
        // content view is requested.
        bind = HomeContentBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View = bind.root

    override fun initView() {
        // Home's header lies over its pages: this one starts under it, at the status bar plus 110dp
        // as Home's other pages start theirs.
        UiUtils.setTopMargin(bind.refreshLayout, StatusBarUtils.getStatusBarHeight(requireContext()) + DensityUtils.dpToPx(requireContext(), 110f).toInt())
        bind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        bind.recyclerView.adapter = newsAdapter
        bind.gridRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        bind.gridRecyclerView.adapter = hotAdapter
        bind.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        bind.refreshLayout.setOnLoadMoreListener { viewModel.loadNextPage() }
    }

    override fun loadData() {
        // Collectors run in the view lifecycle scope, so they stop when the view is destroyed.
        // Banner and hot results other than Success are ignored.
        viewModel.bannerFlow.onEach {
            if (it is Resource.Success) {
                bind.bannerView.setAdapter(NewsBannerAdapter(requireContext(), it.data))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.communityHotFlow.onEach {
            if (it is Resource.Success) hotAdapter.submitList(it.data)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.newsListFlow.onEach {
            // Loading states are skipped so the refresh and load-more indicators keep spinning
            // until a final result arrives.
            if (it is Resource.LoadingState) return@onEach
            // Both indicators are stopped whichever one started and whether the result succeeded
            // or failed.
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            if (it is Resource.Success) {
                // Page 1 comes as the whole mixed list, later pages as that page's news only.
                if (viewModel.pageIndexFlow.value == 1) newsAdapter.clearSection(BinderSampleSection.ITEM)
                for (item in it.data) {
                    newsAdapter.addItem(BinderSampleSection.ITEM, when (item) {
                        is HomeListItem.NewsItem -> if ((item.data.files?.size ?: 0) >= 3)
                            MultiPicNewsBinder(item.data, ::newsClick) else NewsOnePicBinder(item.data, ::newsClick)
                        is HomeListItem.GameItem -> HotRecommendGameBinder(item.data)
                        is HomeListItem.DataListItem -> OriginalNewsBinder(item.dataList, ::newsClick)
                    })
                }
                // A page with no items turns load-more off, so the feed stops asking for further
                // pages. Any non-empty page turns it back on.
                bind.refreshLayout.setEnableLoadMore(it.data.isNotEmpty())
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun newsClick(bean: NewsDetailsBean) {
        startActivity(
            Intent(requireContext(), NewsDetailsActivity::class.java)
                .putExtra("showType", bean.type)
                .putExtra("webView", bean.contentSource)
                .putExtra("aid", bean.id)
                .putExtra("isFromHome", true)
        )
    }
}
