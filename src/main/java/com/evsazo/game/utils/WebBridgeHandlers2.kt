/*
 * Connects the JavaScript bridge of a WVJBWebView to native actions. registerHandlers binds each
 * handler name to a private function, and each call from the page arrives with a data payload and
 * an optional response callback. Most handlers turn data.toString() into a bean with Gson, then
 * start an activity, finish the host activity or pass values to the WebviewCommonListener. Only
 * the token handler replies through the callback. The activity, listener and exit action are
 * captured by the lambdas at registration, and a null activity turns most navigation into a no-op.
 */
package com.evsazo.game.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.util2.ClickThrottle
import app.util2.UserManager
import app.util2.GsonHolder
import com.google.gson.Gson
import com.evsazo.game.busibase.bean.web.CommunityClickBean
import com.evsazo.game.busibase.bean.web.TokenBean
import com.evsazo.game.busibase.bean.web.WebGameWikiBean
import com.evsazo.game.busibase.bean.web.WebImageBean
import com.evsazo.game.busibase.bean.web.WebShareBean
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.web.WVJBWebView
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.constant.Method
import com.evsazo.game.greendao.UserInfo
import com.evsazo.game.listener.view.WebviewCommonListener
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.VerifyOldPhoneActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import content.action.ContentItemRouter
import org.greenrobot.eventbus.EventBus

object WebBridgeHandlers2 {

    /**
     * Each registration ties one name from Method, or the literal universalJump, to a handler
     * lambda that captures the arguments given here, so the page can call these names only after
     * this runs.
     */
    fun registerHandlers(activity: Activity?, webView: WVJBWebView, listener: WebviewCommonListener?, exitAction: (() -> Unit)?) {
        // 通用跳转
        webView.registerHandler(
            "universalJump",
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? -> handleUniversalJump(activity, data, call) }
        )
        // 点击WiKi地址
        webView.registerHandler(
            Method.CLICK_GAME_WIFI,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? -> handleWikiUrl(activity, data, call) })
        // 直播退出
        webView.registerHandler(
            Method.LIVE_EXIT_CLICK,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? ->
                handleLiveExitClick(
                    exitAction,
                    activity,
                    data,
                    call
                )
            })
        // 跳转个人中心
        webView.registerHandler(
            Method.NATIVE_TO_USERCENTER,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? ->
                handleToUserCenter(
                    data,
                    call
                )
            })
        // 获取 token
        webView.registerHandler(
            Method.NATIVE_GET_TOKEN,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? ->
                handleGetToken(
                    webView,
                    data,
                    call
                )
            }
        )
        // 设置分享数据
        webView.registerHandler(
            Method.NATIVE_SHARE_DATA,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? ->
                handleShareData(
                    listener,
                    data,
                    call
                )
            }
        )
        // 社区点击回调
        webView.registerHandler(
            Method.NATIVE_COMMUNITY_CLICK,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? ->
                handleCommunityClick(
                    webView,
                    activity,
                    data,
                    call
                )
            }
        )
        //图片点击回调
        webView.registerHandler(
            Method.NATIVE_IMAGE_CLICK,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? -> handleImageClick(webView, activity, data, call) })
        //关注按钮点击
        webView.registerHandler(
            Method.NATIVE_ATTENTION_CLICK,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? ->
                handleAttentionClick(
                    data,
                    call
                )
            })
        // 关闭页面
        webView.registerHandler(
            Method.NATIVE_FINISH,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? -> handleFinish(activity, data, call) }
        )
        // 后退
        webView.registerHandler(
            Method.NATIVE_BACK,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? -> handleBack(activity, data, call) })
        // 跳转方法
        webView.registerHandler(
            Method.NATIVE_JUMPMETHOD,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? -> handleJumpMethod(data, call) }
        )
        // 跳转预约
        webView.registerHandler(
            Method.NATIVE_GORESERVATE,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? ->
                handleGoReservate(
                    activity,
                    data,
                    call
                )
            })
        //点击文章链接
        webView.registerHandler(
            Method.NATIVE_OPEN_LINK_CLICK,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? ->
                handleOpenLinkClick(
                    activity,
                    data,
                    call
                )
            })
        //直播未登录提示
        webView.registerHandler(
            Method.LIVE_LOGIN_OPEN,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? ->
                handleLiveLoginOpen(
                    activity,
                    webView,
                    data,
                    call
                )
            })
        //注销
        webView.registerHandler(
            Method.CANCEL_USER,
            { data: Any?, call: WVJBWebView.WVJBResponseCallback? ->
                handleCancelUser(activity, webView, data, call)
            }
        )
    }


    /**
     * Parses the payload as a ContentItem even when activity is null, and malformed JSON makes
     * Gson throw from here.
     */
    private fun handleUniversalJump(activity: Activity?, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        Log.d("jsbridge", "universalJump data=$data")

        val contentItem = with(data.toString()) {
            Gson().fromJson(this, ContentItem::class.java)
        }
        activity?.let {
            ContentItemRouter.openContentItem(it, contentItem)
        }
    }

    private fun handleWikiUrl(activity: Activity?, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        Log.d("jsbridge", "mWikiUrl and data")
        // Gson returns null for an empty or "null" string, which the null check covers; otherwise
        // the wiki ids go to NewsDetailsActivity as the extras aid, showType and toPage.
        val wikiBean: WebGameWikiBean? = with(data.toString()) {
            Gson().fromJson(this, WebGameWikiBean::class.java)
        }
        if (null != wikiBean) {
            activity?.startActivityEx(
                NewsDetailsActivity::class.java,
                "aid" to wikiBean.contentId, "showType" to wikiBean.contentType, "toPage" to wikiBean.contentPage
            )
        }
    }

    private fun handleLiveExitClick(exitAction: (() -> Unit)?, activity: Activity?, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        Log.d("jsbridge", "LIVE_EXIT_CLICK and data")
        // The exit action takes precedence: invoke() on a non-null action yields Unit, not null,
        // so the activity is finished only when no action was given.
        exitAction?.invoke() ?: activity?.finish()
    }

    /**
     * Only logs; nothing is opened and call is never answered.
     */
    private fun handleToUserCenter(data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        Log.d("jsbridge", "NATIVE_TO_USERCENTER and data")
    }

    fun handleGetToken(webView: WVJBWebView, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        Log.d("jsbridge", "NATIVE_GET_TOKEN and data " + data)
        // A zero delay still defers the reply to a later turn of the view's message queue instead
        // of answering inside the bridge dispatch.
        webView.postDelayed({ sendToken(call) }, 0)
    }


    private fun sendToken(call: WVJBWebView.WVJBResponseCallback?) {
        call?.let {
            val gson = Gson()
            // A missing saved access token becomes an empty string, so TokenBean always gets a
            // non-null value.
            val token: String = AppUtils.getSavedAccessToken() ?: ""
            val authToken: String = UserManager.getInstance().authToken
            val uid: String = UserManager.getInstance().getUserInfo().getUid().toString()
            // The reply is the JSON of TokenBean built from the access token, the auth token and
            // the uid, in that order.
            call.callback(
                gson.toJson(
                    TokenBean(
                        token, authToken, uid
                    )
                )
            )
        }
    }

    private fun handleShareData(listener: WebviewCommonListener?, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        // The title, content and image URL from the payload go to the listener; nothing is sent
        // back to the page.
        val shareBean: WebShareBean = Gson().fromJson(data.toString(), WebShareBean::class.java)
        Log.d("jsbridge", "NATIVE_SHARE_DATA and data $data----${shareBean.imgUrl}---")
        listener?.receiveShareData(shareBean.title, shareBean.content, shareBean.imgUrl)
    }

    private fun handleCommunityClick(webView: WVJBWebView, activity: Activity?, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        Log.d("jsbridge", "NATIVE_COMMUNITY_CLICK and data $data")
        val clickBean = Gson().fromJson(data.toString(), CommunityClickBean::class.java)
        // The activity start is posted through the web view, so it runs on the view's UI thread
        // after this handler returns.
        webView.post { openCommunity(activity, clickBean) }
    }

    private fun openCommunity(activity: Activity?, clickBean: CommunityClickBean) {
        activity?.let {
            // communityId is sent as a string extra under Community_id, with position fixed at 1.
            it.startActivity(Intent(it, CommunityActivity::class.java).putExtra("Community_id", clickBean.communityId.toString()).putExtra("position", 1))
        }
    }

    fun handleJumpMethod(data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        // The whole payload string goes to JumpUtils.jump without being parsed here.
        Log.d("jsbridge", "NATIVE_BACK and data " + data)
        JumpUtils.jump(data.toString())
    }

    private fun handleImageClick(webView: WVJBWebView, activity: Activity?, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        // Drops rapid repeated taps before any parsing or navigation.
        if (ClickThrottle.isFastClickInClass()) {
            return
        }
        Log.d("jsbridge", "NATIVE_IMAGE_CLICK and data $data")
        val imageBean: WebImageBean = Gson().fromJson(data.toString(), WebImageBean::class.java)
        // Copies fileArr into an ArrayList so the preview can cast it back to ArrayList<String>;
        // an empty list opens nothing.
        val arrayList = imageBean.fileArr.toCollection(ArrayList())
        if (arrayList.isNotEmpty()) {
            webView.post { openImagePreview(activity, arrayList, imageBean) }
        }
    }

    private fun openImagePreview(activity: Activity?, arrayList: Collection<String>, imageBean: WebImageBean) {
        // Passes the payload's index along with the image list to the photo viewer.
        activity?.let { AppUtils.startPhotoViewer(it, arrayList as ArrayList<String>, imageBean.index) }
    }

    private fun handleAttentionClick(data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        // Only logs; no follow action is taken and call is never answered.
        Log.d("jsbridge", "NATIVE_ATTENTION_CLICK and data $data")
    }

    fun handleFinish(activity: Activity?, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        Log.d("jsbridge", "NATIVE_FINISH and data " + data)
        // The sticky event is kept by EventBus, so a subscriber that registers after this activity
        // finishes still receives the SwitchTab message addressed to MainActivity.
        EventBus.getDefault().postSticky(EventMessage("MainActivity", "SwitchTab"))
        activity?.finish()
    }

    private fun handleBack(activity: Activity?, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        Log.d("jsbridge", "NATIVE_BACK and data " + data)
        // Unlike the finish handler, no event is posted; the activity is simply finished.
        activity?.finish()
    }

    private fun handleGoReservate(activity: Activity?, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        Log.d("jsbridge", "NATIVE_GORESERVATE and data $data")
        // The payload is read as a string map; the keys used are type, jumpUrl, fontStyle and
        // fullScreen.
        val params: HashMap<String, String>? = Gson().fromJson<HashMap<String, String>>(data.toString(), object : com.google.gson.reflect.TypeToken<HashMap<String, String>>() {}.type)
        val mType: String? = params?.get("type")
        val mUrl: String? = params?.get("jumpUrl")
        // Only the value "1" means night mode; any other or missing value gives false.
        val isNightMode = params?.get("fontStyle")?.toIntOrNull() == 1
        // toBooleanStrictOrNull accepts only the exact strings "true" and "false"; anything else
        // leaves useFullScreen null.
        val useFullScreen = params?.get("fullScreen")?.toBooleanStrictOrNull()
        // Type "0" opens the URL in the in-app WebActivity, type "1" passes it to the system
        // through ACTION_VIEW, and any other type does nothing.
        when (mType) {
            "0" -> activity?.startActivity(Intent(activity, WebActivity::class.java).putExtra("url", mUrl).putExtra("isNightMode", isNightMode).putExtra("fullscreen", useFullScreen))
            "1" -> {
                val uri = Uri.parse(mUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity?.startActivity(intent)
            }
        }
    }

    private fun handleOpenLinkClick(activity: Activity?, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        Log.d("jsbridge", "NATIVE_OPEN_LINK_CLICK and data $data")
        activity?.let {
            // Uses the shared GsonHolder instance and parses only when an activity exists.
            val contentItem: ContentItem = GsonHolder.getGson().fromJson(data.toString(), ContentItem::class.java)
            ContentItemRouter.openContentItem(it, contentItem)
        }
    }

    private fun handleLiveLoginOpen(activity: Activity?, webView: WVJBWebView, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        Log.d("jsbridge", "LIVE_LOGIN_OPEN and data $data")
        activity?.startActivity(Intent(activity, LoginActivity::class.java))
        // The web view steps back in its own history whether or not an activity was there to start
        // login.
        webView.goBack()
    }

    private fun handleCancelUser(activity: Activity?, webView: WVJBWebView, data: Any?, call: WVJBWebView.WVJBResponseCallback?) {
        Log.d("jsbridge", "CANCEL_USER ")
        activity?.let {
            val intent: Intent = Intent(it, VerifyOldPhoneActivity::class.java)
            val info: UserInfo? = UserManager.getInstance().getUserInfo()
            // Starts phone verification with the current user's mobile number under phone and type
            // 1; when no user info exists, phone is put as null.
            it.startActivity(intent.putExtra("phone", info?.getMobile()).putExtra("type", 1))
        }
        // As with the login prompt, the web view steps back even when no activity was available.
        webView.goBack()
    }
}
