/*
 * Shows a user's shop orders in a pull-to-refresh list, paged through
 * OrderListViewModel.getOrderList, and adds a recommended-game block when the orders run out.
 * Refresh, load-more, error retry and filter changes all set pageIndex and then call
 * loadOrderList, whose Resource results go to handleOrderResource; page 1 replaces the rows and
 * later pages append. Taps on rows and buttons are routed by order status to the detail screen
 * through OrderDetailContract, to the unpaid or cancelled order screen, or to the community
 * screen. mViewBinding is assigned only in initData, so that must run before createContentView,
 * initView or loadData touch the views.
 */
package com.evsazo.game.ui.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.bean.OrderBean
import com.evsazo.game.busibase.bean.track.TrackPage
import com.evsazo.game.busibase.pop.http.body.resp.OrderListBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.putString
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.ShopOrderUnPayDetailActivity
import com.evsazo.game.wxapi.WxApiState
import resource.Resource
import kotlinx.coroutines.launch
import app.ui.binding.HotGamesListBinding
import app.ext.addVerticalSpacing
import app.ext.resetRefreshLayout
import app.ext.toggleLoading
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.applyDefaultStyle
import util.dp

class OrderListFragment : BaseFragment() {

    /**
     * lateinit, so reading it before initData throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: HotGamesListBinding

    /**
     * newInstance puts "type" only when it is non-null, and getInt returns 0 for a missing key, so
     * a null type behaves like type 0.
     */
    private val orderTypeValue by lazy {
        requireArguments().getInt("type")
    }
    /**
     * 1-based page number; load-more increments it before requesting, and every other reload path
     * sets it back to 1.
     */
    private var pageIndex = 1
    /**
     * Sent to getOrderList as 1 or 0, and also required for the auto-refresh after the detail
     * screen returns true.
     */
    private var filterEnabled = false
    /**
     * Null until onViewCreated registers it, and launchDetailCopy does nothing while it is null.
     */
    private var copyLauncher: ActivityResultLauncher<String>? = null

    // 用来获取订单列表的vm
    private val viewModel: OrderListViewModel by viewModels()
    // 用来获取推荐游戏列表的 vm
    private val activityViewModel: OrderListViewModel by lazy {
        getActivityViewModel(OrderListViewModel::class.java)
    }

    /**
     * Lazy, so the adapter and its click listeners are built on first use in initView or
     * handleOrderResource.
     */
    private val orderAdapter by lazy { createOrderAdapter() }

    override fun onVisible() {
        super.onVisible()
        // The WeChat payment flag is cleared only after a reload has started, so returning to this
        // page after a payment reloads the list once. pageIndex is reset to 1, so the list reloads
        // from the first page.
        if (WxApiState.paying) { // 微信支付后重新获取一次订单列表
            pageIndex = 1
            loadOrderList()
            WxApiState.paying = false
        }
    }

    override fun createContentView(): View = mViewBinding.root

    // 订单列表
    private fun createOrderAdapter() = OrderListAdapter2().apply {
        // Only views registered here reach setOnItemChildClickListener below.
        addChildClickViewIds(R.id.actionBtn, com.netease.yunxin.kit.chatkit.ui.R.id.tv_num)
        setOnItemClickListener { _, _, position ->
            val bean = data[position]
            // Tapping a refunded row opens the detail screen, while its action button opens the
            // community page instead.
            when (OrderType.fromType(bean.orderShowStatus)) {
                OrderType.DONE, OrderType.SENDING -> { // 已完成 & 发货中
                    launchDetailCopy(bean)
                }
                OrderType.PAYING -> { //待付款
                    openUnpaidOrderPage(bean)
                }
                OrderType.REFUND -> { //已退款
                    launchDetailCopy(bean)
                }
                else -> {}
            }
        }
        // 设置按钮的点击事件
        setOnItemChildClickListener { _, view, position ->
            val bean = data[position]
            when (view.id) {
                R.id.actionBtn -> {
                    when (OrderType.fromType(bean.orderShowStatus)) {
                        OrderType.DONE, OrderType.SENDING -> { // 已完成 & 发货中
                            launchDetailCopy(bean)
                        }
                        OrderType.PAYING -> { //待付款
                            openUnpaidOrderPage(bean)
                        }
                        OrderType.REFUND -> { //已退款
                            openCommunityPage(bean)
                        }
                        else -> {}
                    }
                }

                // This view always opens the unpaid-order flow, whatever the order status.
                com.netease.yunxin.kit.chatkit.ui.R.id.tv_num -> {
                    openUnpaidOrderPage(bean)
                }
                else -> {}
            }

        }

    }

    // 推荐游戏已加载时直接回调，否则触发加载并监听结果
    private fun loadRecommendGame(listener: (HotRecommendGameBean?) -> Unit) {
        // A detached fragment neither reads the shared value nor observes it.
        if (!isAdded) return
        // A value already cached in the activity-scoped view model is delivered at once with no
        // loading signal. Otherwise the listener fires once when the LiveData emits, observed on
        // this fragment's lifecycle.
        val value = activityViewModel.hotRecommendGames.value
        if (value != null) {
            listener.invoke(value)
            return
        }
        // emit suspends, so the loading signal is sent from a coroutine in lifecycleScope.
        lifecycleScope.launch {
            activityViewModel.loadingFlow.emit(true)
        }
        activityViewModel.hotRecommendGames.observe(this, object : Observer<HotRecommendGameBean?> {
            override fun onChanged(value: HotRecommendGameBean?) {
                // The observer removes itself before calling back, so each call delivers at most
                // one value and later updates to hotRecommendGames do not re-run it.
                activityViewModel.hotRecommendGames.removeObserver(this)
                listener.invoke(value)
            }
        })
    }

    private fun setListBottomMargin(bottomMargin: Int) {
        // The cast requires progressWidget's parent to give margin layout params; the new margin
        // shows on the next layout pass.
        val lp = mViewBinding.progressWidget.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = bottomMargin
    }

    // 订单列表接口
    fun loadOrderList() {
        if (!isAdded) return
        // The page size is fixed at 20. Each call starts a separate collection in lifecycleScope,
        // so overlapping calls each deliver to handleOrderResource.
        viewModel.getOrderList(orderTypeValue, pageIndex, 20, if (filterEnabled) 1 else 0).onEach {
            handleOrderResource(it)
        }.launchIn(lifecycleScope)
    }

    private fun handleOrderResource(resource: Resource<OrderListBean>) {
        // Runs for every state, including loading, so any refresh or load-more animation stops on
        // the first emission.
        mViewBinding.refreshLayout.resetRefreshLayout()
        when (resource) {
            is Resource.Success -> {
                // The rows are cleared only after a success, so a failed refresh keeps the old
                // rows on screen.
                if (pageIndex == 1) {
                    orderAdapter.data.clear()
                    orderAdapter.notifyDataSetChanged()
                }
                val orderListBean = resource.data
                val orderBeanList = orderListBean?.content
                if (orderListBean != null && !orderBeanList.isNullOrEmpty()) { //我的订单列表获取到了
                    setListBottomMargin(0)
                    mViewBinding.recommendContainer.gone()
                    mViewBinding.refreshLayout.setEnableLoadMore(true)
                    orderBeanList.forEach { it.itemType = 1 }
                    orderAdapter.addData(orderBeanList)
                    mViewBinding.progressWidget.showContent()
                    // 已到最后一页时尝试获取推荐游戏列表
                    if (orderListBean.totalPages <= pageIndex) {
                        loadRecommendGame {
                            if (it != null) {
                                orderAdapter.setRecommendGame(it)
                            }
                        }
                    }
                } else { // 拿不到我的订单列表
                    // An empty later page leaves the existing rows in place. Only an empty page 1
                    // turns off load-more and shows the recommendation block with a 220 dp bottom
                    // margin.
                    mViewBinding.progressWidget.toggleLoading(pageIndex == 1)
                    // 尝试获取推荐游戏列表
                    if (pageIndex == 1) {
                        mViewBinding.refreshLayout.setEnableLoadMore(false)
                        loadRecommendGame {
                            if (it != null) {
                                setListBottomMargin(220.dp)
                                mViewBinding.recommendContainer.visible()
                                mViewBinding.recommendContainer.setData(it, TrackPage.MY_ORDER, BITrackPage.MY_MYORDER)
                            } else {
                                mViewBinding.recommendContainer.gone()
                            }
                        }
                    }
                }
            }
            is Resource.ErrorState -> { // 我的订单列表接口请求错误
                resource.error.errorMsg.toast()
                // Checking first keeps an error view that is already showing from being shown
                // again.
                if (!mViewBinding.progressWidget.isErrorShowing()) {
                    mViewBinding.progressWidget.showError()
                }
            }
            else -> {}
        }
    }

    // 打开订单详情
    private fun launchDetailCopy(item: OrderBean) {
        copyLauncher?.launch(item.orderDetailNo)
    }

    // 打开待付款订单页面
    private fun openUnpaidOrderPage(item: OrderBean) {
        // payOverTime is compared against epoch milliseconds. At exactly the deadline the check
        // fails, so the cancelled-order screen opens.
        if (item.payOverTime > System.currentTimeMillis()) { // 还没过去支付时间 订单待支付
            requireActivity().startActivityEx(
                ShopOrderUnPayDetailActivity::class.java,
                "orderSn" to item.orderDetailNo,
            )
        } else { // 支付时间已经过去了 订单取消
            // This screen gets orderNo, while the unpaid screen above gets orderDetailNo.
            requireActivity().startActivityEx(
                OrderNewCancelActivity::class.java,
                "orderId" to item.orderNo,
            )
        }
    }

    // 跳转社区页面并自动购买
    private fun openCommunityPage(item: OrderBean?) {
        // Orders whose productId is 0 open nothing.
        if (item?.productId == 0) return
        requireActivity().startActivityEx(
            CommunityActivity::class.java,
            "gameId" to item?.gameId,
            "orderSn" to item!!.orderNo,
            "autoBuy" to true,
        )
    }

    override fun initView() {
        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Gives an 8 dp vertical gap between rows.
            addVerticalSpacing(SPACING_DP.dp)
            applyDefaultStyle()
            adapter = orderAdapter
        }
    }

    /**
     * Reloads from page 1 under the new filter; nothing loads while the fragment is not added.
     */
    fun setFilterEnabled(enabled: Boolean) {
        filterEnabled = enabled
        pageIndex = 1
        loadOrderList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering in onViewCreated happens before the fragment is started, which
        // registerForActivityResult requires. The callback gets the Boolean from
        // OrderDetailContract.parseResult.
        copyLauncher = registerForActivityResult(OrderDetailContract()) {
            Log.d("tester", "copy success orderType=$orderTypeValue")
            // Only types 3 and 0 scroll to the top and re-run the refresh, and only when the
            // filter is on and the detail screen returned true.
            if (it && filterEnabled && (orderTypeValue == 3 || orderTypeValue == 0)) {
                mViewBinding.recyclerView.scrollToPosition(0)
                mViewBinding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun initData() {
        mViewBinding = HotGamesListBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        // Each listener's callback is routed to a method that sets pageIndex before reloading.
        mViewBinding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        mViewBinding.refreshLayout.setOnRefreshListener { onRefreshList(it) }
        mViewBinding.progressWidget.setOnErrorViewClickListener { onRetryClick(it) }
        loadOrderList()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // If this page's request fails, pageIndex stays advanced, so the next load-more requests
        // the page after it.
        pageIndex++
        loadOrderList()
    }

    private fun onRefreshList(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadOrderList()
    }
    private fun onRetryClick(v:View) {
        pageIndex = 1
        loadOrderList()
    }

    inner class OrderDetailContract : ActivityResultContract<String, Boolean>() {
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // A missing intent or extra gives false, and any result code other than RESULT_OK
            // gives false whatever the extra says.
            val isCp = intent?.getBooleanExtra("isCp", false) ?: false
            return if (resultCode == Activity.RESULT_OK) isCp else false
        }

        override fun createIntent(context: Context, input: String): Intent {
            // The launcher's input, the order's orderDetailNo, travels under the key "orderId".
            return Intent(context, OrderNewDetailsActivity::class.java).apply {
                putString("orderId", input)
            }
        }
    }

    companion object {
        private const val SPACING_DP = 8
        /**
         * An arguments bundle is always set, even when it is empty, so requireArguments in
         * orderTypeValue does not throw for instances made here.
         */
        fun newInstance(type:Int?):OrderListFragment = OrderListFragment().apply {
            arguments = Bundle().apply {
                type?.let { putInt("type", it) }
            }
        }
    }
}
