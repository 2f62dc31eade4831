/*
 * Shows a bottom dialog for a two-sided packet swap: both sides' chosen items appear in two lists,
 * and the user can add items, confirm the swap or cancel it. The state comes from a
 * PacketExchangeBean passed in the arguments or from a fetch by exchange id. Every refresh goes
 * through onPacketExchangeStateChange, which sets which buttons show, fills both adapters and
 * starts or ends the countdown. Picked items come back through an activity-result launcher and are
 * sent to the view model. Outcomes reach the host through flows on the activity-scoped view model,
 * and EventBus pushes for the same session trigger a re-fetch or close the dialog.
 */
package com.netease.yunxin.kit.chatkit.ui.normal.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.chatkit.ui.R
import com.netease.yunxin.kit.chatkit.ui.databinding.DialogPacketExchangeProcessBinding
import com.netease.yunxin.kit.chatkit.ui.normal.ExchangeAction
import com.netease.yunxin.kit.chatkit.ui.normal.ExchangeState
import com.netease.yunxin.kit.chatkit.ui.normal.PacketPickedActivity
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatPacketViewModel
import com.evsazo.game.busibase.base.BaseVbFragment
import com.evsazo.game.busibase.bean.CounterpartyOrder
import com.evsazo.game.busibase.bean.PacketBean
import com.evsazo.game.busibase.bean.PacketExchangeBean
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.throttleFirst
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.busibase.view.ext.visible
import app.bridge.AppFacade
import model.PacketParamHolder
import util.dp
import resource.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class PacketExchangeDialogFragment :
    BaseVbFragment<DialogPacketExchangeProcessBinding>() {
    /**
     * Fragment-scoped view model that runs the fetch, pick, confirm, cancel and message requests.
     */
    private val mViewModel: ChatPacketViewModel by viewModels()
    /**
     * Activity-scoped view model shared with the host; here it is only used to emit the cancel and
     * success flows.
     */
    private val mActivityViewModel: ChatPacketViewModel by lazy {
        getActivityViewModel(ChatPacketViewModel::class.java)
    }

    /**
     * Own-side list of orders; it gets appended to after a pick and replaced on each state
     * refresh.
     */
    private val mMinePickedAdapter: PickAdapter by lazy {
        PickAdapter()
    }

    /**
     * Counterparty list; it only changes on a state refresh.
     */
    private val mRivalPickedAdapter: PickAdapter by lazy {
        PickAdapter()
    }

    /**
     * When present, this bean is rendered directly with no fetch, and its id replaces the "id"
     * argument.
     */
    private val mPacketBean: PacketExchangeBean? by lazy {
        arguments?.getParcelable("data")
    }

    /**
     * Matched against the targetAcid of pushed events and used as the target of sent messages;
     * when it is null, no event matches and no message is sent.
     */
    private val mSessionId: String? by lazy {
        arguments?.getString("sessionId")
    }
    /**
     * Exchange id that every request uses, passed as its string form.
     */
    private var mExchangeId: Long? = null

    private var mTimer: CountDownTimer? = null

    override fun width(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun height(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * The dialog ignores outside touches and back presses. It only closes through the close icon,
     * a cancel, a timeout or a terminal server state.
     */
    override fun cancelOutside(): Boolean {
        return false
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogPacketExchangeProcessBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so pushes are received for the whole
        // fragment lifetime, even while no view exists.
        EventBus.getDefault().register(this)
        // The Activity Result API requires registration before the fragment is started, so the
        // launcher is created in onCreate.
        mLauncher =
            registerForActivityResult(PacketPickContract()) { pickedPackets ->
                if (pickedPackets != null) {
                    // Each picked PacketBean is turned into a CounterpartyOrder (third field 0) so
                    // the own-side adapter can show it next to server-provided orders.
                    val mineList = arrayListOf<CounterpartyOrder>()
                    for (bean in pickedPackets) {
                        mineList.add(
                            CounterpartyOrder(
                                bean.gameInventoryType,
                                bean.gamePlatform,
                                0,
                                bean.orderDetailId,
                                bean.productCoverUrl,
                                bean.productSpecName,
                                bean.productName,
                                bean.quantity,
                            )
                        )
                    }
                    // The pick is only sent when an id exists. On success the new orders are added
                    // to the end of the current list, and the count label shows the new total.
                    mExchangeId?.let {
                        mViewModel.pickedPacket(pickedPackets, it).onEach { rs ->
                            when (rs) {
                                is Resource.Success -> {
                                    mViewBinding.rvMine.visible()
                                    mMinePickedAdapter.addData(mineList)
                                    mViewBinding.tvMinePacket.text =
                                        "我的福袋(${mMinePickedAdapter.data.size})"
                                    mViewBinding.rvMine.isVerticalScrollBarEnabled =
                                        mMinePickedAdapter.data.size > 8
                                }
                                is Resource.ErrorState -> {
                                    rs.error.errorMsg.toast()
                                }
                                else -> {}
                            }
                        }.launchIn(lifecycleScope)
                    }
                }
            }
        // A missing "id" gives 0. A passed bean then overrides it, so args id 5 with a bean id 9
        // gives 9.
        mExchangeId = arguments?.getLong("id", 0)
        mPacketBean?.let {
            mExchangeId = it.id
        }
    }

    /**
     * Null until onCreate runs. The contract ignores the launch input.
     */
    private var mLauncher: ActivityResultLauncher<String>? = null

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer's ticks write into the view binding, so it is stopped together with the view.
        mTimer?.cancel()
        mTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mViewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.rvMine.setPadding(0, 0, 0, 8.dp)
        mViewBinding.rvRival.setPadding(0, 0, 0, 8.dp)
        mViewBinding.rvMine.adapter = mMinePickedAdapter
        mViewBinding.rvRival.adapter = mRivalPickedAdapter
        // A passed bean is rendered at once. Otherwise the current state is fetched by id.
        mPacketBean?.let {
            onPacketExchangeStateChange(it)
        } ?: mExchangeId?.let {
            getPacketExchangeDetails(it.toString())
        }
    }

    /**
     * Each successful fetch re-renders the whole dialog, a success with null data is ignored, and
     * errors are only toasted. Called on first show, after a confirm and on pushed events.
     */
    private fun getPacketExchangeDetails(id: String) {
        mViewModel.getPacketExchangeDetailsById(id).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    result.data?.let {
                        onPacketExchangeStateChange(it)
                    }
                }
                is Resource.ErrorState -> {
                    result.error.errorMsg.toast()
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * A bean without an id is treated as DEFAULT; its status field is changed in place before
     * being read.
     */
    private fun onPacketExchangeStateChange(bean: PacketExchangeBean) {
        if (bean.id == null) {
            bean.status = ExchangeState.DEFAULT.type
        }
        val state = ExchangeState.convert(bean.status)
        mViewBinding.tvSeeOrder.visibility =
            if (state == ExchangeState.DONE) View.VISIBLE else View.GONE
        // Cancel and confirm show together only while the swap is not DONE and either this side
        // has not confirmed or both have. For example, selfConfirmed true with
        // counterpartyConfirmed false hides both and shows the wait label.
        mViewBinding.tvCancel.visibility =
            if (state != ExchangeState.DONE && (!bean.selfConfirmed || bean.counterpartyConfirmed)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        mViewBinding.tvExchange.visibility =
            if (state != ExchangeState.DONE && (!bean.selfConfirmed || bean.counterpartyConfirmed)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        mViewBinding.tvWait.visibility =
            if (bean.selfConfirmed && !bean.counterpartyConfirmed) {
                View.VISIBLE
            } else {
                View.GONE
            }
        mViewBinding.tvLeftTime.visibility =
            if (ExchangeState.DONE == state) {
                View.GONE
            } else {
                View.VISIBLE
            }
        mViewBinding.addLayout.visibility =
            if (bean.selfOrders?.isEmpty() == true) View.VISIBLE else View.GONE
        // The add areas show only when that side's list is non-null and empty. Invisible (not
        // gone) keeps their space in the layout.
        if (bean.selfOrders?.isEmpty() == true) {
            mViewBinding.addLayout.visible()
        } else {
            mViewBinding.addLayout.invisible()
        }
        if (bean.counterpartyOrders?.isEmpty() == true) {
            mViewBinding.rivalAddLayout.visible()
        } else {
            mViewBinding.rivalAddLayout.invisible()
        }
        mViewBinding.rvMine.visibility =
            if (bean.selfOrders?.isNotEmpty() == true) View.VISIBLE else View.GONE
        mViewBinding.rvRival.visibility =
            if (bean.counterpartyOrders?.isNotEmpty() == true) View.VISIBLE else View.GONE
        bean.selfOrders?.let {
            mMinePickedAdapter.setList(it)
        }
        bean.counterpartyOrders?.let {
            mRivalPickedAdapter.setList(it)
        }
        mViewBinding.tvMinePacket.text = "我的福袋(${bean.selfOrders?.size})"
        mViewBinding.tvRivaPacket.text =
            "对方福袋(${bean.counterpartyOrders?.size})"
        // The scroll bar appears with more than 8 own orders or more than 3 counterparty orders.
        mViewBinding.rvMine.isVerticalScrollBarEnabled = (bean.selfOrders?.size ?: 0) > 8
        mViewBinding.rvRival.isVerticalScrollBarEnabled =
            (bean.counterpartyOrders?.size ?: 0) > 3
        // Each click stream is throttled over 300 ms before its action runs.
        mViewBinding.tvExchange.clickFlow()
            .throttleFirst(300L)
            .onEach {
                doExchange()
            }.launchIn(lifecycleScope)
        mViewBinding.tvCancel.clickFlow()
            .throttleFirst(300L)
            .onEach {
                cancelExchange()
            }.launchIn(lifecycleScope)
        mViewBinding.addLayout.clickFlow()
            .throttleFirst(300L)
            .onEach {
                // Opens the picker screen; the result arrives in the callback registered in
                // onCreate.
                mLauncher?.launch("pick")
            }.launchIn(lifecycleScope)

        mViewBinding.tvSeeOrder.clickFlow()
            .throttleFirst(300L)
            .onEach {
                AppFacade.openOrderPage(requireActivity())
            }
            .launchIn(lifecycleScope)

        // DEFAULT and EXCHANGEING restart the countdown from the server's leftTime. CANCEL and
        // TIMEOUT notify the host and close. DONE signals success but keeps the dialog open with
        // the order button.
        when (state) {
            ExchangeState.DEFAULT -> {
                attachTimer(bean.leftTime)
            }
            ExchangeState.CANCEL -> {
                "本次福袋交换已取消".toast()
                lifecycleScope.launch {
                    mActivityViewModel.cancelExchangeFlow.emit(true)
                }
                dismissAllowingStateLoss()
            }
            ExchangeState.TIMEOUT -> {
                "本次福袋交换已超时".toast()
                lifecycleScope.launch {
                    mActivityViewModel.cancelExchangeFlow.emit(true)
                }
                dismissAllowingStateLoss()
            }
            ExchangeState.EXCHANGEING -> {
                attachTimer(bean.leftTime)
            }
            ExchangeState.DONE -> {
                lifecycleScope.launch {
                    mActivityViewModel.exchangeSuccessFlow.emit(true)
                }
            }
            else -> {}
        }
    }

    /**
     * Both lists must be non-empty locally before the confirm request is sent.
     */
    private fun doExchange() {
        if (mMinePickedAdapter.data.isEmpty()) {
            "请点击【选择游戏】选择您想要交换的福袋".toast()
            return
        }
        if (mRivalPickedAdapter.data.isEmpty()) {
            "请等待对方选择福袋".toast()
            return
        }
        mViewModel.doPacketExchange(mExchangeId.toString()).onEach { rs ->
            when (rs) {
                is Resource.Success -> {
                    // An immediate DONE shows the order button and messages the session; any other
                    // result shows the wait label. The re-fetch below then applies the full state
                    // rules over these quick changes.
                    if (rs.data != null && rs.data!!.status == ExchangeState.DONE.type) {
                        mViewBinding.tvSeeOrder.visible()
                        mSessionId?.let {
                            mViewModel.sendPacketExchangeMessage(mSessionId!!)
                        }
                    } else {
                        mViewBinding.tvWait.visible()
                    }
                    mViewBinding.tvExchange.gone()
                    mViewBinding.tvCancel.gone()
                    mExchangeId?.let {
                        getPacketExchangeDetails(mExchangeId.toString())
                    }
                }
                is Resource.ErrorState -> {
                    rs.error.errorMsg.toast()
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Only a successful cancel stops the timer, notifies the host, messages the session and
     * closes; on an error the dialog stays open.
     */
    private fun cancelExchange() {
        mViewModel.cancelPacketExchange(mExchangeId.toString()).onEach { rs ->
            when (rs) {
                is Resource.Success -> {
                    mTimer?.cancel()
                    sendCancelFlow()
                    "本次福袋交换已取消".toast()
                    dismissAllowingStateLoss()
                }
                is Resource.ErrorState -> {
                    rs.error.errorMsg.toast()
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Shared by the manual cancel and the countdown expiry, so both tell the host and the
     * counterparty in the same way.
     */
    private fun sendCancelFlow() {
        lifecycleScope.launch {
            mActivityViewModel.cancelExchangeFlow.emit(true)
        }
        mSessionId?.let {
            mViewModel.sendCancelPacketExchangeMessage(mSessionId!!)
        }
    }

    /**
     * leftTime is in seconds, and ticks come once per second.
     */
    private fun attachTimer(leftTime: Int) {
        // Only one countdown may run; a state refresh restarts it
        mTimer?.cancel()
        mTimer = object : CountDownTimer(leftTime * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes and seconds are each taken modulo 60. For example, 125 s shows 2 and 5,
                // and 3725 s also shows 2 and 5, because 62 minutes rem 60 is 2.
                val minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).rem(60)
                val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).rem(60)
                mViewBinding.tvLeftTime.text = buildSpannedString {
                    append("本次交换剩余时间")
                    color("#333333".intColor()) {
                        append(" $minute ")
                    }
                    append("分")
                    color("#333333".intColor()) {
                        append(" $second ")
                    }
                    append("秒")
                }
            }

            // Expiry on this side is handled like a cancel: the host is notified and a cancel
            // message is sent before the dialog closes.
            override fun onFinish() {
                sendCancelFlow()
                "已超时,自动取消交换".toast()
                dismissAllowingStateLoss()
            }
        }
        mTimer?.start()
    }

    /**
     * Delivered on the main thread. Only pushes whose targetAcid equals this session are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(packetParamHolder: PacketParamHolder) {
        val targetAcid = packetParamHolder.entity.data.params.targetAcid
        val act = packetParamHolder.entity.data.params.act
        if (targetAcid == mSessionId) {
            if (ExchangeAction.convert(act) != ExchangeAction.EXCHANGE_CANCEL) {
                // Any action other than EXCHANGE_CANCEL re-fetches using the exchange id carried
                // by the push, not mExchangeId.
                getPacketExchangeDetails(packetParamHolder.entity.data.params.exchangeId)
            } else {
                "对方已取消福袋交换".toast()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Opens PacketPickedActivity and reads its "data" list back.
     */
    inner class PacketPickContract :
        ActivityResultContract<String, ArrayList<PacketBean>?>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(requireContext(), PacketPickedActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<PacketBean>? {
            // Only result code 100 returns the picked list; any other code gives null, so the
            // callback does nothing.
            if (resultCode == 100) {
                return intent!!.getParcelableArrayListExtra("data")
            }
            return null
        }
    }

    /**
     * Renders both sides' orders: the cover image with rounded corners (radius argument 4), the
     * title, and "platform/spec".
     */
    inner class PickAdapter :
        BaseQuickAdapter<CounterpartyOrder, BaseViewHolder>(R.layout.dialog_packet_exchange_process_listitem) {
        override fun convert(holder: BaseViewHolder, item: CounterpartyOrder) {
            holder.getView<ImageView>(R.id.iv_product).apply {
                corner(requireContext(), R.drawable.fun_shape_corner_bg, item.productCoverUrl, 4)
            }
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_content, "${item.gamePlatform}/${item.productSpecName}")
        }
    }
}
