/*
 * Shows the community hot list in a vertical pull-to-refresh list and opens a tapped item through
 * ContentItemRouter. The binding is inflated in initData, so that must run before
 * createContentView, initView or loadData touch it. loadData registers the LiveData observer and
 * the refresh and error-retry listeners, all of which call viewModel.loadHot, and then starts the
 * first load. Results come back through hotLiveData, which switches the progress widget between
 * its states and fills the adapter.
 */
package com.evsazo.game.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.community.binder.CommunityHotAdapter
import app.init.BaseEventFragment
import app.ui.binding.ProgressListBinding
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityHotItemBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.decoration.SimpleItemDecoration
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.home.adapter.TopTabEnum
import content.action.ContentItemRouter
import util.DensityUtils

class CommunityHotFragment : BaseEventFragment() {

    /**
     * Fragment-scoped CommunityVM; it is created lazily the first time viewModel is read.
     */
    private val viewModelDelegate = viewModels<CommunityVM>()
    private val viewModel get() = viewModelDelegate.value

    private lateinit var binding: ProgressListBinding
    private lateinit var hotAdapter: CommunityHotAdapter

    override fun createContentView(): View {
        return binding.root
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    /**
     * Two-step behaviour: if the list is scrolled (for example, first visible position 7), this
     * only jumps to position 0, and a second call made at the top starts a refresh.
     */
    override fun refreshPage() {
        // The cast depends on initView having installed a LinearLayoutManager.
        if ((binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
            binding.refreshLayout.autoRefresh()
            return
        }
        binding.recyclerView.scrollToPosition(0)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(
            SimpleItemDecoration.getInstance(requireContext())
                .setDividerSize(1f)
                .setPaddingOrientation(DensityUtils.dp2px(5).toFloat())
                .setOrientation(RecyclerView.VERTICAL)
                .setShowLast(false)
                .setDividerColor(R.color.white_divider)
        )
        hotAdapter = CommunityHotAdapter()
        binding.recyclerView.adapter = hotAdapter
    }

    fun showHotList(list: List<CommunityHotItemBean>?) {
        hotAdapter.setList(list)
    }

    /**
     * Reports visible to the base class only when unhidden and, under a CommunityFragment parent,
     * only when that parent's current tab is COMMUNITY_HOT; otherwise it is reported hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            if (parentFragment is CommunityFragment) {
                if ((this.parentFragment as CommunityFragment).getCurrentTabKey() == TopTabEnum.COMMUNITY_HOT.type) {
                    super.onHiddenChanged(false)
                } else {
                    super.onHiddenChanged(true)
                }
            } else {
                super.onHiddenChanged(false)
            }
        } else {
            super.onHiddenChanged(true)
        }
    }

    override fun initData() {
        binding = ProgressListBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        isAdded
        initViewModelObserver()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadHot()
        }
        binding.progressWidget.setOnErrorViewClickListener {
            viewModel.loadHot()
        }
        // Clicks are read by position from hotAdapter.data, so they reflect the latest list passed
        // to setList.
        hotAdapter.setOnItemClickListener { _, _, position ->
            val item = hotAdapter.data[position]
            BiTrackReporter.trackWithExtra(
                BITrackItem.UGC_CARD,
                BITrackPage.SQ_RB,
                BITrackEvent.CLICK,
                "{\"ugcType\":${item.contentTypeId},\"ugcId\":${item.contentId}}"
            )
            item.from = "社区热榜列表"
            // A non-empty skipCommunities replaces communities before routing.
            if (!item.skipCommunities.isNullOrEmpty()) {
                item.communities = item.skipCommunities
            }
            ContentItemRouter.openContentItem(requireActivity(), item)
        }
        viewModel.loadHot()
    }

    private fun initViewModelObserver() {
        // Both refresh indicators are stopped on every emission. A null result shows the error
        // view only when nothing is loaded yet, otherwise it keeps the old list. An empty list
        // shows the empty view and leaves the adapter unchanged.
        viewModel.hotLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it != null) {
                if (it.isEmpty()) {
                    binding.progressWidget.showEmpty()
                } else {
                    binding.progressWidget.showContent()
                    showHotList(it)
                }
            } else if (hotAdapter.data.size <= 0) {
                binding.progressWidget.showError()
            }
        }

    }


}
