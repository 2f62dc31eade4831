/*
 * Shows the official activity notices of one chat session, whose id and title come from the
 * launching intent. Messages are loaded through the view model and observed, and each message's
 * attachment JSON is parsed into an entity and appended to the adapter. Tapping a row or its check
 * view opens the entity's jump target and reports its notice id, but only for the GROUP_MSG_NOTICE
 * type. The session is set as the current chatting account in onStart and reset in onStop and
 * onDestroy while logged in.
 */
package com.evsazo.game.message.chat

import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.ViewModelActivity
import app.ui.binding.LinearInflateBinding
import app.ui.binding.RecyclerContainerBinding
import app.ui.binding.SwitcherBinding
import util.DensityUtils
import app.util.JsonParser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.evsazo.game.busibase.bean.nim.IMOfficialActivityEntity
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.message.ConversationViewModel
import com.evsazo.game.message.IMManager
import content.action.ContentItemRouter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart

class OfficialActivityAssistActivity : ViewModelActivity() {

    private val conversationViewModel by viewModels<ConversationViewModel>()
    private val activityName by lazy {
        intent.getStringExtra("name")
    }

    /**
     * Null when the intent has no "id" extra; then no messages are loaded and no chatting account
     * is set.
     */
    val mSessionId by lazy {
        intent.getStringExtra("id")
    }


    private lateinit var binding: RecyclerContainerBinding
    /**
     * Row clicks and clicks on the tv_check child both go to handleItemClick, so the two behave
     * the same.
     */
    private val adapter by lazy {
        OfficialActivityAdapter().apply {
            // 添加需要处理点击事件的子 View ID
            addChildClickViewIds(com.netease.yunxin.kit.chatkit.ui.R.id.tv_check)
            setOnItemChildClickListener { adapter, view, position ->
                handleItemClick(adapter, position)
            }
            setOnItemClickListener { adapter, view, position ->
                handleItemClick(adapter, position)
            }
        }
    }

    override fun initListener() {
        binding.titleLayout.ivBack.setOnClickListener(::onCloseClick)

    }


    override fun initView() {
        binding = RecyclerContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.tvTitle.text = activityName ?: "官方消息"
        binding.titleLayout.divider.gone()
        binding.recyclerView.adapter = adapter
        // Loading is requested before the observer is attached, and the observer renders whatever
        // the view model emits.
        mSessionId?.let { conversationViewModel.loadMessages(it, 100) }
        conversationViewModel.getMessages().observe(this) { messages ->
            renderMessages(messages)
        }
        // 添加自定义间距分隔符
        binding.recyclerView.addItemDecoration(SpacingDecoration())
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, and onStop resets it, so the session is the chatting account only
        // while the screen is started.
        mSessionId?.let { ChatRepo.setChattingAccount(it, SessionTypeEnum.P2P) }
    }

    override fun onStop() {
        // The reset is skipped when not logged in.
        if (IMManager.isLoggedIn()) {
            NIMClient.getService(MsgService::class.java).setChattingAccount(
                MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None
            )
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Repeats the reset from onStop.
        if (IMManager.isLoggedIn()) {
            NIMClient.getService(MsgService::class.java).setChattingAccount(
                MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None
            )
        }
        super.onDestroy()
    }

    /**
     * 处理列表项及子 View 点击事件
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The cast assumes every adapter item is an IMOfficialActivityEntity.
        val item = adapter.data[position] as IMOfficialActivityEntity
        if (item.type == "GROUP_MSG_NOTICE") {
            item.data.params.commonJump?.let { contentItem ->
                ContentItemRouter.openContentItem(this, contentItem)
            }
            // Launched in lifecycleScope, so the report is cancelled with the activity; it runs
            // even when there is no jump target.
            conversationViewModel.reportNotification(item.data.params.noticeId)
                .onStart { }
                .launchIn(lifecycleScope)
        } else {
            "暂时无法查看，请更新到最新版本".toast()
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun renderMessages(messages: List<IMMessage>) {
        // An empty emission only sets the empty view and leaves any rows already shown.
        if (messages.isEmpty()) {
            val view = SwitcherBinding.inflate(layoutInflater).root
            adapter.setEmptyView(view)
        } else {
            val entitys = arrayListOf<IMOfficialActivityEntity>()
            messages.forEach {
                // Messages whose attachment parses to null are skipped; the message time is copied
                // into the entity's data when data is present.
                JsonParser.getInstance().fromJson(it.attachStr, IMOfficialActivityEntity::class.java)?.run {
                    this.data?.time = it.time
                    entitys.add(this)
                }
            }
            // Appends, so each emission adds to the existing rows instead of replacing them.
            adapter.addData(entitys)
            // Posted so visible positions are read after the new rows have been laid out.
            binding.recyclerView.post { updateFooterVisibility() }
        }

    }

    private var hasMoreItems = false

    // 列表未完全显示到最后一项时添加底部视图
    private fun updateFooterVisibility() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        val itemCount = layoutManager.itemCount

        // With 10 items and item 6 the last fully visible, 6 < 9 and a footer is added; if item 9
        // is fully visible, none is added.
        val shouldShowFooter = lastVisible < itemCount - 1
        hasMoreItems = shouldShowFooter
        if (shouldShowFooter) {
            val view = LinearInflateBinding.inflate(layoutInflater).root.apply {
                setBackgroundColor(android.graphics.Color.TRANSPARENT)
            }
            adapter.addFooterView(view)
        }
    }

    // 自定义间距分隔符，在第一个item上方添加间距
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // 只在第一个item上方添加间距
            if (parent.getChildAdapterPosition(view) == 0) {
                // Only adapter position 0 gets 8dp of top space, converted to pixels; other items
                // keep the default offsets.
                outRect.top = DensityUtils.dp2px(8)
            }
        }
    }
}
