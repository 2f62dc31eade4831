/*
 * Shows the user's orders as a paged list inside a dialog and hands the chosen order number back
 * through a callback. Fetches go through the view model, whose state flow is collected only while
 * the dialog is at least started. Each result either appends a page to the adapter or switches the
 * progress widget to its empty or error view. The current page number is shared between load-more,
 * retry and the request method.
 */
package com.evsazo.game.ui.shop

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.busibase.base.BaseBindingDialog
import com.evsazo.game.busibase.pop.http.body.resp.OrderListBean
import com.evsazo.game.busibase.view.ext.toast
import resource.Resource
import kotlinx.coroutines.launch
import app.ui.binding.ListPageBinding2
import app.ext.resetRefreshLayout
import app.ext.toggleLoading
import com.scwang.smart.refresh.layout.api.RefreshLayout
import util.dp
import androidx.core.view.updatePadding
import util.applyDefaultStyle

/**
 * onOrderSelected receives the tapped order's number as a string, just before the dialog dismisses
 * itself.
 */
class OrderListDialogFragment(
    val onOrderSelected: (String) -> Unit
) : BaseBindingDialog<ListPageBinding2>() {
    /**
     * The page number is 1-based and every request asks for 20 orders.
     */
    private var currentPage = 1
    private val viewModel by viewModels<OrderListViewModel>()
    /**
     * Taps on ll_root or tv_num go to onItemChildClick, which selects the order, while a plain
     * item click only logs.
     */
    private val adapter by lazy {
        OrderListAdapter().apply {
            addChildClickViewIds(R.id.ll_root, R.id.tv_num)
            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(
                    this,
                    view,
                    position
                )
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ListPageBinding2 {
        return ListPageBinding2.inflate(layoutInflater, container, true)
    }

    /**
     * The binding is inflated here without a parent, and onCreateView returns its root, so
     * mViewBinding is ready before onViewCreated uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ListPageBinding2.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mViewBinding.root
    }

    /**
     * bindListeners also sends the first request, and the flow is collected right after, so page 1
     * arrives once the dialog is started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        addLiveDataObserver()
        initView()
    }

    private fun initView() {
        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            updatePadding(bottom = 8.dp)
            applyDefaultStyle()
            adapter = this@OrderListDialogFragment.adapter
        }
        (mViewBinding.progressWidget.emptyView.findViewById<TextView>(R.id.switcher_tv_text)
            .layoutParams as ViewGroup.MarginLayoutParams).topMargin = (-90).dp
        mViewBinding.progressWidget.setEmptyText(
            "暂无订单",
            R.id.switcher_tv_text
        )

        (mViewBinding.progressWidget.emptyView.findViewById<ImageView>(R.id.switcher_iv_image)
            .layoutParams as ViewGroup.MarginLayoutParams).topMargin = 90.dp
        mViewBinding.progressWidget.setEmptyImage(
            R.drawable.ic_dialog_empty_orderlist,
            R.id.switcher_iv_image
        )
    }

    private fun addLiveDataObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.orderListState.collect {
                    onResultEmitted(it)
                }
            }
        }
    }

    /**
     * The refresh layout is reset on every emission so the load-more indicator always stops,
     * whatever the result.
     */
    private fun onResultEmitted(it: Resource<OrderListBean>) {
        mViewBinding.refreshLayout.resetRefreshLayout()
        when (it) {
            is Resource.Success<OrderListBean> -> {
                // An empty page passes whether it is page 1, so the widget can treat an empty
                // first page differently from running out of later pages.
                if (it.data?.content.isNullOrEmpty()) {
                    mViewBinding.progressWidget.toggleLoading(currentPage == 1)
                    return
                }
                it.data?.content?.let { content ->
                    adapter.addData(content)
                    mViewBinding.progressWidget.showContent()
                }
            }

            is Resource.ErrorState -> {
                // After an error, the retry view starts over from page 1.
                it.error.errorMsg.toast()
                mViewBinding.progressWidget.showError()
            }

            else -> {}
        }
    }

    private fun bindListeners() = mViewBinding.run {
        imageHeader.setOnClickListener {
            onCloseClick(it)
        }
        refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        // Pull-to-refresh is off, so new fetches come only from load-more, retry or this first
        // request.
        refreshLayout.setEnableRefresh(false)
        //刷新
        progressWidget.setOnErrorViewClickListener {
            onRetryClick(it)
        }
        requestOrders()
    }

    /**
     * The dialog's height is fixed at 400 dp.
     */
    override fun height(): Int {
        return 400.dp
    }

    private fun onCloseClick(it: View) {
        dismissAllowingStateLoss()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // For example, after page 1 has loaded, this requests page 2. The counter is not rolled
        // back when a page comes back empty or fails.
        currentPage++
        requestOrders()
    }

    private fun onRetryClick(it: View) {
        currentPage = 1
        // Clearing the list first keeps a reloaded page 1 from being added after rows already
        // shown.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        requestOrders()
    }

    private fun requestOrders() {
        viewModel.refreshOrderList(currentPage, 20)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Log.d(TAG, "打开订单详情页面")
    }

    private fun onItemChildClick(adapter: OrderListAdapter, view: View, position: Int) {
        // The position indexes the adapter's current data list.
        val orderNo = adapter.data[position].orderNo.toString()
        onOrderSelected(orderNo)
        dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "OrderListDialogFragment"
    }
}
