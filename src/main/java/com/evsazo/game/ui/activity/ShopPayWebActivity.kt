/*
 * Shows a payment page in a WebView. The "url" extra carries HTML markup, not an address: doubled
 * backslashes are stripped from it and it is rendered inline rather than fetched. initView must
 * run first, because initListener configures the WebView from the binding that initView creates.
 * Links using payment, mail or phone schemes are handed to an external app, while ordinary links
 * load in place. A missing or empty extra shows an error toast and closes the screen.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.init.BaseActivity2
import app.util2.ToastUtils2
import app.ui.binding.WebPageBinding3
import com.youth.banner.util.LogUtils
import com.evsazo.game.ui.viewmodel.ShopViewModel

class ShopPayWebActivity : BaseActivity2() {
    /**
     * Holds HTML content rather than a link, and is read lazily from the launching intent on first
     * use.
     */
    private val url: String? by lazy { intent.getStringExtra("url") }
    private val orderSn: String? by lazy { intent.getStringExtra("orderSn") }

    private lateinit var bind: WebPageBinding3
    private lateinit var viewModel: ShopViewModel

    override fun initView() {
        bind = WebPageBinding3.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[ShopViewModel::class.java]
        setContentView(bind.root)
    }

    override fun initListener() {
        setupWebView(bind.webView)

        if (!url.isNullOrEmpty()) {
            // Removes every pair of backslash characters, so a payload containing \\" becomes "
            // and escaped markup renders as plain HTML.
            val encodedHtml = url!!.replace("\\\\", "") // 移除转义
            bind.webView.loadDataWithBaseURL("", encodedHtml, "text/html", "UTF-8", "")
        } else {
            ToastUtils2.showDefaultToast("支付出错，请退出重试！")
            finish()
        }

        bind.ivBook.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from its parent before destroy, so it is no longer part of the
        // view hierarchy when it is torn down.
        val parent: ViewGroup = bind.webView.parent as ViewGroup
        parent.removeView(bind.webView)
        bind.webView.destroy()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
    }

    private fun setupWebView(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            domStorageEnabled = true // 开启 localStorage
        }
        webView.webViewClient = object : WebViewClient() {
            // Returning true tells the WebView that the app handled the URL, so the WebView does
            // not load it itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                LogUtils.e("加载的链接：$url")
                try {
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith(
                            "tel:"
                        )
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    // startActivity throws when no app handles the scheme; the user is told and the
                    // WebView does not try to load the URL.
                    ToastUtils2.showDefaultToast("未找到可打开该链接的应用")
                    return true
                }
                // For every other URL the default returns false, which lets the WebView load the
                // page normally.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        webView.webChromeClient = WebChromeClient()
    }
}
