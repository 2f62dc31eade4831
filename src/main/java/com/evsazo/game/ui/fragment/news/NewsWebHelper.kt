/*
 * Configures WebViews for news pages and serves their images from Glide's disk cache where a
 * cached copy exists. configureWebView turns on cookies, including third-party ones, and enables
 * JavaScript, storage, file and content access, and a tagged user agent. Both nested clients build
 * a cache file name with diskCacheKey and return that file if it exists. Otherwise they queue a
 * Glide download and stream the image straight from the network for the current request.
 * WvjbWebViewClient also forwards page events to an optional WebViewCallback and sends .mp4 links
 * to an external player.
 */
package com.evsazo.game.ui.fragment.news

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import bridge.BridgeWebViewClient
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import com.bumptech.glide.util.Util
import com.evsazo.game.busibase.web.WVJBWebView
import com.evsazo.game.utils.AppUtils
import app.util2.DisplayUtils
import app.util2.StatusBarUtils
import app.util2.WebViewCallback
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

/**
 * WebView 公共配置, 以及优先从Glide磁盘缓存读取图片的WebViewClient.
 */
class NewsWebHelper {

    companion object {

        /**
         * Shared task that checkNetworkAndRun runs at most once, and only while a network
         * connection is present.
         */
        var pendingAction: (() -> Unit)? = null

        var readyAction: (() -> Unit)? = null

        /** 有网络时执行等待中的任务, 之后清除该任务 */
        fun checkNetworkAndRun(context: Context) {
            when {
                NetworkUtils.isConnected() -> pendingAction?.invoke()
            }
            // Cleared whether or not it ran, so a task set while offline is dropped rather than
            // kept for a later check.
            pendingAction = null
        }

        /** 计算该图片原始数据在Glide磁盘缓存中的文件名 */
        fun diskCacheKey(url: String): String? {
            // The key feeds the empty signature and then the GlideUrl into one SHA-256 digest,
            // takes the hex string and appends ".0". Feeding them in another order gives a
            // different digest, so no cached file would match. Any exception returns null.
            return try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                val signature = EmptySignature.obtain()
                signature.updateDiskCacheKey(messageDigest)
                GlideUrl(url).updateDiskCacheKey(messageDigest)
                val digestHex = Util.sha256BytesToHex(messageDigest.digest())
                "$digestHex.0"
            } catch (e: Exception) {
                null
            }
        }

        fun configureWebView(context: Context, webView: WebView) {
            with(CookieManager.getInstance()) {
                setAcceptCookie(true)
                // Third-party cookies are allowed per WebView, so every WebView passed in needs
                // its own call.
                setAcceptThirdPartyCookies(webView, true)
                acceptThirdPartyCookies(webView)
                // Writes the cookie settings out to persistent storage now instead of waiting for
                // the next automatic flush.
                flush()
            }

            with(webView.settings) {
                javaScriptEnabled = true //让WebView支持可以执行JavaScript脚本
                allowFileAccess = true
                useWideViewPort = true
                loadWithOverviewMode = true //缩放至屏幕大小
                allowContentAccess = true
                databaseEnabled = true
                setSupportMultipleWindows(true)
                javaScriptCanOpenWindowsAutomatically = true
                setGeolocationEnabled(true)
                setPluginState(WebSettings.PluginState.ON_DEMAND)
                cacheMode = WebSettings.LOAD_DEFAULT
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                setSupportZoom(false) //是否支持缩放网页
                domStorageEnabled = true
                builtInZoomControls = false //设置内置的缩放控件。若为false, 则该WebView不可缩放
                displayZoomControls = false
                blockNetworkImage = false
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8" //设置文本编码
                // Lets an https page load some http content, such as images, instead of blocking
                // all mixed content.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // Appends the status bar height and screen height, both read once at configure
                // time, as name/value tokens that page scripts can parse. No separator is added
                // before the existing user agent.
                userAgentString = userAgentString + "android-3dm-app statusBarHeight/${StatusBarUtils.getStatusBarHeight(context)} screenHeight/${DisplayUtils.getScreenHeight(webView.context)}"
                mediaPlaybackRequiresUserGesture = false
            }
        }
    }

    // 图片优先从Glide磁盘缓存中读取
    class ImageCacheClient(private val webUrl: String, private val context: Context) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
            // Images are only intercepted on API 34 and newer. Older devices always use the
            // WebView's default loading.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return super.shouldInterceptRequest(view, request)
            }
            try {
                val url = request.url.toString()
                val fileExt = MimeTypeMap.getFileExtensionFromUrl(url)
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt)
                // Only requests whose scheme differs from the page's scheme are candidates. For
                // example, an http image on an https page is intercepted, but an https image on
                // the same page is not.
                if (!TextUtils.equals(request.url?.scheme, Uri.parse(webUrl).scheme)) {
                    // Only the URL's extension is tested, so an image served without one of these
                    // extensions is loaded normally.
                    val isRes = (fileExt.endsWith("gif") || fileExt.endsWith("png") || fileExt.endsWith("jpeg") || fileExt.endsWith("jpg") || fileExt.endsWith("webp"))
                    if (isRes) {
                        val path = context.externalCacheDir.toString() + "/image_manager_disk_cache"
                        // If diskCacheKey returned null, the File constructor throws. The catch
                        // below then hands the request to default loading.
                        val file = File(path, diskCacheKey(url))
                        if (file.exists()) {
                            Log.d("webcache", "shouldInterceptRequest:")
                            return WebResourceResponse(mime, "UTF-8", FileInputStream(file))
                        }
                        // 缓存中没有: 交给Glide缓存, 同时直接请求原图
                        Glide.with(view!!).downloadOnly().load(url).submit()
                        val urlCon = URL(url).openConnection() as HttpURLConnection
                        // The mime type comes from the extension and can be null when the
                        // extension is unknown. Reading inputStream opens the connection here on
                        // the WebView's request thread.
                        return WebResourceResponse(mime, "UTF-8", urlCon.inputStream)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return super.shouldInterceptRequest(view, request)
        }
    }

    // 图片优先从Glide磁盘缓存中读取, 并把页面事件转发给监听者
    class WvjbWebViewClient : BridgeWebViewClient {

        private val webUrl: String

        private val webView: WVJBWebView

        /**
         * Optional. When it is null, page events reach only the bridge base class.
         */
        private val webViewListener: WebViewCallback?

        constructor(webUrl: String, webView: WVJBWebView, webViewListener: WebViewCallback? = null) : super(webView) {
            this.webUrl = webUrl
            this.webView = webView
            this.webViewListener = webViewListener
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            webViewListener?.onPageFinished(view, url)
        }

        /**
         * Forwards the start event to the listener only. The base class's onPageStarted is not
         * called.
         */
        override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
            webViewListener?.onPageStarted(view, url, bitmap)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // A null error is reported as code -1, and a null description becomes the text "null".
            webViewListener?.onReceivedError(view, error?.errorCode ?: -1, error?.description.toString())
            super.onReceivedError(view, request, error)
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return super.shouldInterceptRequest(view, request)
            }
            try {
                val url = request.url.toString()
                val fileExt = MimeTypeMap.getFileExtensionFromUrl(url)
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt)
                if (!TextUtils.equals(request.url?.scheme, Uri.parse(webUrl).scheme)) {
                    val isRes = (fileExt.endsWith("gif") || fileExt.endsWith("png") || fileExt.endsWith("jpeg") || fileExt.endsWith("jpg") || fileExt.endsWith("webp"))
                    if (isRes) {
                        // Takes the context from the stored WVJBWebView rather than from the view
                        // argument, which Glide below still requires to be non-null.
                        val context = webView.context!!
                        val path = context.externalCacheDir.toString() + "/image_manager_disk_cache"
                        val file = File(path, diskCacheKey(url))
                        if (file.exists()) {
                            return WebResourceResponse(mime, "UTF-8", FileInputStream(file))
                        }
                        Glide.with(view!!).downloadOnly().load(url).submit()
                        val urlCon = URL(url).openConnection() as HttpURLConnection
                        return WebResourceResponse(mime, "UTF-8", urlCon.inputStream)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return super.shouldInterceptRequest(view, request)
        }

        // 用系统播放器打开视频地址
        private fun playVideo(url: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(url)
            intent.setDataAndType(uri, "video/*")
            webView.context.startActivity(intent)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // The match is case-sensitive, so a link ending in ".MP4" falls through to the base
            // class. A null url throws here.
            if (url!!.startsWith("http://") && url.endsWith(".mp4")) {
                playVideo(url)
                // Returning true stops the WebView from loading the video itself after the
                // external player is launched.
                return true
            }
            if (url.startsWith("https://") && url.endsWith(".mp4")) {
                playVideo(url)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
