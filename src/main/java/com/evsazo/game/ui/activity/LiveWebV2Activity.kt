/*
 * Hosts a live web page in a WebView, loads the intent's URL with app query parameters, and
 * connects it to native code through WebBridgeHandlers. The page can send follow-state changes
 * back to itself as 1 or 0, open a purchase dialog after a verification check, and hand over share
 * data that the share menu uses later. When loading reaches 100 percent, a delayed task tries to
 * start the page's video, and full-screen video swaps the page layout for a landscape container.
 * Both binding and reloadTask are lateinit, so initView and initListener must both run before the
 * web callbacks or onDestroy use them.
 */
package com.evsazo.game.ui.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.init.BaseActivity2
import app.share.ShopBuyDialog
import app.ui.binding.WebProgressBinding
import app.util2.StatusBarUtils
import app.util2.UrlUtils
import app.util2.UserManager
import com.blankj.utilcode.util.BarUtils
import com.google.gson.Gson
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.busibase.bean.web.WebAttentionBeanV2
import com.evsazo.game.busibase.bean.web.WebGameBuyBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.constant.Method
import com.evsazo.game.helper.VerifyHelper
import com.evsazo.game.listener.view.WebviewCommonListener
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.dialog.RealNameVerifyNotificationDialogFragment
import com.evsazo.game.ui.fragment.news.NewsWebHelper
import com.evsazo.game.utils.WebBridgeHandlers
import app.util2.ToastUtils2

class LiveWebV2Activity : BaseActivity2(), WebviewCommonListener {

    private val urlProvider = lazy {
        // May be null; then no web client is set, no page loads, and share only shows a toast.
        intent.getStringExtra("url")
    }
    private val url by urlProvider

    private val isFromProvider = lazy {
        intent?.getStringExtra("isFrom")
    }
    private val isFrom by isFromProvider

    private var shareTitle: String? = null
    private var shareContent: String? = null
    private var shareImageUrl: String? = null

    private lateinit var reloadTask: Runnable

    private lateinit var binding: WebProgressBinding
    override fun initListener() {
        // Captured only once and never updated, so the reply below fires on each logged-in
        // emission when the activity started logged out, and never when it started logged in.
        val previousLogin = UserManager.getInstance().isLoggedIn
        // 登录成功且登录状态发生变化时通知网页
        UserManager.getInstance().observeLoginState(this) { state ->
            if (state.isLogin && state.isLogin != previousLogin) {
                WebBridgeHandlers.replyPendingToken()
            }
        }

        // Only ACTION_DOWN of the back key is consumed: it steps back in the page history, or
        // finishes the activity when there is none.
        binding.webView.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
                true
            } else false
        }

        // Makes two attempts to start playback: a script that plays the first video element, then
        // the page's own playVideo function; the result is ignored.
        reloadTask = Runnable {
            binding.webView.loadUrl("javascript:(function() { document.getElementsByTagName('video')[0].play(); })()") // 加载JavaScript
            binding.webView.evaluateJavascript("javascript:playVideo()") { value ->

            }
        }

        // Maps the Boolean from the bridge to the 1 or 0 that sendFollowState sends to the page.
        WebBridgeHandlers.setLoginListener { isFollow ->
            sendFollowState(if (isFollow) 1 else 0)
        }
        WebBridgeHandlers.setBuyListener { bean ->
            showBuyDialog(bean)
        }
    }

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        binding = WebProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        NewsWebHelper.configureWebView(this, binding.webView)
        // Passes this activity as the WebviewCommonListener, so the page's bridge calls reach
        // receiveShareData and share.
        WebBridgeHandlers.registerHandlers(this, binding.webView, this)
        window.navigationBarColor = Color.BLACK
        setupWebChrome()
        // The web client gets the raw URL, without the query parameters that loadPage adds.
        url?.let { u ->
            binding.webView.webViewClient = NewsWebHelper.WvjbWebViewClient(u, binding.webView)
        }
        loadPage()
    }

    private fun setupWebChrome() {
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    // 页面加载完成后延迟 500 毫秒尝试播放视频
                    Log.d("berlin", "live page loading onProgressChanged = 100  and url=${view?.url}")
                    // Removing before posting keeps only one pending run, so several 100 reports
                    // within 500 ms start playback once.
                    binding.webView.removeCallbacks(reloadTask)
                    binding.webView.postDelayed(reloadTask, 500)
                }
            }

            // Entering full-screen video switches to landscape, hides the page layout and shows
            // the video view in frameContainer.
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.navigationBarColor = Color.BLACK
                binding.listLayout.gone()
                binding.frameContainer.visible()
                binding.frameContainer.addView(view)
                super.onShowCustomView(view, callback)
            }

            // Reverses onShowCustomView, but sets the navigation bar to transparent instead of the
            // black set in initView.
            override fun onHideCustomView() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.navigationBarColor = Color.TRANSPARENT
                BarUtils.setStatusBarLightMode(this@LiveWebV2Activity, true)
                binding.listLayout.visible()
                binding.frameContainer.gone()
                binding.frameContainer.removeAllViews()
                super.onHideCustomView()
            }
        }
    }



    private fun showBuyDialog(bean: WebGameBuyBean) {
        // Opens the purchase dialog only when the verification result has auth set; otherwise it
        // shows the real-name notification dialog.
        VerifyHelper().checkVerifyState(this@LiveWebV2Activity, true) {
            if (it.auth) {
                ShopBuyDialog(bean.productId) { }.show(
                    supportFragmentManager,
                    "liveBuyDialog"
                )
            } else {
                RealNameVerifyNotificationDialogFragment().show(
                    supportFragmentManager,
                    "RealNameVerifyNotificationDialogFragment"
                )
            }
        }
    }

    private fun sendFollowState(isFollow: Int) {
        Log.d("berlin", "onFollowStateChange:$isFollow")
        // Sends the follow state to the page as JSON, for example isFollow 1 wrapped in
        // WebAttentionBeanV2 under Method.LIVE_ATTENTION_CLICK.
        binding.webView.callHandler(
            Method.LIVE_ATTENTION_CLICK,
            Gson().toJson(WebAttentionBeanV2(isFollow))
        )
    }

    /**
     * Builds the parameters in insertion order: with isFrom "home" and a status bar of 72 pixels,
     * isApp=1, isFrom=home and barHeight=72 are passed to UrlUtils.appendQueryParams.
     */
    private fun loadPage() {
        url?.let { url ->
            val params = mutableMapOf<String, String>()
            params["isApp"] = "1"
            // TextUtils.isEmpty is true for null as well as for an empty string, so the !! below
            // only runs on a non-empty value.
            if (!TextUtils.isEmpty(isFrom)) {
                params["isFrom"] = isFrom!!
            }

            // 添加 statusBarHeight
            params["barHeight"] =
                StatusBarUtils.getStatusBarHeight(this@LiveWebV2Activity).toString()

            val finalUrl = UrlUtils.appendQueryParams(url, params)
            binding.webView.loadUrl(finalUrl)
        }
    }

    /**
     * Mirrors the back-key listener for back presses that the WebView does not handle.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            this@LiveWebV2Activity.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any token reply left pending by the page, because the login observer can no
        // longer answer it.
        WebBridgeHandlers.clearPendingToken()
        binding.webView.destroy()
        binding.webView.removeCallbacks(reloadTask);
    }

    /**
     * Stored for share(); until the page sends them, the share bean carries null title, content
     * and image.
     */
    override fun receiveShareData(title: String, content: String, imgUrl: String) {
        Log.d("berlin", "title=$title content=$content imageUrl=$imgUrl")
        this.shareTitle = title
        this.shareContent = content
        this.shareImageUrl = imgUrl
    }

    /**
     * Combines the stored share fields with the page URL; a null URL shows an error toast in place
     * of the dialog.
     */
    override fun share() {
        url?.let { url ->
            BottomShareDialog(
                ShareMessageBean(
                    shareTitle,
                    shareContent,
                    shareImageUrl,
                    url,
                    -1,
                    null
                ), ShareType.defaultTypes()
            ).setShareTypeListener(object : BottomShareDialog.ShareTypeListener {
                // The selected share type is ignored here.
                override fun onShareTypeSelected(type: ShareType) {
                }
            }).show(supportFragmentManager, "BottomShareDialog")
        } ?: ToastUtils2.showDefaultToast("数据错误，请返回重试！")
    }

}
