/*
 * Shows a centered dialog that the user cannot cancel or dismiss by tapping outside, listing the
 * details of a packet exchange order whose id comes from the fragment arguments. On view creation
 * it wires the close and copy buttons and then loads the order. A successful load fills the labels
 * and stores the secret key that the copy button puts on the clipboard. Copying the key also
 * reports the copy through the fragment's own view model, marks the order in MMKV once that report
 * succeeds, and signals the activity-scoped view model.
 */
package com.evsazo.game.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.MmkvHolder
import com.blankj.utilcode.util.ClipboardUtils
import com.evsazo.game.busibase.base.BaseVbFragment
import com.evsazo.game.busibase.bean.PacketDetailBean
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.throttleFirst
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.ui.shop.OrderListViewModel
import app.ui.binding.SharePanelBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.dp
import resource.Resource
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding

class PacketExchangeCDKeyDialogFragment : BaseVbFragment<SharePanelBinding>() {
    /**
     * Null when the argument is missing; every caller below falls back to an empty string.
     */
    private val orderId by lazy {
        arguments?.getString("orderId")
    }

    val viewModel: OrderListViewModel by viewModels()
    /**
     * Shared with the host activity, unlike viewModel, so emitting toastFlag reaches observers
     * outside this dialog.
     */
    val activityViewModel: OrderListViewModel by lazy {
        getActivityViewModel(OrderListViewModel::class.java)
    }

    /**
     * Stays empty until loadData succeeds, so a copy before then copies nothing from the order.
     */
    private var secretKey = ""
    override fun cancelable() = false

    override fun cancelOutside() = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return SharePanelBinding.inflate(inflater, container, false)
    }

    override fun height(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun initView() {
        mViewBinding.ivClose.run {
            clickFlow().onEach {
                dismissAllowingStateLoss()
            }.launchIn(lifecycleScope)
        }
        mViewBinding.cpLayout.run {
            clickFlow().throttleFirst(300).onEach {
                ClipboardUtils.copyText(secretKey)
                "复制成功".toast()
                // The copy action is reported only once per order
                if (!MmkvHolder.getMmkv().containsKey(orderId ?: "")){
                    copyActionUpload(orderId = orderId ?: "")
                    lifecycleScope.launch {
                        // emit suspends, so it needs its own coroutine; in lifecycleScope it is
                        // cancelled with the dialog.
                        activityViewModel.toastFlag.emit(true)
                    }
                 }

            }.launchIn(lifecycleScope)
        }
        mViewBinding.tvExchangeNoCp.run {
            clickFlow().throttleFirst(300).onEach {
                // Copies whatever loadData put in labelFour, the exchange number.
                ClipboardUtils.copyText(mViewBinding.labelFour.text)
                "交易单号复制成功".toast()
            }.launchIn(lifecycleScope)
        }
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun setGravity() = Gravity.CENTER
    /**
     * Only Success and ErrorState are acted on; any other Resource state is ignored.
     */
    private fun copyActionUpload(orderId: String) {
        viewModel.copyCdKey(orderSn = orderId).onEach {
            when (it) {
                is Resource.Success -> {
                    MmkvHolder.getMmkv().encode(orderId, true)
                }

                is Resource.ErrorState -> {
                    it.error.errorMsg.toast()
                }

                else -> {

                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun width(): Int {
        return 312.dp
    }


    private fun loadData() {
        viewModel.getPacketExchangeOrderDetails(orderId ?: "").onEach {
            when (it) {
                is Resource.Success -> {
                    // A success with null data leaves all labels unchanged.
                    val detailBean = it.data ?: return@onEach
                    mViewBinding.run {
                        labelTen.text = detailBean.productName
                        // For example, quantity 2 with platform PC shows "数量 X2  PC/ " followed by
                        // the spec and inventory type names.
                        labelOne.text =
                            "数量 X${detailBean.quantity}  ${detailBean.gamePlatform}/ ${detailBean.productSpecName}/${detailBean.gameInventoryTypeName}"
                        labelNine.text = "${detailBean.secretKey}"
                        // Read back from the label, so a null key becomes the text "null" through
                        // the string template.
                        secretKey = labelNine.text.toString()
                        labelFour.text = detailBean.exchangeNo
                        labelSix.text = detailBean.exchangeTime
                        labelEight.text =
                            "${detailBean.exchangeUserNickName}(ID${detailBean.exchangeUserId})"
                    }
                }

                is Resource.ErrorState -> {
                    it.error.errorMsg.toast()
                }

                else -> {

                }
            }
        }.launchIn(lifecycleScope)
    }
}
