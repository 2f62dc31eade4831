/*
 * Connects a web page in a WebView to native screens, login, sharing, payment and cache handling.
 * Each method the page can call moves its work onto the main thread, mostly through launchTask,
 * and answers the page by loading javascript: URLs such as getToken, shareResult, needRefresh and
 * respondPayment. The activity and WebView are held weakly, so a task that finds either one gone
 * just stops. setNative stores share data that clickShare later reads through share, so the page
 * must call setNative first or the share goes out with null title, text and image. The object
 * watches the owner's lifecycle and tears itself down in onDestroy.
 */
package com.evsazo.game.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.net.MainApi
import app.util2.ToastUtils2
import app.util2.UrlUtils
import app.util2.UserManager
import app.util2.WebViewSetup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.busibase.bean.advert.GetShareIdReq
import com.evsazo.game.busibase.bean.advert.ShareIdResp
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.pop.http.body.resp.RealNameInfo
import com.evsazo.game.busibase.pop.http.common.DataResult
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.constant.PopBuyDialogEvent
import com.evsazo.game.ext.requestOfObservable
import com.evsazo.game.helper.VerifyHelper
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.DeepLinkRouter
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.custom.GoodsShareDialog
import com.evsazo.game.ui.custom.ShareImageDialog
import com.evsazo.game.ui.dialog.RealNameVerifyDialogFragment
import com.evsazo.game.ui.dialog.RealNameVerifyNotificationDialogFragment
import com.evsazo.game.ui.shop.OrderNewActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import content.action.ContentItemRouter
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

private const val DEFAULT_WEB_URL = "https://www.portal.example/"

/** Whether [url] is a page of the app's own web host: the scheme and host of UrlUtils.getBaseUrl(). */
fun isOwnWebPage(url: String?): Boolean {
    val page = Uri.parse(url ?: return false)
    val base = Uri.parse(UrlUtils.getBaseUrl())
    return base.host.equals(page.host, ignoreCase = true) && base.scheme.equals(page.scheme, ignoreCase = true)
}

class JavascriptInterfaceObject(
    val activity: WeakReference<FragmentActivity>,
    val webView: WeakReference<WebView>,
    lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    /**
     * Logs any exception that escapes a coroutine in scope, such as a JSONException from malformed
     * bridge input, instead of letting it crash the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> LogUtils.e(throwable) }
    /**
     * SupervisorJob keeps one failed task from cancelling the others. IO is only the default,
     * because launchTask switches each block to Main.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)

    /**
     * 1 means share a link through BottomShareDialog and 2 asks the page to build an image.
     * setNative overwrites this value and share reads it. Any other value makes share do nothing.
     */
    internal var shareMode: Int = 1
    internal var shareTitle: String? = null
    internal var shareContent: String? = null
    internal var shareImageUrl: String? = null

    /**
     * Stays null until setLauncher is called, and while it is null callPayment silently starts
     * nothing. onDestroy resets it to null.
     */
    internal var launcher: ActivityResultLauncher<Intent>? = null

    init {
        // Registering here is what drives onResume, onPause and onDestroy below. Without it the
        // WebView would never be paused or released by this object.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun setLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    @android.webkit.JavascriptInterface
    fun putToken() {
        // WebView bridge calls arrive off the main thread, so reading webView.url and calling
        // loadUrl has to wait for the main-thread hop made by launchTask.
        launchTask {
            val activity = activity.get() ?: return@launchTask
            // The tokens go only to a page of the app's own web host
            if (!isOwnWebPage(webView.get()?.url)) return@launchTask
            // The three values are placed inside single quotes in the script call to the page's
            // getToken function.
            val accessToken = AppUtils.getAccessToken(activity)
            val authToken = UserManager.getInstance().getAuthToken()
            val uid = UserManager.getInstance().getUserInfo().uid.toString()

            webView.get()?.loadUrl("javascript:getToken('$accessToken','$authToken','$uid')")
        }
    }

    @android.webkit.JavascriptInterface
    fun clickBack() {
        launchTask {
            activity.get()?.finish()
        }
    }

    @android.webkit.JavascriptInterface
    fun commonLogin() {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            if (!AppUtils.isLoggedIn(activity)) {
                AppUtils.startLoginActivity(activity)
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun quizShare(param: String) {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            // Once the dialog reports a share, the page is told through shareResult('1').
            ShareImageDialog(activity, param)
                .setShareListener { uploadShareBitmapSuccess() }
                .show()
        }
    }

    @android.webkit.JavascriptInterface
    fun discountPayment(param: String) {
        // The param is JSON. A payState of 1 makes the page refresh, and any other value does
        // nothing.
        launchTask { startDownload(param) }
    }

    @android.webkit.JavascriptInterface
    fun shareImage(url: String) {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            try {
                // The argument is a JSON object, not a bare URL. Its imageUrl field is required,
                // and when it is absent getString throws, so the catch logs the error and the page
                // is never told anything.
                val jsonObject = JSONObject(url)
                val imageUrl = jsonObject.getString("imageUrl")
                Glide.with(activity)
                    .asBitmap()
                    .load(imageUrl)
                    .listener(object : RequestListener<Bitmap> {
                        // Returning false lets Glide go on with its default failure handling. No
                        // shareResult is sent in this case.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean = false

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The bitmap itself is not used. A finished load is what reports
                            // success back to the page.
                            uploadShareBitmapSuccess()
                            return false
                        }
                    })
                    .submit()
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun clickToComplete() {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            // A sticky event stays with EventBus until it is taken, so a subscriber that registers
            // after this activity closes still receives the tab switch.
            EventBus.getDefault().postSticky(EventMessage("MainActivity", "SwitchTab"))

            // The result code 200 is what the caller of this activity sees once it finishes.
            activity.setResult(200)
            activity.finish()
        }
    }

    @android.webkit.JavascriptInterface
    fun enterCommunityClick(communityId: String) {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            activity.startActivity(
                Intent(
                    activity,
                    CommunityActivity::class.java
                )
                    .putExtra("Community_id", communityId)
                    .putExtra("position", 1)
            )
        }
    }

    @android.webkit.JavascriptInterface
    fun cleanCache() {
        // Clears all Web Storage data for every origin, not only the current page.
        launchTask { WebStorage.getInstance().deleteAllData() }
    }

    @android.webkit.JavascriptInterface
    fun imgClick(position: Int, fileArr: Array<String>) {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            // The photo viewer takes an ArrayList, so the JavaScript array is copied into a new
            // list. The position value is passed through without any bounds check.
            val imageList = ArrayList<String>()
            imageList.clear()
            imageList.addAll(fileArr)
            AppUtils.startPhotoViewer(activity, imageList, position)
        }
    }

    @android.webkit.JavascriptInterface
    fun clearCache(url: String) {
        launchTask {
            try {
                webView.get()?.apply {
                    // Passing true also deletes the disk cache files, not only the memory cache.
                    // The page at url is then loaded fresh, and any failure is ignored.
                    clearCache(true)
                    clearFormData()
                    loadUrl(url)
                }
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun certification() {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            RealNameVerifyDialogFragment().show(
                activity.supportFragmentManager,
                "RealNameVerifyDialogFragment"
            )
        }
    }

    @android.webkit.JavascriptInterface
    fun jumpMethod(param: String) {
        launchTask {
            // optString returns an empty string when jumpUrl is missing, and malformed JSON throws
            // to exceptionHandler.
            val jumpUrl = JSONObject(param).optString("jumpUrl")
            // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required
            // for startActivity to work here.
            val context: Context = Utils.getApp()
            context.startActivity(
                Intent(context, WebActivity::class.java)
                    .putExtra("url", jumpUrl)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    @android.webkit.JavascriptInterface
    fun JumpBlindList() {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            activity.startActivityEx(OrderNewActivity::class.java, "index" to 1)
        }
    }

    @android.webkit.JavascriptInterface
    fun JumpOrderList() {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            activity.startActivityEx(OrderNewActivity::class.java)
        }
    }

    @android.webkit.JavascriptInterface
    fun buyPayment(param: String) {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            // optInt returns 0 when id is missing, so a page without it opens the order screen
            // with id 0.
            val jsonObject = JSONObject(param)
            val productId = jsonObject.optLong("productId")
            val skuId = jsonObject.optInt("id")

            // A logged-out user is sent to login and the purchase stops. The page has to call
            // buyPayment again afterwards.
            if (!AppUtils.isLoggedIn(activity)) {
                AppUtils.startLoginActivity(activity)
                return@launchTask
            }

            val verifyHelper = VerifyHelper()
            // The order screen opens only after the real-name check reports auth as true.
            // Otherwise nothing more happens here.
            verifyHelper.checkVerifyState(activity, true) { realNameInfo ->
                if (realNameInfo.auth) {
                    activity.startActivityEx(OrderNewActivity::class.java, "id" to skuId)
                }
            }
        }
    }


    @android.webkit.JavascriptInterface
    fun goReservate(param: String) {
        launchTask {
            val activity = activity.get() ?: return@launchTask

            val gson = Gson()
            // Every value is read as a string. Gson fails to parse JSON numbers or booleans into
            // this map, and the error then goes to exceptionHandler.
            val showObject: Map<String, String>? =
                gson.fromJson(param, object : TypeToken<HashMap<String, String>>() {}.type)
            val jumpType = showObject?.get("type")
            val jumpUrl = showObject?.get("jumpUrl")
            // Only a fontStyle of "1" turns night mode on. A missing or non-numeric value turns it
            // off.
            val isNightMode = showObject?.get("fontStyle")?.toIntOrNull() == 1

            // toBooleanStrictOrNull accepts only "true" or "false", so "1", "TRUE" or a missing
            // key all give null.
            val fullscreen = showObject?.get("fullScreen")?.let {
                it.toBooleanStrictOrNull()
            }

            // Type "0" opens jumpUrl inside the app, and type "1" hands it to an outside viewer.
            // For {"type":"1"} with no jumpUrl, the default URL is opened instead. Any other type
            // does nothing.
            when (jumpType) {
                "0" -> activity.startActivity(
                    Intent(activity, WebActivity::class.java)
                        .putExtra("url", jumpUrl)
                        .putExtra("isNightMode", isNightMode)
                        .putExtra("fullscreen", fullscreen)
                )

                "1" -> activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        (jumpUrl ?: DEFAULT_WEB_URL).toUri()
                    )
                )
            }
        }
    }


    @android.webkit.JavascriptInterface
    fun clickShare() {
        launchTask {
            val url = webView.get()?.url
            // Nothing is shared while the WebView has no page loaded.
            if (url.isNullOrEmpty()) return@launchTask

            val context: Context = Utils.getApp()
            if (!AppUtils.isLoggedIn(context)) {
                share("")
            } else {
                // The uid is read off the main thread and then share runs back on Main, because
                // share builds dialogs and loads JavaScript.
                withContext(Dispatchers.IO) {
                    val shareCode = UserManager.getInstance().getUserInfo().uid.toString()
                    withContext(Dispatchers.Main) {
                        share(shareCode)
                    }
                }
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun setNative(param: String) {
        launchTask {
            val jsonObject = JSONObject(param)
            shareTitle = jsonObject.optString("title")
            shareContent = jsonObject.optString("content")
            shareImageUrl = jsonObject.optString("imgUrl")
            shareMode = jsonObject.optInt("shareType", 1)
        }
    }

    internal fun share(shareCode: String?) {
        when (shareMode) {
            1 -> {
                val currentWebViewUrl = webView.get()?.url ?: DEFAULT_WEB_URL
                // A logged-out share passes "", so the page URL is shared without a share code.
                val shareUrl = if (!shareCode.isNullOrEmpty()) {
                    DeepLinkRouter.appendShareCode(
                        currentWebViewUrl,
                        shareCode
                    )
                } else {
                    currentWebViewUrl
                }

                val shareMessageBean = ShareMessageBean(
                    shareTitle,
                    shareContent,
                    shareImageUrl,
                    shareUrl,
                    -1,
                    "0"
                )
                // If the activity is gone, the dialog is skipped, but the share bean has already
                // been built.
                val activity = activity.get() ?: return
                BottomShareDialog(shareMessageBean, ShareType.defaultTypes())
                    .setShareTypeListener(object : BottomShareDialog.ShareTypeListener {
                        override fun onShareTypeSelected(type: ShareType) {
                            // The page hears shareResult('true') as soon as any share type is
                            // picked, whether or not the share itself completes.
                            webView.get()?.loadUrl("javascript:shareResult('true')")
                        }
                    })
                    .show(activity.supportFragmentManager, "BottomShareDialog")
            }

            2 -> webView.get()?.loadUrl("javascript:fetchImage()")
        }
    }

    private fun startDownload(value: String) {
        scope.launch {
            // This parses on the IO dispatcher. needRefresh then moves back to Main by itself.
            val payState = JSONObject(value).optInt("payState")
            if (payState == 1) {
                needRefresh()
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun jionWishList(json: String) {
        launchTask { resolveJump(json) }
    }

    internal fun resolveJump(value: String) {
        // This has to run on the main thread, as it does from jionWishList, because it reads
        // webView.url.
        val pageUrl = webView.get()?.url ?: DEFAULT_WEB_URL
        // A page URL without an id query parameter is treated as game "1".
        val pageGameId = UrlUtils.getQueryParam(pageUrl, "id") ?: "1"
        scope.launch {
            // Refresh the page when the submitted entry belongs to the game shown
            if (JSONObject(value).optString("id", pageGameId) == pageGameId) {
                withContext(Dispatchers.Main) {
                    needRefresh()
                }
            }
        }
    }

    // Runs the block on the main thread inside this object's scope
    private fun launchTask(block: suspend CoroutineScope.() -> Unit) {
        // Once onDestroy has cancelled scope, launching here does nothing, so late bridge calls
        // are dropped.
        scope.launch { withContext(Dispatchers.Main, block) }
    }

    internal fun uploadShareBitmapSuccess() = launchTask {
        // Reports '1' to shareResult, while the link-share dialogs report 'true'.
        webView.get()?.loadUrl("javascript:shareResult('1')")
    }

    fun needRefresh() = launchTask {
        // Asks the page to reload its data. This is triggered by discountPayment and by
        // jionWishList.
        webView.get()?.loadUrl("javascript:needRefresh('true')")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Keeps the WebView's resumed or paused state in step with the lifecycle owner.
        webView.get()?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        webView.get()?.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The scope is cancelled before the WebView is released, so no pending task can reach a
        // released WebView.
        scope.cancel()
        launcher = null
        webView.get()?.let { WebViewSetup.releaseWebView(it) }
        activity.clear()
        webView.clear()
    }

    @JavascriptInterface
    fun universalJump(content: String) {
        // Parsing and routing run in UniversalJumpCoroutine. A parse failure goes to
        // exceptionHandler.
        scope.launch(Dispatchers.Main) {
            UniversalJumpCoroutine(content).run()
        }
    }

    @JavascriptInterface
    fun callPayment(param: String) {
        launchTask {
            try {
                val activity = activity.get() ?: return@launchTask
                // The payUrl is parsed on IO and the launch happens back on Main. The result
                // arrives through whatever callback was registered with the launcher.
                withContext(Dispatchers.IO) {
                    val payUrl = JSONObject(param).optString("payUrl")
                    withContext(Dispatchers.Main) {
                        launcher?.launch(
                            Intent(activity, WebActivity::class.java).putExtra("url", payUrl)
                        )
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e)
                // On any failure, including malformed JSON, the page receives
                // respondPayment('null') so it can stop waiting.
                webView.get()?.loadUrl("javascript:respondPayment('null')")
            }
        }
    }

    @JavascriptInterface
    fun cleanCache(param: String) {
        // Clears the same Web Storage as the no-argument cleanCache, but through
        // CleanCacheCoroutine, which swallows errors.
        scope.launch(Dispatchers.Main) {
            CleanCacheCoroutine().run()
        }
    }

    /**
     * Can be used as a (RealNameInfo) -> Unit callback, for example the one
     * VerifyHelper.checkVerifyState takes in buyPayment. It binds the activity and game id in
     * advance.
     */
    class RealNameCheckCallback(
        private val activity: FragmentActivity,
        private val gameId: Int
    ) : (RealNameInfo) -> Unit {
        override fun invoke(realNameInfo: RealNameInfo) {
            // A user who is not verified gets the notification dialog. A verified user opens the
            // community screen for gameId, and PopBuyDialogEvent is posted to every EventBus
            // subscriber.
            if (!realNameInfo.auth) {
                val fragment = RealNameVerifyNotificationDialogFragment()
                fragment.show(activity.supportFragmentManager,
                    "RealNameVerifyNotificationDialogFragment")
            } else {
                activity.startActivityEx(CommunityActivity::class.java,
                    "gameId" to gameId)
                EventBus.getDefault().post(PopBuyDialogEvent())
            }
        }
    }

    private class UniversalJumpCoroutine(
        private val content: String,
    ) {
        suspend fun run() {
            val gson = Gson()
            // The whole bridge string has to deserialize as a ContentItem. Missing fields keep
            // Gson's defaults.
            val contentItem =
                gson.fromJson(content, ContentItem::class.java)
            // Routes from the topmost activity, not the activity reference, so it still works after the
            // owning activity is gone.
            val activity = ActivityUtils.getTopActivity()
            ContentItemRouter.openContentItem(
                activity, contentItem
            )
        }

    }

    private class CleanCacheCoroutine {
        fun run() {
            try {
                // Any exception from deleting the storage is swallowed, so the page never learns
                // whether it worked.
                WebStorage.getInstance().deleteAllData()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Wraps the getShareId request as a no-argument supplier of an Observable, so the request is
     * only made when the function is invoked.
     */
    private class ShareIdRequestLambda(
        private val req: GetShareIdReq
    ) : () -> io.reactivex.rxjava3.core.Observable<DataResult<ShareIdResp>> {
        override fun invoke(): io.reactivex.rxjava3.core.Observable<DataResult<ShareIdResp>> =
            MainApi.getInstance().getShareId(req)
    }
    /**
     * 请求商品分享数据，成功后弹出分享框
     * @param goodsIds String
     * @param shareUrl String
     */
    private suspend fun shareMagicAty(goodsIds: String, shareUrl: String) {
        // Result handling switches to Main for the dialog and toasts. A successful bean with null
        // data shows a fixed toast, an unsuccessful bean shows the server's msg, and a request
        // failure shows AppUtils.getErrorMessage.
        requestOfObservable {
            AppRepository.getInstance().shopApi()
                .shareGoods(shareGoodsId = goodsIds)
        }.onSuccess { bean ->
            withContext(Dispatchers.Main) {
                if (bean.isSuccess) {
                    bean.data?.also { shareData ->
                        activity.get()?.apply {
                            GoodsShareDialog(this, shareData, shareUrl)
                                .setListener(listener = object :
                                        BottomShareDialog.ShareTypeListener {
                                        override fun onShareTypeSelected(type: ShareType) {
                                            // Like the link-share dialog, this reports 'true' to
                                            // the page as soon as a share type is picked.
                                            webView.get()?.loadUrl("javascript:shareResult('true')")
                                        }

                                    })
                                .show()
                        }
                    } ?: run {
                        ToastUtils2.show("开启后即可分享")
                    }
                } else {
                    ToastUtils2.show(bean.msg)
                }
            }
        }.onFailure { it ->
            withContext(Dispatchers.Main) {
                ToastUtils2.show(AppUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * The context key is supplied by the caller. Only the exception's message is logged, not its
     * stack trace.
     */
    class ShareExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogUtils.e(exception.message)
        }
    }
}
