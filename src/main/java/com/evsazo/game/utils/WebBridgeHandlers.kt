/*
 * Connects a WVJBWebView page to native actions: registerHandlers binds each bridge method name to
 * a handler that logs the incoming data, parses JSON payloads with Gson where needed, and then
 * replies with tokens, opens a screen, finishes the activity or forwards to a listener. Because
 * this is a singleton object, the buy and login listeners and the pending token callback are
 * shared by every web view registered through it. A login request stores its callback, and a later
 * replyPendingToken() answers it with the saved tokens. clearPendingToken() drops that callback if
 * the page goes away first.
 */
package com.evsazo.game.utils

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.evsazo.game.busibase.bean.web.TokenBean
import com.evsazo.game.busibase.bean.web.WebGameBuyBean
import com.evsazo.game.busibase.bean.web.WebShareBean
import com.evsazo.game.busibase.bean.web.WebUserBean
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.web.WVJBWebView
import com.evsazo.game.constant.Method
import com.evsazo.game.listener.view.WebviewCommonListener
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import app.util2.ClickThrottle
import app.util2.UserManager

/**
 * WebBridge 消息处理模块
 */
internal object WebBridgeHandlers {
    /**
     * Receives the parsed buy payload from onBuyClick, only when the user is logged in and the
     * click is not throttled.
     */
    private var buyListener: ((WebGameBuyBean) -> Unit)? = null
    /**
     * Stored here for callers to read back through getLoginListener().
     */
    private var loginListener: ((Boolean) -> Unit)? = null
    
    // 挂起的 token 回调，由 replyPendingToken() 回复
    private var pendingTokenCallback: WVJBWebView.WVJBResponseCallback? = null

    fun setBuyListener(listener: ((WebGameBuyBean) -> Unit)?) {
        buyListener = listener
    }

    fun setLoginListener(listener: ((Boolean) -> Unit)?) {
        loginListener = listener
    }

    fun getLoginListener() = loginListener

    /** Drops the saved callback when its page closes before a token was replied. */
    fun clearPendingToken() {
        pendingTokenCallback = null
    }

    /**
     * 回复之前收到 LIVE_LOGIN_OPEN 时保存的 callback
     */
    fun replyPendingToken() {
        // The field is read and nulled before replying, so each stored callback is answered at
        // most once even if this is called again; a newer login request would have replaced any
        // older callback.
        val pending = pendingTokenCallback
        pendingTokenCallback = null
        pending?.apply {
            // Unlike replyToken, this TokenBean gets only two values and no user id; a missing
            // saved access token falls back to an empty string.
            val token = Gson().toJson(TokenBean(AppUtils.getSavedAccessToken() ?: "", 
                                  UserManager.getInstance().authToken))
            callback(token)
        }
    }

    /**
     * 把 WebBridge 的几组 registerHandler 一次性注册
     * @param activity 可空；handlers 内空安全
     */
    fun registerHandlers(
        activity: Activity?,
        webView: WVJBWebView,
        listener: WebviewCommonListener?,
    ) {
        // Each handler receives the page's data and a response callback; only the NATIVE_GET_TOKEN
        // and LIVE_LOGIN_OPEN handlers make use of the callback.
        webView.registerHandler(Method.NATIVE_GET_TOKEN, WVJBWebView.WVJBHandler { data, callback ->
            onGetToken(webView, data, callback)
        })

        webView.registerHandler(Method.NATIVE_SHARE_DATA, WVJBWebView.WVJBHandler { data, callback ->
            onShareData(listener, data, callback)
        })

        webView.registerHandler(Method.LIVE_ATTENTION_CLICK, WVJBWebView.WVJBHandler { data, callback ->
            onAttentionClick(data, callback)
        })

        // With a null activity, the avatar, exit and login handlers skip their screen action.
        webView.registerHandler(Method.LIVE_AVATAR_CLICK, WVJBWebView.WVJBHandler { data, callback ->
            onAvatarClick(activity, data, callback)
        })

        webView.registerHandler(Method.LIVE_EXIT_CLICK, WVJBWebView.WVJBHandler { data, callback ->
            onExitClick(activity, data, callback)
        })

        webView.registerHandler(Method.LIVE_SHARE_CLICK, WVJBWebView.WVJBHandler { data, callback ->
            onShareClick(listener, data, callback)
        })

        webView.registerHandler(Method.LIVE_BUY_CLICK, WVJBWebView.WVJBHandler { data, callback ->
            onBuyClick(webView, data, callback)
        })

        webView.registerHandler(Method.LIVE_LOGIN_OPEN, WVJBWebView.WVJBHandler { data, callback ->
            onLoginOpen(activity, data, callback)
        })
    }

    // ---- NATIVE_GET_TOKEN ----
    fun onGetToken(
        webView: WVJBWebView,
        data: Any?,
        callback: WVJBWebView.WVJBResponseCallback?,
    ) {
        Log.d("kestrel", "NATIVE_GET_TOKEN and data $data")
        // Posting with zero delay queues the reply on the view's message loop, so the callback
        // runs after this handler returns rather than inside it.
        webView.postDelayed({
            replyToken(callback)
        }, 0L)
    }

    private fun replyToken(callback: WVJBWebView.WVJBResponseCallback?) {
        callback?.apply {
            // The JSON carries the saved access token, the user manager's auth token and the user
            // id as text.
            val token = Gson().toJson(
                TokenBean(
                    AppUtils.getSavedAccessToken() ?: "",
                    UserManager.getInstance().authToken,
                    UserManager.getInstance().userInfo.uid.toString()
                )
            )
            this.callback(token)
        }
    }

    // ---- NATIVE_SHARE_DATA ----
    fun onShareData(
        listener: WebviewCommonListener?,
        data: Any?,
        callback: WVJBWebView.WVJBResponseCallback?,
    ) {
        //接收到web传来的分享内容
        val webShareBean = Gson().fromJson(data.toString(), WebShareBean::class.java)
        // Data is turned into text with toString() and parsed as WebShareBean JSON before this
        // log.
        Log.d("kestrel", "NATIVE_SHARE_DATA and data $data----${webShareBean.imgUrl}---")
        // Only title, content and imgUrl are passed on; without a listener the parsed share data
        // is dropped.
        listener?.receiveShareData(webShareBean.title, webShareBean.content, webShareBean.imgUrl)
    }

    // ---- LIVE_ATTENTION_CLICK ----
    fun onAttentionClick(
        data: Any?,
        @Suppress("UNUSED_PARAMETER") callback: WVJBWebView.WVJBResponseCallback?,
    ) {
        Log.d("kestrel", "NATIVE_ATTENTION_CLICK and data $data")
    }

    // ---- LIVE_AVATAR_CLICK ----
    fun onAvatarClick(
        activity: Activity?,
        data: Any?,
        @Suppress("UNUSED_PARAMETER") callback: WVJBWebView.WVJBResponseCallback?,
    ) {
        Log.d("kestrel", "NATIVE_FINISH and data $data")
        // Only userId is read from the payload and passed on as the "user_id" extra.
        val avatarData = Gson().fromJson(data.toString(), WebUserBean::class.java)
        activity?.startActivityEx(
            UserCenterActivity::class.java,
            "user_id" to avatarData.userId
        )
    }

    // ---- LIVE_EXIT_CLICK ----
    fun onExitClick(
        activity: Activity?,
        data: Any?,
        @Suppress("UNUSED_PARAMETER") callback: WVJBWebView.WVJBResponseCallback?,
    ) {
        Log.d("kestrel", "NATIVE_BACK and data $data")
        // The callback is not answered; finishing closes the screen that hosts the page.
        activity?.finish()
    }

    // ---- LIVE_SHARE_CLICK ----
    fun onShareClick(
        listener: WebviewCommonListener?,
        data: Any?,
        @Suppress("UNUSED_PARAMETER") callback: WVJBWebView.WVJBResponseCallback?,
    ) {
        Log.d("kestrel", "LIVE_SHARE_CLICK and data $data")
        listener?.share()
    }

    // ---- LIVE_BUY_CLICK ----
    fun onBuyClick(
        webView: WVJBWebView,
        data: Any?,
        @Suppress("UNUSED_PARAMETER") callback: WVJBWebView.WVJBResponseCallback?,
    ) {
        Log.d("kestrel", "LIVE_BUY_CLICK and data $data")
        // Repeat clicks caught by the throttle return before the login check or any parsing.
        if (ClickThrottle.isFastClickInClass()) return
        if (AppUtils.isLoggedIn(webView.context)) {
            val webBean = Gson().fromJson(data.toString(), WebGameBuyBean::class.java)
            buyListener?.invoke(webBean)
        } else {
            // A logged-out user is sent to login, and this click's payload is neither parsed nor
            // kept.
            AppUtils.startLoginActivity(webView.context)
        }
    }

    // ---- LIVE_LOGIN_OPEN ----
    fun onLoginOpen(
        activity: Activity?,
        data: Any?,
        callback: WVJBWebView.WVJBResponseCallback?,
    ) {
        Log.d("kestrel", "LIVE_LOGIN_OPEN and data $data")
        activity?.apply {
            // The callback is stored only when an activity exists; otherwise the request is
            // neither answered nor saved.
            startActivity(Intent(this, LoginActivity::class.java))
            // 保存 callback，之后由 replyPendingToken() 回复
            pendingTokenCallback = callback
        }
    }
}
