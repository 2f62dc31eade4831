/*
 * Displays a news article in a bridge-enabled WebView above a native comment list, and maps the
 * page's bridge calls to native actions such as profile jumps, follows, image viewing, badges and
 * links. initView creates and configures the WebView, registers the handlers, starts loading the
 * article URL, covers it with a loading overlay and observes the bottom data that fills the
 * chapter directory. The overlay is hidden through hideLoading once the page has sent its share
 * data and the load delay has passed; hideLoading then shows comments, opens the requested or
 * remembered chapter and calls initViews. The navigation buttons, catalog dialog and history
 * restore all share currentIndex and dirList. Follow state lives in attentionState and is pushed
 * back to the page after every successful follow or cancel.
 */
package com.evsazo.game.community.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.share.BadgeDialog2
import binder.BaseBinder
import app.util2.ClickThrottle
import com.blankj.utilcode.util.BarUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean.Content
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.bean.web.CommunityClickBean
import com.evsazo.game.busibase.bean.web.TokenBean
import com.evsazo.game.busibase.bean.web.WebAttentionBean
import com.evsazo.game.busibase.bean.web.WebDirPageBean
import com.evsazo.game.busibase.bean.web.WebImageBean
import com.evsazo.game.busibase.bean.web.WebShareBean
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.putInt
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.busibase.web.WVJBWebView
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.constant.Method
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.fragment.news.CatalogDialogFragment
import com.evsazo.game.ui.fragment.news.NewsWebHelper
import com.evsazo.game.utils.AppUtils
import app.util2.UrlUtils
import app.util2.UserManager
import app.util2.GsonHolder
import app.ui.binding.ShapeButtonsBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource
import content.action.ContentItemRouter
import app.util2.ToastUtils2

/**
 * Implements ShareTypeListener so the share dialog reports the chosen channel to
 * onShareTypeSelected.
 */
class NewsDetailsV2Fragment : BaseCommunityDetailsFragment(), BottomShareDialog.ShareTypeListener {

    /**
     * Used only to send the share event in onShareTypeSelected.
     */
    private val communityVm by viewModels<CommunityVM>()
    /**
     * Defaults to 1 when the key is missing, but is null when there is no arguments bundle at all.
     * A value of 0 hides the bottom bar and disables refresh in initView. Only a value of 1 lets
     * hideLoading reveal the comments.
     */
    private val stateArg by lazy { arguments?.getInt("state", 1) }
    /**
     * One-based chapter to open after loading. Values from 2 up to dirList.size jump straight to
     * that chapter. Only 0 falls back to saved history, so 1 and other values leave the first
     * chapter showing. For example, toPage 3 with 5 chapters opens index 2.
     */
    private val toPageArg by lazy { arguments?.getInt("toPage", 0) }
    /**
     * Read only to decide whether copying the link records an analytics event.
     */
    private val isFromHome by lazy { arguments?.getBoolean("isFromHome", false) }

    /**
     * Built once, on first read, from articleId and type, so both must already be set when
     * setupWebViewClient reads it in initView. A null stateArg becomes the text "null" through
     * Kotlin's nullable toString.
     */
    private val mWebUrl by lazy {
        val baseUrl = UrlUtils.getBaseUrl() + "news"

        val params = mapOf(
            "id" to articleId.toString(),
            "type" to type.toString(),
            "isApp" to "1",
            "enableStatus" to stateArg.toString(),
            "appCode" to "367"
        )

        UrlUtils.appendQueryParams(baseUrl, params)
    }

    /**
     * The native list starts below the rendered article, so its offset is the WebView's current
     * height. Calling this before initView throws, because mWebView is lateinit.
     */
    override fun getHeaderOffset(): Int = mWebView.height

    /**
     * Created in initView and destroyed in onDestroy.
     */
    private lateinit var mWebView: WVJBWebView

    /**
     * This overlay's visibility also serves as the run-once flag inside hideLoading.
     */
    private val mLoadingView by lazy { ShapeButtonsBinding.inflate(layoutInflater).root }

    /**
     * Holds the popup WebView from onCreateWindow. A newer popup replaces the reference, and
     * destroyWebView tears down whichever one is current.
     */
    private var childWebView: WebView? = null

    /**
     * Zero-based index into dirList, shared by the arrows, the catalog dialog, history restore and
     * the page indicator.
     */
    private var currentIndex = 0

    /**
     * Set by loadWebUrl. The share handler compares against it to decide whether enough time has
     * passed to hide the overlay.
     */
    var lastLoadTime = 0L
    val loadDelay = 200L

    /**
     * Set by the share handler. The delayed check in initView hides the overlay only if this is
     * already true.
     */
    var shareTriggered = false

    /**
     * 1 means the author is followed and 0 means not. It is reported to the page and flipped after
     * each successful follow or cancel.
     */
    private var attentionState = 0

    /**
     * Clients and bridge handlers are installed before loadWebUrl, so they are in place for the
     * page's first calls.
     */
    override fun initView() {
        mWebView = WVJBWebView(requireContext())

        NewsWebHelper.configureWebView(requireContext(), mWebView)

        setupWebChromeClient()

        setupWebViewClient()

        registerBridgeHandlers()

        // Records lastLoadTime just before loading, which the share-data timing check relies on.
        loadWebUrl()

        // WRAP_CONTENT lets the WebView grow to the article's full height, which getHeaderOffset
        // and the post-comment scroll both use.
        bind.webContainer.addView(mWebView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        addLoadingView()
        loadArticle()
        observeBottomBean()
        // Second path to hideLoading. If share data arrived within the first 200 ms, the handler
        // skipped hiding and this check catches it. For example, data at 50 ms is hidden here at
        // 200 ms, while data at 500 ms finds this check already passed and is hidden by the
        // handler itself.
        mWebView.postDelayed({
            if (shareTriggered) hideLoading()
        }, loadDelay)
        // State 0 hides the bottom bar, disables pull-to-refresh and drops the bottom margin, so
        // the content fills that space.
        if (stateArg == 0) {
            bind.llBottom.setBackgroundColor(Color.TRANSPARENT)
            bind.llBottom.gone()
            bind.refreshLayout.setEnableRefresh(false)
            (bind.refreshLayout.layoutParams as MarginLayoutParams).bottomMargin = 0
        }
    }

    private fun observeBottomBean() {
        // Only Success emissions with data are used. Catalogues are appended rather than replacing
        // the list, so every further success adds to dirList again.
        newsViewModel.getArticleBottomLiveData().observe(this) { resource ->

            if (resource is Resource.Success) {
                resource.data?.let { bean ->

                    setNative(bean)

                    bean.contentCatalogues?.let { catalogs ->

                        dirList.addAll(catalogs)
                        // The directory bar appears only when at least one chapter exists.
                        bind.dirLayout.visibility =
                            if (dirList.isNotEmpty()) View.VISIBLE else View.GONE
                        // The indicator is one-based; for example, index 0 of 4 chapters reads "1
                        // / 4".
                        bind.pageIndicator.text = "${currentIndex + 1} / ${dirList.size}"
                        updateNavArrows(currentIndex)
                    }
                }
            }
        }
    }

    private fun addLoadingView() {
        // Fills flWeb and covers the WebView until hideLoading makes it invisible.
        bind.flWeb.addView(
            mLoadingView, FrameLayout.LayoutParams(
                MATCH_PARENT, MATCH_PARENT
            )
        )
    }

    /**
     * 注册所有来自 H5 的 JS Bridge Handler
     * 每个 Handler 负责接收 H5 发来的指令或数据，并作出相应的原生处理
     */
    private fun registerBridgeHandlers() {
        // 1. 跳转到用户中心
        mWebView.registerHandler(Method.NATIVE_TO_USERCENTER) { _, _ ->
            Log.d("berlin", "NATIVE_TO_USERCENTER and data")
            // Shows a toast instead of opening a profile when authorUserId is 0.
            openUserCenter()
        }

        // 2. 获取用户信息，用于更新页面头部（如关注按钮状态）
        mWebView.registerHandler(Method.NATIVE_USERINFO) { data, callback ->
            Log.d("berlin", "NATIVE_USERINFO and data isFollowd = $attentionState  mcreateBy= $authorUserId")
            // Answered after 300 ms. isSelf is 0 only when the current uid equals a non-zero
            // authorUserId, and 1 otherwise, including when the author is unknown. For example,
            // uid 42 viewing author 42 gets 0.
            mWebView.postDelayed({
                callback?.callback(
                    Gson().toJson(
                        WebAttentionBean(
                            isFollowd = attentionState,
                            isSelf = if (authorUserId != 0) {
                                if (AppUtils.getCurrentUid() == authorUserId) 0 else 1
                            } else {
                                1
                            }
                        )
                    )
                )
            }, 300)
        }

        // 3. 获取 Token，用于与服务端通信认证
        mWebView.registerHandler(Method.NATIVE_GET_TOKEN) { data, callback ->
            Log.d("berlin", "NATIVE_GET_TOKEN and data $data")
            mWebView.postDelayed({
                // The token is sent only when the WebView's current URL has the base URL's host
                // and scheme. Otherwise the callback is never invoked.
                if (!isOwnPageLoaded()) return@postDelayed
                callback?.callback(
                    Gson().toJson(
                        TokenBean(
                            token = AppUtils.getSavedAccessToken() ?: "",
                            authdm = UserManager.getInstance().authToken,
                            UID = UserManager.getInstance().userInfo.uid.toString()
                        )
                    )
                )
            }, 0)
        }

        // 4. 获取分享数据，保存分享信息
        mWebView.registerHandler(Method.NATIVE_SHARE_DATA) { data, callback ->
            val dataBean = Gson().fromJson(data.toString(), WebShareBean::class.java)
            Log.d("berlin", "NATIVE_SHARE_DATA and data $data")
            // The share link is rebuilt from only id and type, so it lacks the app-only query
            // parameters that mWebUrl carries.
            val map = mapOf(
                "id" to articleId.toString(),
                "type" to type.toString()
            )
            val url = UrlUtils.appendQueryParams(UrlUtils.getBaseUrl() + "news", map)
            setGameName(dataBean.communityName)
            setShareMessage(
                ShareMessageBean(
                    dataBean.title, dataBean.content, dataBean.imgUrl, url, type,
                    articleId.toString()
                )
            )
            // Set before the timing check so the delayed runnable from initView can see it if it
            // has not run yet.
            shareTriggered = true
            // Hides the overlay only when more than loadDelay ms have passed since loading began.
            // Earlier arrivals are left to the runnable posted in initView.
            if (System.currentTimeMillis() - lastLoadTime > loadDelay) {
                hideLoading()
            }
            // Queued on the UI thread so the scroll view returns to the top after the current work
            // finishes.
            bind.scrollView.post {
                bind.scrollView.scrollTo(
                    0,
                    0
                )
            }
        }

        // 5. 页面内点击圈子，跳转到对应社区页面
        mWebView.registerHandler(Method.NATIVE_COMMUNITY_CLICK) { data, callback ->
            Log.d("berlin", "NATIVE_COMMUNITY_CLICK and data $data")
            val dataBean: CommunityClickBean =
                Gson().fromJson(data.toString(), CommunityClickBean::class.java)
            // The position extra is 2 when the clicked item's type is 2, and 1 for every other
            // type.
            mWebView.post {
                startActivity(
                    Intent(context, CommunityActivity::class.java)
                        .putExtra("Community_id", dataBean.communityId.toString())
                        .putExtra("position", if (dataBean.type != 2) 1 else 2)
                )
            }
        }

        // 6. 页面点击图片
        mWebView.registerHandler(Method.NATIVE_IMAGE_CLICK) { data, callback ->
            if (!ClickThrottle.isFastClickInClass()) {
                // Runs only when ClickThrottle does not report a fast click, so rapid repeat taps
                // do not open several viewers.
                Log.d("berlin", "NATIVE_IMAGE_CLICK and data $data")
                val dataBean = Gson().fromJson(data.toString(), WebImageBean::class.java)
                // An empty fileArr opens nothing. The viewer starts at the page-supplied index.
                val result = ArrayList(dataBean.fileArr.toList())
                if (result.isNotEmpty()) {
                    mWebView.post {
                        AppUtils.startPhotoViewerWithBinder(
                            requireContext(),
                            result,
                            dataBean.index
                        )
                    }
                }
            }
        }

        // 7. 页面点击关注按钮
        mWebView.registerHandler(Method.NATIVE_ATTENTION_CLICK) { data, callback ->
            Log.d("berlin", "NATIVE_ATTENTION_CLICK and data $data")
            // Login is checked before any follow request; see onAttentionToggle.
            onAttentionToggle()
        }

        // 8. 页面内点击头衔
        mWebView.registerHandler(Method.BADGE_CLICK) { data, _ ->
            Log.d("berlin", "BADGE_CLICK and data $data")
            // The payload is parsed as a string map. A missing badgeId gives null, and a
            // non-numeric one makes toInt throw NumberFormatException. A missing createBy is
            // passed on as the text "null".
            val extraDataMap: Map<String, String>? =
                Gson().fromJson(data.toString(), object :
                    TypeToken<HashMap<String, String>?>() {}.type)
            val badgeId = extraDataMap?.get("badgeId")?.toInt()
            val badgeUid = extraDataMap?.get("createBy")
            BadgeDialog2(
                badgeId,
                badgeUid.toString(), BITrackPage.UGC_DETAIL
            ).show(childFragmentManager, "badge")
        }

        // 9. 页面内部链接点击处理
        mWebView.registerHandler(Method.NATIVE_OPEN_LINK_CLICK) { data, callback ->
            Log.d("berlin", "NATIVE_OPEN_LINK_CLICK and data $data")
            // Parsed with the shared GsonHolder instance and handed to ContentItemRouter, which
            // decides where the link goes.
            val bean = GsonHolder.getGson().fromJson(data.toString(), ContentItem::class.java)
            ContentItemRouter.openContentItem(requireActivity(), bean)
        }
    }

    /**
     * 配置 WebView 的 WebChromeClient，用于处理：
     * - 视频全屏切换（进入 / 退出）
     * - 页面加载进度处理
     * - 弹出窗口创建（常用于打开链接）
     */
    private fun setupWebChromeClient() {
        mWebView.webChromeClient = object : WebChromeClient() {
            /**
             * 处理来自视频播放器的全屏进入逻辑
             */
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                // Entering video fullscreen forces landscape, sets the fullscreen flag and paints
                // the navigation bar black. The article is then hidden and the player view is
                // moved into the video container.
                requireActivity().run {
                    // 设置横屏模式
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                    // 添加全屏Flag
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                    window.navigationBarColor = Color.BLACK
                }
                bind.run {
                    flWeb.gone()
                    flWebVideoContainer.visible()
                    flWebVideoContainer.addView(view)
                }

                super.onShowCustomView(view, callback)
            }

            /**
             * 处理退出全屏逻辑（如：点击返回键或视频结束）
             */
            override fun onHideCustomView() {
                // Reverses onShowCustomView: portrait orientation, no fullscreen flag, a
                // transparent navigation bar and a light status bar.
                requireActivity().run {
                    // 设置竖屏模式
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                    // 清除全屏Flag
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    window.navigationBarColor = Color.TRANSPARENT
                    BarUtils.setStatusBarLightMode(requireActivity(), true)
                }
                bind.run {
                    flWeb.visible()
                    flWebVideoContainer.gone()
                    // The same container also hosts popup WebViews from onCreateWindow, so
                    // clearing it here removes those as well.
                    flWebVideoContainer.removeAllViews()
                }

                super.onHideCustomView()
            }

            /**
             * 监听页面加载进度（当前已屏蔽）
             */
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                if (newProgress == 100 && view != null) {
                    val url = view.url
                    if (url != null) {
                        if (url.contains("mp4")) {

                        } else {

                        }
                    }
                }
            }

            /**
             * 处理新窗口请求（如 <a target="_blank">），交给独立 WebView
             */
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // Creates a full-size WebView, configures it like the main one and shows it in the
                // video container. It is handed back through WebViewTransport and sendToTarget so
                // WebView loads the popup into it. Returning true reports that the window was
                // created.
                childWebView = WebView(requireContext())
                if (childWebView == null) return true

                childWebView!!.run {
                    layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

                    NewsWebHelper.configureWebView(requireContext(), this)
                    bind.flWebVideoContainer.addView(this)
                    bind.flWebVideoContainer.visible()
                }

                resultMsg?.run {
                    (obj as? WebView.WebViewTransport)?.setWebView(childWebView)
                    sendToTarget()
                }

                return true
            }

            /**
             * 销毁或关闭子窗口 WebView（如 popup）
             */
            override fun onCloseWindow(view: WebView?) {
                super.onCloseWindow(view)
                // Closing a popup tears down childWebView through destroyWebView.
                destroyWebView()
            }
        }
    }

    /**
     * 配置 WebView 的 WebViewClient
     */
    private fun setupWebViewClient() {
        // Reading mWebUrl here is its first use, which builds the URL from the current articleId
        // and type.
        mWebView.webViewClient = NewsWebHelper.WvjbWebViewClient(mWebUrl, mWebView)
    }

    override fun loadData2() {
        // Requests a page of 20 comments in the current sortOrder. A null articleId is sent as 0.
        newsViewModel.loadNewsCommentList(
            articleId?.toLong() ?: 0,
            page,
            20,
            sortOrder
        )
    }

    override fun onShareTypeSelected(shareType: ShareType) {
        // The QQ, QQZONE, WX and COMMENT types all send the same event with forwardedType.
        // COPY_LINK records an analytics event only when isFromHome is true. Every other type does
        // nothing.
        when (shareType) {
            ShareType.SHARE_QQ, ShareType.SHARE_QQZONE -> {
                communityVm.sendLikeEvent(communityVm.forwardedType)
            }

            ShareType.SHARE_WX, ShareType.SHARE_COMMENT -> {
                communityVm.sendLikeEvent(communityVm.forwardedType)
            }

            ShareType.COPY_LINK -> {
                if (isFromHome == true) {
                    MobclickAgent.onEvent(requireActivity(), "sy_zx_qb_nrxqlb_fzlj")
                }
            }

            else -> {

            }
        }
    }


    override fun loadData() {
        bind.run {
            prevButton.setOnClickListener {
                // Stops at index 0.
                if (currentIndex > 0) {
                    currentIndex--
                    showDir(currentIndex)
                }
            }

            dirButton.setOnClickListener {
                // Choosing the chapter that is already showing does nothing. Otherwise the chapter
                // is shown, then currentIndex is updated.
                val dialogFragment =
                    CatalogDialogFragment(dirList, currentIndex) { index ->
                        if (index != currentIndex) {
                            showDir(index)
                            currentIndex = index
                        }
                    }
                dialogFragment.show(childFragmentManager, "NewsDetailsDirDialogFragment")
            }

            nextButton.setOnClickListener {

                // Stops at the last chapter; for example, with 3 chapters, index 2 does not
                // advance.
                if (currentIndex < dirList.size - 1) {
                    currentIndex++
                    showDir(currentIndex)
                }
            }
        }
        // Buttons are wired before the base class loads its data.
        super.loadData()
    }

    /**
     * 当点击头衔时，弹出头衔显示对话框
     */
    override fun clickBadge(badgeId: Int?, uid: Int?, pageId: BITrackPage) {
        BadgeDialog2(badgeId, uid.toString(), pageId).show(childFragmentManager, "badge")
    }

    /**
     * 跳转到指定用户的主页
     */
    override fun clickUser(uid: String) {
        val dataIntent = Intent(requireContext(), UserCenterActivity::class.java)
        // A uid that is not numeric makes toInt throw NumberFormatException.
        dataIntent.putExtra("user_id", uid.toInt())
        startActivity(dataIntent)
    }

    /**
     * 删除帖子回复
     */
    override fun deleteReply(data: Content, binder: BaseBinder<BinderSampleViewType>) {
        // When the view model returns no request, nothing happens. On success the binder goes back
        // to addRecyclerBinder and interaction counts are reloaded. A failed result toasts its
        // msg, and an error toasts the mapped message. The subscription goes to addDisposable.
        val disposable =
            // 调用 ViewModel 删除回复
            newsViewModel.deleteNewsReply(data.id.toLong())
                ?.subscribe(
                    { result ->
                        if (result.isSuccess()) {
                            addRecyclerBinder(binder)

                            articleId?.let { newsViewModel.loadInteractionNum(it.toLong()) }
                        } else {
                            ToastUtils2.showDefaultToast(result.msg)
                        }
                    },
                    {
                        ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                    }
                )

        disposable?.let(this::addDisposable)
    }

    /**
     * 加载更多子回复
     */
    override fun loadMore(data: Content, position: Int) {

        // Page 0 is treated as the first page. Replies are then fetched 20 at a time for the
        // current data.page.
        if (data.page == 0) {

            data.page = 1
        }

        val disposable =
            // 调用 ViewModel 获取更多子回复
            newsViewModel.getReplyReplyList(data.id.toLong(), data.page, 20)
                ?.subscribe(
                    { result ->
                        if (result.isSuccess()) {
                            result.data?.let { onSubReplyLoaded(data, position, it) }
                        } else {
                            result.msg?.toast()
                        }
                    },
                    {
                        ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                    }
                )

        disposable?.let(this::addDisposable)
    }

    /**
     * 发表评论或回复，成功后将新回复插入到评论区中。
     */
    override fun onMoreReplyClick(
        reply: CommunityMoreReplyBean?,
        content: String,
        replyId: String,
        position: Int,
    ) {
        // A null type is sent as 6. An empty replyId posts a top-level comment with no parent;
        // otherwise replyId is parsed as a Long. doFinally runs on success and on error alike.
        val disposable =
            // 调用 ViewModel 发表评论
            newsViewModel.postComment(
                articleId?.toLong() ?: 0,
                type ?: 6,
                content,
                if (replyId.isEmpty()) null else replyId.toLong()
            )
                ?.doFinally {
                    // 仅对主评论回复执行滚动
                    if (replyId.isEmpty()) {
                        // Scrolls over 300 ms to the WebView's bottom edge, where the comment list
                        // begins.
                        bind.scrollView.smoothScrollTo(0, mWebView.height, 300)
                    }
                }
                ?.subscribe(
                    { result ->
                        if (result.isSuccess()) {
                            // Nothing is inserted when a successful result carries no data.
                            result.data?.let { addReplyToList(replyId, content, position, reply, it) }
                        } else {
                            ToastUtils2.showDefaultToast(result.msg)
                        }
                    },
                    {
                        ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                    }
                )

        disposable?.let(this::addDisposable)
    }

    override fun openPic(imageList: ArrayList<String>, position: Int) {
        AppUtils.startPhotoViewer(requireContext(), imageList, position)
    }

    override fun setPraise(articleData: Content, isPraise: Boolean) {
        super.setPraise(articleData, isPraise)
    }

    override fun reportReplay(id: Int, type: Int) {

    }

    override fun onLongClick() {

    }

    /**
     * The WebView is detached from its container before destroy, then any popup WebView is torn
     * down as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind.webContainer.removeAllViews()
        mWebView.removeAllViews()
        mWebView.destroy()
        destroyWebView()
    }

    private fun followUser(uid: Int) {

        // On success the state flips from 0 to 1, the header button is updated and the page is
        // told. A failure shows the exception's mapped message.
        fansAndFollowViewModel.follow(uid) { result ->

            if (result.isSuccess) {

                attentionState = if (attentionState == 1) 0 else 1
                bind.tvCollectUser.onStateChanged(attentionState)

                sendAttentionState()
            }

            result.exceptionOrNull()?.let { ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it)) }
        }
    }

    private fun openUserCenter() {
        // An authorUserId of 0 means no profile can be opened, so a toast is shown instead.
        if (authorUserId == 0) {
            "TA很神秘 空间暂未开放".toast()
        } else {
            startActivity(
                Intent(requireActivity(), UserCenterActivity::class.java)
                    .putInt("user_id", authorUserId)
            )
        }
    }

    private fun onAttentionToggle() {
        // A user who is not logged in is sent to login, and no follow request is made.
        if (!AppUtils.isLoggedIn(requireContext())) {
            AppUtils.startLoginActivity(requireActivity())
            return
        }
        if (authorUserId == 0) {
            ToastUtils2.showDefaultToast("TA很神秘 暂时不能关注")
        } else {
            // The current attentionState picks the request: 0 follows and 1 cancels.
            if (attentionState == 0) {
                followUser(authorUserId)
            } else {
                unfollowUser(authorUserId)
            }
        }
    }


    private fun sendAttentionState() {
        // Sends the same bean shape as the NATIVE_USERINFO answer, so the page can refresh its
        // follow button.
        mWebView.callHandler(Method.NATIVE_ATTENTION_CLICK, Gson().toJson(
            WebAttentionBean(
                isFollowd = attentionState,
                isSelf = if (authorUserId != 0) {
                    if (AppUtils.getCurrentUid() == authorUserId) 0 else 1
                } else {
                    1
                }
            )
        )
        )
    }

    private fun destroyWebView() {
        // Does nothing when no popup exists. Otherwise it clears history, loads empty content,
        // removes the view, hides the container and destroys the view.
        childWebView?.run {
            clearHistory()
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            bind.flWebVideoContainer.removeView(this)
            bind.flWebVideoContainer.gone()
            destroy()
        }
    }

    private fun unfollowUser(uid: Int) {

        fansAndFollowViewModel.cancel(uid) { result ->

            if (result.isSuccess) {

                // After a successful cancel the state flips from 1 back to 0, and the button and
                // page are updated the same way as in followUser.
                attentionState = if (attentionState == 1) 0 else 1
                bind.tvCollectUser.onStateChanged(attentionState)

                sendAttentionState()
            }

            result.exceptionOrNull()?.let { ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it)) }
        }
    }

    private fun loadArticle() {
        // Interaction counts load only when articleId is not null.
        articleId?.let { newsViewModel.loadInteractionNum(it.toLong()) }
    }

    private fun loadWebUrl() {
        // Recorded immediately before loadUrl, so the share handler's elapsed-time check starts
        // from the actual load.
        lastLoadTime = System.currentTimeMillis()
        mWebView.loadUrl(mWebUrl)
    }

    private fun isOwnPageLoaded(): Boolean {
        // A page with no URL or no host counts as not loaded. Host and scheme are both compared
        // without regard to case, so a page on the base host served over a different scheme
        // returns false.
        val pageUri = mWebView.url?.let { Uri.parse(it) } ?: return false
        val baseUri = Uri.parse(UrlUtils.getBaseUrl())
        val pageHost = pageUri.host ?: return false
        return pageHost.equals(baseUri.host, ignoreCase = true) &&
                pageUri.scheme.equals(baseUri.scheme, ignoreCase = true)
    }

    /**
     * Chapter titles appended from the bottom data. currentIndex indexes into this list.
     */
    private var dirList = arrayListOf<String>()

    private fun showDir(i: Int) {
        // Tells the page to switch chapters, then updates the indicator and arrows. It does not
        // change currentIndex; callers set it. A null articleId throws here once any chapters
        // exist.
        mWebView.callHandler(Method.WEB_DIR_CHANGE, Gson().toJson(WebDirPageBean(i)))
        bind.pageIndicator.text = "${i + 1} / ${dirList.size}"
        updateNavArrows(i)
        if (dirList.size != 0) {
            // The history insert stores page i with an empty string. It is collected in
            // lifecycleScope, so it stops with the fragment's lifecycle.
            newsViewModel.insertWikiHistory(articleId!!.toLong(), "", i).onEach {
                Log.d("berlin", "攻略记录插入成功 page=$i")
            }.launchIn(lifecycleScope)
        }
    }

    private fun updateNavArrows(position: Int) {
        // The first chapter dims prev and the last dims next. With a single chapter, position 0
        // takes the first branch, so next stays at full alpha. With 4 chapters, index 3 dims next.
        if (position == 0) {
            bind.prevButton.alpha = 0.5f
            bind.nextButton.alpha = 1f
        } else if (position == dirList.size - 1) {
            bind.nextButton.alpha = 0.5f
            bind.prevButton.alpha = 1f
        } else {
            bind.prevButton.alpha = 1f
            bind.nextButton.alpha = 1f
        }
    }

    private fun loadLocalWikiHistory() {
        // Returns unless toPage is exactly 0 and chapters exist, so an explicit chapter request is
        // never overridden by history.
        if (toPageArg == null || toPageArg != 0 || dirList.size == 0) return
        newsViewModel.getWikiHistory(articleId!!.toLong()).onEach {
            it?.let { it ->
                Log.d("berlin", "wikiId=${it.wikiId} page=${it.page}")
                // A saved page is restored only if it is still a valid index into the current
                // dirList.
                if (it.page >= 0 && it.page < dirList.size) {
                    showDir(it.page)
                    currentIndex = it.page
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun hideLoading() {
        // Both hide paths can fire, so this guard makes sure the delayed page-load steps
        // (comments, page jump, initViews) run only once.
        if (mLoadingView.visibility == View.VISIBLE) {
            // Invisible rather than gone, so the overlay keeps its place in flWeb. The visibility
            // check above will not pass again.
            mLoadingView.invisible()

            mWebView.postDelayed({

                if (bind.articleComments.visibility != View.VISIBLE) {
                    // Comments are revealed only for state 1. A null stateArg, which happens with
                    // no arguments bundle, leaves them hidden.
                    if (stateArg == 1) {
                        bind.articleComments.visible()
                    }
                }

                toPageArg?.let {
                    // toPage is one-based; for example, toPage 2 opens index 1. Only 2 and above
                    // are accepted, because the first chapter already shows by default.
                    if (it in 2..dirList.size) {
                        showDir(it - 1)
                        currentIndex = it - 1
                    } else {
                        loadLocalWikiHistory()
                    }
                }

                // initViews runs once, after the comment and chapter setup above.
                initViews()

            }, 200)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle, so stateArg, toPageArg and isFromHome all
         * resolve to null.
         */
        fun newInstance(): NewsDetailsV2Fragment {
            return NewsDetailsV2Fragment()
        }
    }

}
