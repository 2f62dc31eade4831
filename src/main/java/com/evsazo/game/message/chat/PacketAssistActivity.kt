/*
 * Lists a packet assistant's session as cards. The session id comes from the intent and is passed
 * to ConversationViewModel.loadMessages. Each message the view model then returns has its
 * attachStr parsed into an IMPacketParamEntity, gets that message's time, and is added to
 * PacketAdapter. A tap on a card or on its tv_check view is routed by the entity's router string,
 * either to a P2P chat or to the order list. While the screen is started, the session is
 * registered as the chatting account, and onStop and onDestroy clear it again when logged in.
 */
package com.evsazo.game.message.chat

import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.ViewModelActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.busibase.bean.nim.IMPacketParamEntity
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.message.ConversationViewModel
import com.evsazo.game.message.IMManager
import com.evsazo.game.ui.shop.OrderNewActivity
import app.ui.binding.LinearInflateBinding
import app.ui.binding.RecyclerContainerBinding
import app.ui.binding.SwitcherBinding
import app.util.JsonParser
import app.chat2.ChatNavigatorImpl

class PacketAssistActivity : ViewModelActivity() {

    val viewModel: ConversationViewModel by viewModels()
    private lateinit var binding: RecyclerContainerBinding
    /**
     * If no id extra is present, no messages are loaded and no chatting account is set.
     */
    val mSessionId: String? by lazy { intent.getStringExtra("id") }
    private val sessionName: String? by lazy { intent.getStringExtra("name") }
    /**
     * Set by updateFooter, and true when the last item is not fully visible.
     */
    private var canScrollToEnd = false

    val packetAdapter: PacketAdapter by lazy {
        PacketAdapter().apply {
            // Child clicks on tv_check run the same routing as a tap on the whole row.
            addChildClickViewIds(R.id.tv_check)
            setOnItemChildClickListener { adapter, view, position ->
                onPacketItemClick(adapter, position)
            }
            setOnItemClickListener { adapter, view, position ->
                onPacketItemClick(adapter, position)
            }

        }
    }

    override fun initView() {
        binding = RecyclerContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleLayout.tvTitle.text = "福袋交换助手"
        binding.titleLayout.divider.gone()

        binding.recyclerView.adapter = packetAdapter
        mSessionId?.let {
            viewModel.loadMessages(it, 1000)
        }

        viewModel.getMessages().observe(this) { onMessagesLoaded(it) }
        // Gives only the first card an 8dp top gap.
        binding.recyclerView.addItemDecoration(PacketAssistTopSpaceDecoration())

    }

    override fun initListener() {
        binding.titleLayout.ivBack.setOnClickListener(::onBackClicked)
    }

    override fun onStart() {
        super.onStart()
        // Marks this P2P session as the one being viewed once the screen starts; onStop and
        // onDestroy reset it to none.
        mSessionId?.let { ChatRepo.setChattingAccount(it, SessionTypeEnum.P2P) }
    }

    override fun onStop() {
        // The account is cleared only while logged in. The same reset in onDestroy covers the case
        // where the screen is destroyed without a matching stop.
        if (IMManager.isLoggedIn()) {
            NIMClient.getService(MsgService::class.java).setChattingAccount(
                MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None
            )
        }
        super.onStop()
    }

    override fun onDestroy() {
        if (IMManager.isLoggedIn()) {
            NIMClient.getService(MsgService::class.java).setChattingAccount(
                MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None
            )
        }
        super.onDestroy()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    // Adds a transparent footer only when the list does not fit on screen.
    private fun updateFooter() {
        // This needs a finished layout, which is why it runs from a post. For example, with 10
        // items and position 6 as the last fully visible one, 6 < 9, so a footer is added. If the
        // last fully visible position is 9, nothing is added.
        val layoutManager =
            binding.recyclerView.layoutManager as LinearLayoutManager
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        val lastItem = layoutManager.itemCount - 1
        canScrollToEnd = lastVisible < lastItem
        if (canScrollToEnd) {
            val footer = LinearInflateBinding.inflate(layoutInflater).root
            footer.setBackgroundColor(Color.TRANSPARENT)
            packetAdapter.addFooterView(footer)
        }
    }

    private fun onPacketItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The cast assumes the adapter holds IMPacketParamEntity rows, which packetAdapter does.
        val data = adapter.data[position] as IMPacketParamEntity
        val router = data?.data?.router
        // Router strings other than the two handled here do nothing.
        if (router == "PRIVATE_MESSAGE_PAGE") {
            ChatNavigatorImpl.openP2pChat(this, data.data.params.targetAcid)
        } else if (router == "BLIND_BOX_ORDER_LIST_FINISHED") {
            // Opens the order list with index 1 and finish set to true as extras.
            startActivityEx(
                OrderNewActivity::class.java,
                "index" to 1,
                "finish" to true
            )
        }
    }

    private fun onMessagesLoaded(messages: List<IMMessage>) {
        // An empty result shows the empty view and skips the footer check.
        if (messages.isEmpty()) {
            packetAdapter.setEmptyView(SwitcherBinding.inflate(layoutInflater).root)
            return
        }
        val packets = ArrayList<IMPacketParamEntity>()
        for (message in messages) {
            // Messages whose attachment does not parse to an entity with data are dropped.
            val packet: IMPacketParamEntity? =
                JsonParser.getInstance().fromJson(message.attachStr, IMPacketParamEntity::class.java)
            if (packet?.data != null) {
                packet.data.time = message.time
                packets.add(packet)
            }
        }
        // addData appends, so every emission of the messages data adds its packets after the rows
        // already shown.
        packetAdapter.addData(packets)
        binding.recyclerView.post(::updateFooter)
    }
}
