/*
 * Runs a chat screen backed by a sectioned BinderAdapter: SYSTEM holds the intro card and preset
 * prompt card, HISTORY holds loaded past messages, REPLY holds the live exchange, and Foot gets an
 * item from the recommend callback. Typed text and presets follow one send path: check login, add
 * the user bubble and a ReplyBinder, then pass the main-thread handler to the view model. The view
 * model's Message objects return through handleMessage, where what, arg1 and arg2 route each
 * payload to the matching binder. An IdleTimer, restarted on each send and each history load,
 * clears HISTORY and REPLY after an hour, and so does a switch to the VISITOR login state.
 * autoScroll is set by sends and by the scroll button, cleared when the user drags, and gates
 * scrollToBottom.
 */
package com.evsazo.game.ui.liaoliao.chat

import aa.f_2
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import binder.BinderItem
import binderadapter.BinderAdapter
import chatbar.ChatBarListener
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.h_2
import com.blankj.utilcode.util.p_2
import com.bumptech.glide.Glide
import com.evsazo.game.api.beans.aiChat.ChatGameCard
import com.evsazo.game.api.beans.aiChat.ChatGuide
import com.evsazo.game.api.beans.aiChat.HistoryMessage
import com.evsazo.game.api.beans.aiChat.PresetPromptRandom
import com.evsazo.game.busibase.view.ext.putInt
import com.evsazo.game.busibase.view.ext.putLong
import com.evsazo.game.busibase.view.ext.putString
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import common.UserSession
import common.ViewLayoutUtils
import databinding.FragmentChatBinding
import ext.ListSpacingHelper
import ext.ViewExtensions
import factory.ChatViewModelFactory
import recycler.RecyclerViewHelper
import toast.ToastUtil
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

class ChatFragment : BaseFragment() {

    /**
     * Nullable so onDestroyView can drop the view tree; everything else reads it through bind,
     * which throws while it is null.
     */
    private var binding: FragmentChatBinding? = null
    /**
     * Created in onCreateView; stable ids are on, so RecyclerView tracks items by id across the
     * section updates below.
     */
    private lateinit var mAdapter: BinderAdapter<BinderChatSection, BinderChatViewType>
    /**
     * True after a send or a scroll-button tap, false once the user starts dragging;
     * scrollToBottom returns early while it is false.
     */
    private var autoScroll = false
    private val viewModelLazy by viewModels<ChatViewModel> { ChatViewModelFactory() }
    /**
     * Base64 of UTF-8 text, decoded into the intro tips label each time a persona arrives.
     */
    private val tipsString: String = "fCDlhoXlrrnnlLFBSeeUn+aIkA=="
    private val idleTimer = IdleTimer()
    /**
     * Bound to the main looper, so view-model messages and the idle timer's clear run on the UI
     * thread; handleMessage always returns true, so every message counts as handled.
     */
    private val handler = Handler(Looper.getMainLooper()) { handleMessage(it) }

    /**
     * Stores the binding and creates the adapter; bind and mAdapter are read by the other methods,
     * so those rely on this having run first. The chat bar observes the fragment lifecycle until
     * onDestroyView removes it.
     */
    override fun onCreateView() = FragmentChatBinding.inflate(layoutInflater).apply {
        binding = this
        mAdapter = BinderAdapter()
        mAdapter.setHasStableIds(true)
        val statusBarHeight = e_2.c()
        ViewLayoutUtils.edgeInsets.applyTopInset(parentLayout, h_2.a(52f) + statusBarHeight)
        lifecycle.addObserver(chatBar)
    }.root

    override fun initView() {
        bind.refreshLayout.E(false)
        bind.refreshLayout.F(true)
        bind.refreshLayout.I { onRefresh(it) }
        bind.listView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            RecyclerViewHelper.applyDefaults(this)
            ListSpacingHelper.addSpacing(this, h_2.a(15f))
        }
        // Dragging turns auto-scroll off, and every scroll event re-checks whether the
        // jump-to-bottom button should show.
        bind.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) autoScroll = false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateScrollButtonVisibility(bind.listView)
            }
        })

        bind.scrollBottomButton.setOnClickListener { onScrollButtonClick(it) }

        // Collects bottom inset values for the view's lifetime; each change is posted, so it
        // applies after the current layout pass.
        viewLifecycleOwner.lifecycleScope.launch {
            ViewExtensions.windowInsetsFlow(requireActivity().window)
                .collect { bottom ->
                    val layout = bind.parentLayout
                    layout.post {
                        // The cast needs parentLayout to sit in a FrameLayout; any other parent
                        // type throws ClassCastException here.
                        val layoutParams = layout.layoutParams as FrameLayout.LayoutParams
                        // Zero restores a zero margin and shows the recommend row; any other value
                        // tries scrollToBottom, sets the margin to the inset minus h_2.a(55f) and
                        // hides the row.
                        if (bottom == 0) {
                            layoutParams.bottomMargin = 0
                            layout.layoutParams = layoutParams
                            bind.recommendLayout.isVisible = true
                        } else {
                            scrollToBottom()
                            layoutParams.bottomMargin = bottom - h_2.a(55f)
                            layout.layoutParams = layoutParams
                            bind.recommendLayout.isVisible = false
                        }
                    }

                }
        }
        // Focus changes are ignored; a send goes through sendMessage and then passes the activity
        // to p_2.e.
        bind.chatBar.setChatButtonListener(object : ChatBarListener {
            override fun onInputFocusChanged(hasFocus: Boolean) {
            }

            override fun onSendClick(text: String) {
                sendMessage(text)
                p_2.e(requireActivity())
            }
        })
    }

    override fun onLazyInit() {

    }

    /**
     * bindObservers takes four callbacks in order: persona, preset prompt list, recommend row, and
     * error text shown as a toast.
     */
    override fun observeData() {
        UserSession.instance.observeLoginState(viewLifecycleOwner) { onLoginStateChanged(it) }
        getChatViewModel().bindObservers(
            { persona ->
                persona?.let {
                    getChatViewModel().setAvatarUrl(it.avatarUrl)
                    bind.introLayout.nameText.text = it.name
                    Glide.with(requireContext())
                        .load(it.avatarUrl)
                        .f()
                        .into(bind.introLayout.avatarImage)

                    bind.introLayout.tipsText.text =
                        String(EncodeUtils.base64Decode(tipsString), Charsets.UTF_8)
                    // Each non-null persona emission adds another IntroduceBinder to SYSTEM;
                    // nothing removes an earlier one.
                    mAdapter.addItem(BinderChatSection.SYSTEM, IntroduceBinder(it))
                }
            },
            { presetRandoms ->
                presetRandoms?.let {
                    mAdapter.addItem(
                        BinderChatSection.SYSTEM,
                        PresetPromptsBinder(it, { random ->
                            sendPresetMessageHandler(
                                random
                            )
                        })
                    )
                }
            },
            { presetRandoms ->
                presetRandoms?.let { random ->
                    val layout = bind.recommendLayout
                    // The first chip gets no start margin and each later one gets h_2.a(9f), so
                    // three items give 0 and then that spacing twice.
                    random.forEachIndexed { index, item ->
                        ViewExtensions.addPresetView(layout, item, {
                            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            if (index > 0) params.marginStart = h_2.a(9f)
                            params
                        }, {
                            sendPresetMessageHandler(it)
                        })
                    }
                }
                // Added even when the list is null, since it sits outside the let block.
                mAdapter.addItem(BinderChatSection.Foot, FootBinder())
            },
            {
                ToastUtil.show(it)
            })
        getChatViewModel().historyMessages().observe(viewLifecycleOwner) { messages ->
            messages?.let {
                renderHistory(messages)
            }
        }
    }


    /**
     * Cancelling the timer and all handler messages (null token) stops streamed updates and the
     * idle clear from reaching the adapter after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        idleTimer.cancelIdleTimer()
        handler.removeCallbacksAndMessages(null)
        // Must run before binding is nulled, because bind throws afterwards.
        lifecycle.removeObserver(bind.chatBar)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private val bind: FragmentChatBinding
        get() = binding!!

    private fun getChatViewModel() = viewModelLazy

    /**
     * what is a MessageType ordinal or a negative code, arg1 is the message id, and arg2 gives
     * obj's kind: 1 String content, 2 a ChatGameCard list, 3 a ChatGuide list. For example,
     * what=REPLY.ordinal, arg1=42, arg2=1, obj="Hi" sets the content of ReplyBinder 42.
     */
    private fun handleMessage(message: Message): Boolean {
        message.run {
            when (what) {
                // Adapter position is section start plus index; with HISTORY starting at 1, the
                // match at index 2 refreshes position 3. A matching binder with another arg2 is
                // still refreshed.
                MessageType.HISTORY.ordinal -> {
                    mAdapter.getAllItem(BinderChatSection.HISTORY).forEachIndexed { index, binder ->
                        (binder as BinderItem).run {
                            if (this is HistoryBinder && id == message.arg1) {
                                // arg2 tells which kind of payload obj carries
                                when (arg2) {
                                    2 -> setGameCards(obj as List<ChatGameCard>)
                                    3 -> setGuides(obj as List<ChatGuide>)
                                }
                                mAdapter.run {
                                    val pos = getSectionStart(BinderChatSection.HISTORY) + index
                                    notifyItemChanged(pos)
                                }
                            }
                        }
                    }
                }

                // This branch only updates binder state; it sends no adapter notification.
                MessageType.REPLY.ordinal -> {
                    mAdapter.getAllItem(BinderChatSection.REPLY).forEach { binder ->
                        if (binder is ReplyBinder && binder.messageId == message.arg1) {
                            when (arg2) {
                                2 -> binder.setGameCards(obj as List<ChatGameCard>)
                                3 -> binder.setGuides(obj as List<ChatGuide>)
                                1 -> binder.setContent(obj as String)
                            }
                        }

                    }
                }

                -1 -> {
                    // The matching binder gets the final text appended and its streaming finished;
                    // notifyItemChanged runs for every REPLY position, matched or not.
                    mAdapter.getAllItem(BinderChatSection.REPLY).forEachIndexed { index, binder ->
                        if (binder is ReplyBinder && binder.messageId == message.arg1) {
                            binder.appendContent(obj as String)
                            binder.finishStreaming()
                        }
                        mAdapter.run {
                            val pos = getSectionStart(BinderChatSection.REPLY) + index
                            notifyItemChanged(pos)
                        }
                    }
                }

                -2, -3 -> {
                    // Handled the same way as -1.
                    mAdapter.getAllItem(BinderChatSection.REPLY).forEachIndexed { index, binder ->
                        if (binder is ReplyBinder && binder.messageId == message.arg1) {
                            binder.appendContent(obj as String)
                            binder.finishStreaming()
                        }
                        mAdapter.run {
                            val pos = getSectionStart(BinderChatSection.REPLY) + index
                            notifyItemChanged(pos)
                        }
                    }
                }

            }

        }
        return true
    }

    /**
     * Only VISITOR clears the chat; null and every other state return at once.
     */
    private fun onLoginStateChanged(state: LoginState?) {
        if (state != LoginState.VISITOR) return
        mAdapter.clearSection(BinderChatSection.HISTORY)
        mAdapter.clearSection(BinderChatSection.REPLY)
        getChatViewModel().setCurrentMessageId(null)
        idleTimer.cancelIdleTimer()
    }

    private fun onRefresh(it: f_2) {
        // The callback passed to refreshHistory calls r on the refresh layout whenever the view
        // model invokes it.
        getChatViewModel().refreshHistory { bind.refreshLayout.r() }
    }

    private fun onScrollButtonClick(v: View) {
        autoScroll = true
        scrollToBottom()
    }

    /**
     * Before each send: restarts the idle timer and clears the view model's pending reply, then
     * checks the last REPLY item. A ReplyBinder with id 0 is passed to insertItem again. One with
     * an id that is not done has streaming finished and loading set. Any other last item, such as
     * a user bubble, is left alone.
     */
    private fun prepareReplyBinder() {
        idleTimer.startIdleTimer()
        getChatViewModel().clearPendingReply()
        mAdapter.getAllItem(BinderChatSection.REPLY).lastOrNull()?.let {
            val binder = it as? ReplyBinder ?: return@let
            when (binder.messageId == 0) {
                true -> mAdapter.insertItem(BinderChatSection.REPLY, binder)
                else -> if (!binder.isDone()) {
                    binder.finishStreaming()
                    binder.setLoading(true)
                }
            }
        }
    }

    /**
     * The community id is sent as a string, the game id as an int, and position is always 0.
     */
    private fun clickGameCard(card: ChatGameCard) {
        val ctx = requireContext()
        val intent = Intent(requireContext(), CommunityActivity::class.java)
        intent.putString("Community_id", card.communityId.toString())
        intent.putInt("gameId", card.gameId)
        intent.putInt("position", 0)
        ContextCompat.startActivity(ctx, intent, null)
    }

    /**
     * The guide id is passed under the "aid" key.
     */
    private fun clickGuide(guide: ChatGuide) {
        val intent = Intent(requireContext(), NewsDetailsActivity::class.java)
        intent.putLong("aid", guide.id)
        startActivity(intent)
    }

    private fun scrollToBottom() {
        if (!autoScroll) return
        // Targets the last adapter position across all sections.
        bind.listView.scrollToPosition(mAdapter.itemCount - 1)
    }

    /**
     * Hidden only when the last item is visible and no drag is under way. With 10 items, last
     * visible 9 hides it and last visible 7 shows it. With an empty list, NO_POSITION (-1) equals
     * 0 - 1, so it stays hidden.
     */
    private fun updateScrollButtonVisibility(it: RecyclerView) {
        val layoutManager: LinearLayoutManager = it.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition: Int =
            layoutManager.findLastVisibleItemPosition()
        val itemCount: Int = it.adapter?.itemCount ?: 0
        if (lastVisibleItemPosition == itemCount - 1 && it.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
            bind.scrollBottomButton.isGone = true
        } else {
            bind.scrollBottomButton.isVisible = true
        }
    }

    /**
     * Inner so the timer thread can post to the fragment's main-thread handler; clearChatData runs
     * on the UI thread, not on the timer thread.
     */
    inner class IdleTimer {
        private var timer: Timer? = null

        /**
         * 3,600,000 ms is 60 minutes.
         */
        private val idleTimeoutMillis = 3600000L

        fun startIdleTimer() {
            // Cancelling first leaves at most one pending clear, so each start pushes the deadline
            // a full hour ahead.
            timer?.cancel()
            timer = Timer("aiChatTimer").apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        handler.post {
                            clearChatData()
                        }
                    }
                }, idleTimeoutMillis)
            }
        }

        fun cancelIdleTimer() {
            timer?.cancel()
        }
    }

    /**
     * Leaves SYSTEM and Foot items in place and resets the current message id.
     */
    private fun clearChatData() {
        mAdapter.clearSection(BinderChatSection.HISTORY)
        mAdapter.clearSection(BinderChatSection.REPLY)
        getChatViewModel().setCurrentMessageId(null)
    }

    /**
     * Mirrors sendMessage but calls requestPreset with the prompt's id and asserts the session id
     * is non-null. autoScroll is set even when the login screen opens instead.
     */
    private fun sendPresetMessageHandler(presetPrompt: PresetPromptRandom) {
        autoScroll = true
        if (!UserSession.instance.isLoggedIn()) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            return
        }
        prepareReplyBinder()
        mAdapter.addItem(BinderChatSection.REPLY, UserMessageBinder(presetPrompt.presetPrompt))
        val replyBinder = ReplyBinder(
            getChatViewModel().currentSessionId()!!,
            { scrollToBottom() }, { clickGameCard(it) }, { clickGuide(it) })
        // Shared by both lambdas: the first stores the id the view model reports, the second hands
        // it back, and reads 0 until then.
        var result = 0
        getChatViewModel().requestPreset(
            handler, presetPrompt.id, { type, messageId ->
                result = messageId
                replyBinder.setMessageId(messageId)
                getChatViewModel().setCurrentMessageId(type)
                getChatViewModel().setCurrentMessageId(messageId)
            }, { result }
        )
        // Added after the user bubble, so the reply always sits below the message it answers.
        mAdapter.addItem(BinderChatSection.REPLY, replyBinder)
        scrollToBottom()
    }

    private fun sendMessage(text: String) {
        autoScroll = true
        if (!UserSession.instance.isLoggedIn()) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            return
        }
        prepareReplyBinder()
        mAdapter.addItem(BinderChatSection.REPLY, UserMessageBinder(text))
        val replyBinder = ReplyBinder(
            getChatViewModel().currentSessionId(),
            { scrollToBottom() }, { clickGameCard(it) }, { clickGuide(it) })
        var result = 0
        // Same id handshake as the preset path; the second lambda returns the latest stored
        // messageId.
        getChatViewModel().requestChat(
            handler, text, { type, messageId ->
                result = messageId
                replyBinder.setMessageId(messageId)
                getChatViewModel().setCurrentMessageId(type)
                getChatViewModel().setCurrentMessageId(messageId)
            }, { result }
        )
        mAdapter.addItem(BinderChatSection.REPLY, replyBinder)
        scrollToBottom()
    }

    /**
     * Each message is inserted at HISTORY index 0, so the array's order is reversed: [a, b, c]
     * ends as c, b, a. Roles other than "user" and "assistant" are skipped.
     */
    private fun renderHistory(messages: Array<HistoryMessage>?) {
        if (messages == null) return
        idleTimer.startIdleTimer()
        messages.forEach {
            when (it.role) {
                "user" -> mAdapter.addItemAt(
                    BinderChatSection.HISTORY, UserMessageBinder(it.content), 0
                )

                "assistant" -> {
                    val replyBinder = HistoryBinder(
                        getChatViewModel().currentSessionId(),
                        { clickGameCard(it) }, { clickGuide(it) })
                    replyBinder.setMessageId(it.id)
                    if (it.content.isNotEmpty()) replyBinder.setContent(it.content)
                    // Cards and guides are fetched separately and arrive later through
                    // handleMessage's HISTORY branch, matched by this message's id.
                    if (!it.gameIds.isNullOrEmpty()) getChatViewModel().bindCards(
                        handler,
                        MessageType.HISTORY, it.gameIds.toTypedArray(), it.id
                    )
                    if (!it.gameGuidIds.isNullOrEmpty()) getChatViewModel().bindGuides(
                        handler,
                        MessageType.HISTORY, it.gameGuidIds.toTypedArray(), it.id
                    )
                    mAdapter.addItemAt(BinderChatSection.HISTORY, replyBinder, 0)
                    // After the loop, the current id is that of the last assistant message in the
                    // array.
                    getChatViewModel().setCurrentMessageId(it.id)
                }
            }
        }
        // Jumps to adapter position 0 whatever autoScroll holds.
        bind.listView.scrollToPosition(0)
    }
}
