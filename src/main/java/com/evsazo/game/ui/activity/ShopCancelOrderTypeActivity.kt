/*
 * Lets the user pick a reason and cancel one order, identified by the "orderSn" extra. initView
 * builds the binding, gets a ShopViewModel and attaches a CancelTypeAdapter, and closes the screen
 * at once if no order number was passed. initListener loads the reasons into the adapter and
 * switches the progress widget between content and empty. It also sends the order number with the
 * adapter's selectedId when the submit button is tapped. Every subscription is handed to
 * addDisposable. A successful cancel opens ShopAllTypeActivity on its first tab and finishes this
 * screen; a failure shows the response's msg.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.init.BaseActivity2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evsazo.game.R
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.shop.CancelType
import com.evsazo.game.api.beans.shop.ShopCancelOrderType
import com.evsazo.game.ui.viewmodel.ShopViewModel
import com.evsazo.game.ui.widgets.ProgressWidget
import databinding.CancelOrderTypeBinding
import listener.CancelTypeClickListener
import toast.ToastUtil

@NBSInstrumented
class ShopCancelOrderTypeActivity : BaseActivity2() {
    /**
     * Read once from the intent and may be null. Both the validity check and the cancel request
     * use this value.
     */
    private val orderSnLazy by lazy {
        intent.getStringExtra("orderSn")
    }
    private var orderSn: String? = null

    private lateinit var binding: CancelOrderTypeBinding
    private lateinit var viewModel: ShopViewModel
    private lateinit var adapter: CancelTypeAdapter

    override fun initView() {
        val view = layoutInflater.inflate(2131427367, null, false)
        val backButton = ViewBindings.findChildViewById<ImageView>(view, 2131230905)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230905))
        val progress = ViewBindings.findChildViewById<ProgressWidget>(view, 2131231531)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231531))
        val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131231586)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231586))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131231593)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231593))
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131231813)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231813))
        val submitButton = ViewBindings.findChildViewById<TextView>(view, 2131231963)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231963))
        binding = CancelOrderTypeBinding(
            view as LinearLayout, backButton, progress, relativeLayout, recyclerView, textView, submitButton
        )
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(ShopViewModel::class.java)
        adapter = CancelTypeAdapter()
        binding.recyclerView.adapter = adapter
        // Without an order number nothing can be cancelled
        if (orderSnLazy.isNullOrEmpty()) {
            ToastUtil.show("订单号错误，请退出重试")
            finish()
        }
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.submitButton.setOnClickListener {
            // This is the chosen reason's id as a string. It is empty until something assigns
            // selectedId; the adapter only reads it.
            val pos = adapter.selectedId
            // If cancelOrder returns null, no request is subscribed and the tap does nothing.
            viewModel.cancelOrder(orderSnLazy, pos)?.let { observable ->
                addDisposable(
                    observable.subscribe(
                        CancelOrderCallback(this)::onCancelOrderResult,
                        ErrorToastHandler::showError
                    )
                )
            }
        }
        // The listener receives this activity; what a click changes is decided inside it.
        adapter.setOnItemClickListener(CancelTypeClickListener(this))
        // Load the available cancel reasons
        viewModel.fetchCancelTypes()?.let { observable ->
            addDisposable(observable.subscribe({
                // Generics are erased, so this cast only checks for NewBaseBean.
                val newBaseBean = it as NewBaseBean<ShopCancelOrderType>
                // A response that is not a success changes neither the list nor the progress
                // widget.
                if (newBaseBean.isSuccess) {
                    // An empty reason list shows the empty state instead of an empty list.
                    if (newBaseBean.data.list.isNotEmpty()) {
                        binding.progress.showContent()
                        adapter.setList(newBaseBean.data.list)
                    } else {
                        binding.progress.showEmpty()
                    }
                }
            }, { throwable ->
                binding.progress.showEmpty()
                // On a failed load, the empty state is shown first and then the error message is
                // toasted.
                ErrorToastHandler.showError(throwable)
            }))
        }
    }

    // Errors while loading the cancel reasons are ignored
    object IgnoreErrorHandler {
        fun ignoreError(throwable: Throwable?) {
        }
    }

    /**
     * Holds the activity so it can start the next screen and finish this one after the cancel
     * result arrives.
     */
    class CancelOrderCallback(private val activity: ShopCancelOrderTypeActivity) {
        fun onCancelOrderResult(it: Any?) {
            it as NewBaseBean<String>
            if (it.isSuccess) {
                ToastUtil.show("订单已取消")
                // Back to the order list, first tab
                val intent = Intent(activity, ShopAllTypeActivity::class.java)
                // Type 0 makes ShopAllTypeActivity select its first tab. If an existing instance
                // receives this through onNewIntent, it also reloads fragments[0].
                intent.putExtra("type", ShopAllTypeActivity.DEFAULT_TYPE)
                activity.startActivity(intent)
                activity.finish()
            } else {
                ToastUtil.show(it.msg)
            }
        }
    }

    /**
     * The argument must be a Throwable, or the cast throws. The toast shows its message, which can
     * be null.
     */
    object ErrorToastHandler {
        fun showError(it: Any?) {
            it as Throwable
            ToastUtil.show(it.message)
        }
    }

    /**
     * Each row shows the reason's name and a checkbox. The box is checked only when that row's id
     * equals selectedId.
     */
    class CancelTypeAdapter : BaseQuickAdapter<CancelType, BaseViewHolder>(R.layout.item_cancel_order_type, null) {
        /**
         * An empty string means no reason is selected. Changing this value alone does not redraw
         * rows; they update only when the adapter rebinds them.
         */
        var selectedId = ""

        override fun convert(holder: BaseViewHolder, item: CancelType) {
            holder.setText(R.id.titleTextView, item.name)
            val id = item.id
            // For example, with selectedId "2" and rows with ids "1" and "2", only the second
            // row's checkbox is checked.
            val isSelected = id == selectedId
            holder.getView<CheckBox>(R.id.choiceCheck).isChecked = isSelected
        }
    }

    companion object {
        const val DEFAULT_POS = 0
    }
}
