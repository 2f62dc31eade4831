package bridge

import android.webkit.WebView
import android.webkit.WebViewClient
import com.evsazo.game.busibase.web.WVJBWebView

/** WebViewClient of a [WVJBWebView]: each loaded page gets the page side of the handler bridge. */
open class BridgeWebViewClient(private val webView: WVJBWebView) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.evaluateJavascript(WVJBWebView.BRIDGE_SCRIPT, null)
    }
}
