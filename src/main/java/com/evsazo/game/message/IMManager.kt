package com.evsazo.game.message

import com.evsazo.game.busibase.constant.Constants
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo

/**
 * The app's side of the NetEase IM account: logs in with the IM account and token the backend
 * hands out, sends 1:1 texts, and reports unread counts (all sessions, or the order session) to
 * the badges that ask for them.
 */
object IMManager {

    private val unreadListeners = mutableListOf<(Int?) -> Unit>()

    private val recentContactObserver = Observer<List<RecentContact>> { notifyUnreadListeners() }

    fun isLoggedIn(): Boolean = NIMClient.getStatus() == StatusCode.LOGINED

    fun login(account: String, token: String) {
        loginWithCallback(account, token) {}
    }

    fun loginWithCallback(account: String, token: String, onSuccess: () -> Unit) {
        NIMClient.getService(AuthService::class.java).login(LoginInfo(account, token))
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(result: LoginInfo?) {
                    // Session changes from now on move the unread badges.
                    NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentContactObserver, true)
                    notifyUnreadListeners()
                    onSuccess()
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable?) {
                }
            })
    }

    fun sendTextMessage(targetId: Long, content: String, onSuccess: () -> Unit, onFailed: (Int) -> Unit) {
        val message = MessageBuilder.createTextMessage(targetId.toString(), SessionTypeEnum.P2P, content)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(result: Void?) = onSuccess()

                override fun onFailed(code: Int) = onFailed(code)

                override fun onException(exception: Throwable?) = onFailed(-1)
            })
    }

    /** A message the chat kit received: the badges are brought up to date. */
    fun dispatchMessage(message: IMMessageInfo) {
        notifyUnreadListeners()
    }

    /** All unread messages; when notifyListeners is true the registered badges get the count too. */
    fun getMsgUnreadCount(notifyListeners: Boolean, callback: (Int?) -> Unit) {
        if (!isLoggedIn()) {
            callback(null)
            return
        }
        val count = NIMClient.getService(MsgService::class.java).totalUnreadCount
        callback(count)
        if (notifyListeners) unreadListeners.forEach { it(count) }
    }

    /** The listener gets the unread count now and whenever a session changes. */
    fun addUnreadCountListener(listener: (Int?) -> Unit) {
        unreadListeners.add(listener)
        getMsgUnreadCount(false, listener)
    }

    fun removeUnreadCountListener(listener: (Int?) -> Unit) {
        unreadListeners.remove(listener)
    }

    /** Unread messages of the order session. */
    fun queryOrderUnreadCount(callback: (Int?) -> Unit) {
        if (!isLoggedIn()) {
            callback(null)
            return
        }
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(result: List<RecentContact>?) {
                    callback(result?.firstOrNull { it.contactId == Constants.ID_ORDER }?.unreadCount ?: 0)
                }

                override fun onFailed(code: Int) = callback(null)

                override fun onException(exception: Throwable?) = callback(null)
            })
    }

    private fun notifyUnreadListeners() {
        if (unreadListeners.isNotEmpty()) getMsgUnreadCount(true) {}
    }
}
