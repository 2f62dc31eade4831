/*
 * Shows a centered, fixed-width dialog with the details of one packet exchange, looked up by the
 * "exchangeId" argument. initView is run from onViewCreated. It styles two grid lists and wires
 * the close icon. It then collects the view model's details flow in lifecycleScope. A successful
 * result fills the first list with the user's own orders and the second with the counterparty's
 * orders, and shows the counterparty's nickname and avatar. Both lists use
 * CounterpartyOrderAdapter, which draws each order's cover, title and platform/spec line.
 */
package com.evsazo.game.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.binding.UserItemBinding
import util.DensityUtils
import app.util.ScreenUtils
import resource.Resource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatPacketViewModel
import com.evsazo.game.R
import com.evsazo.game.busibase.base.BaseVbFragment
import com.evsazo.game.busibase.bean.CounterpartyOrder
import com.evsazo.game.busibase.view.circle
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.decoration.GridItemDecoration
import com.evsazo.game.busibase.view.ext.clickFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PacketExchangeDetailsDialogFragment: BaseVbFragment<UserItemBinding>() {


    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun width(): Int {
        return DensityUtils.dp2px(343)
    }

    override fun height(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * Both cancel hooks return false, so the close icon wired in initView is the dismissal path
     * this class sets up.
     */
    override fun cancelOutside(): Boolean {
        return false
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Passing false stops inflate from adding the root to container itself.
        return UserItemBinding.inflate(inflater, container, false)
    }

    /**
     * Read once, on first access. It is null when no "exchangeId" argument was supplied.
     */
    val exchangeId by lazy { arguments?.getString("exchangeId") }
    /**
     * The viewModels delegate scopes this view model to this fragment.
     */
    val chatViewModel by viewModels<ChatPacketViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        mViewBinding.apply {
            // Both lists get the same 6 dp transparent gaps between cells, and no line after the
            // last row.
            firstList.addItemDecoration(
                GridItemDecoration.Builder(requireContext())
                    .setHorizontalSpan(ScreenUtils.dp2px(6.0f))
                    .setVerticalSpan(ScreenUtils.dp2px(6.0f))
                    .setColorResource(com.netease.yunxin.kit.chatkit.ui.R.color.color_transparent)
                    .setShowLastLine(false)
                    .build()
            )

            secondList.addItemDecoration(
                GridItemDecoration.Builder(requireContext())
                    .setHorizontalSpan(ScreenUtils.dp2px(6.0f))
                    .setVerticalSpan(ScreenUtils.dp2px(6.0f))
                    .setColorResource(com.netease.yunxin.kit.chatkit.ui.R.color.color_transparent)
                    .setShowLastLine(false)
                    .build()
            )

            // Collected in lifecycleScope, so the click flow stops when the fragment's lifecycle
            // is destroyed.
            ivClose.clickFlow().onEach {
                dismissAllowingStateLoss()
            }.launchIn(lifecycleScope)

            // The first list holds the user's own orders and the second the counterparty's. Each
            // gets its own adapter instance and an 8 dp right margin.
            firstList.apply {
                adapter = CounterpartyOrderAdapter().apply {
                    setOnItemClickListener { adapter, view, position ->

                    }
                }
                DensityUtils.setMargins(this, 0, 0, DensityUtils.dp2px(8), 0)
            }

            secondList.apply {
                adapter = CounterpartyOrderAdapter().apply {
                    setOnItemClickListener { adapter, view, position ->

                    }
                }
                DensityUtils.setMargins(this, 0, 0, DensityUtils.dp2px(8), 0)
            }

            // A null id is passed on as an empty string. Each emitted Resource is handled in
            // lifecycleScope.
            chatViewModel.getPacketExchangeDetailsById(exchangeId ?: "")
                .onEach {
                    when (it) {
                        is Resource.Success -> {
                            // addData appends to the adapter's current items rather than replacing
                            // them.
                            it.data?.let { bean ->
                                bean.selfOrders?.let { list ->
                                    (mViewBinding.firstList.adapter as BaseQuickAdapter<CounterpartyOrder, BaseViewHolder>).addData(list)
                                }
                                // Either list may be null. In that case its adapter is left
                                // unchanged while the header is still filled.
                                bean.counterpartyOrders?.let { list ->
                                    (mViewBinding.secondList.adapter as BaseQuickAdapter<CounterpartyOrder, BaseViewHolder>).addData(list)
                                }
                                mViewBinding.nicknameText.text = bean.exchangeNickName
                                mViewBinding.ivAvatar.circle(requireContext(), R.mipmap.bg_avatar, bean.exchangeAvatar)

                            }
                        }

                        is Resource.Error -> {

                        }

                        else -> {

                        }
                    }
                }.launchIn(lifecycleScope)
        }
    }


    /**
     * Binds each CounterpartyOrder into the chat_packet_item_show layout.
     */
    class CounterpartyOrderAdapter : BaseQuickAdapter<CounterpartyOrder, BaseViewHolder>(R.layout.chat_packet_item_show) {

        override fun convert(holder: BaseViewHolder, item: CounterpartyOrder) {
            // Loads the cover URL into the icon with 4 rounded corners, using ic_default_2_1 as
            // the default drawable.
            holder.getView<ImageView>(R.id.icon).corner(
                holder.itemView.context,
                R.drawable.ic_default_2_1,
                item.productCoverUrl,
                4 // 圆角弧度
            )
            holder.setText(cn.smssdk.gui.R.id.tv_title, item.title)
            // Joins two fields with a slash, for example "PC/Standard". A null field prints as
            // "null" through the string template.
            holder.setText(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content, "${item.gamePlatform}/${item.productSpecName}")
        }
    }
}
