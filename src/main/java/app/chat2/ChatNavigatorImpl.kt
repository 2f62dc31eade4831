/*
 * Implements AppService by bridging to the host app. It opens screens for sessions, chats, orders,
 * topics and guides, and reads or resets login data through UserManager. It also fetches a new
 * access token with a blocking call, uploads error reports in the background, and signals other
 * screens through EventBus posts, some of them sticky. The object keeps no state of its own. The
 * one ordering need is the router key that init registers before openP2pChat navigates with it.
 */
package app.chat2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.bridge.AppService
import app.net.HostConfig
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.base.MyApplication
import com.evsazo.game.busibase.bean.AppUserInfo
import com.evsazo.game.busibase.constant.Constants
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.message.GamePreferenceActivity
import com.evsazo.game.message.IMManager
import com.evsazo.game.message.chat.AssistActivity
import com.evsazo.game.message.chat.ChatActivity
import com.evsazo.game.message.chat.OfficialActivityAssistActivity
import com.evsazo.game.message.chat.PacketAssistActivity
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.post.topic.TopicDetailsActivity
import com.evsazo.game.ui.shop.OrderNewActivity
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.MultiChannel
import com.evsazo.game.utils.NavigationPlace
import com.evsazo.game.utils.RetrofitUtils
import app.util2.GsonHolder
import app.util.DeviceInfo
import app.util2.UrlUtils
import app.util2.UserManager
import model.LoginSuccessEvent
import model.PacketExchangeEvent
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import app.util2.ToastUtils2
import java.io.File
import java.util.HashMap

object ChatNavigatorImpl: AppService {
    /**
     * Runs once, when the object is first accessed, so any call to openP2pChat finds the route
     * already registered.
     */
    init {
        // The 1:1 chat page that openP2pChat routes to is the app's own ChatActivity.
        XKitRouter.registerRouter("imkit://chat/p2pChat.page", ChatActivity::class.java)
    }

    /**
     * This is a sticky post, so EventBus keeps the latest SessionIdHolder. A subscriber that
     * registers later still receives it, and each new call replaces the previous one.
     */
    override fun postSessionId(sessionId: String) {
        EventBus.getDefault().postSticky(SessionIdHolder(sessionId))
    }

    /**
     * Posts the chat-tab switch event first, then calls finishUntil with MainActivity on the
     * tracker.
     */
    override fun notifySwitchToChat() {
        EventBus.getDefault().post(SwitchTabEvent(NavigateType.Chat, NavigationPlace.sqhd))
        ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
    }

    override fun isLoggedIn(): Boolean {
        return UserManager.getInstance().isLoggedIn()
    }

    /**
     * Clears the stored token and drops to visitor state before showing the toast. It then starts
     * LoginActivity from whichever activity the tracker reports on top.
     */
    override fun onTokenExpired() {
        val activity = ActivityTracker.getTopActivity()
        UserManager.getInstance().apply {
            setAuthToken("")
            setLoginState(LoginState.VISITOR)
            ToastUtils2.showDefaultToast("登录已过期，请重新登录")
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    /**
     * Uses execute(), a blocking Retrofit call, so it must run off the main thread, and a network
     * IOException is not caught here. A null body, as Retrofit gives for non-2xx replies, or an
     * unsuccessful bean shows a toast and returns false.
     */
    override fun refreshToken(): Boolean {
        val resp = RetrofitUtils.getInstance()
            .getTokenApi()
            .fetchAccessToken(DeviceInfo.getDeviceId())
            .execute()
        val bean = resp.body()
        return if (bean != null && bean.isSuccess) {
            val par: MutableMap<String, Any?> = HashMap()
            // Only the new token is saved, under the key accessToken in the userData values.
            par["accessToken"] = bean.data.token
            AppUtils.Companion.saveSpValues(MyApplication.application, "userData", par)
            true
        } else {
            ToastUtils2.showDefaultToast("登录已过期")
            false
        }
    }

    /**
     * runCatching swallows every failure. If the cast or a dispatch throws, earlier items stay
     * dispatched and the sticky LoginSuccessEvent is not posted.
     */
    override fun saveMessages(message: Any) {
        runCatching {
            (message as List<IMMessageInfo>).forEach { IMManager.dispatchMessage(it)}
            EventBus.getDefault().postSticky(LoginSuccessEvent())
        }
    }

    /**
     * Builds a fresh AppUserInfo on each call, copying nickname, avatar and uid from UserManager's
     * current userInfo.
     */
    override fun getUserInfo(): AppUserInfo {
        val appUserInfo= AppUserInfo()
        appUserInfo.nickName=UserManager.getInstance().userInfo.nickname
        appUserInfo.avatar=UserManager.getInstance().userInfo.avatarstr
        appUserInfo.uid=UserManager.getInstance().userInfo.uid
        return appUserInfo
    }

    /**
     * Maps fixed session ids to screens. The game id passes only id; the assist/system, packet and
     * three activity-notice ids also pass name. Any other id opens nothing.
     */
    override fun openSession(activity: Activity, sessionId: String, name: String) {
        if (sessionId == Constants.ID_GAME) {
            val intent = Intent(
                activity,
                GamePreferenceActivity::class.java
            )
            intent.putExtra("id", sessionId)
            activity.startActivity(intent)
        } else if (sessionId == Constants.ID_ASSIT || sessionId == Constants.ID_SYSTEM) {
            val intent = Intent(
                activity,
                AssistActivity::class.java
            )
            intent.putExtra("id", sessionId)
            intent.putExtra("name", name)
            activity.startActivity(intent)
        } else if (sessionId == Constants.ID_PACKET) {
            val intent = Intent(
                activity,
                PacketAssistActivity::class.java
            )
            intent.putExtra("id", sessionId)
            intent.putExtra("name", name)
            activity.startActivity(intent)
        } else if (sessionId == Constants.ID_ACTIVITY_NOTICE_50014 || sessionId == Constants.ID_ACTIVITY_NOTICE_50015 || sessionId == Constants.ID_ACTIVITY_NOTICE_50016) {
            val intent = Intent(
                activity,
                OfficialActivityAssistActivity::class.java
            )
            intent.putExtra("id", sessionId)
            intent.putExtra("name", name)
            activity.startActivity(intent)
        }
    }

    /**
     * Has no override, so it is called on this object directly. It passes sessionId as
     * chat_account_id to the route that init maps to ChatActivity.
     */
    fun openP2pChat(activity: Activity, sessionId: String) {
        XKitRouter.withKey("imkit://chat/p2pChat.page")
            .withParam("chat_account_id", sessionId)
            .withContext(activity)
            .navigate()
    }

    override fun openOrderPage(activity: Activity) {
        activity.startActivityEx(OrderNewActivity::class.java,
            "index" to 1,
            "finish" to true,
        )

    }



    /**
     * Returns a fixed string instead of reading the installed package's version.
     */
    override fun getVersionName(): String {
        return "3.6.7"
    }

    /**
     * Codes 252 and 253 post the same reLoadToken EventMessage; any other code does nothing.
     */
    override fun handleReloadCode(code: Int) {
        when (code) {
            252,
            -> {
                EventBus.getDefault().post(EventMessage("Activity", "reLoadToken"))
            }
            253,
            -> {
                EventBus.getDefault().post(EventMessage("Activity", "reLoadToken"))
            }
        }
    }

    /**
     * Does nothing until the stored isPrivacyAgree flag is true. The url/errorInfo map becomes one
     * JSON string, e.g. {"url":"a","errorInfo":"b"}, sent as the error param. enqueue sends it
     * asynchronously, and ErrorReportCallback discards the outcome.
     */
    override fun uploadError(url: String, errorInfo: String) {
        if (!SPUtils.getInstance().getBoolean("isPrivacyAgree", false)) {
            return
        }
        val client = RetrofitUtils.getInstance().okHttpClient
        val map = mapOf("url" to url, "errorInfo" to errorInfo)
        val formBody = JsonReqBuilder()
        formBody.withParam("error", GsonHolder.getGson().toJson(map))
        // The path is appended with no leading slash, so the base URL must end in a slash, as the
        // fallback in getApiBaseUrl does.
        client.newCall(
            Request.Builder().url("${getApiBaseUrl()}api/community/app-error/upload")
                .post(formBody.build())
                .build())
            .enqueue(ErrorReportCallback())
    }

    override fun downloadFile(
        context: Context,
        file: File,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        AppUtils.Companion.saveGifToAlbum(context, file, onSuccess, onFail)
    }

    override fun getApiBaseUrl(): String {
        return HostConfig.baseUrlSetting() ?: "https://api.example/"
    }

    override fun getToken(): String {
        // A null token from AppUtils becomes an empty string, so this never returns null.
        return AppUtils.Companion.getToken() ?: ""
    }

    override fun getAuthDm(): String {
        return UserManager.getInstance().authToken
    }

    override fun getChannelId(): String {
        return MultiChannel.getInstance().channelId
    }

    override fun openTopic(activity: Activity, topicId: Long) {
        activity.startActivityEx(TopicDetailsActivity::class.java, "id" to topicId)
    }

    /**
     * Removes the sticky PacketExchangeEvent only while OrderNewActivity is tracked as open;
     * otherwise the event stays for later subscribers.
     */
    override fun onOrderEvent(event: String) {
       if (ActivityTracker.hasActivity(OrderNewActivity::class.java)){
           EventBus.getDefault().removeStickyEvent(PacketExchangeEvent::class.java)
       }
    }

    override fun openExchangeGuide(activity: Activity) {
        activity.startActivityEx(WebActivity::class.java,
            "url" to UrlUtils.getBaseUrl() + "activities/exchange?withRouter=0",
            "title" to "福袋交换指南"
        )
    }

    /**
     * Decodes the whole file into one bitmap and saves it to the album as JPEG. use closes the
     * stream even if decoding or saving throws.
     */
    override fun saveImageFromFile(context: Context, file: File) {
        file.inputStream().use {
            val image =
                BitmapFactory.decodeStream(it)
            ImageUtils.save2Album(image, "Example Gallery", Bitmap.CompressFormat.JPEG)
        }
    }


}
