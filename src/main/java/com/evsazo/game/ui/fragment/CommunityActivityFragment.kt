/*
 * Shows a paged list of community banner items loaded through NewsViewModel, with pull-to-refresh,
 * load-more and empty or error states. The binding is inflated in initData and has to exist before
 * createContentView or the lazy adapter use it. loadData registers one observer on the view
 * model's banner LiveData, sets up the refresh, load-more and retry listeners, and requests the
 * first page. Every request goes through loadPage with the shared page counter, and the observer
 * reads that counter to decide whether results replace or extend the list.
 */
package com.evsazo.game.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.init.BaseEventFragment
import app.ui.binding.CoordinatorListBinding
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.community.adapter.CommunityActivityAdapter
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.fragment.banner.BannerSourceType
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.AppUtils
import content.action.ContentItemRouter
import app.util2.ToastUtils2
import resource.Resource

class CommunityActivityFragment : BaseEventFragment() {

    private val viewModel: NewsViewModel by viewModels()

    private lateinit var binding: CoordinatorListBinding
    /**
     * One-based number of the page most recently requested; listeners change it before loading,
     * and the observer reads it afterwards.
     */
    private var page = 1
    /**
     * The first access attaches the adapter to the RecyclerView, so it must come after binding is
     * inflated; change animations are turned off here as well.
     */
    private val adapter by lazy {
        val adapter = CommunityActivityAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter1, _, position ->
            val item = adapter1.getItem(position) as ContentItem
            BiTrackReporter.trackWithExtra(BITrackItem.BANNER, BITrackPage.SQ_ACTIVITY, BITrackEvent.CLICK, item.toString())
            ContentItemRouter.openContentItem(requireActivity(), item)
        }
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        return@lazy adapter
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initView() {

    }

    override fun refreshPage() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // At the top the list refreshes; elsewhere it only scrolls to the top, so a second call is
        // needed to refresh.
        if (firstVisibleItem == 0) {
            binding.refreshLayout.autoRefresh()
        } else {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun initData() {
        binding = CoordinatorListBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        viewModel.getBannerPageLiveData().observe(this) {
            // Both indicators are closed on every result because the observer cannot tell whether
            // a refresh or a load-more started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it is Resource.Success) {
                val data = it.data
                if (data?.content?.isNotEmpty() == true) {
                    binding.progressWidget.showContent()
                    if (page == 1) {
                        adapter.setList(data.content)
                    } else {
                        adapter.addData(data.content!!)
                    }
                } else {
                    if (page == 1) {
                        binding.progressWidget.showEmpty()
                    } else {
                        binding.refreshLayout.setNoMoreData(true)
                    }
                }
            } else if (it is Resource.ErrorState) {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it.error))
                // The counter is rolled back so the failed page is requested again: if page 3
                // fails, page returns to 2, and the next load-more asks for 3 again.
                if (page > 1) {
                    page--
                }
                // The full-screen error shows only when nothing has loaded yet; otherwise the
                // existing items stay on screen with just the toast.
                if (adapter.data.size <= 0) {
                    binding.progressWidget.showError()
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadPage()
        }
        binding.progressWidget.setOnErrorViewClickListener {
            page = 1
            loadPage()
        }
        loadPage()
    }

    private fun loadPage() {
        viewModel.loadBanner(BannerSourceType.COMMUNITY, page)
    }

}
