/*
 * Shows the signed-in user's collected games in a two-column grid, loading them a page at a time.
 * initData inflates the binding, initView sets up the adapter and grid, and loadData wires the
 * refresh, load-more and error-retry listeners before sending the first request. Every request
 * goes through GameVM.loadUserCollect, and one LiveData observer handles every response. The
 * shared page and totalPages fields tell that observer whether to replace or append the list, and
 * whether more can be loaded. Taps on a game card open CommunityActivity, and "more" taps are
 * passed to the parent GameFragmentNew.
 */
package com.evsazo.game.ui.fragment.game

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.listener.view.GameBottomTypeListener
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.fragment.GameFragmentNew
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import app.feed.GameBottomAdapter
import app.init.BaseFragment
import app.ui.binding.RecyclerRefreshBinding
import util.DensityUtils
import app.util.JsonParser
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Implements GameBottomTypeListener so the adapter's card and "more" clicks come back to this
 * fragment.
 */
class GameCollectFragment : BaseFragment(), GameBottomTypeListener {
    private lateinit var binding: RecyclerRefreshBinding
    /**
     * One-based page index. Refresh, retry and showing the tab reset it to 1, and load-more
     * increments it. The observer reads it when a response arrives, so it must be set before each
     * request.
     */
    private var page = 1
    private var adapter: BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>? = null
    private val viewModel by viewModels<GameVM>()
    /**
     * Returns the binding created in initData. If this runs before initData, reading the lateinit
     * property throws UninitializedPropertyAccessException.
     */
    override fun createContentView(): View {
        return binding.root
    }

    override fun clickGame(data: WrapperGameTypeBean, title: String?, itemLayoutType: Int?) {
        // The whole bean is serialized to JSON and sent as the tracking event's extra payload.
        val biTrackExtraParam = JsonParser.getInstance().toJson(data)
        // 游戏卡片
        BiTrackReporter.trackWithExtra(
            BITrackItem.GAME,
            BITrackPage.STEAM_GZ,
            BITrackEvent.CLICK,
            biTrackExtraParam
        )
        val intent = Intent(requireContext(), CommunityActivity::class.java)
        intent.apply {
            putExtra("gameId", data.gameId)
            // If communityId is null, toString yields the text "null".
            putExtra("Community_id", data?.communityId.toString())
            putExtra("position", 0)

        }
        requireContext().startActivity(intent)
    }

    override fun clickMore(data: WrapperGameTypeBean) {
        (parentFragment as? GameFragmentNew)?.onGameTypeClick(data)
    }

    override fun initData() {
        binding = RecyclerRefreshBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // The adapter gets this fragment as its click listener.
        adapter = GameBottomAdapter(this, false, false, true, itemLayoutType = null)
        adapter?.setHasStableIds(true)
        binding.recyclerView.apply {
            swapAdapter(this@GameCollectFragment.adapter, true)
            layoutManager = GridLayoutManager(requireContext(), 2)
            // View type 0 spans both columns
            (layoutManager as GridLayoutManager).spanSizeLookup =
                (object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (this@GameCollectFragment.adapter?.getItemViewType(position) == 0) 2 else 1
                    }
                })
            setItemViewCacheSize(20)
            setHasFixedSize(true)
            (layoutParams as ViewGroup.MarginLayoutParams).leftMargin= DensityUtils.dp(7)
            (layoutParams as ViewGroup.MarginLayoutParams).rightMargin= DensityUtils.dp(7)

        }
    }

    override fun loadData() {
        observeHotGameData()
        // Pull-to-refresh starts disabled. Load-more is turned on by the observer after the first
        // response.
        binding.refreshLayout.setEnableRefresh(false)
        binding.progressWidget.emptyView.findViewById<TextView>(com.netease.yunxin.kit.chatkit.ui.R.id.switcher_tv_text).text = "暂无关注的游戏"
        binding.progressWidget.emptyView.findViewById<TextView>(R.id.switcher_tv_button).apply {
            text = ("去游戏库")
            setOnClickListener {
                jumpToGameLibrary(it)
            }
        }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { loadMoreData(it) }
        binding.progressWidget.setOnErrorViewClickListener {
            retryLoad(it)
        }
        // If there is no current uid, no request is sent and the list stays in its initial state.
        AppUtils.getCurrentUid()?.toString()?.let { viewModel.loadUserCollect(it, page) }
    }

    private fun jumpToGameLibrary(view: View) {

        EventBus.getDefault().postSticky(SwitchTabEvent(NavigateType.GAME, null))
        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)

    }

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        // Clears the old items before fetching page 1 again. The observer's setList then replaces
        // the contents.
        adapter?.data?.clear()
        AppUtils.getCurrentUid()?.toString()?.let { viewModel.loadUserCollect(it, page) }
    }

    private fun loadMoreData(it: RefreshLayout) {
        // The page is advanced before the request, so the observer sees page > 1 and appends.
        page++
        AppUtils.getCurrentUid()?.toString()?.let { viewModel.loadUserCollect(it, page) }
    }

    private fun retryLoad(it: View?) {
        page = 1
        adapter?.data?.clear()
        AppUtils.getCurrentUid()?.toString()?.let { viewModel.loadUserCollect(it, page) }
    }

    private fun observeHotGameData() {

        // Each emission ends any running refresh or load-more animation. A null value shows the
        // error view, whose click calls retryLoad.
        viewModel.userCollectLiveData.observe(this) {
            binding.refreshLayout.setEnableLoadMore(true)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it != null) {
                binding.progressWidget.showContent()
                if (!it.content.isNullOrEmpty()) {
                    // totalPages is only taken from a non-empty first-page response.
                    if (page == 1) {
                        totalPages = it.totalPages
                        adapter?.setList(it.content)
                    } else {
                        adapter?.addData(it.content)
                    }
                } else {
                    // An empty later page leaves the current list as it is. Only an empty first
                    // page shows the "no collected games" view.
                    if (page == 1)
                        binding.progressWidget.showEmpty()
                }
                // With totalPages 3, the response for page 3 makes page == totalPages, so
                // load-more is turned off.
                if (totalPages == page) {
                    //关闭上拉加载
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
            } else {
                binding.progressWidget.showError()
            }

        }
    }


    /**
     * Stays 0 until a non-empty first page arrives.
     */
    private var totalPages: Int = 0

    companion object {
        const val PAGE_SIZE = 8
    }

    /**
     * When the tab is shown, page 1 is requested again, and the observer replaces the list. When
     * it is hidden, the grid scrolls back to the top.
     */
    fun onTabSwitched(show: Boolean) {
        if (show) {
            page = 1
            AppUtils.getCurrentUid()?.toString()?.let { viewModel.loadUserCollect(it, page) }
        } else {
            binding.recyclerView.scrollToPosition(0)
        }
    }
}
