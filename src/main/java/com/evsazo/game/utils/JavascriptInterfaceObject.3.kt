package com.evsazo.game.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.s
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.netease.yunxin.kit.common.utils.toIntOrNull
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.helper.VerifyHelper
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.DeepLinkRouter
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.custom.ShareImageDialog
import com.evsazo.game.ui.dialog.RealNameVerifyDialogFragment
import com.evsazo.game.ui.shop.OrderNewActivity
import app.util2.UrlUtils
import app.util2.UserManager
import app.util2.WebViewSetup
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.lang.ref.WeakReference

private const val DEFAULT_WEB_URL = "https://www.portal.example/"

class JavascriptInterfaceObject(
    val activity: WeakReference<FragmentActivity>,
    val webView: WeakReference<WebView>,
    lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> s.k(throwable) }
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)

    private var shareMode: Int = 1
    private var shareTitle: String? = null
    private var shareContent: String? = null
    private var shareImageUrl: String? = null

    private var launcher: ActivityResultLauncher<Intent>? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun setLauncherValue(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    @android.webkit.JavascriptInterface
    fun putToken() {
        launchTask {
            val activity = activity.get() ?: return@launchTask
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
            ShareImageDialog(activity, param)
                .setListener { uploadShareBitmapSuccess() }
                .show()
        }
    }

    @android.webkit.JavascriptInterface
    fun discountPayment(param: String) {
        launchTask { startDownload(param) }
    }

    @android.webkit.JavascriptInterface
    fun shareImage(url: String) {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            try {
                val jsonObject = JSONObject(url)
                val imageUrl = jsonObject.getString("imageUrl")
                Glide.with(activity)
                    .asBitmap()
                    .load(imageUrl)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean = false

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            uploadShareBitmapSuccess()
                            return false
                        }
                    })
                    .submit()
            } catch (e: Exception) {
                s.k(e.message)
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun clickToComplete() {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            qk.c.c().p(EventMessage("MainActivity", "SwitchTab"))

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
        launchTask { WebStorage.getInstance().deleteAllData() }
    }

    @android.webkit.JavascriptInterface
    fun imgClick(position: Int, fileArr: Array<String>) {
        launchTask {
            val activity = activity.get() ?: return@launchTask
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
            val jumpUrl = JSONObject(param).optString("jumpUrl")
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
            startActivityEx(activity, OrderNewActivity::class.java, "index" to 1)
        }
    }

    @android.webkit.JavascriptInterface
    fun JumpOrderList() {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            startActivityEx(activity, OrderNewActivity::class.java)
        }
    }

    @android.webkit.JavascriptInterface
    fun buyPayment(param: String) {
        launchTask {
            val activity = activity.get() ?: return@launchTask
            val jsonObject = JSONObject(param)
            val productId = jsonObject.optLong("productId")
            val skuId = jsonObject.optInt("id")

            if (!AppUtils.isLoggedIn(activity)) {
                AppUtils.startLoginActivity(activity)
                return@launchTask
            }

            val verifyHelper = VerifyHelper()
            verifyHelper.checkVerifyState(
                activity,
                true,
                object : VerifyHelper.OnVerifyListener {
                    override fun onVerifyResult(isSuccess: Boolean, uid: String) {
                        if (isSuccess) {
                            startActivityEx(activity, OrderNewActivity::class.java, "id" to skuId)
                        }
                    }
                })
        }
    }

    @android.webkit.JavascriptInterface
    fun universalJump(param: String) {
        launchTask {
            val jumpUrl = JSONObject(param).optString("jumpUrl")
            val context: Context = Utils.getApp()
            context.startActivity(
                Intent(context, WebActivity::class.java)
                    .putExtra("url", jumpUrl)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    @android.webkit.JavascriptInterface
    fun goReservate(param: String) {
        launchTask {
            val activity = activity.get() ?: return@launchTask

            val gson = Gson()
            val showObject: Map<String, String>? =
                gson.fromJson(param, object : TypeToken<HashMap<String, String>>() {}.type)
            val jumpType = showObject?.get("type")
            val jumpUrl = showObject?.get("jumpUrl")
            val isNightMode = showObject?.get("fontStyle").toIntOrNull() == 1

            val fullscreen = showObject?.get("fullScreen")?.let {
                it.toBooleanStrictOrNull()
            }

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
    fun callPayment(param: String) {
        launchTask {
            try {
                val activity = activity.get() ?: return@launchTask
                withContext(Dispatchers.IO) {
                    val payUrl = JSONObject(param).optString("payUrl")
                    withContext(Dispatchers.Main) {
                        launcher?.launch(
                            Intent(activity, WebActivity::class.java).putExtra("url", payUrl)
                        )
                    }
                }
            } catch (e: Exception) {
                s.k(e)
                webView.get()?.loadUrl("javascript:respondPayment('null')")
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun clickShare() {
        launchTask {
            val url = webView.get()?.url
            if (url.isNullOrEmpty()) return@launchTask

            val context: Context = Utils.getApp()
            if (!AppUtils.isLoggedIn(context)) {
                share("")
            } else {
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

    private fun share(shareCode: String?) {
        when (shareMode) {
            1 -> {
                val currentWebViewUrl = webView.get()?.url ?: DEFAULT_WEB_URL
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
                val activity = activity.get() ?: return
                BottomShareDialog(shareMessageBean, ShareType.defaultTypes())
                    .setShareTypeListener(object : BottomShareDialog.ShareTypeListener {
                        override fun onShareTypeSelected(type: ShareType) {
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

    private fun resolveJump(value: String) {
        val betaHubId = webView.get()?.url ?: DEFAULT_WEB_URL
        val value1 = UrlUtils.getQueryParam(betaHubId, "id") ?: "1"
        scope.launch {
            // Refresh the page when the submitted entry belongs to the game shown
            if (JSONObject(value).optString("id", value1) == value1) {
                withContext(Dispatchers.Main) {
                    needRefresh()
                }
            }
        }
    }

    // Runs the block on the main thread inside this object's scope
    private fun launchTask(block: suspend CoroutineScope.() -> Unit) {
        scope.launch { withContext(Dispatchers.Main, block) }
    }

    private fun uploadShareBitmapSuccess() = launchTask {
        webView.get()?.loadUrl("javascript:shareResult('1')")
    }

    fun needRefresh() = launchTask {
        webView.get()?.loadUrl("javascript:needRefresh('true')")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        webView.get()?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        webView.get()?.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        scope.cancel()
        launcher = null
        webView.get()?.let { WebViewSetup.releaseWebView(it) }
        activity.clear()
        webView.clear()
    }
}
