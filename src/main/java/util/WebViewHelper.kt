/*
 * Prepares a news WebView in one call: NewsWebHelper's settings first, then the JavaScript bridge,
 * then a WebViewClient that forwards page start, page finish and load errors to an optional
 * callback.
 */
package util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util2.WebViewCallback
import com.evsazo.game.ui.fragment.news.NewsWebHelper

object WebViewHelper {
    /** The news pages' WebView settings, [bridge] as the page's `android` object, and page events to [listener]. */
    @SuppressLint("JavascriptInterface")
    fun setup(context: Context, webView: WebView, bridge: Any, listener: WebViewCallback?) {
        NewsWebHelper.configureWebView(context, webView)
        // Page scripts see a bridge added here only from the next page load, so setup has to run
        // before the page is loaded.
        webView.addJavascriptInterface(bridge, "android")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError) {
                // This overload also reports failures of subresources inside the page, not only of
                // the main document.
                listener?.onReceivedError(view, error.errorCode, error.description.toString())
            }
        }
    }
}
