/*
 * Shows the system-notification messages of one IM session, whose id and title come from the
 * intent extras id and name. initView asks ConversationViewModel to load that session's messages
 * and observes them. Each message's attachment JSON is parsed with Gson into a notify entity,
 * stamped with the message time and appended to SystemNotifyAdapter. A tap on a row or on its
 * tv_check child is routed by the entry's router string. Content entries first fetch an audit
 * status, and only then is a detail, web or main page opened. While the page is started, its
 * session is registered as the current chatting account.
 */
package com.evsazo.game.message.chat

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.ArticleVerifyStatusBean
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.bean.nim.IMSystemNotifyEntity
import com.evsazo.game.busibase.constant.Constants
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.message.ConversationViewModel
import com.evsazo.game.message.IMManager
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.fragment.game.GamePublishDetailActivity
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoSourceType
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.ui.ContentType
import app.init.ViewModelActivity
import app.ui.binding.LinearInflateBinding
import app.ui.binding.RecyclerContainerBinding
import app.ui.binding.SwitcherBinding
import util.dp
import io.reactivex.rxjava3.functions.Consumer
import app.util2.ToastUtils2
import app.util2.UrlUtils

/**
 * 系统通知 / 创作小助手的消息列表页面
 */
class AssistActivity : ViewModelActivity(), OnItemChildClickListener, OnItemClickListener {

    /**
     * Assigned in initView. The !! uses in initListener, onMessagesChanged and scrollToLatest
     * assume initView has already run.
     */
    private var binding: RecyclerContainerBinding? = null
    private val viewModel by lazy {
        getViewModel(ConversationViewModel::class.java)
    }

    private var hasMore = false

    val mSessionId by lazy { intent.getStringExtra("id") }
    private val sessionName by lazy { intent.getStringExtra("name") }


    /**
     * Built on first use with the session id, or with an empty string when the extra is missing.
     * This activity receives both the row clicks and the child clicks.
     */
    private val messageAdapter by lazy {
        SystemNotifyAdapter(mSessionId ?: "").apply {
            setOnItemChildClickListener(this@AssistActivity)
            setOnItemClickListener(this@AssistActivity)

        }
    }

    /**
     * 拉取内容审核状态后打开内容
     */
    private fun fetchVerifyStatus(articleId: Long, type: Int) {
        // When the view model returns null, nothing is subscribed. Otherwise a successful response
        // opens the content, a failed one toasts its msg, and an error goes through ErrorConsumer.
        // The subscription is registered with addDisposable.
        viewModel.getArticleVerifyStatus(articleId, type)
            ?.subscribe({
                if (it.isSuccess) {
                    openVerifiedContent(articleId, type, it.data)
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                }
            }, ErrorConsumer)?.also { addDisposable(it) }
    }

    private fun handleNotifyItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The cast holds as long as the adapter contains only IMSystemNotifyEntityData, which is
        // what onMessagesChanged adds.
        val data = (adapter.data[position] as IMSystemNotifyEntity.IMSystemNotifyEntityData)
        val params = data.params
        // A router string that matches none of the branches falls through without any action.
        when (data.router) {
            "CONTENT_DETAIL" -> {
                // ContentType.OLD entries go straight to their arcurl. Every other type needs the
                // audit status first.
                if (params.contentTypeId == ContentType.OLD.type) {
                    openArcUrl(params.arcurl)
                } else {
                    fetchVerifyStatus(params.id.toLong(), params.contentTypeId)
                }
            }

            "PERSONAL_CENTER" -> {
                // Closes activities back down to MainActivity instead of starting a new page.
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }

            "NEWS" -> {

            }
        }
    }

    private fun openArcUrl(url: String) {

    }

    /**
     * 根据审核状态打开对应页面
     */
    private fun openVerifiedContent(articleId: Long, contentType: Int, bean: ArticleVerifyStatusBean) {
        // These are the query parameters for the web page. The id comes from the status bean, not
        // from the notification.
        val params = mapOf(
            "id" to bean.id.toString(), "type" to contentType.toString(),
            "isApp" to "1", "appCode" to "367"
        )
        // The URL is used only by the web branch below, which runs when the audit status is not 1
        // and the type is not video.
        val url = UrlUtils.appendQueryParams(UrlUtils.buildUrl(contentType), params)
        // With audit 1 and enable 0, the code shows a toast and returns to MainActivity. With
        // audit 1 and any other enable value, it opens the native page for the type. With any
        // other audit status, a video goes back to MainActivity and every other type opens
        // WebActivity. For example, auditStatus 2 on a review opens the built URL in WebActivity.
        if (bean.auditStatus == 1) {
            if (bean.enableStatus == 0) {
                ToastUtils2.showDefaultToast("内容已失效")
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            } else {
                when (contentType) {
                    ContentType.VIDEO.type -> {
                        val intent = Intent(this, VideoDetailsActivity::class.java)
                        intent.putExtra("videoId", bean.id)
                        intent.putExtra("mode", VideoSourceType.Single)
                        startActivity(intent)
                    }

                    ContentType.REVIEW.type -> {
                        val intent = Intent(this, GamePublishDetailActivity::class.java)
                        intent.putExtra("reviewId", bean.id)
                        startActivity(intent)
                    }


                    else -> {
                        // Articles and any other type land here. The from extra names the source
                        // list: 创作小助手 when the session id equals Constants.ID_ASSIT, otherwise
                        // 系统通知.
                        startActivity(Intent(this, CommunityArticleDetailActivity::class.java)
                            .putExtra("id", bean.id.toString()).putExtra("type", contentType)
                            .putExtra("isFromSelf", true)
                            .putExtra("from", if (mSessionId == Constants.ID_ASSIT) "创作小助手" else "系统通知")
                        )
                    }
                }
            }
        } else {
            if (contentType == ContentType.VIDEO.type) {
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            } else {
                startActivity(Intent(this, WebActivity::class.java).putExtra("url", url)
                    .putExtra("isFromSelf", true))
            }
        }
    }

    /**
     * Only tv_check child clicks are handled. Clicks on other child ids are ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_check -> {
                handleNotifyItemClick(adapter, position)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        handleNotifyItemClick(adapter, position)
    }


    /**
     * A single shared error handler that formats the throwable with AppUtils.formatError and shows
     * it as a toast. It keeps no reference to any activity instance.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            showError(t)
        }

        private fun showError(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.formatError(it))
        }
    }

    override fun initListener() {
        binding!!.titleLayout.ivBack.setOnClickListener {
            finish()
        }
    }


    override fun initView() {
        binding = RecyclerContainerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.titleLayout.tvTitle.text = sessionName
        binding!!.titleLayout.divider.gone()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.recyclerView.adapter = messageAdapter
        // Without an id extra, no load is requested.
        mSessionId?.let {
            viewModel.loadMessages(it, 1000)
        }
        viewModel.getMessages().observe(this) {
            onMessagesChanged(it)
        }
        // Adds a top gap above the first row only.
        binding!!.recyclerView.addItemDecoration(TopSpacingDecoration())
    }

    /**
     * Each emission is appended with addData rather than replacing the list. Messages whose
     * attachment parses to null, or whose entity has no data, are skipped. The rest keep their
     * order and take the IM message time. An empty emission adds nothing and sets the
     * SwitcherBinding layout as the empty view.
     */
    private fun onMessagesChanged(it: List<IMMessage>) {
        if (it.isNotEmpty()) {
            val list = arrayListOf<IMSystemNotifyEntity.IMSystemNotifyEntityData>()
            for (message in it) {
                // A new Gson instance is created for each message.
                val iMSystemNotifyEntity: IMSystemNotifyEntity? =
                    Gson().fromJson(message.attachStr, IMSystemNotifyEntity::class.java)
                if (iMSystemNotifyEntity != null) {
                    iMSystemNotifyEntity.data?.let { data ->
                        data.time = message.time
                        list.add(data)
                    }
                }
            }
            messageAdapter.addData(list)
            // Posted so the visibility check runs on a later main-thread pass, after the new items
            // have had a chance to be laid out.
            binding!!.recyclerView.post {
                scrollToLatest()
            }
        } else {
            messageAdapter.setEmptyView(SwitcherBinding.inflate(layoutInflater).root)
        }
    }

    /**
     * 列表内容超出一屏时追加底部视图
     */
    private fun scrollToLatest() {
        // This does not scroll; it only checks whether the last item is fully visible. Example:
        // with 10 items and position 6 as the last fully visible one, 6 < 9, so hasMore is true
        // and a transparent LinearInflateBinding footer is added. If position 9 is fully visible,
        // no footer is added.
        val layoutManager = binding!!.recyclerView.layoutManager as LinearLayoutManager
        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val itemCount = layoutManager.itemCount
        hasMore = lastPosition < itemCount - 1
        if (hasMore) {
            messageAdapter.addFooterView(LinearInflateBinding.inflate(layoutInflater).root.apply {
                setBackgroundColor(0)
            })
        }
    }

    override fun onDestroy() {
        // The reset runs only while IM is logged in. Otherwise the chatting account is left as
        // onStart set it.
        if (IMManager.isLoggedIn()) {
            NIMClient.getService(MsgService::class.java)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        mSessionId?.let {
            // Marks this session as the P2P chatting account each time the page starts. onStop
            // and onDestroy reset it.
            ChatRepo.setChattingAccount(it, SessionTypeEnum.P2P)
        }
    }

    override fun onStop() {
        if (IMManager.isLoggedIn()) {
            NIMClient.getService(MsgService::class.java)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        }
        super.onStop()
    }

    /**
     * Gives the view at adapter position 0 an 8 dp top offset and leaves every other offset as the
     * base class sets it.
     */
    private class TopSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 8.dp
            }
        }
    }
}
