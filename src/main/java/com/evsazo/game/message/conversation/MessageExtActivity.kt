/*
 * Lists the NIM recent contacts of the signed-in account and routes a tap by session id.
 * loadSessions queries MsgService and replaces the adapter data. It runs on every onResume and
 * whenever the recent-contact observer registered in initListener fires. That observer is removed
 * again in onDestroy. An empty or failed query shows the empty layout.
 */
package com.evsazo.game.message.conversation

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChatNavigatorImpl
import app.init.BaseActivity2
import app.util.FormatUtils
import app.util2.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.busibase.constant.Constants
import com.evsazo.game.message.CollectSingleListActivity
import com.evsazo.game.message.ReplyMeListActivity
import com.evsazo.game.message.chat.FollowSingleActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.conversationkit.ui.R
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationFragmentBinding
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationViewHolderBinding
import java.util.Date

/**
 * The message centre (opened from the home page's message button): the IM sessions of the
 * logged-in account, latest first, each with its last message, time and unread count. A notice
 * session opens its notice screen, the reply/like/collect/follow sessions their lists, any other
 * session the 1:1 chat.
 */
class MessageExtActivity : BaseActivity2() {

    private lateinit var binding: ConversationFragmentBinding

    /**
     * Each row shows the raw contactId as its name. The unread badge hides when the count is 0.
     */
    private val adapter = object : BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.conversation_view_holder) {
        override fun convert(holder: BaseViewHolder, item: RecentContact) {
            ConversationViewHolderBinding.bind(holder.itemView).apply {
                nameTv.text = item.contactId
                messageTv.text = item.content
                // item.time is passed to Date as milliseconds and shown as a relative date.
                timeTv.text = TimeUtils.formatRelativeDate(Date(item.time))
                unreadTv.text = item.unreadCount.toString()
                unreadTv.visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Any change to recent contacts triggers a full re-query instead of merging the changed
     * entries.
     */
    private val recentContactObserver = Observer<List<RecentContact>> { loadSessions() }

    override fun initView() {
        binding = ConversationFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The list is created in code and added to conversationView at full width, with height
        // wrapping its rows.
        binding.conversationView.addView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@MessageExtActivity)
            adapter = this@MessageExtActivity.adapter
        }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initListener() {
        // The position indexes the list most recently set by loadSessions.
        adapter.setOnItemClickListener { _, _, position -> openSession(adapter.data[position].contactId) }
        // true registers the observer. It must be paired with the false call in onDestroy.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentContactObserver, true)
    }

    override fun onResume() {
        super.onResume()
        loadSessions()
    }

    override fun onDestroy() {
        // Unregisters before the activity goes away, so the observer no longer calls loadSessions
        // on a destroyed screen.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentContactObserver, false)
        super.onDestroy()
    }

    private fun loadSessions() {
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(result: List<RecentContact>?) {
                    adapter.setList(result)
                    // A null or empty result shows the empty layout over the now empty list.
                    binding.emptyLayout.visibility = if (result.isNullOrEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFailed(code: Int) {
                    // The previous rows stay in the adapter. Only the empty layout is shown.
                    binding.emptyLayout.visibility = View.VISIBLE
                }

                override fun onException(exception: Throwable?) {
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            })
    }

    private fun openSession(sessionId: String) {
        // Branches are tried in order, so an id accepted by FormatUtils.shouldCheckActivityState
        // opens a session before any fixed id is compared.
        when {
            FormatUtils.shouldCheckActivityState(sessionId) -> ChatNavigatorImpl.openSession(this, sessionId, sessionId)
            sessionId == Constants.ID_REPLEY -> startActivity(Intent(this, ReplyMeListActivity::class.java))
            // Like and collect share one screen, told apart by the "id" extra.
            sessionId == Constants.ID_LIKE || sessionId == Constants.ID_COLLECT ->
                startActivity(Intent(this, CollectSingleListActivity::class.java).putExtra("id", sessionId))
            sessionId == Constants.ID_FOLLWE -> startActivity(Intent(this, FollowSingleActivity::class.java))
            else -> ChatNavigatorImpl.openP2pChat(this, sessionId)
        }
    }
}
