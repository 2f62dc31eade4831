/*
 * Shows an article and its comments as two pages of a tabbed pager, and lets the user share the
 * article to WeChat chats, WeChat Moments, QQ or Qzone. initView builds both fragments from the
 * launching intent's extras. initListener reads bind, so it relies on initView having set it
 * first; it wires the back button, the tabs, the share button and the share-result callbacks.
 * Share payloads take their title, description and picture URL from ArticleVm LiveData, and their
 * link from the arcurl extra. A completed QQ or Qzone share, or a successful WeChat share, calls
 * vm.recordShare for this article.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.feed.FragmentListPagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evsazo.game.R
import com.evsazo.game.listener.net.WxLoginListener
import com.evsazo.game.ui.fragment.ArticleFragment
import com.evsazo.game.ui.fragment.ArticleVm
import dialog.ShareMenu
import fragment.CommentFragment
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import share.QqZoneShare
import com.blankj.utilcode.util.BarUtils
import app.init.BaseActivity2
import databinding.ArticleBinding
import com.evsazo.game.utils.AppUtils
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import io.reactivex.rxjava3.internal.functions.Functions

class ArticleActivity : BaseActivity2(), ShareMenu.ShareListener {


    /**
     * Set in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var bind: ArticleBinding

    /**
     * Tab labels, in the same order as the fragments list: the first label goes with
     * ArticleFragment and the second with CommentFragment.
     */
    private val titles = arrayOf("正文", "评论")
    private val fragments = ArrayList<Fragment>()

    private val vm by viewModels<ArticleVm>()

    /**
     * Read from the intent on first access, and null if the extra is missing; the share methods
     * apply !! to it, which then throws.
     */
    private val articleUrl: String? by lazy { intent.getStringExtra("arcurl") }

    /**
     * Falls back to DEFAULT_INDEX (0) when the intent carries no showType extra.
     */
    private val showType: Int by lazy { intent.getIntExtra("showType", DEFAULT_INDEX) }

    private val webView: String? by lazy { intent.getStringExtra("webView") }

    private val is3C: Boolean by lazy { intent.getBooleanExtra("is3C", false) }

    /**
     * Built on first use, which comes only from shareQq or shareQzone, not at activity start.
     */
    private val mTencent by lazy {
        Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext, "com.evsazo.game.provider")
    }

    /**
     * Built lazily, the first time a WeChat share finishes loading its thumbnail bitmap.
     */
    private val api by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
    }

    /**
     * Null until initListener runs; shareQq, shareQzone and onActivityResult pass whatever it
     * holds at call time.
     */
    private var qqListener: DefaultUiListener? = null

    override fun initView() {
        // Lets content draw under the status bar while keeping a stable layout, with light
        // navigation-bar icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        bind = ArticleBinding.inflate(layoutInflater)
        setContentView(bind.root)

        BarUtils.setStatusBarLightMode(this, true)
        val pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, 1)
        bind.viewPager.adapter = pagerAdapter
        // Emptied first so that a repeated initView does not leave stale fragments ahead of the
        // new pair.
        fragments.clear()

        val articleFragment = ArticleFragment()
        val commentFragment = CommentFragment()
        // One Bundle instance is given to both fragments, so each reads the same four values under
        // the same keys.
        val bundle = Bundle()
        bundle.putString("arcurl", articleUrl)
        bundle.putInt("showType", showType)
        bundle.putString("webView", webView)
        bundle.putBoolean("is3C", is3C)
        articleFragment.arguments = bundle
        commentFragment.arguments = bundle
        // The order of adding sets page order: index 0 is the article and index 1 the comments.
        fragments.add(articleFragment)
        fragments.add(commentFragment)
        pagerAdapter.setFragments(fragments)
    }

    override fun initListener() {

        // This listener is shared by shareQq, shareQzone and onActivityResult. On completion it
        // records the share of this article.
        qqListener = object : DefaultUiListener() {
            override fun onComplete(response: Any?) {
                // Subscribed only for its side effect: success is ignored, errors are printed, and
                // the subscription is handed to addDisposable.
                addDisposable(
                    vm.recordShare(articleUrl, 1).subscribe({ }, {
                    it.printStackTrace() }, Functions.EMPTY_ACTION)
                )
            }
        }

        bind.ivBack.setOnClickListener {
            finish()
        }

        // Links the tabs to the pager whose adapter initView already set, with titles as the
        // labels.
        bind.tabLayout.setViewPager(bind.viewPager, titles)
        // The share button only gets its click listener once titleData has emitted, so the menu
        // cannot open before a title exists. Each later emission replaces the listener rather than
        // adding another.
        vm.titleData.observe(this) {
            bind.ivShare.setOnClickListener {
                ShareMenu.newInstance().show(supportFragmentManager)
            }
        }

        // A successful WeChat share is recorded like a completed QQ share.
        WxLoginListener.setWxShareListener(object : WxLoginListener.WxShareListener {
            override fun success() {
                addDisposable(
                    vm.recordShare(articleUrl, 1).subscribe({ }, {
                    it.printStackTrace() }, Functions.EMPTY_ACTION)
                )
            }

            override fun other() {}
        })
    }

    override fun shareWeChat() {
        if (AppUtils.isAppInstalled("com.tencent.mm")) {
            // The share is sent from onResourceReady, so if the icon fails to load, no WeChat
            // request goes out and the user sees no error.
            Glide.with(this).asBitmap().load(R.mipmap.ic_launcher).listener(object :
                RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves Glide to carry on with its normal failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {


                    val msg = WXMediaMessage(WXWebpageObject().apply {
                        webpageUrl = articleUrl!!
                    })
                    msg.apply {
                        // Title and description are the current LiveData values, and are null if
                        // the view model has not set them yet.
                        title = vm.titleData.value
                        description = vm.descData.value
                        thumbData = resource?.let {
                            val os = ByteArrayOutputStream()
                            // JPEG quality 40 is used for the chat thumbnail, while
                            // shareWeChatMoments uses 90 for the same icon.
                            it.compress(Bitmap.CompressFormat.JPEG, 40, os)
                            os.toByteArray()
                        }
                    }
                    val req = SendMessageToWX.Req()
                    req.message = msg
                    // The session scene targets a single chat; shareWeChatMoments is otherwise the
                    // same except for WXSceneTimeline and its thumbnail quality.
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    req.transaction = "ShareWebpage"
                    api.sendReq(req)
                    return false
                }
            }).submit()


        } else {
            // Shown when the WeChat package is absent; the positive button gets a null label, and
            // its handler only dismisses the dialog.
            AlertDialog.Builder(this).setTitle("未安装微信")
                .setPositiveButton(null) { dialog, _ -> dialog.dismiss() }.show()
        }
    }

    override fun shareWeChatMoments() {
        if (AppUtils.isAppInstalled("com.tencent.mm")) {
            // Same flow as shareWeChat: the message is built only once the icon bitmap is ready.
            Glide.with(this).asBitmap().load(R.mipmap.ic_launcher).listener(object :
                RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val msg = WXMediaMessage(WXWebpageObject().apply {
                        webpageUrl = articleUrl!!
                    })
                    msg.apply {
                        title = vm.titleData.value
                        description = vm.descData.value
                        thumbData = resource?.let {
                            val os = ByteArrayOutputStream()
                            it.compress(Bitmap.CompressFormat.JPEG, 90, os)
                            os.toByteArray()
                        }
                    }
                    val req = SendMessageToWX.Req()
                    req.message = msg
                    // The timeline scene posts to Moments rather than to one chat.
                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                    req.transaction = "ShareWebpage"
                    api.sendReq(req)
                    return false
                }
            }).submit()


        } else {
            AlertDialog.Builder(this).setTitle("未安装微信")
                .setPositiveButton(null) { dialog, _ -> dialog.dismiss() }.show()
        }
    }

    override fun shareQq() {
        // The QQ share proceeds when either of the two client packages is installed.
        if (AppUtils.isAppInstalled("com.tencent.mobileqq") || AppUtils.isAppInstalled("com.tencent.tim")
        ) {

            mTencent.apply {

                // Declared inside apply, so it reads vm and articleUrl from the enclosing
                // activity.
                fun prepareSharePostArguments(): Bundle {
                    val params = Bundle()
                    params.putInt("req_type", 1)
                    params.putString("title", vm.titleData.value)
                    params.putString("summary", vm.descData.value)
                    params.putString("targetUrl", articleUrl!!)
                    // The QQ share image URL is read from picUrlData, the same value the Qzone
                    // share uses.
                    val imgUrl = vm.picUrlData.value
                    params.putString("imageUrl", imgUrl)
                    params.putString("appName", "NewsApp")
                    return params
                }

                val params = prepareSharePostArguments()
                // qqListener receives the outcome here, and onActivityResult also forwards result
                // data to it.
                shareToQQ(this@ArticleActivity, params, qqListener)
            }

        } else {
            AlertDialog.Builder(this).setTitle("未安装QQ")
                .setPositiveButton(null) { dialog, _ -> dialog.dismiss() }.show()
        }
    }

    override fun shareQzone() {
        // Unlike shareQq, only one package is checked before posting to Qzone.
        if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            mTencent.apply {
                // picUrlData must hold a value here, or !! throws. Its value is passed as the
                // single image for the Qzone post.
                val list = arrayListOf(vm.picUrlData.value!!)
                // Inside apply, this is the Tencent instance, and this@ArticleActivity is the
                // activity that launches the share.
                QqZoneShare.share(
                    this,
                    this@ArticleActivity,
                    vm.titleData.value,
                    vm.descData.value,
                    articleUrl!!,
                    list,
                    qqListener
                )
            }
        } else {
            AlertDialog.Builder(this).setTitle("未安装QQ")
                .setPositiveButton(null) { dialog, _ -> dialog.dismiss() }.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results of QQ and Qzone share requests
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
        }
        // super is still called for every request code, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        // Replaces every earlier system UI flag, including those set in initView, before the
        // orientation branches adjust the window flags.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        when (config.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // In portrait the status bar turns white and FORCE_NOT_FULLSCREEN takes the place
                // of FULLSCREEN.
                BarUtils.setStatusBarColor(this, Color.WHITE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }

            // Landscape swaps the two flags the other way so the window goes fullscreen; any other
            // orientation value leaves the window flags unchanged.
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 横屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    companion object {
        /**
         * The page index passed to both fragments as showType when the intent has none.
         */
        const val DEFAULT_INDEX = 0
    }
}
