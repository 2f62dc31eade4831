/*
 * Shows the confirm-order screen for a shop purchase. It builds the view binding by hand, loads
 * the order named by the launching intent through ShopViewModel, and renders the result as a list,
 * a total price and a coupon label. initView must run before initListener, because initListener
 * reads the lateinit bind, viewModel and adapter that initView assigns. initListener starts
 * loadOrder, and every value posted to orderList goes to a single observer that also keeps it in
 * orderBean. The remaining overrides only wrap the base lifecycle calls with NBS tracing hooks.
 */
package com.evsazo.game.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import bc.CancelClickListener
import bc.CouponClickListener
import bc.RefreshListener
import bc.SubmitClickListener
import cc.ShopOrderAdapter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evsazo.game.api.beans.shop.ShopGameOrderListBean
import com.evsazo.game.ui.viewmodel.ShopViewModel
import com.evsazo.game.ui.widgets.ProgressWidget
import toast.ToastUtil
import app.init.BaseActivity2
import androidx.viewbinding.ViewBindings
import xb.ActivityShopConfirmOrderBinding

@NBSInstrumented
class ShopConfirmOrderActivity : BaseActivity2() {


    /**
     * Assigned in initView only after every child view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bind: ActivityShopConfirmOrderBinding

    /**
     * Comes from ViewModelProvider, so it is scoped to this activity and survives configuration
     * changes.
     */
    lateinit var viewModel: ShopViewModel

    private lateinit var adapter: ShopOrderAdapter


    companion object {
        /**
         * Index into order.coupon, so the coupon at position 0 is the one shown in tvCoupon.
         */
        const val ORDER_DEFAULT_FLAG = 0
    }


    /**
     * Read from the launching intent on first access and then cached. A missing extra gives null,
     * which initListener treats as an invalid order.
     */
    private val orderSnLazy = lazy { intent.getStringExtra("orderSn") }
    val orderSn by orderSnLazy


    /**
     * May be null; it is passed to loadOrder unchanged.
     */
    private val couponIdLazy = lazy { intent.getStringExtra("couponId") }
    val couponId by couponIdLazy


    private val couponUserIdLazy = lazy { intent.getStringExtra("coupon_user_id") }
    private val couponUserId by couponUserIdLazy


    /**
     * Holds the latest value posted to orderList, stored before any checks, so it is null after a
     * failed load.
     */
    var orderBean: ShopGameOrderListBean? = null


    override fun initView() {
        val view = layoutInflater.inflate(2131427372, null, false)
        // Each lookup records its id first, so a missing view can be reported by name
        var missingId = 2131230905
        // A null lookup leaves this block through return@findViews and falls through to the throw.
        // When every view is found, the plain return exits initView, so the throw is skipped.
        run findViews@{
            val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131230905) ?: return@findViews
            missingId = 2131231275
            val imageView2 = ViewBindings.findChildViewById<ImageView>(view, 2131231275) ?: return@findViews
            missingId = 2131231531
            val progressWidget =
                ViewBindings.findChildViewById<ProgressWidget>(view, 2131231531) ?: return@findViews
            missingId = 2131231555
            val refreshLayout =
                ViewBindings.findChildViewById<SmartRefreshLayout>(view, 2131231555) ?: return@findViews
            missingId = 2131231586
            val relativeLayout =
                ViewBindings.findChildViewById<RelativeLayout>(view, 2131231586) ?: return@findViews
            missingId = 2131231595
            val recyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, 2131231595) ?: return@findViews
            missingId = 2131231813
            val textView = ViewBindings.findChildViewById<TextView>(view, 2131231813) ?: return@findViews
            missingId = 2131231860
            val textView2 = ViewBindings.findChildViewById<TextView>(view, 2131231860) ?: return@findViews
            missingId = 2131231879
            val textView3 = ViewBindings.findChildViewById<TextView>(view, 2131231879) ?: return@findViews
            missingId = 2131231915
            val textView4 = ViewBindings.findChildViewById<TextView>(view, 2131231915) ?: return@findViews
            missingId = 2131231928
            val textView5 = ViewBindings.findChildViewById<TextView>(view, 2131231928) ?: return@findViews

            // The layout root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            bind = ActivityShopConfirmOrderBinding(
                view as LinearLayout, imageView, imageView2, progressWidget, refreshLayout,
                relativeLayout, recyclerView, textView, textView2, textView3, textView4, textView5
            )
            setContentView(bind.root)
            viewModel = ViewModelProvider(this)[ShopViewModel::class.java]

            adapter = ShopOrderAdapter(1)
            bind.recyclerView.adapter = adapter
            return
        }
        // missingId still holds the id of the lookup that failed, and getResourceName turns it
        // into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initListener() {
        bind.btnSubmit.setOnClickListener(SubmitClickListener(this, 6))

        bind.btnCancel.setOnClickListener(CancelClickListener(this, 5))
        bind.refreshLayout.setOnRefreshListener(RefreshListener(this, 4))
        // Only pull-down refresh is used; load-more paging is switched off.
        bind.refreshLayout.setEnableLoadMore(false)
        viewModel.orderList.observe(this) { order ->
            orderBean = order
            // Runs on every emission, including null, so a pull-to-refresh indicator never stays
            // spinning after a response.
            bind.refreshLayout.finishRefresh()
            // Null shows the error state. A non-null order with an empty list shows the empty
            // state and leaves tvTotalPrice unchanged.
            if (order != null) {
                if (order.list.isNotEmpty()) {
                    bind.progressWidget.showContent()
                    adapter.setList(order.list)
                    bind.tvTotalPrice.text = order.total_price
                } else {
                    bind.progressWidget.showEmpty()
                }

                // tvCoupon is updated only when at least one coupon exists and otherwise keeps its
                // old text. A null element sets the label to null.
                if (order.coupon.isNotEmpty()) {
                    bind.tvCoupon.text = order.coupon[ORDER_DEFAULT_FLAG]?.name
                }
            } else {
                bind.progressWidget.showError()
            }

            // The listener is set again on each emission, so coupon selection is wired only after
            // the first response arrives.
            bind.tvSelectCoupon.setOnClickListener(CouponClickListener(this, 3))
        }


        // A missing orderSn shows an error toast and closes the screen without loading. The let
        // reads the same cached lazy value.
        if (orderSn != null) {
            orderSn?.let { orderNo ->
                viewModel.loadOrder(orderNo, couponId)
            }
        } else {
            ToastUtil.show("订单有误，请重试！")
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()

    }

    /**
     * Each lifecycle override only brackets its super call with instrumentation hooks.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

}
