/*
 * Hosts a WebView for a bridge page. initView configures the view and installs
 * BridgeWebViewClient. It then registers the bridge handlers, with this activity as listener and
 * finish as the close callback, and finally loads the "url" extra. Back walks the WebView's
 * history before leaving.
 */
package com.evsazo.game.ui.activity

import app.init.BaseActivity2
import app.ui.binding.WebViewBinding2
import bridge.BridgeWebViewClient
import com.evsazo.game.listener.view.WebviewCommonListener
import com.evsazo.game.ui.fragment.news.NewsWebHelper
import com.evsazo.game.utils.WebBridgeHandlers2

/**
 * The app's bridge pages (addresses with "/bridge-"): the page at the "url" extra, talking to native
 * code through the WVJB handlers of WebBridgeHandlers2.
 */
class NewWebActivity : BaseActivity2(), WebviewCommonListener {

    private lateinit var binding: WebViewBinding2

    override fun initView() {
        binding = WebViewBinding2.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        NewsWebHelper.configureWebView(this, binding.webView)
        binding.webView.webViewClient = BridgeWebViewClient(binding.webView)
        // Handlers are registered before the page loads, so they are present when the page first
        // calls them.
        WebBridgeHandlers2.registerHandlers(this, binding.webView, this) { finish() }
        // Without a "url" extra, nothing is loaded and the view stays blank.
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }

    override fun initListener() {
    }

    override fun receiveShareData(image: String, title: String, url: String) {
    }

    override fun share() {
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
