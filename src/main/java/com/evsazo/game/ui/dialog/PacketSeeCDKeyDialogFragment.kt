/*
 * Shows a centered dialog 282 dp wide whose cancelOutside and cancelable both return false,
 * offering to view the CD key for the order named by the "orderId" argument. The close and cancel
 * views just dismiss. The see button, throttled to one click per 300 ms, goes through seeKey: it
 * emits the order id to the activity-scoped OrderListViewModel's copyCdKeyResult, opens
 * OrderNewDetailsActivity for the same order and dismisses.
 */
package com.evsazo.game.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.evsazo.game.busibase.base.BaseVbFragment
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.throttleFirst
import com.evsazo.game.ui.shop.OrderListViewModel
import com.evsazo.game.ui.shop.OrderNewDetailsActivity
import app.ui.binding.TitleDialogBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import util.DensityUtils

class PacketSeeCDKeyDialogFragment : BaseVbFragment<TitleDialogBinding>() {
    private val orderId by lazy { arguments?.getString("orderId") }
    /**
     * Taken from the host activity, so the emission in seeKey reaches collectors living in the
     * activity rather than in this dialog.
     */
    private val viewModel by lazy {
        getActivityViewModel(OrderListViewModel::class.java)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return TitleDialogBinding.inflate(inflater, container, false)
    }

    override fun height() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun width() = DensityUtils.dpToPx(282)

    override fun setGravity() = Gravity.CENTER

    override fun cancelOutside(): Boolean {
        return false
    }

    override fun cancelable(): Boolean {
        return false
    }


    fun initView() {
        listOf(
            mViewBinding.ivClose,
            mViewBinding.tvCancel
        ).forEach {
            it.clickFlow().onEach {
                dismissAllowingStateLoss()
            }.launchIn(lifecycleScope)
        }
        mViewBinding.tvSee.clickFlow().throttleFirst(300L).onEach {
            seeKey()
        }.launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun seeKey() {
        // A null orderId is emitted as an empty string, while the started activity receives the
        // null extra as is.
        lifecycleScope.launch {
            viewModel.copyCdKeyResult.emit(orderId ?: "")
        }
        startActivity(Intent(requireActivity(), OrderNewDetailsActivity::class.java).apply {
            putExtra("orderId", orderId)
        })
        dismissAllowingStateLoss()
    }
}
