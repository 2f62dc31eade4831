/*
 * Shows the signed-in user's Steam games as a paged list of twenty per page, or a Steam login
 * prompt when SteamSessionHolder holds no account. loadData records the login state, wires
 * load-more and error-retry, and starts the first request. Each request collects a flow from the
 * fragment-scoped SteamViewModel and either replaces the rows (page 1) or appends to them.
 * refreshData runs on every onVisible, checks the account again and reloads only when forced,
 * while row taps open the achievement screen or the game's community page.
 */
package com.evsazo.game.ui.steam

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.init.BaseFragment
import app.ui.binding.RefreshListBinding6
import com.evsazo.game.R
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.decoration.SimpleItemDecoration
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.utils.UiUtils
import util.dp
import app.ext.showSteamLoginPrompt
import app.ext.toggleLoading
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util.JsonParser
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.Resource

class SteamOwnGameFragment : BaseFragment() {
    /**
     * Assigned only in initData, so createContentView, initView and loadData all rely on initData
     * having run before them.
     */
    private lateinit var mViewBinding: RefreshListBinding6
    /**
     * Fragment-scoped instance that runs the list requests; activityViewModel is a separate,
     * activity-scoped instance of the same class.
     */
    private val viewModel by viewModels<SteamViewModel>()
    /**
     * One-based page number sent with each request; page 1 means the rows are replaced instead of
     * appended to.
     */
    private var page = 1
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity that
     * does this shares the instance and its pendingFlow.
     */
    private val activityViewModel: SteamViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SteamViewModel::class.java)
    }
    /**
     * Gate for loadSteamGameList; it is updated from SteamSessionHolder in loadData and in
     * refreshData.
     */
    private var loggedIn = false

    override fun onVisible() {
        super.onVisible()
        refreshData()
    }

    override fun createContentView(): View {
        return mViewBinding.root
    }

    override fun initView() {
        mViewBinding.recyclerView.apply {
            addItemDecoration(
                SimpleItemDecoration.getInstance(requireContext())
                    .setDividerSize(1f)
                    .setOrientation(RecyclerView.VERTICAL)
                    .setShowLast(false)
                    .setDividerColor(R.color.color_f6f7f8)
                    .setPaddingOrientation(18)
            )
            adapter = this@SteamOwnGameFragment.adapter
        }
        // With pull-to-refresh off, pages advance through load-more and return to 1 only through
        // refreshData.
        mViewBinding.refreshLayout.setEnableRefresh(false)
    }

    override fun initData() {
        mViewBinding = RefreshListBinding6.inflate(layoutInflater)
    }

    override fun loadData() {
        loggedIn = SteamSessionHolder.getAccountInfo() != null
        mViewBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        mViewBinding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        mViewBinding.progressWidget.setOnErrorViewClickListener { onErrorRetry(it) }
        loadSteamGameList()
        // The loading view is shown once the request is started; the collector later replaces it
        // with the content, the empty toggle or the error view.
        mViewBinding.progressWidget.showLoading()
    }

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        loadSteamGameList()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The page is advanced before the request, so loadSteamGameList sends the next number, for
        // example 2 after the first load.
        page += 1
        loadSteamGameList()
    }

    private fun onErrorRetry(view: View) {
        loadSteamGameList()
    }

    private fun loadSteamGameList() {
        // Without a bound account no request is made, so retry and load-more do nothing until
        // loadData or refreshData finds an account.
        if (!loggedIn) return
        // Every call launches a new collection in lifecycleScope, which is cancelled when the
        // fragment's lifecycle ends.
        viewModel.getSteamGameList(page, 20).onEach {
            if (it is Resource.Success) {
                mViewBinding.refreshLayout.finishLoadMore()
                // Rows are cleared only on success, so a failed reload of page 1 leaves the old
                // rows in the adapter behind the error view.
                if (page == 1) {
                    adapter.data.clear()
                }
                // Empty or missing content ends handling here: on page 1 the empty/loading toggle
                // is shown and load-more is switched off, while on later pages the existing rows
                // stay and nothing is appended.
                if (it.data != null && it.data?.content != null && it.data?.content!!.isNotEmpty()) {
                    mViewBinding.progressWidget.showContent()
                } else {
                    mViewBinding.progressWidget.toggleLoading(page == 1)
                    if (page == 1) {
                        mViewBinding.refreshLayout.setEnableLoadMore(false)
                    }
                    return@onEach
                }
                // Load-more is switched on again after any non-empty page, undoing the switch-off
                // from an earlier empty first page.
                mViewBinding.refreshLayout.setEnableLoadMore(true)
                adapter.addData(it.data?.content!!)
            } else if (it is Resource.ErrorState) {
                mViewBinding.refreshLayout.finishLoadMore()
                mViewBinding.progressWidget.showError()
                it.error.errorMsg.toast()
            }
        }.launchIn(lifecycleScope).start()
    }

    fun refreshData(forceRefresh: Boolean = false) {
        val account = SteamSessionHolder.getAccountInfo()
        loggedIn = account != null
        if (account == null) {
            // No Steam account bound: show the login prompt instead of the list
            UiUtils.setTopMargin(mViewBinding.progressWidget, 30.dp)
            mViewBinding.progressWidget.showSteamLoginPrompt {
                lifecycleScope.launch {
                    // Emits 0 on the pendingFlow of the activity-scoped view model, leaving the
                    // response to whatever collects that flow.
                    activityViewModel.pendingFlow.emit(0)
                }
            }
            mViewBinding.refreshLayout.setEnableLoadMore(false)
            return
        }
        UiUtils.setTopMargin(mViewBinding.progressWidget, 0)
        // The parameter or account.force triggers a reload from page 1; otherwise becoming visible
        // keeps the rows already loaded.
        if (forceRefresh || account.force) {
            page = 1
            loadSteamGameList()
        }
        // Shows the rows already in the adapter, replacing a login prompt left from an earlier
        // call made with no account.
        if (adapter.data.isNotEmpty()) {
            mViewBinding.progressWidget.showContent()
        }
        mViewBinding.refreshLayout.setEnableLoadMore(true)
    }

    /**
     * Lazy, so the adapter is built on first use in initView; the click handlers read
     * data[position] from this adapter's own list.
     */
    private val adapter by lazy {
        SteamOwnGameAdapter().apply {
            addChildClickViewIds(
                R.id.progress_bar,
                R.id.tv_item_game_achievement,
                R.id.achievement_layout,
                R.id.iv_item_game_banner,
                R.id.item_game_name
            )
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.achievement_layout, R.id.progress_bar, R.id.tv_item_game_achievement -> {
                        requireActivity().startActivityEx(
                            SteamAchieveExActivity::class.java,
                            "appid" to data[position].appid
                        )
                    }

                    R.id.iv_item_game_banner, R.id.item_game_name -> {
                        // A gameId of 0 opens nothing and shows a toast instead; otherwise the tap
                        // is tracked with the whole item serialized to JSON, and the community
                        // page is opened with the item's gameId and communityId.
                        if (data[position].gameId != 0) {
                            BiTrackReporter.trackWithExtra(
                                BITrackItem.GAME,
                                BITrackPage.STEAM_OWN,
                                BITrackEvent.CLICK,
                                JsonParser.getInstance().toJson(data[position])
                            )
                            requireActivity().startActivityEx(
                                CommunityActivity::class.java,
                                "gameId" to data[position].gameId,
                                "Community_id" to data[position].communityId.toString()
                            )
                        } else {
                            "似乎没有详情页，敬请期待~".toast()
                        }
                    }
                }
            }
        }
    }

}
