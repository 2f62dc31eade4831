/*
 * Runs an AI chat screen: a sectioned RecyclerView adapter holds system, history, reply and footer
 * items, and a ViewModel loads the intro, older history on pull-to-refresh, and streamed replies
 * to sent messages. Background results come back as Message objects on a main-thread Handler,
 * which finds the matching binder by message id and feeds it text chunks, game cards or guides. A
 * one-hour IdleTimer clears the history and reply sections and resets the minimum message id, and
 * logging out as a visitor does the same. An autoScroll flag decides whether new content pulls the
 * list to the bottom.
 */
package com.evsazo.game.ui.liaoliao.chat.fragment

import app.util2.UserManager
import recycler.BinderAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.BaseFragment
import app.chat.binder.AssistantReplyBinder
import app.chat.binder.FootBinder
import app.chat.binder.HelloBinder
import app.chat.binder.HistoryBinder
import app.chat.binder.PresetPromptBinder
import app.chat.binder.UserMessageBinder
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.evsazo.game.api.beans.aiChat.ChatGameCard
import com.evsazo.game.api.beans.aiChat.ChatGuide
import com.evsazo.game.api.beans.aiChat.PresetPromptRandom
import com.evsazo.game.busibase.view.ext.putInt
import com.evsazo.game.busibase.view.ext.putLong
import com.evsazo.game.busibase.view.ext.putString
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.liaoliao.chat.BinderChatSection
import com.evsazo.game.ui.liaoliao.chat.BinderChatViewType
import com.evsazo.game.utils.UiUtils
import app.ui.binding.ChatPanelBinding
import app.ext.addPresetPromptView
import app.ext.addVerticalSpacing
import app.ext.keyBoardListener
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import chatlistener.ChatButtonListener
import util.DensityUtils
import app.util2.ToastUtils2
import viewmodel.ChatViewModelFactory

class ChatFragment : BaseFragment() {

    private var _binding: ChatPanelBinding? = null

    /**
     * Throws if read before createContentView or after onDestroyView, because _binding is only
     * non-null between them.
     */
    private val binding get() = _binding!!
    private lateinit var mAdapter: BinderAdapter<BinderChatSection, BinderChatViewType>
    /**
     * Set true when the user sends something or taps the arrow, and set false as soon as they drag
     * the list; scrollToBottom only moves the list while it is true.
     */
    private var autoScroll = false
    private val tipsString = "fCDlhoXlrrnnlLFBSeeUn+aIkA=="
    private val idleTimer = IdleTimer()

    /**
     * Bound to the main looper, so ViewModel work posting from other threads touches the adapter
     * only on the UI thread; msg.what selects the section, arg2 the payload kind, and the
     * "messageId" extra (default 0) the target item.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        // 检查 Fragment 是否仍然附加到 Activity
        if (isAdded && !isDetached && !isRemoving) {
            view
        }
        val type = msg.what
        val messageId = msg.data.getLong("messageId", 0L)
        val chunkType = msg.arg2
        // History items are matched on lastId; chunk kind 2 carries game cards and kind 3 carries
        // guides, both as untyped lists.
        if (type == MessageType.HISTORY.ordinal) {
            mAdapter.getAllItem(BinderChatSection.HISTORY).forEachIndexed { index, item ->
                if (item is HistoryBinder && item.lastId == messageId) {
                    when (chunkType) {
                        2 -> item.addGameCards(msg.obj as List<*>)
                        3 -> item.addGuides(msg.obj as List<*>)
                    }
                    // Adapter position is the section start plus the index inside it; for example,
                    // a HISTORY section starting at 2 with a match at index 3 refreshes position
                    // 5.
                    val pos = mAdapter.getSectionOffset(BinderChatSection.HISTORY) + index
                    mAdapter.notifyItemChanged(pos)
                }
            }
        } else if (type == MessageType.REPLY.ordinal) {
            // Reply binders are matched on timestamp, which holds the agent message id once the
            // send callback has set it; kind 1 is a text chunk and kind 2 is game cards.
            mAdapter.getAllItem(BinderChatSection.REPLY).forEach { item ->
                if (item is AssistantReplyBinder && item.timestamp == messageId) {
                    when (chunkType) {
                        1 -> item.enqueueChunk(msg.obj as String)
                        2 -> item.addGameCards(msg.obj as List<*>)
                    }
                }
            }
        } else if (type == -2 || type == -1 || type == -3) {
            mAdapter.getAllItem(BinderChatSection.REPLY).forEachIndexed { index, item ->
                if (item is AssistantReplyBinder && item.timestamp == messageId) {
                    item.appendMessage(msg.obj as String)
                    item.clearPending()
                }
                val pos = mAdapter.getSectionOffset(BinderChatSection.REPLY) + index
                mAdapter.notifyItemChanged(pos)
            }
        }
        true
    }

    private val chatViewModel: ChatViewModel by viewModels { ChatViewModelFactory() }
    override fun createContentView(): View {
        _binding = ChatPanelBinding.inflate(layoutInflater)
        mAdapter = BinderAdapter<BinderChatSection, BinderChatViewType>().apply {
            // Stable ids let notifyItemChanged refresh a streaming item in place instead of
            // rebinding the whole list.
            setHasStableIds(true)
        }
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val titleHeight = 52
        // Pushes the content below the title bar: 52dp plus the status bar, e.g. 156px + 72px =
        // 228px at density 3.
        UiUtils.setTopMargin(binding.parentLayout, SizeUtils.dp2px(titleHeight.toFloat()) + statusBarHeight)
        // ChatButton 自行监听生命周期
        lifecycle.addObserver(binding.chatButton)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the timer and draining queued messages before _binding is nulled keeps late
        // callbacks from touching a dead view; the observer is removed while binding is still
        // readable.
        idleTimer.cancel()
        // 清理 Handler 消息队列，防止在 Fragment 销毁后继续处理消息
        handler.removeCallbacksAndMessages(null)
        lifecycle.removeObserver(binding.chatButton)
        _binding = null
    }

    override fun initView() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
        // Pull-to-refresh asks for older history; the callback ends the refresh animation whatever
        // the result.
        binding.refreshLayout.setOnRefreshListener {
            chatViewModel.getHistoryMessage {
                binding.refreshLayout.finishRefresh()
            }
        }
        binding.listView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            DensityUtils.prepareRecyclerView(this)
            addVerticalSpacing(SizeUtils.dp2px(15f))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Any manual drag hands control back to the user so streaming output stops
                    // yanking the list down.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        this@ChatFragment.autoScroll = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Re-evaluated on every scroll step, so the arrow tracks the list position
                    // continuously.
                    updateScrollButton(binding.listView)
                }
            })
        }
        binding.imageView.setOnClickListener {
            autoScroll = true
            scrollToBottom()
        }
        // Collected in the view lifecycle scope, so collection stops with the view; post defers
        // the margin change until the current layout pass is done.
        viewLifecycleOwner.lifecycleScope.launch {
            requireActivity().window.keyBoardListener().collect { keyboardHeight ->
                binding.parentLayout.apply {
                    post {
                        if (keyboardHeight == 0) {
                            // 隐藏键盘的逻辑
                            val layoutParams = layoutParams as FrameLayout.LayoutParams
                            layoutParams.bottomMargin = 0
                            this.layoutParams = layoutParams
                            binding.recommendLayout.isVisible = true
                        } else {
                            scrollToBottom()
                            val layoutParams = layoutParams as FrameLayout.LayoutParams
                            // Lifts the panel by the keyboard height minus 55dp; for example, a
                            // 900px keyboard at density 3 gives 900 - 165 = 735px.
                            layoutParams.bottomMargin = keyboardHeight - SizeUtils.dp2px(55f)
                            this.layoutParams = layoutParams
                            binding.recommendLayout.isVisible = false
                        }
                    }
                }
            }
        }
        binding.chatButton.chatButtonListener = object : ChatButtonListener {
            override fun onExpandChanged(isExpanded: Boolean) {
            }

            override fun onSend(text: String) {
                sendTextMessage(text)
                // The keyboard is hidden after sending, which also restores the recommend row
                // through the keyboard listener.
                KeyboardUtils.hideSoftInput(requireActivity())
            }
        }
    }

    override fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun loadData() {
        // Becoming a visitor wipes all conversation items and the minimum id so a later login
        // starts clean; the timer is stopped because there is nothing left to expire.
        UserManager.getInstance().observeLoginState(viewLifecycleOwner) {
            when (it) {
                LoginState.VISITOR -> {
                    mAdapter.clearSection(BinderChatSection.HISTORY)
                    mAdapter.clearSection(BinderChatSection.REPLY)
                    chatViewModel.updateMinMessageId(null)
                    idleTimer.cancel()
                }

                LoginState.LOGIN -> {}
                else -> {}
            }
        }
        // Four callbacks in order: intro header, in-list preset prompts, the recommend row, and an
        // error toast.
        chatViewModel.loadInitData({
            it?.let { rly ->
                chatViewModel.conversationId = rly.avatarUrl
                binding.inputBar.title.text = rly.name
                Glide.with(requireContext()).load(rly.avatarUrl).circleCrop().into(binding.inputBar.avatar)
                // The tips text is kept Base64-encoded and decoded into a String each time the
                // intro loads.
                binding.inputBar.tips.text = String(EncodeUtils.base64Decode(tipsString))
                mAdapter.addItem(BinderChatSection.SYSTEM, HelloBinder(rly))
            }
        }, {
            it?.let {
                mAdapter.addItem(BinderChatSection.SYSTEM, PresetPromptBinder(it, ::sendPresetMessageHandler))
            }
        }, { rly ->
            rly?.let {
                run {
                    binding.recommendLayout.apply {
                        rly.forEachIndexed { i, it ->
                            addPresetPromptView(it, {
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                                ).apply {
                                    // Every chip after the first gets a 9dp start margin, so chips
                                    // are spaced without a leading gap.
                                    if (i > 0) {
                                        marginStart = SizeUtils.dp2px(9f)
                                    }
                                }
                            }, ::sendPresetMessageHandler)
                        }
                    }
                }
            }
            // Added outside the null check, so the footer appears even when no recommendations
            // arrive.
            mAdapter.addItem(BinderChatSection.Foot, FootBinder())
        }, { error ->
            ToastUtils2.showDefaultToast(error)
        })
        val data = chatViewModel.historyMessages
        data.observe(this) {
            it?.let {
                // Each history batch restarts the one-hour idle countdown.
                idleTimer.restart()
                // Each message is inserted at position 0, so a batch [a, b, c] ends up as c, b, a
                // at the top; roles other than user and assistant are skipped.
                it.forEach { m ->
                    if (m.role == "user") {
                        val u = UserMessageBinder(m.content)
                        mAdapter.insertItem(BinderChatSection.HISTORY, u, 0)
                    } else if (m.role == "assistant") {
                        val u = HistoryBinder(chatViewModel.conversationId, ::clickGameCard, ::clickGuide)
                        u.lastId = m.id
                        if (m.content.isNotEmpty()) {
                            u.appendMessage(m.content)
                        }
                        if (m.gameIds?.isNotEmpty() == true) {
                            // Cards and guides load asynchronously and come back through the
                            // handler keyed by m.id, which matches lastId set above.
                            chatViewModel.getChatGameCard(handler, MessageType.HISTORY, m.gameIds.toTypedArray(), m.id)
                        }
                        if (m.gameGuidIds?.isNotEmpty() == true) {
                            chatViewModel.getChatGuide(
                                handler, MessageType.HISTORY, m.gameGuidIds.toTypedArray(), m.id
                            )
                        }
                        mAdapter.insertItem(BinderChatSection.HISTORY, u, 0)
                        // Only assistant messages move the minimum id used for paging older
                        // history.
                        chatViewModel.updateMinMessageId(m.id)
                    }
                }
                // Jumps to the top so the older messages just loaded are in view.
                binding.listView.scrollToPosition(0)
            }
        }
    }

    /**
     * Opens the community page for the card's game, passing the community id as a string and
     * position 0.
     */
    private fun clickGameCard(card: ChatGameCard) {
        val intent = Intent(requireContext(), CommunityActivity::class.java).apply {
            putString("Community_id", card.communityId.toString())
            putInt("gameId", card.gameId)
            putInt("position", 0)
        }
        ContextCompat.startActivity(requireContext(), intent, null)
    }

    /**
     * Opens the guide article, passing its id as a Long under the "aid" key.
     */
    private fun clickGuide(guide: ChatGuide) {
        val intent = Intent(requireContext(), NewsDetailsActivity::class.java).apply {
            putLong("aid", guide.id.toLong())
        }
        startActivity(intent)
    }


    /**
     * Called before each new send: it cancels the running send job and settles only the last reply
     * item.
     */
    private fun cleanupPendingReply() {
        idleTimer.restart()
        chatViewModel.cancelSendJob()
        val msg = mAdapter.getAllItem(BinderChatSection.REPLY).lastOrNull()
        if (msg is AssistantReplyBinder) {
            // A timestamp of 0 means the send callback never delivered an agent id, so the item
            // could never receive chunks; an item that has an id but is unfinished is frozen as it
            // is.
            if (msg.timestamp == 0L) {
                // 尚未拿到 ID 的回复被中断后直接删除
                mAdapter.removeItem(BinderChatSection.REPLY, msg)
            } else if (!msg.finished) {
                msg.clearPending()
                msg.finished = true
            }
        }
    }

    /**
     * The arrow is hidden when the last item is visible and the user is not dragging; with 10
     * items and position 9 visible it hides, and an empty list gives -1 == -1, so it also hides.
     */
    private fun updateScrollButton(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        // Invisible rather than gone: this runs inside the list's layout, where a gone arrow shown
        // again would be laid out at the size it had while gone (0x0) and never laid out again.
        binding.imageView.isInvisible =
            lastVisibleItemPosition == itemCount - 1 && recyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING
    }

    private fun scrollToBottom() {
        if (autoScroll) {
            val count = mAdapter.itemCount - 1
            binding.listView.scrollToPosition(count)
        }
    }

    /**
     * Visitors are sent to login and nothing is added; otherwise the previous reply is settled
     * before the new pair is appended.
     */
    private fun sendPresetMessageHandler(prompt: PresetPromptRandom) {
        autoScroll = true
        if (!UserManager.getInstance().isLoggedIn) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        } else {
            cleanupPendingReply()
            // 添加用户消息预览
            val userContent = prompt.presetPrompt
            mAdapter.addItem(BinderChatSection.REPLY, UserMessageBinder(userContent))
            // 添加系统回复占位项
            var id = 0L
            // The placeholder keeps timestamp 0 until the first callback supplies the agent id;
            // the second lambda lets the ViewModel read that id later, and it returns 0 until
            // then.
            val msg = AssistantReplyBinder(chatViewModel.conversationId!!, ::scrollToBottom, ::clickGameCard, ::clickGuide)
            chatViewModel.sendPresetMessage(handler, prompt.id, { userMessageId, agentMessageId ->
                id = agentMessageId
                msg.timestamp = agentMessageId
                // Both returned ids are passed to updateMinMessageId so paging accounts for the
                // messages just sent.
                chatViewModel.updateMinMessageId(agentMessageId)
                chatViewModel.updateMinMessageId(userMessageId)
            }, {
                return@sendPresetMessage id
            })
            mAdapter.addItem(BinderChatSection.REPLY, msg)
            scrollToBottom()
        }
    }

    /**
     * Same flow as the preset path, but the user's free text is sent and shown instead of a preset
     * prompt.
     */
    private fun sendTextMessage(input: String) {
        autoScroll = true
        if (!UserManager.getInstance().isLoggedIn) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        } else {
            cleanupPendingReply()
            mAdapter.addItem(BinderChatSection.REPLY, UserMessageBinder(input))

            // 添加系统回复占位项
            var id = 0L
            val msg = AssistantReplyBinder(chatViewModel.conversationId, ::scrollToBottom, ::clickGameCard, ::clickGuide)
            chatViewModel.sendUserMessage(handler, input, { userMessageId, agentMessageId ->
                id = agentMessageId
                msg.timestamp = agentMessageId
                chatViewModel.updateMinMessageId(agentMessageId)
                chatViewModel.updateMinMessageId(userMessageId)
            }, {
                return@sendUserMessage id
            })
            mAdapter.addItem(BinderChatSection.REPLY, msg)
            scrollToBottom()
        }
    }

    /**
     * Each restart cancels the previous Timer and starts a new one, so only the latest schedule
     * can fire; the task runs on the Timer thread and posts the clearing to the main handler.
     */
    inner class IdleTimer {

        /**
         * 3,600,000 ms, which is one hour.
         */
        private val interval: Long = 3600_000
        private var timer: Timer? = null

        fun restart() {
            timer?.cancel()
            timer = Timer("aiChatTimer")
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    handler.post {
                        mAdapter.clearSection(BinderChatSection.HISTORY)
                        mAdapter.clearSection(BinderChatSection.REPLY)
                        chatViewModel.updateMinMessageId(null)
                    }
                }
            }, interval)
        }

        fun cancel() {
            timer?.cancel()
        }
    }
}
