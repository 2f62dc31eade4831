/*
 * Relays page start, finish and error callbacks to an optional DmWebViewListener, each after the
 * base WebViewClient handling. It also decides which navigations the WebView loads itself: web and
 * scheme-less URLs stay in the WebView, and other schemes become ACTION_VIEW intents for other
 * apps.
 */
package app.util2

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import com.blankj.utilcode.util.IntentUtils
import com.evsazo.game.utils.DmWebViewListener

/**
 * 重写 WebViewClient 的子类
 * 支持处理第三方APP
 * 如，微信支付、支付宝支付。
 */
class DmWebViewClient(private val listener: DmWebViewListener?) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener?.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        listener?.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // A null scheme, or one starting with "http" (which also covers "https"), goes to the base
        // class, so the WebView loads the page in place.
        val schemes = request.url.scheme
        if (schemes != null) {
            if (schemes.startsWith("https") || schemes.startsWith("http")) {
                return super.shouldOverrideUrlLoading(view, request)
            }
        } else {
            return super.shouldOverrideUrlLoading(view, request)
        }

        if (schemes.startsWith("weixin://") || schemes.startsWith("alipays://") || schemes.startsWith("mailto://") || schemes.startsWith("tel://")
        ) { //加上一些自定义跳转，比如微信支付 可以直接跳转支付
            val uri = schemes.toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (IntentUtils.isIntentAvailable(intent)) {
                view.context?.startActivity(intent)
            }
            return true
        }
        // 其他协议交给系统中能处理的应用打开
        val intent = Intent()
        // Any remaining scheme is handed to the system with the full request URL and a new-task
        // flag. The activity starts only when IntentUtils reports that something can resolve the
        // intent.
        intent.data = request.url
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (IntentUtils.isIntentAvailable(intent)) {
            view.context?.startActivity(intent)
        }
        // Returning true even when no app can handle the URL keeps the WebView from trying to load
        // a non-web scheme itself.
        return true
    }
}
