/*
 * Shows an AI chat conversation as a full-screen dialog anchored to the bottom of the screen. Its
 * arguments carry a scene, optional game and product ids and a bootstrap response, and
 * onViewCreated loads the first data, builds the sectioned list and registers the observers.
 * History pages arrive through historyResult and go into the HISTORY section. Each sent message
 * adds a user bubble and a streaming reply bubble to the REPLY section. Streamed text, game cards,
 * references and errors come back as Messages on the main-thread handler and are routed to the
 * binder whose id matches.
 */
package com.evsazo.game.ui.liaoliao.chat.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.evsazo.game.api.beans.aiChat.BootStrapResponse
import com.evsazo.game.api.beans.aiChat.ChatGameCard
import com.evsazo.game.api.beans.aiChat.SceneMessageSendRequest
import com.evsazo.game.busibase.view.ext.putInt
import com.evsazo.game.busibase.view.ext.putLong
import com.evsazo.game.busibase.view.ext.putString
import com.evsazo.game.ext.SseData
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.liaoliao.chat.BinderChatSection
import com.evsazo.game.ui.liaoliao.chat.BinderChatViewType
import com.evsazo.game.ui.liaoliao.chat.fragment.MessageType
import chatlistener.ChatButtonListener
import app.chat.binder.ChatSceneReplyBinder
import app.chat.binder.FootBinder
import app.chat.binder.HelloGuideBinder
import app.chat.binder.HistoryBinder2
import app.chat.binder.UserMessageBinder
import app.ext.addVerticalSpacing
import app.ext.keyBoardListener
import app.ui.binding.ChatListBinding
import app.util2.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.util2.ToastUtils2
import recycler.BinderAdapter
import resource.Resource
import viewmodel.ChatViewModelFactory

class ChatDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; getBinding throws if it is called outside
     * that window.
     */
    private var binding: ChatListBinding? = null

    /**
     * Created in initView, so the handler and the observers can only touch it once onViewCreated
     * has run.
     */
    private lateinit var adapter: BinderAdapter<BinderChatSection, BinderChatViewType>

    private val viewModel by viewModels<ChatDialogVm> { ChatViewModelFactory() }

    /**
     * Arguments are read lazily on first use, and absent keys fall back to the defaults given
     * here.
     */
    private val scene by lazy {
        requireArguments().getString("scene", "NEWS")
    }

    /**
     * -1 means no game was given, because newInstance only stores the key when the id is non-null;
     * sendUserMessageHandler sends -1 as null.
     */
    private val gameId by lazy {
        requireArguments().getLong("gameId", -1L)
    }

    private val bootStrapResponse by lazy {
        BundleCompat.getParcelable(requireArguments(), "BootStrapResponse", BootStrapResponse::class.java)
    }

    private val productId by lazy {
        requireArguments().getLong("productId", -1L)
    }

    /**
     * Decoded with Base64 in bindBootStrapInfo and shown as the tips text in the title bar.
     */
    private val tipsString = "fCDlhoXlrrnnlLFBSeeUn+aIkA=="

    /**
     * Drops any message that arrives once the fragment is detached, being removed or has no view,
     * so the adapter and binding are not touched after teardown; returning true marks every
     * message as handled.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (!isAdded || isDetached || isRemoving || view == null)
            return@Handler true
        val what = it.what
        val messageId = it.data.getLong("messageId", 0L)
        // arg2 picks the payload kind: 1 is a streamed text chunk in obj as a String, 2 is a game
        // card list and 3 is a reference list.
        val listType = it.arg2
        // History bubbles are matched by timestamp, which the history observer sets to the message
        // id, and the changed row is notified at the section start plus its index.
        if (what == MessageType.HISTORY.ordinal) {
            val allItem = adapter.getAllItem(BinderChatSection.HISTORY)
            for ((index, item) in allItem.withIndex()) {
                if (item is HistoryBinder2 && item.timestamp == messageId) {
                    when (listType) {
                        2 -> {
                            (it.obj as List<*>).also selected@{ list ->
                                item.collectGameCards(list)
                            }
                        }

                        3 -> {
                            (it.obj as List<*>).also selected@{ list ->
                                item.collectReferences(list)
                            }
                        }
                    }
                    val position = adapter.getSectionStart(BinderChatSection.HISTORY)
                    adapter.notifyItemChanged(position + index)
                }
            }
        } else if (what == MessageType.REPLY.ordinal) {
            val allItem = adapter.getAllItem(BinderChatSection.REPLY)
            for (item in allItem) {
                if (item is ChatSceneReplyBinder && item.getReplyId() == messageId) {
                    when (listType) {
                        1 -> {
                            (it.obj as String).also selected@{ text ->
                                item.enqueueMessage(text)
                            }
                        }

                        2 -> {
                            (it.obj as List<*>).also selected@{ list ->
                                item.setGameCards(list)
                            }
                        }

                        3 -> {
                            (it.obj as List<*>).also selected@{ list ->
                                item.setReferences(list)
                            }
                        }
                    }
                }
            }
        } else if (what == -2 || what == -1 || what == -3) {
            val allItem = adapter.getAllItem(BinderChatSection.REPLY)
            for ((index, item) in allItem.withIndex()) {
                if (item is ChatSceneReplyBinder && item.getReplyId() == messageId) {
                    (it.obj as String).also { errorMsg ->
                        item.showError(errorMsg)
                    }
                    item.reset()
                }
                val position = adapter.getSectionStart(BinderChatSection.REPLY)
                adapter.notifyItemChanged(position + index)
            }
        }
        return@Handler true
    }

    /**
     * 下拉刷新数据
     */
    private fun onRefreshRequested() {
        viewModel.getHistoryMessage(scene)
    }

    /**
     * Bound to the avatar view in onCreateView; dismissAllowingStateLoss does not throw if the
     * state was already saved.
     */
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * 停止流 , 刷新文字显示
     */
    private fun refreshReplyPlaceholder() {
        // Cancels the running stream before it inspects the last reply bubble.
        viewModel.cancelJob()
        val last = adapter.getAllItem(BinderChatSection.REPLY).lastOrNull()
        if (last is ChatSceneReplyBinder) {
            val replyId = last.getReplyId()
            // Reply id 0 means no id was ever delivered for this bubble, so the empty placeholder
            // is removed. Otherwise an unfinished stream is reset and marked finished, so it no
            // longer waits for text.
            if (replyId == 0L) {
                adapter.remove(BinderChatSection.REPLY, last)
            } else {
                if (!last.isStreamFinished()) {
                    last.reset()
                    last.setStreamFinished(true)
                }
            }
        }
    }

    private fun checkLike(messageId: Long, position: Long, likeFeedback: Boolean) {
        // Feedback is sent only when both ids are positive. A like sends feedBack with "1", and
        // withdrawing a like cancels the feedback.
        if (messageId <= 0L || position <= 0L) return
        if (likeFeedback) {
            viewModel.feedBack(messageId, position, "1", null, null)
        } else {
            viewModel.feedBackCancel(messageId, position)
        }
    }

    private fun checkUnkList(messageId: Long, position: Long, unLikeFeedback: Boolean) {
        if (messageId <= 0L || position <= 0L) return
        if (unLikeFeedback) {
            // The reasons dialog opens only if the bootstrap response has dislike reasons;
            // otherwise the elvis return exits without doing anything.
            ChatFeedbackDialogFragment.newInstance(
                bootStrapResponse?.dislikeFeedbackReasons ?: return,
                messageId,
                position
            ).show(childFragmentManager, "ChatFeedbackDialogFragment")
        } else {
            viewModel.feedBackCancel(messageId, position)
        }
    }

    private fun clickGameCard(card: ChatGameCard) {
        // Any CommunityActivity already in the stack is finished before a new one is started for
        // this card.
        if (ActivityUtils.isActivityExistsInStack(CommunityActivity::class.java)) {
            ActivityUtils.finishActivity(CommunityActivity::class.java, true)
        }
        ContextCompat.startActivity(
            requireContext(),
            Intent(requireContext(), com.evsazo.game.ui.activity.CommunityActivity::class.java)
                .putString("Community_id", "${card.communityId}")
                .putInt("gameId", card.gameId)
                .putInt("position", 0),
            null
        )
        // Tracks the click with the game id as a JSON extra; for example, game 12 gives
        // {"game_id":12}.
        com.evsazo.game.helper.BiTrackReporter.trackWithExtra(
            com.evsazo.game.api.beans.track.BITrackItem.GAME,
            com.evsazo.game.api.beans.track.BITrackPage.AI_CHAT,
            com.evsazo.game.api.beans.track.BITrackEvent.CLICK,
            JSONObject(mapOf("game_id" to card.gameId)).toString()
        )
    }

    private fun clickReference(reference: SseData.Reference) {
        // WEB opens the document URL in WebActivity, NEWS and GUIDE both open NewsDetailsActivity
        // with the id as "aid", and any other type opens nothing.
        val intent = when (reference.type) {
            "WEB" -> {
                Intent(requireContext(), WebActivity::class.java).putExtra("url", reference.docUrl)
            }

            "NEWS" -> {
                Intent(requireContext(), NewsDetailsActivity::class.java).putLong("aid", reference.id.toLong())
            }

            "GUIDE" -> {
                Intent(requireContext(), NewsDetailsActivity::class.java).putLong("aid", reference.id.toLong())
            }

            else -> null
        }
        if (intent != null) requireContext().startActivity(intent)
    }

    private fun bindBootStrapInfo() {
        // Runs only when a bootstrap response is present. currentScene is set to the avatar URL,
        // which every later binder receives as its first argument, and a missing entry gives an
        // empty URL.
        bootStrapResponse?.apply response@{
            val entry = this.entry
            val avatarUrl = entry?.avatarUrl ?: ""
            viewModel.currentScene = avatarUrl
            getBinding().includedBar.title.text = entry?.title
            Glide.with(requireContext()).load(avatarUrl).circleCrop().into(getBinding().includedBar.avatar)
            val bs = EncodeUtils.base64Decode(tipsString)
            getBinding().includedBar.tips.text = String(bs)
        }
        // The listeners and observers below are registered even when there is no bootstrap
        // response.
        getBinding().refreshLayout.setOnRefreshListener { onRefreshRequested() }
        getBinding().chatButton.chatButtonListener = object : ChatButtonListener {
            override fun onExpandChanged(expanded: Boolean) {
            }

            override fun onSend(message: String) {
                sendUserMessageHandler(message)
                KeyboardUtils.hideSoftInput(getBinding().root)
            }
        }
        // On success, a guide bubble with the greeting and the quick questions is added to the
        // SYSTEM section, and tapping a question sends it through sendUserMessageHandler. Null
        // data and other states are ignored.
        viewModel.quickQuestionsResult.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    val data = it.data ?: return@observe
                    val assistantWord = bootStrapResponse?.greeting ?: ""
                    adapter.add(
                        BinderChatSection.SYSTEM,
                        HelloGuideBinder(
                            viewModel.currentScene,
                            assistantWord,
                            data.questions,
                            this::sendUserMessageHandler
                        )
                    )
                }
                else -> {}
            }
        }
        viewModel.historyResult.observe(viewLifecycleOwner) {
            // The refresh indicator stops on every result, whether it succeeded or not.
            getBinding().refreshLayout.finishRefresh()
            when (it) {
                is Resource.Success -> {
                    // Each entry is inserted at index 0, so the page order is reversed: a page
                    // [m3, m2, m1] leaves the section as m1, m2, m3 above any rows that were
                    // already loaded.
                    it.data.forEach body@{ info ->
                        when (info.role) {
                            "user" -> {
                                adapter.insert(
                                    BinderChatSection.HISTORY,
                                    UserMessageBinder(info.content),
                                    0
                                )
                            }

                            "assistant" -> {
                                val historyBinder = HistoryBinder2(
                                    viewModel.currentScene,
                                    this@ChatDialogFragment::clickGameCard,
                                    this@ChatDialogFragment::clickReference
                                )
                                historyBinder.timestamp = info.id
                                if (info.content.isNotEmpty()) historyBinder.appendContent(info.content)
                                // Game cards are fetched asynchronously and return through the
                                // handler under MessageType.HISTORY with info.id. References are
                                // attached at once, keeping only the three types that
                                // clickReference can open.
                                if (!info.gameIds.isNullOrEmpty()) viewModel.getChatGameCard(
                                    handler,
                                    MessageType.HISTORY,
                                    info.gameIds.toTypedArray(),
                                    info.id
                                )
                                if (!info.references.isNullOrEmpty()) historyBinder.collectReferences(
                                    info.references.filter { e -> e.type == "NEWS" || e.type == "GUIDE" || e.type == "WEB" })
                                adapter.insert(BinderChatSection.HISTORY, historyBinder, 0)
                                // After the loop, this holds the id of the last assistant entry in
                                // the page.
                                viewModel.minMessageId = info.id
                            }
                        }
                    }
                    // Jumps to the top, where the newly inserted history rows sit.
                    getBinding().recyclerView.scrollToPosition(0)
                }

                is Resource.ErrorState -> {
                    ToastUtils2.showDefaultToast(it.error.errorMsg)
                }

                else -> {}
            }
        }
    }

    private fun scrollToBottom() {
        // Called on keyboard changes, from reply binders and after each send.
        getBinding().recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * 发送用户消息
     */
    private fun sendUserMessageHandler(it: String) {
        // A user who is not logged in is sent to the login screen, and the message is dropped.
        if (!UserManager.getInstance().isLoggedIn) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            return
        }
        //停止当前的流
        refreshReplyPlaceholder()

        //添加用户发送的消息气泡
        adapter.add(BinderChatSection.REPLY, UserMessageBinder(it))

        //添加回复的消息气泡
        val sceneReplyBinder = ChatSceneReplyBinder(
            viewModel.currentScene,
            ::scrollToBottom,
            ::clickGameCard,
            ::clickReference,
            ::checkLike,
            ::checkUnkList,
        )

        // Both lambdas share this variable. The first stores the server message id when it arrives
        // and the second reads it back, so the view model always sees the current reply id. It
        // stays 0 until then, which refreshReplyPlaceholder treats as an unanswered placeholder.
        var replyId = 0L
        viewModel.sceneMessageSend(
            handler,
            SceneMessageSendRequest(
                scene,
                it,
                if (gameId > -1L) gameId else null,
                if (productId > -1L) productId else null
            ),
            { chatId, messageId ->
                replyId = messageId
                sceneReplyBinder.setReplyId(messageId)
                sceneReplyBinder.setChatId(chatId)
                //记录消息ID和会话ID
                viewModel.minMessageId = messageId
                viewModel.minMessageId = chatId
            },
            { replyId }
        )
        // The reply bubble is added after the request starts, and its ids are filled in later by
        // the callback.
        adapter.add(BinderChatSection.REPLY, sceneReplyBinder)
        scrollToBottom()
    }

    private fun initView() {
        adapter = BinderAdapter()
        // With stable ids, the item views keep their identity across the notifyItemChanged calls
        // from the handler.
        adapter.setHasStableIds(true)
        getBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ChatDialogFragment.adapter
            addVerticalSpacing(SizeUtils.dp2px(15f))
        }
        // The footer row is added once, at setup.
        adapter.add(BinderChatSection.Foot, FootBinder())
        getBinding().refreshLayout.setEnableLoadMore(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChatListBinding.inflate(inflater)
        getBinding().avatarView.setOnClickListener(this::onCloseClick)
        // Every keyboard change scrolls the list to its last item.
        lifecycleScope.launch {
            requireActivity().keyBoardListener().collect { scrollToBottom() }
        }
        // The chat button is registered as an observer of the fragment lifecycle.
        lifecycle.addObserver(getBinding().chatButton)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending stream messages are removed before the binding is cleared.
        handler.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Makes the window full-screen and transparent with no padding, anchored to the bottom;
        // ADJUST_RESIZE shrinks it when the keyboard opens so the input stays visible.
        dialog!!.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts loading before the observers exist; LiveData delivers its latest value to each
        // observer when bindBootStrapInfo registers it.
        viewModel.loadInitData(scene, gameId)
        lifecycleScope.launch {
            // Exposure is tracked after one second, and the coroutine is cancelled if the
            // lifecycle is destroyed first.
            delay(1000)
            com.evsazo.game.helper.BiTrackReporter.track(
                com.evsazo.game.api.beans.track.BITrackItem.Ai,
                com.evsazo.game.api.beans.track.BITrackPage.INDEPENDENT_GAME,
                com.evsazo.game.api.beans.track.BITrackEvent.EXPOSURE
            )
        }
        initView()
        bindBootStrapInfo()
    }

    private fun getBinding(): ChatListBinding = binding!!

    companion object {

        /**
         * Only non-null ids are stored, so the lazy getters fall back to -1.
         */
        fun newInstance(
            scene: String,
            bean: BootStrapResponse,
            gameId: Long? = null,
            productId: Long? = null,
        ): ChatDialogFragment {
            val fragment = ChatDialogFragment()
            val bundle = Bundle()

            bundle.putString("scene", scene)
            bundle.putParcelable("BootStrapResponse", bean)
            gameId?.let { id ->
                bundle.putLong("gameId", id)
            }
            productId?.let {
                bundle.putLong("productId", it)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

}
