/*
 * Shows the web page configured for the "BENEFIT" tab inside a pull-to-refresh layout, and links
 * it to native code through a JavaScript bridge. initData inflates the binding, createContentView
 * returns its root and initView wires the bridge, the page callbacks and the refresh behaviour.
 * getBinding throws while binding is null, so inflation must come before both of those calls. The
 * bridge is asked to refresh the page when the login state changes and when any activity started
 * through refreshLauncher returns. onDestroyView destroys the web view and drops the binding.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import app.init.TabBeanConfig
import app.ui.binding.WebPageBinding2
import app.util2.UserManager
import app.util2.WebViewSetup
import androidx.activity.result.contract.ActivityResultContracts
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.web.WVJBWebView
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.utils.DmWebViewListener
import com.evsazo.game.utils.JavascriptInterfaceObject
import java.lang.ref.WeakReference

/** Web fragment with a JS bridge for the "BENEFIT" tab. */
class BenefitWebFragment : app.init.BaseFragment() {
    /**
     * Set in initData and cleared in onDestroyView, so it is only non-null while the view exists.
     */
    private var binding: WebPageBinding2? = null

    private val getBinding: WebPageBinding2
        get() = binding!!

    override fun createContentView(): View {
        return getBinding.root
    }

    private var bridge: JavascriptInterfaceObject? = null
    private var webView:WVJBWebView? = null

    override fun initView() {
        webView = getBinding.webView
        // The local is used for setup, and the field keeps the same bridge so the login observer
        // and the launcher callback can reach it later.
        var bridge = JavascriptInterfaceObject(WeakReference(requireActivity()), WeakReference(webView),this.viewLifecycleOwner)
        this.bridge = bridge
        bridge.setLauncher(refreshLauncher)
        val myWebViewClient = object : DmWebViewListener {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
                super.onPageStarted(view, url, bitmap)

            }

            override fun onReceivedError(
                view: WebView,
                webResourceRequest: WebResourceRequest,
                webResourceError: WebResourceError
            ) {
                super.onReceivedError(view, webResourceRequest, webResourceError)
            }

            override fun setLoadingProgress(webView: WebView, progress: Int) {
                super.setLoadingProgress(webView, progress)
                // Any progress below 100 leaves the bar and the refresh spinner as they are; at
                // 100 both are cleared.
                if (progress == 100) {
                    // Safe calls let a late progress callback arrive after onDestroyView has
                    // nulled the binding.
                    binding?.progressBar?.gone()
                    binding?.refreshLayout?.finishRefresh()
                }
            }

            override fun shouldOverrideUrlLoading(
                webView: WebView,
                url: String
            ): Boolean {
                return super.shouldOverrideUrlLoading(webView, url)
            }
        }

        webView?.let { WebViewSetup.configureWebView(it, bridge) }
        webView?.let { WebViewSetup.bindWebViewClient(it, myWebViewClient) }
        webView?.let { WebViewSetup.bindChromeClient(it, myWebViewClient) }
        // If no tab matches, or it has no url, nothing is loaded and the page stays blank until
        // the bridge or a reload loads one.
        initialUrl?.let { webView?.loadUrl(it) }
        getBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            try {
                webView?.reload()
            } catch (e: Exception){
            } finally {
                // The spinner stops as soon as reload is issued, whether or not it threw; the
                // progress callback stops it again when loading reaches 100.
                getBinding.refreshLayout.finishRefresh()
            }
        }
        // 登录状态变化时通知页面刷新
        val userManager = UserManager.getInstance()
        // The observer is tied to the view lifecycle, so it stops once the view is destroyed; the
        // new state itself is ignored and any change triggers a refresh.
        userManager.observeLoginState(viewLifecycleOwner, Observer<LoginState?> { loginState: LoginState? ->
            this.bridge?.needRefresh()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is destroyed before the reference is cleared, so the bridge's weak reference is
        // left with a destroyed view rather than a live one.
        webView?.destroy()
        webView = null
        binding = null
    }

    override fun initData() {
        binding = WebPageBinding2.inflate(layoutInflater)
    }

    override fun loadData() {
        getBinding.refreshLayout.setEnableLoadMore(false)
    }

    private val initialUrl: String? by lazy {
        // Evaluated once, on first use. It takes the first tab whose key is "BENEFIT" and is null
        // if no such tab exists.
        TabBeanConfig.getTabs().firstOrNull { it.key == "BENEFIT" }?.objectParam?.url
    }

    /**
     * Registered as a property initializer, so it is in place during construction, as AndroidX
     * requires. The result code and data are not read, so any return triggers a refresh.
     */
    private val refreshLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { bridge?.needRefresh() }
}
