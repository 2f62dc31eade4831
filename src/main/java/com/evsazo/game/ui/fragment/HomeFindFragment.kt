package com.evsazo.game.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.BannerBinder
import app.feed.BannerBinder2
import app.hometopic.HeadlinesBinder
import app.init.BaseFragment
import app.ui.binding.ListRefreshBinding2
import app.util2.StatusBarUtils
import util.DensityUtils
import com.evsazo.game.ext.requestOfObservable
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.AppRepository
import com.evsazo.game.utils.UiUtils
import kotlinx.coroutines.launch
import recycler.BinderAdapter

/**
 * The home Discover tab (发现): the discover page config from the backend, shown as its banner,
 * the headlines (hot posts and quizzes) and the chosen games. Pull to refresh reloads it.
 */
class HomeFindFragment : BaseFragment() {

    private lateinit var bind: ListRefreshBinding2
    internal val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    override fun initData() {
        bind = ListRefreshBinding2.inflate(layoutInflater)
    }

    override fun createContentView(): View = bind.root

    override fun initView() {
        // Home's header lies over Home's pages: there the page starts under it, at the status bar
        // plus 110dp as Home's other pages start theirs. ZLFindActivity shows it under its own strip.
        if (parentFragment is HomePageFragment) {
            UiUtils.setTopMargin(bind.progress, StatusBarUtils.getStatusBarHeight(requireContext()) + DensityUtils.dpToPx(requireContext(), 110f).toInt())
        }
        bind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        bind.recyclerView.adapter = adapter
        bind.refreshLayout.setEnableLoadMore(false)
        bind.refreshLayout.setOnRefreshListener { loadData() }
        bind.progress.setOnErrorViewClickListener { loadData() }
    }

    override fun loadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val config = requestOfObservable { AppRepository.instance.homeApi.getRecommendConfig() }
                .getOrNull()?.takeIf { it.isSuccess() }?.data
            bind.refreshLayout.finishRefresh()
            if (config == null) {
                bind.progress.showError()
                return@launch
            }
            adapter.clearSection(BinderSampleSection.ITEM)
            config.indexBanners?.takeIf { it.isNotEmpty() }?.let { adapter.add(BinderSampleSection.ITEM, BannerBinder(it)) }
            adapter.add(BinderSampleSection.ITEM, HeadlinesBinder(config.indexTops.orEmpty(), config.quizItemList))
            if (config.chosenGameList.isNotEmpty()) {
                adapter.add(BinderSampleSection.ITEM, BannerBinder2(config.chosenGameList.toMutableList()))
            }
            bind.progress.showContent()
        }
    }
}
