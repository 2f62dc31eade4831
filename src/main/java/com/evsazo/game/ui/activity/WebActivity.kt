/*
 * Shows a web page from the intent's url extra in a WebView, and sets the title bar, status bar,
 * share button and back button from intent flags and from fragments of the URL. initView builds
 * the layout, attaches a JavascriptInterfaceObject and the WebViewSetup listeners, then loads the
 * page. It loads the page again on every login-state change and calls certificationResult() in the
 * page on each realNameFlow emission. Share data that the page reports through receiveShareData is
 * kept in fields, and the share button hands off to jsInterface.clickShare. Every resume after the
 * first calls needRefresh('true') in the page.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.ui.steam.SteamSessionHolder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evsazo.game.R
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.home.vm.HomeVM
import com.evsazo.game.listener.view.WebviewCommonListener
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.viewmodel.ShopViewModel
import com.evsazo.game.ui.viewmodel.VerifyViewModel
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.JavascriptInterfaceObject
import app.ui.binding.WebViewBinding
import util.DensityUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.lang.ref.WeakReference
import app.util2.UrlUtils
import app.util2.UserManager
import app.util2.WebViewSetup
import app.init.BaseActivity2

class WebActivity : BaseActivity2(), WebviewCommonListener {
    private lateinit var binding: WebViewBinding

    private val titleText by lazy { intent.getStringExtra("title") }
    private val tipTitle by lazy { intent.getStringExtra("tipTitle") }
    private val url by lazy { intent.getStringExtra("url") }
    private val fromSplash by lazy { intent.getBooleanExtra("fromSplash", false) }
    /**
     * These four use intent?., so their type is Boolean? or String?, and the code compares them
     * with == true or == false rather than using them as plain flags.
     */
    private val isFromSelf by lazy { intent?.getBooleanExtra("isFromSelf", false) }
    private val from by lazy { intent?.getStringExtra("isFrom") }
    private val nightMode by lazy { intent?.getBooleanExtra("isNightMode", false) }
    private val fullscreen by lazy { intent?.getBooleanExtra("fullscreen", false) }
    private val bindSteam by lazy { intent.getBooleanExtra("bindsteam", false) }
    private val youke by lazy { intent.getBooleanExtra("youke", false) }

    private val shopViewModel by viewModels<ShopViewModel>()
    private var pageTitle: String? = null

    private var shareContent: String? = null
    private var shareImageUrl: String? = null

    private var jsInterface: JavascriptInterfaceObject? = null

    /**
     * Skips the refresh on the first onResume, because initView has already loaded the page.
     */
    private var firstResume = true

    private var loadState = 1

    private var pendingJs: String = ""
    private val verifyViewModel by lazy {
        ViewModelProvider(this).get(VerifyViewModel::class.java)
    }
    private val homeViewModel by viewModels<HomeVM>()

    private val communityViewModel by viewModels<CommunityVM>()

    override fun initView() {
        binding = WebViewBinding.inflate(layoutInflater)
        var decorView = window.decorView
        // In fullscreen, nightMode picks the icon set, and the status bar gets dark icons only
        // when nightMode is false. The title bar moves down 36dp here; otherwise the root fits
        // system windows and the WebView moves down 56dp.
        if (fullscreen == true) {
            binding.ivShare.setImageResource(if (nightMode == true) R.mipmap.web_icon_f else R.mipmap.web_icon_f_night)
            binding.rightImage.setImageResource(if (nightMode == true) R.mipmap.web_icon_g else R.mipmap.web_icon_g_night)
            setLightStatusBars(decorView, nightMode == false)
            (binding.consTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtils.dpToPx(36)
        } else {
            binding.root.fitsSystemWindows = true
            setLightStatusBars(decorView, true)
            (binding.webView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtils.dpToPx(56)
        }
        setContentView(binding.root)
        // The text title appears only outside fullscreen. pageTitle starts as the intent title,
        // and receiveShareData can overwrite it later.
        if (titleText != null && fullscreen == false) {
            binding.title.visibility = View.VISIBLE
            binding.title.text = (titleText)
            pageTitle = titleText!!
        } else {
            binding.title.visibility = View.GONE
        }
        if (tipTitle != null) {
            binding.tvTip.visibility = View.VISIBLE
            binding.tvTip.text = (tipTitle)
        }
        url?.let {
            // For signin, topic and record pages the title bar is removed and the WebView top
            // margin goes back to 0, which overrides the margins set above.
            if (it.contains("activities/signin") || it.contains("activities/topic") || it.contains("activities/record")) {
                binding.consTitle.gone()
                binding.root.fitsSystemWindows = false
                (binding.webView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtils.dpToPx(0)
            }
            if (it.contains("/activities/price"))
                binding.ivShare.visibility = View.GONE
        }
        // onBackKey returns true only when it consumed the key by stepping back in WebView
        // history.
        binding.webView.setOnKeyListener { view, keyCode, event -> onBackKey(view, keyCode, event) }
        // Steam-binding and exchange pages never show the share button.
        if (bindSteam || url?.contains("activities/exchange") == true) {
            binding.ivShare.gone()
        }
        //js回调java代码
        jsInterface = JavascriptInterfaceObject(WeakReference(this), WeakReference(binding.webView), this)
        WebViewSetup.configureWebView(binding.webView, jsInterface)
        WebViewSetup.bindWebViewListener(binding.webView)
        WebViewSetup.bindChromeListener(binding.webView)


            // When youke is set, JavaScript is turned off after setup, so the javascript: URLs
            // this class loads later do not run.
            if (youke) {
                binding.webView.settings.javaScriptEnabled = false
            }
        loadPage()
        // Each LoginState the observer receives reloads the page with the same query parameters.
        UserManager.getInstance().observeLoginState(this, Observer<LoginState> {
            loadPage()
        })
        // The collector runs in lifecycleScope, so it stops when the activity is destroyed.
        verifyViewModel.realNameFlow.onEach {
            runOnUiThread {
                binding.webView.loadUrl("javascript:certificationResult()")
            }
        }.launchIn(lifecycleScope)

    }

    override fun initListener() {
        binding.rightImage.setOnClickListener { onBackClicked(it) }
        binding.ivShare.setOnClickListener { onShareClicked(it) }

    }

    private fun onBackClicked(view: View) {
        // An activity opened from the splash screen opens the home page instead of just closing.
        // Blind-box and Steam pages go back through WebView history before they finish.
        if (fromSplash) {
            launchHomePage()
        } else if (url?.contains("activities/blind") == true || bindSteam) {
            if (binding.webView.canGoBack())
                binding.webView.goBack()
            else finish()
        } else
            finish()
    }

    private fun onShareClicked(view: View) {
        // The mystic page needs a login before sharing; without one, the login screen opens
        // instead.
        if (url?.contains("activities/mystic") == true && AppUtils.isLoggedIn(this).not()) {
            AppUtils.startLoginActivity(this)
        } else {
            jsInterface?.clickShare()
        }
    }

    private fun onBackKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the ACTION_DOWN of BACK is checked; the matching ACTION_UP falls through and
        // returns false.
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return false
    }

    override fun onBackPressed() {
        if (fromSplash) {
            launchHomePage()
        } else
            super.onBackPressed()
    }

    // The Steam page was opened to bind or show an account; its opener re-reads the account now.
    override fun onDestroy() {
        super.onDestroy()
        // The notice goes out only for pages opened with the bindsteam extra, and after
        // super.onDestroy has run.
        if (bindSteam) SteamSessionHolder.onWebClosed()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        } else {
            runOnUiThread { refreshPage() }
        }
    }

    private fun refreshPage() {
        // Asks the page to reload its own data, so the WebView does not reload the whole URL.
        binding.webView.loadUrl("javascript:needRefresh('true')")
    }

    override fun receiveShareData(title: String, content: String, imgUrl: String) {
        println("tester------tit===-=--$title---$content---$imgUrl---------")
        // These values overwrite the stored share fields each time the page reports them.
        pageTitle = title
        shareContent = content
        shareImageUrl = imgUrl
    }

    private fun loadPage() {
        // Does nothing when the intent has no url. For example, from = "home" gives the map
        // {isApp=1, isFrom=home}, and a null or empty from adds only isApp=1.
        if (url == null) return
        val paramsMap = mutableMapOf("isApp" to "1")
        if (!TextUtils.isEmpty(from)) {
            paramsMap["isFrom"] = from!!
        }
        val updateUrl = UrlUtils.appendQueryParams(url!!, paramsMap)
        binding.webView.loadUrl(updateUrl)
    }

    override fun share() {
    }

}
