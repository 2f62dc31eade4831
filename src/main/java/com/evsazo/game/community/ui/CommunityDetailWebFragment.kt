/*
 * Shows a community article in an embedded WebView and lets the page's JavaScript call native code
 * for share data, login tokens, image viewing, navigation and cache clearing, while reply, delete
 * and like work goes through the inherited communityViewModel as RxJava subscriptions. initView
 * builds the WebView, attaches the bridge and Chrome client, loads the detail URL from articleId
 * and type, then fetches the article's bottom detail. The page signals readiness through
 * notifyComplete, which hides the loading overlay and then runs the base class's initViews. A
 * popup WebView opened by window.open shares flWebVideoContainer with full-screen video;
 * destroyWebView tears the popup down, and onDestroy releases both web views.
 */
package com.evsazo.game.community.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ui.binding.ShapeButtonsBinding
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.params
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.news.NewsWebHelper
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.JumpUtils
import app.emoji2.EmojiUtils
import app.share.BadgeDialog2
import binder.BaseBinder
import content.action.ContentItemRouter
import app.util2.ToastUtils2
import app.util2.UrlUtils
import app.util2.UserManager
import app.util2.WebViewCallback
import util.WebViewHelper
import io.reactivex.rxjava3.functions.Consumer
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.BarUtils

class CommunityDetailWebFragment : BaseCommunityDetailsFragment() {

    companion object {
        /**
         * Packs the five values into the fragment's arguments under the keys shown; anything
         * reading them must use the same key strings.
         */
        fun newInstance(id: String, type: Int, isFromSelf: Boolean, fromSplash: Boolean, from: String): Fragment {
            return CommunityDetailWebFragment().params(
                "id" to id,
                "type" to type,
                "isFromSelf" to isFromSelf,
                "fromSplash" to fromSplash,
                "from" to from
            )
        }
    }

    /**
     * Created on first access with requireContext, so the first touch must happen while the
     * fragment is attached; initWebView is that first touch.
     */
    private val webView: WebView by lazy {
        WebView(requireContext())
    }

    /**
     * Overlay added over flWeb in initWebView and made invisible by onPageReady once the page
     * reports it is ready.
     */
    private val mLoadingView: LinearLayout by lazy {
        ShapeButtonsBinding.inflate(layoutInflater).root
    }

    /**
     * Holds the WebView made by onCreateWindow; each new popup replaces the reference.
     */
    private var popupWebView: WebView? = null

    /**
     * Assigned in initWebView before either WebViewHelper.setup call reads it; the popup reuses
     * the same listener.
     */
    private lateinit var webviewListener: WebViewCallback

    /** Object exposed to the page's JavaScript */
    private val jsBridge = object {
        @JavascriptInterface
        fun setNative(param: String) {
            // Bridge methods run on the WebView's JavaScript thread, so the ones that touch views
            // hop to the UI thread. Here the JSON object is read as string pairs; a null map
            // leaves title, content and imgUrl null. The share link's path falls back to type 0
            // when type is null.
            val map: Map<String, String>? = Gson().fromJson(param, SetNativeMapType().getType())

            setGameName(map?.get("communityName"))
            val title = map?.get("title")
            var content = map?.get("content")
            val imgUrl = map?.get("imgUrl")
            val params = mapOf(
                "id" to articleId,
                "type" to "$type"
            )
            val url = UrlUtils.buildUrl(type ?: 0)
            val shareUrl = UrlUtils.appendQueryParams(url, params)
            // Removes every occurrence of EmojiUtils.prefix from the shared text.
            content = content?.replace(EmojiUtils.prefix, "")
            setShareMessage(
                ShareMessageBean(
                    title,
                    content,
                    imgUrl,
                    shareUrl,
                    type,
                    articleId
                )
            )
        }

        @JavascriptInterface
        fun putToken() {
            // Values are read on the bridge thread, and only the injection itself runs on the UI
            // thread, because WebView.loadUrl must be called there.
            val token = AppUtils.getAccessToken(requireContext())
            val authdm = UserManager.getInstance().getAuthToken()
            val uid = UserManager.getInstance().getUserInfo().uid.toString()
            requireActivity().runOnUiThread { injectToken(token, authdm, uid) }
        }
        @JavascriptInterface
        fun putUID() {
            val uid = UserManager.getInstance().getUserInfo().uid.toString()
            requireActivity().runOnUiThread { injectUid(uid) }
        }
        @JavascriptInterface
        fun notifyComplete() {
            requireActivity().runOnUiThread { onPageReady() }
        }

        @JavascriptInterface
        fun goReservate(param: String) {
            // type "0" opens WebActivity, type "1" hands jumpUrl to any app handling ACTION_VIEW,
            // and any other type does nothing. For example
            // {"type":"0","fontStyle":"1","fullScreen":"yes"} gives isNight true and a null
            // fullscreen extra, since only "true" or "false" parse strictly.
            val map: Map<String, String>? = Gson().fromJson(param, GoReserveMapType().getType())
            val type = map?.get("type")
            val jumpUrl = map?.get("jumpUrl")
            val fontStyle = map?.get("fontStyle")?.toIntOrNull()
            val isNight = fontStyle != null && fontStyle == 1
            val isFullScreen = map?.get("fullScreen")?.toBooleanStrictOrNull()
            if (type == "0") {
                startActivity(
                    Intent(requireActivity(), WebActivity::class.java)
                        .putExtra("url", jumpUrl)
                        .putExtra("isNightMode", isNight)
                        .putExtra("fullscreen", isFullScreen)
                )
            } else if (type == "1") {
                val uri = Uri.parse(jumpUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }

        @JavascriptInterface
        fun universalJump(param: String) {
            // Routes the deserialized ContentItem through ContentItemRouter with the host
            // activity.
            val contentItem = Gson().fromJson(param, ContentItem::class.java)
            ContentItemRouter.openContentItem(requireActivity(), contentItem)

        }

        @JavascriptInterface
        fun imgClick(index: Int, fileArr: Array<String>) {
            // Copies the URL array into a fresh list; an empty array opens no viewer.
            val dataNews = ArrayList<String>()
            dataNews.clear()
            val arrData = fileArr.toList()
            if (arrData.isNotEmpty()) {
                dataNews.addAll(arrData)
                requireActivity().runOnUiThread { showPhotoViewer(dataNews, index) }
            }
        }

        @JavascriptInterface
        fun cleanCache() {
            // Deletes Web Storage data for every origin in this app's WebViews without reloading
            // anything.
            val webStorage = WebStorage.getInstance()
            webStorage.deleteAllData()
        }

        @JavascriptInterface
        fun clearCache(url: String) {
            // Clears the HTTP cache including disk files, then form data, then loads the given URL
            // in the main WebView, not in a popup that made the call.
            requireActivity().runOnUiThread {
                webView.clearCache(true)
                webView.clearFormData()
                webView.loadUrl(url)
            }
        }

        @JavascriptInterface
        fun topicClick(param: String) {

        }

        @JavascriptInterface
        fun enterCommunityClick(communityId: String) {
            // Logs the Umeng event with fromSource, then opens CommunityActivity on that community
            // with position 1.
            MobclickAgent.onEvent(context, "community_detail_community", mapOf("from" to fromSource))
            startActivity(
                Intent(context, CommunityActivity::class.java).putExtra(
                    "Community_id",
                    communityId
                ).putExtra("position",1)
            )
        }

        @JavascriptInterface
        fun jumpMethod(param: String) {
            // Passes the page's raw string to JumpUtils unchanged.
            JumpUtils.jump(param)
        }
    }

    /**
     * GoReserve Map Type
     */
    private class GoReserveMapType : TypeToken<HashMap<String, String>>()

    /**
     * SetNative Map Type
     */
    private class SetNativeMapType : TypeToken<HashMap<String, String>>()

    private class PageLoadListener : WebViewCallback {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap) {

        }

        override fun onPageFinished(view: WebView, url: String) {

        }

        override fun onReceivedError(view: WebView, errorCode: Int, errMsg: String) {

        }

        override fun onProgress(progress: Int) {
        }

    }

    /**
     * Acts only while a popup exists: clears its history, swaps in an empty document, removes it
     * from the shared container, hides that container and destroys it. Called from onCloseWindow,
     * from the popup's off-origin navigation and from onDestroy.
     */
    fun destroyWebView() {
        if (null != popupWebView) {
            val webView = popupWebView as WebView
            webView.clearHistory()
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            bind.flWebVideoContainer.removeView(webView)
            bind.flWebVideoContainer.gone()
            webView.destroy()
        }
    }

    override fun loadData2() {
       // Requests one reply page with the current sortOrder and page; with no articleId nothing is
       // requested.
       articleId?.let { communityViewModel.loadReplyPage(it, sortOrder, page) }
    }

    /**
     * Init Web View
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initWebView(){
        // Query for the detail page; UrlUtils.appendQueryParams joins these to the base URL plus
        // "detail".
        val params = mapOf(
            "id" to articleId,
            "type" to "$type",
            "isApp" to "1",
            "appCode" to "367"
        )
        val url = UrlUtils.appendQueryParams(UrlUtils.getBaseUrl() + "detail", params)
        webviewListener = PageLoadListener()
        // cacheMode and webViewClient are set after setup, so these two values take precedence
        // over whatever setup assigned to them.
        WebViewHelper.setup(requireContext(), webView, jsBridge, webviewListener)
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Page requests go through NewsWebHelper.ImageCacheClient built from the detail URL.
        webView.webViewClient = NewsWebHelper.ImageCacheClient(url,requireContext())

        //设置加载进度
        webView.webChromeClient = object : WebChromeClient() {
            // At 100 the bar is removed from layout; below that only its progress value changes.
            override fun onProgressChanged(web: WebView, newProgress: Int) {
                super.onProgressChanged(web, newProgress)
                if (newProgress == 100) {
                    bind.progressBar.visibility = View.GONE
                } else {
                    bind.progressBar.setProgress(newProgress)
                }
            }

            // Full-screen video: forces landscape, hides the status bar, paints the navigation bar
            // black and swaps flWeb for the container holding the page's video view before the
            // super call.
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                val activity = requireActivity()
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                val window = activity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.navigationBarColor = android.graphics.Color.BLACK
                bind.flWeb.gone()
                bind.flWebVideoContainer.visible()
                bind.flWebVideoContainer.addView(view)
                super.onShowCustomView(view, callback)
            }

            // Undoes onShowCustomView step by step: portrait, status bar back in light mode,
            // transparent navigation bar, flWeb visible, and the container hidden and emptied.
            override fun onHideCustomView() {
                val activity = requireActivity()
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val window = activity.window
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.navigationBarColor = android.graphics.Color.TRANSPARENT
                BarUtils.setStatusBarLightMode(requireActivity(), true)
                bind.flWeb.visible()
                bind.flWebVideoContainer.gone()
                bind.flWebVideoContainer.removeAllViews()
                super.onHideCustomView()
            }

            // Pages of the app's own web host opened through window.open get their own WebView with the
            // same bridge; another site's page opens in the browser instead and the window closes
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                popupWebView = WebView(requireContext())
                popupWebView?.apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The popup gets the same bridge, but bridge methods still act on the main
                    // webView: clearCache reloads it and injectToken checks its URL.
                    WebViewHelper.setup(requireContext(), popupWebView!!, jsBridge, webviewListener)
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            // Returning false lets the popup load same-origin pages itself. Other
                            // network URLs go to an external viewer, non-network schemes open
                            // nothing, and in both cases the popup closes. The post defers destroy
                            // until this callback has returned.
                            if (isBaseOrigin(url)) return false
                            if (URLUtil.isNetworkUrl(url)) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            view.post { destroyWebView() }
                            return true
                        }
                    }
                    // Placing the popup in flWebVideoContainer means destroyWebView also hides
                    // that container.
                    bind.flWebVideoContainer.addView(this)
                    bind.flWebVideoContainer.visible()
                    (resultMsg.obj as? WebView.WebViewTransport)?.webView = this
                    // Handing the popup through WebViewTransport and sending the message is what
                    // makes WebView load the new window into it; returning true confirms a window
                    // was created.
                    resultMsg.sendToTarget()
                }
                return true
            }

            // Runs when the popup's page calls window.close.
            override fun onCloseWindow(window: WebView) {
                super.onCloseWindow(window)
                destroyWebView()
            }
        }
        // WRAP_CONTENT height lets the WebView grow with the article, and that height drives
        // scrollToReply and getHeaderOffset.
        bind.webContainer.addView(webView,FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // Covers flWeb until the page calls notifyComplete.
        bind.flWeb.addView(mLoadingView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        webView.loadUrl("about:blank")
        // Load url
        webView.loadUrl(url)

    }

    /**
     * Init all views.
     */
    override fun initView(){
        // Sets up and starts the WebView first, then loads bottom detail only when articleId is
        // present.
        initWebView()
        articleId?.let {
            communityViewModel.loadArticleBottomDetail(it)
        }
    }

    override fun clickBadge(badgeId: Int?, uid: Int?, pageId: BITrackPage) {
        //弹出勋章详情的弹窗
        BadgeDialog2(badgeId, uid.toString(), pageId).show(childFragmentManager, "badge")
    }

    override fun deleteReply(
        data: CommunityReplyListBean.Content,
        recyclerBinder: BaseBinder<BinderSampleViewType>
    ) {
        // A null result from the view model means no request; on success the binder is added
        // through addRecyclerBinder, otherwise the server msg is shown. Stream errors go to
        // ErrorLogConsumer, and the subscription is registered with addDisposable.
        communityViewModel.requestDeleteComment(data.id.toString())
            ?.subscribe({
                if (it.isSuccess) {
                    addRecyclerBinder(recyclerBinder)
                } else it.msg.toast()
            }, ErrorLogConsumer)
            ?.let { addDisposable(it) }
    }

    override fun loadMore(
        data: CommunityReplyListBean.Content,
        position: Int
    ) {
        // A page of 0 is treated as 1, so a reply that has never loaded sub-replies requests page
        // 1. This method does not advance data.page.
        if (data.page == 0) data.page = 1
        communityViewModel.loadReplyReplies(data.id.toString(), data.page)?.subscribe({
            if (it.isSuccess)
                onSubReplyLoaded(data, position, it.data)
            else it.msg.toast()
        }, ReplyLoadErrorConsumer)?.let { addDisposable(it) }
    }

    override fun onMoreReplyClick(
        entity: CommunityMoreReplyBean?,
        content: String,
        replyId: String,
        position: Int
    ) {
        // Request body carries the reply text, the parent replyId and the article id.
        val json = JsonReqBuilder().apply {
            withParam("content", content)
            withParam("replyId", replyId)
            withParam("articleId", articleId)
        }
        (communityViewModel.addArticleReply(json.build()))
            ?.doFinally { scrollToReply(replyId) }
            ?.subscribe({
                // doFinally sits before subscribe, so scrollToReply runs after success, after
                // error and on dispose alike.
                if (it.isSuccess)
                    addReplyToList(replyId, content, position, entity, it.data)
                else it.msg.toast()
            }, MoreReplyErrorConsumer)?.let { addDisposable(it) }
    }

    private fun scrollToReply(replyId: String) {
        // An empty replyId scrolls to the WebView's height, the first position below the article.
        // The like event is sent in every case.
        if (replyId.isEmpty()) {
            bind.scrollView.smoothScrollTo(
                0,
                webView.height
            )
        }
        communityViewModel.sendLikeEvent(communityViewModel.commentType)
    }

    private fun injectToken(token: String?, authdm: String?, uid: String?){
        // Credentials are injected only while the main page's host and scheme match the base URL.
        if (!isBaseOrigin(webView.url)) return
        webView.loadUrl("""javascript:getToken('$token','$authdm','$uid')""")
    }

    private fun isBaseOrigin(pageUrl: String?): Boolean {
        // Host is compared ignoring case, and so is scheme; port and path are not compared. An
        // http page on the base host fails against an https base. Null or empty URLs, and a base
        // with no host, return false.
        if (pageUrl.isNullOrEmpty()) return false
        val base = Uri.parse(UrlUtils.getBaseUrl())
        val page = Uri.parse(pageUrl)
        return base.host != null &&
            base.host.equals(page.host, ignoreCase = true) &&
            base.scheme.equals(page.scheme, ignoreCase = true)
    }

    private fun injectUid(uid: String?){
        webView.loadUrl("""javascript:getUID('$uid')""")
    }

    private fun showPhotoViewer(dataNews: ArrayList<String>, position: Int){
        AppUtils.startPhotoViewer(requireContext(), dataNews, position)
    }

    private fun onPageReady(){
        // invisible keeps the overlay's layout space, unlike gone. initViews runs 10 ms later
        // through the WebView's queue, on the UI thread after this callback returns.
        mLoadingView.invisible()
        bind.articleHead.visible()
        webView.postDelayed({
            initViewsDelayed()
        }, 10L)
    }

    private fun initViewsDelayed() {
        initViews()
    }

    override fun onDestroy() {
        // Tears down the popup first, then detaches the main WebView from its parent before
        // destroying it, as Android asks for WebView teardown.
        super.onDestroy()
        destroyWebView()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }

    /**
     * Shows the error text from AppUtils.getErrorMessage as a default toast; the two consumers
     * below do the same for reply loading and for posting a reply.
     */
    object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        }
    }

    object ReplyLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        }
    }

    object MoreReplyErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        }
    }

    /**
     * Returns 0 until the WebView has been laid out.
     */
    override fun getHeaderOffset(): Int {
        return webView.height
    }
}
