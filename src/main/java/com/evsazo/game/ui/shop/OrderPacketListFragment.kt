/*
 * Shows one type of packet order as a paged, pull-to-refresh list, and shows recommended games
 * when the list is empty or its last page has loaded. Pages come from the fragment-scoped
 * viewModel, and each result is written into the lazily built OrderAdapter through
 * loadOrderListByPage. The shared page and isFiltered fields control which request goes out. Flows
 * on the activity view model, an EventBus event and the WxApiState payment flag can each start a
 * reload or patch a row. initData must run before createContentView, because the binding it
 * creates is a lateinit field.
 */
package com.evsazo.game.ui.shop

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.bean.track.TrackPage
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.params
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.dialog.PacketExchangeCDKeyDialogFragment
import com.evsazo.game.ui.dialog.PacketExchangeDetailsDialogFragment
import com.evsazo.game.ui.dialog.PacketSeeCDKeyDialogFragment
import com.evsazo.game.ui.fragment.UserCenterDynamicVm
import com.evsazo.game.wxapi.WxApiState
import app.init.BaseFragment
import app.chat2.ChatNavigatorImpl
import app.ui.binding.HotGamesListBinding
import model.PacketExchangeEvent
import util.dp
import resource.Resource
import kotlinx.coroutines.launch
import app.util2.UrlUtils
import app.ext.addVerticalSpacing
import app.ext.resetRefreshLayout
import app.ext.toggleLoading
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class OrderPacketListFragment : BaseFragment() {
    companion object {
        /**
         * A null type leaves the key out of the bundle, so typeArg later reads getInt's default of
         * 0 for that key.
         */
        fun newInstance(type: Int?): OrderPacketListFragment {
            val fragment = OrderPacketListFragment()
            val bundle = Bundle()
            if (type != null) {
                bundle.putInt("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved on first use; requireArguments throws if the fragment was created without
     * arguments, which newInstance avoids by always setting a bundle.
     */
    private val typeArg by lazy { requireArguments().getInt("type") }
    private lateinit var mViewBinding: HotGamesListBinding
    private val viewModel: OrderListViewModel by viewModels()
    /**
     * Scoped to this fragment; it only fetches the chat token used by the tv_check EXCHANGE
     * branch.
     */
    private val userCenterVM: UserCenterDynamicVm by viewModels()

    // 福袋兑换页面面板需要感知activity的viewModel
    // 如果状态改变,会手动触发页面刷新
    private val activityViewModel by lazy {
        getActivityViewModel(OrderListViewModel::class.java)
    }
    /**
     * Page numbers start at 1 and are sent as-is with a page size of 20.
     */
    private var page = 1
    /**
     * Sent as the last request argument, 1 when set and 0 otherwise, and kept across refreshes and
     * load-more.
     */
    private var isFiltered: Boolean = false // 是否过滤到未兑换

    override fun keepsVisibilityOnPause(): Boolean = true
    override fun onVisible() {
        super.onVisible()
        // The flag is cleared after the reload, so returning from one payment triggers only a
        // single page-1 reload.
        if (WxApiState.paying) {
            page = 1
            loadOrderListByPage()
            WxApiState.paying = false
        }
    }

    override fun createContentView(): View {
        return mViewBinding.root
    }

    private fun attachRecommendGameLayout(onRecommendGame: (HotRecommendGameBean?) -> Unit) {
        // The callback may run at once when games are cached, later when they arrive, or never if
        // the fragment is detached.
        if (!isAdded) return
        val value = activityViewModel.hotRecommendGames.value
        if (value != null) {
            onRecommendGame.invoke(value)
        } else {
            // emit is a suspend call, so it needs a coroutine even though the observer is
            // registered synchronously just after.
            lifecycleScope.launch {
                activityViewModel.loadingFlow.emit(true)
            }
            // The observer is tied to this fragment's lifecycle and removed once it fires. The loading
            // flag is emitted first, so progress shows until the games arrive.
            activityViewModel.hotRecommendGames.observe(this, object : Observer<HotRecommendGameBean?> {
                // The value passed on can be null, and callers handle null themselves.
                override fun onChanged(value: HotRecommendGameBean?) {
                    activityViewModel.hotRecommendGames.removeObserver(this)
                    onRecommendGame(value)
                }
            })
        }
    }

    private fun setBottomMargin(bottom: Int) {
        // The existing params object is changed in place rather than being passed back through
        // setLayoutParams.
        val params = mViewBinding.progressWidget.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottom
    }

    // 分页加载订单
    private fun loadOrderListByPage() {
        if (!isAdded) return
        // Every call starts a new collection in lifecycleScope, so results arrive asynchronously
        // and use the page value current at call time.
        viewModel.getPacketOrderList(typeArg, page, 20, if (isFiltered) 1 else 0).onEach {
            // Runs for every emission, whatever its kind, before the result is inspected.
            mViewBinding.refreshLayout.resetRefreshLayout()
            when (it) {
                is Resource.Success -> {
                    // Page 1 replaces the list rather than appending, so refresh, retry and filter
                    // changes start from an empty adapter.
                    if (page == 1) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                    val orderList = it.data?.content
                    if (orderList.isNullOrEmpty()) {
                        mViewBinding.progressWidget.toggleLoading(page == 1)
                        // An empty first page turns off load-more and shows the standalone
                        // recommendation container. The 220dp margin is applied only when a game
                        // exists.
                        if (page == 1) {
                            mViewBinding.refreshLayout.setEnableLoadMore(false)
                            attachRecommendGameLayout { recommendGame ->
                                if (recommendGame != null) {
                                    setBottomMargin(220.dp)
                                    mViewBinding.recommendContainer.visible()
                                    mViewBinding.recommendContainer.setData(
                                        recommendGame,
                                        TrackPage.MY_ORDER, BITrackPage.MY_MYORDER
                                    )
                                } else {
                                    mViewBinding.recommendContainer.gone()
                                }
                            }
                        }
                    } else { // 展示订单
                        setBottomMargin(0) // 出现订单bottom间距为0
                        mViewBinding.recommendContainer.gone()
                        mViewBinding.refreshLayout.setEnableLoadMore(true)
                        // content was just checked to be non-empty. Every bean is tagged itemType
                        // 1 before it is added, and collect runs once, inside the outer onEach.
                        flowOf(it.data!!.content!!).map { list ->
                            list.forEach { orderBean ->
                                orderBean.itemType = 1
                            }
                            list
                        }.collect { list ->
                            adapter.addData(list)
                            mViewBinding.progressWidget.showContent()
                            // 最后一页展示推荐, 否则不展示
                            if (it.data!!.totalPages <= page) {
                                attachRecommendGameLayout { recommendGame ->
                                    if (recommendGame != null) {
                                        adapter.setRecommendGame(recommendGame)
                                    }
                                }
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    it.error.errorMsg.toast()
                    // Undoes the load-more increment, so the next attempt asks for the same page
                    // again. For example, page 3 fails, page returns to 2, and the next load-more
                    // requests 3.
                    if (page > 1) page--
                    if (!mViewBinding.progressWidget.isShowingContent()) {
                        mViewBinding.progressWidget.showError()
                    }
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }


    // 重新加载列表
    fun reloadWithFilter(isFiltered: Boolean) {
        // The flag is stored first, so later refresh and load-more calls keep using the chosen
        // filter.
        this.isFiltered = isFiltered
        page = 1
        loadOrderListByPage()
    }

    override fun initData() {
        mViewBinding = HotGamesListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.addVerticalSpacing(8.dp)
        mViewBinding.recyclerView.adapter = adapter
    }

    override fun loadData() {

        mViewBinding.refreshLayout.setOnRefreshListener {
            page = 1
            loadOrderListByPage()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request; the Error branch lowers it again if
            // loading fails.
            page++
            loadOrderListByPage()
        }

        mViewBinding.progressWidget.setOnErrorViewClickListener {
            page = 1
            loadOrderListByPage()
        }

        // First load happens here, after the listeners are wired, so a pull or retry during it
        // already works.
        loadOrderListByPage()

        // 复制cdkey成功
        activityViewModel.copyCdKeyResult.onEach {
            // The flow emits an orderDetailNo. The matching row's exchangeStatus is set locally
            // and only that item is redrawn, with no reload from the server. Unknown numbers are
            // ignored.
            val indexOfFirst = adapter.data.indexOfFirst { bean -> bean.orderDetailNo == it }
            if (indexOfFirst >= 0) {
                val orderBean = adapter.data[indexOfFirst]
                orderBean.exchangeStatus = 1
                adapter.notifyItemChanged(indexOfFirst)
            }
        }.launchIn(lifecycleScope)

        // 通知刷新福袋兑换区
        activityViewModel.toastFlag.onEach {
            // Reacts only to true values, only while the filter is on, and only for typeArg 3 or
            // -1. Other tabs and the unfiltered list stay as they are.
            if (it && isFiltered && ((typeArg == 3 || typeArg == -1))) { // 兑现页面当前正在展示未兑现
                mViewBinding.recyclerView.scrollToPosition(0)
                mViewBinding.refreshLayout.autoRefresh()
            }
        }.launchIn(lifecycleScope)


        // 跳转私信
        userCenterVM.getNiTokenLiveData().observe(this) {
            when (it) {
                is Resource.Success -> {
                    it.data?.let { resp ->
                        resp.accid?.let { accId ->
                            ChatNavigatorImpl.openP2pChat(requireActivity(), accId)
                        }
                    }
                }
                is Resource.Error -> {
                    it.error.errorMsg.toast()
                }
                else -> {}
            }
        }
    }

    /**
     * Built on first access, whether from initView or a load result. The child click ids must be
     * registered for setOnItemChildClickListener to receive taps on those views.
     */
    private val adapter: OrderAdapter by lazy {
        OrderAdapter().apply {
            addChildClickViewIds(R.id.tv_apply, R.id.tv_check, R.id.tv_lead)
            setOnItemClickListener { adapter, view, position ->
                val orderBean = data[position]
                when (OrderExchangeStatus.fromType(orderBean.orderShowStatus)) {
                    OrderExchangeStatus.DONE, OrderExchangeStatus.EXCHANGE, OrderExchangeStatus.VACANT -> {
                    }
                    else -> {}
                }
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_apply -> {
                        // Opens the exchange guide page under the base URL from UrlUtils, with
                        // withRouter=1 added.
                        requireActivity().startActivityEx(WebActivity::class.java,
                            "url" to "${UrlUtils.getBaseUrl()}activities/exchange?withRouter=1",// Web页面的主域名
                            "title" to "福袋交换指南"
                        )
                    }
                    R.id.tv_check -> { // 查看兑现码
                        // The action depends on exchangeStatus, unlike item clicks, which read
                        // orderShowStatus. VACANT and DONE open different code dialogs, EXCHANGE
                        // asks for a chat token whose result goes to the observer in loadData, and
                        // INVALID opens the order detail screen. Any other status does nothing.
                        val orderBean = data[position]
                        if (OrderExchangeStatus.fromType(orderBean.exchangeStatus) == OrderExchangeStatus.VACANT) {
                            PacketSeeCDKeyDialogFragment().apply {
                                params("orderId" to orderBean.orderDetailNo)
                            }.show(childFragmentManager, "PacketSeeCdkeyDialogFragment")
                        }else if (OrderExchangeStatus.fromType(orderBean.exchangeStatus)== OrderExchangeStatus.DONE){ // 查看兑现码
                            PacketExchangeCDKeyDialogFragment().apply {
                                params("orderId" to orderBean.orderDetailNo)
                            }.show(childFragmentManager, "PacketExchangeCdkeyDialogFragment")
                        }else if (OrderExchangeStatus.fromType(orderBean.exchangeStatus) == OrderExchangeStatus.EXCHANGE){//私信
                            userCenterVM.getNiClientToken(orderBean.exchangeUserId.toInt())
                        } else if (OrderExchangeStatus.fromType(orderBean.exchangeStatus) == OrderExchangeStatus.INVALID){
                            requireActivity().startActivityEx(OrderNewDetailsActivity::class.java, "orderId" to orderBean.orderDetailNo)
                        }
                    }
                    R.id.tv_lead -> {
                        // Opens the exchange details dialog keyed by the row's exchangeId,
                        // whatever the row's status.
                        val orderBean = data[position]
                        PacketExchangeDetailsDialogFragment().apply {
                            params("exchangeId" to orderBean.exchangeId)
                        }.show(childFragmentManager, "PacketExchangeDetailsDialogFragment")
                    }
                }
            }
        }
    }

    /**
     * Delivered only while this object is registered with EventBus. Each event reloads from page 1
     * and keeps the current filter.
     */
    @Subscribe
    fun onEvent(event: PacketExchangeEvent) {
        reloadWithFilter(isFiltered)
    }
}
