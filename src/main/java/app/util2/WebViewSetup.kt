package app.util2

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import com.evsazo.game.utils.DmWebViewListener

/** The app's web pages' WebView settings, page clients and teardown. */
object WebViewSetup {

    /** Script, storage and viewport settings the pages need, and [bridge] as the page's `android` object. */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun configureWebView(webView: WebView, bridge: Any?) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            defaultTextEncodingName = "utf-8"
        }
        bridge?.let { webView.addJavascriptInterface(it, "android") }
    }

    fun bindWebViewListener(webView: WebView) = bindWebViewClient(webView, null)

    fun bindChromeListener(webView: WebView) = bindChromeClient(webView, null)

    fun bindWebViewClient(webView: WebView, listener: DmWebViewListener?) {
        webView.webViewClient = DmWebViewClient(listener)
    }

    fun bindChromeClient(webView: WebView, listener: DmWebViewListener?) {
        webView.webChromeClient = DmWebChromeClient(listener)
    }

    /** Stops the page, detaches the WebView from its parent and destroys it. */
    fun releaseWebView(webView: WebView) {
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.removeAllViews()
        webView.destroy()
    }
}
