/*
 * Shows a paged, pull-to-refresh list of posts, news and videos, fetched with
 * homeVM.loadHomeCollect and delivered through homeVM.communityComments. Login state gates the
 * list: loadData and the login observer either request page 1 and enable refresh and load-more, or
 * show a clickable login prompt and disable both. Each page becomes item binders, chosen by
 * attachment count and type, in the ITEM section of one BinderAdapter; page 1 replaces that
 * section. The binders call back into this fragment through SearchCommunityListener to open detail
 * or user screens, badge, report and share dialogs, and to toggle like and collect flags through
 * NewsViewModel. A VideoScrollListener bound to the RecyclerView controls video playback: it stops
 * on refresh and scroll-to-top, is released when the page becomes invisible, and resumes when it
 * becomes visible.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.init.BaseEventFragment
import app.community.binder.CommentBinder
import app.community.binder.CommunityCommentBinder
import app.community.binder.CommunityCommentBinder2
import app.community.binder.CommunityOnePicItemBinder
import com.blankj.utilcode.util.SPUtils
import com.netease.yunxin.kit.chatkit.ui.R
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.api.beans.community.CommunityCommentListBean
import com.evsazo.game.busibase.bean.SearchCommunityResp
import com.evsazo.game.busibase.view.ext.putInt
import com.evsazo.game.busibase.view.ext.putLong
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.home.adapter.TopTabEnum
import com.evsazo.game.home.vm.HomeVM
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.UiUtils
import app.util2.StatusBarUtils
import util.DensityUtils
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoScrollListener
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.NavigationPlace
import common.SpannableHelper
import app.util2.UrlUtils
import app.util2.UserManager
import app.ui.binding.RefreshListBinding7
import app.share.BadgeDialog2
import utils.ListUtils
import app.util.FormatUtils
import app.community.listener.SearchCommunityListener
import app.util2.ToastUtils2
import org.greenrobot.eventbus.EventBus
import report.ReportPopup
import binder.BaseBinder
import recycler.BinderAdapter

/**
 * Every binder built in bindContent receives this fragment as its listener, so the overrides below
 * handle taps from all rows.
 */
class HomeCollectFragment : BaseEventFragment(), SearchCommunityListener<CommunityCommentListBean.Content> {

    /**
     * Inflated in initData, so initData must run before createContentView, initView and anything
     * that touches bind; earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var bind: RefreshListBinding7
    private val homeVM by viewModels<HomeVM>()
    private val newsVM by viewModels<NewsViewModel>()
    private val communityVM by viewModels<CommunityVM>()
    /**
     * All rows go into the ITEM section; this code only reads the HEAD section's count and never
     * adds to it.
     */
    private var adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    /**
     * The 1-based page currently requested. Refresh, retry and login reset it to 1, load-more
     * raises it first, and the response observer reads it to decide between replacing and
     * appending.
     */
    private var page = 1
    /**
     * Taken only from the first page's response and kept across later pages until the next page-1
     * load.
     */
    private var totalPages = 0

    /**
     * Lazy because it needs bind.recyclerView; its first use is in initView, after initData has
     * inflated the binding.
     */
    private val recyclerHelper by lazy { VideoScrollListener(bind.recyclerView) }

    override fun initData() {
        bind = RefreshListBinding7.inflate(layoutInflater)
    }

    override fun createContentView(): View {
        return bind.root
    }

    override fun initView() {
        // Home's header lies over Home's pages: there the list starts under it, at the status bar
        // plus 110dp as Home's other pages start theirs. The 社区 tab shows it under its own strip.
        if (parentFragment is HomePageFragment) {
            UiUtils.setTopMargin(bind.progressWidget, StatusBarUtils.getStatusBarHeight(requireContext()) + DensityUtils.dpToPx(requireContext(), 110f).toInt())
        }
        bind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.apply {
            // Stable ids let RecyclerView match rows by id across change notifications;
            // swapAdapter with true also recycles any views held from a previous adapter.
            setHasStableIds(true)
        }.also {
            bind.recyclerView.swapAdapter(it, true)
        }
        // Keeps up to 20 off-screen rows bound, so scrolling back does not rebind them.
        bind.recyclerView.setItemViewCacheSize(20);
        bind.recyclerView.setHasFixedSize(true);
        // videoView is added as a lifecycle observer, so it receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(recyclerHelper.videoView)
        (bind.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false;
    }

    // 已在顶部时刷新，否则回到顶部
    override fun refreshPage() {
        // findFirstVisibleItemPosition returns -1 when the list is empty, so an empty list takes
        // the scroll branch rather than auto-refreshing.
        if ((bind.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
            bind.refreshLayout.autoRefresh()
        } else {
            bind.recyclerView.scrollToPosition(0)
            recyclerHelper.stopPlayback()
        }
    }

    /**
     * observeData runs before the first request, so the response observer is registered before
     * requestPage can deliver a result.
     */
    override fun loadData() {
        observeData()
        // The tv_id view inside the progress widget switches the app to the Home tab.
        bind.progressWidget.findViewById<TextView>(R.id.tv_id).setOnClickListener {
            onHomeTabClick(it)
        }
        bind.refreshLayout.setOnRefreshListener {
            onRefreshAction()
        }
        bind.refreshLayout.setOnLoadMoreListener {
            onLoadMoreAction()
        }
        bind.progressWidget.setOnErrorViewClickListener {
            onRetryAction(it)
        }
        // Sets the initial state; later login changes are handled by the login observer in
        // observeData with the same two branches.
        if (AppUtils.isLoggedIn(requireContext())) {
            bind.refreshLayout.setEnableRefresh(true)
            bind.refreshLayout.setEnableLoadMore(true)
            requestPage()
        } else {
            showLoginPrompt()
            bind.refreshLayout.setEnableRefresh(false)
            bind.refreshLayout.setEnableLoadMore(false)
        }
    }

    /**
     * Does nothing, so follow taps from rows in this list have no effect here.
     */
    override fun follow(
        bean: SearchCommunityResp,
        position: Int,
        realAdapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>
    ) {
    }

    override fun clickBadge(badge: CommunityCommentListBean.Content) {
        val author = badge.author

        // A null author passes null for both badge id and user id.
        BadgeDialog2(author?.badgeId, author?.userId?.toString()).show(
            childFragmentManager,
            "badge"
        )
    }

    override fun clickToDetail(bean: CommunityCommentListBean.Content) {
        // Logs an analytics event before navigating.
        MobclickAgent.onEvent(requireContext(), "sy_gz_nrxqlb")
        // Type 3 opens the video screen; news opens NewsDetailsActivity with contentSource passed
        // as the "webView" extra; any other type opens the community article screen with the id as
        // a string.
        if (bean.type == 3) {
            startActivity(
                Intent(context, VideoDetailsActivity::class.java).putExtra(
                    "videoId",
                    bean.id
                )
            )
        } else if (bean.type == ContentType.NEWS.type) {
            startActivity(
                Intent(requireContext(), NewsDetailsActivity::class.java)
                    .putExtra("aid", bean.id)
                    .putExtra("showType", bean.type)
                    .putExtra("webView", bean.contentSource)
                    .putExtra("from", "首页关注列表")
            )
        } else {
            startActivity(
                Intent(requireContext(), CommunityArticleDetailActivity::class.java)
                    .putExtra("id", bean.id.toString())
                    .putExtra("type", bean.type)
                    .putExtra("from","首页关注列表")
            )
        }
    }

    override fun clickToUser(bean: CommunityCommentListBean.Content) {
        // A user id of 0 shows a toast instead of opening the user center.
        if (bean.author?.userId == 0) {
            "TA很神秘 空间暂未开放".toast()
        } else {
            val intent = Intent(requireContext(), UserCenterActivity::class.java)
            intent.putExtra("user_id", bean.author?.userId)
            startActivity(intent)
        }
    }

    override fun close(
        bean: CommunityCommentListBean.Content,
        position: Int,
        view: View,
        binder: BaseBinder<BinderSampleViewType>
    ) {
        // Shows the report popup anchored to the tapped view; the bean and position are not passed
        // to it.
        ReportPopup().showPopup(
            view,
            true
        )

    }

    // 点赞，取消点赞
    override fun zanClick(bean: CommunityCommentListBean.Content, position: Int) {
        // likeFlag 0 means not yet liked. A response with code 40101 is handled as a success. On
        // success only the bean's flag and count change and the row is not re-bound here; on a
        // failed response or an error the row is re-bound from the unchanged bean. If likeArticle
        // returns null, nothing is subscribed and nothing changes.
        if (bean.likeFlag == 0) {
            // 点赞
            newsVM.likeArticle(bean.id, bean.type)?.subscribe({
                if (it.isSuccess || it.code == 40101) {
                    bean.likeFlag = 1
                    bean.likeNum = bean.likeNum + 1
                    // Only the like branch broadcasts a like event, using communityVM.likeType.
                    communityVM.sendLikeEvent(communityVM.likeType)
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                    adapter.notifyItemChanged(position)
                }

            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))

                adapter.notifyItemChanged(
                    position
                )

            })?.let { disposable ->
                addDisposable(disposable)
            }
        } else {//取消点赞
            // Example: a liked bean with likeNum 5 has likeFlag 0 and likeNum 4 after a successful
            // unlike.
            newsVM.cancelLikeArticle(bean.id, bean.type)?.subscribe(
                {
                    if (it.isSuccess || it.code == 40101) {
                        bean.likeFlag = 0
                        bean.likeNum = bean.likeNum - 1
                    } else {
                        ToastUtils2.showDefaultToast(it.msg)
                        adapter.notifyItemChanged(
                            position
                        )
                    }

                }, {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))

                    adapter.notifyItemChanged(
                        position
                    )

                }
            )?.let { disposable ->
                addDisposable(disposable)
            }
        }
    }

    override fun commentClick(bean: CommunityCommentListBean.Content, position: Int) {
        // News here carries only aid and showType, set through the putLong and putInt helpers,
        // unlike clickToDetail, which also passes webView and from.
        when (bean.type) {
            ContentType.VIDEO.type -> {
                startActivity(
                    Intent(
                        context,
                        VideoDetailsActivity::class.java
                    ).putExtra("videoId", bean.id)
                )
            }
            ContentType.NEWS.type -> {
                startActivity(
                    Intent(context, NewsDetailsActivity::class.java).putLong(
                        "aid",
                        bean.id
                    ).putInt("showType", bean.type)

                )
            }
            else -> {
                startActivity(
                    Intent(requireContext(), CommunityArticleDetailActivity::class.java)
                        .putExtra("id", bean.id.toString())
                        .putExtra("type", bean.type)
                        .putExtra("from","我的收藏列表")
                )
            }
        }


    }

    private fun onHomeTabClick(it: View?) {
        // Posted through EventBus; whichever subscriber handles SwitchTabEvent performs the tab
        // switch.
        EventBus.getDefault().post(
            SwitchTabEvent(
                NavigateType.HOME, NavigationPlace.syfx
            )
        )
    }

    private fun onRetryAction(it: View?) {
        // Retry always restarts from the first page.
        page = 1
        requestPage()
    }

    private fun onLoadMoreAction() {
        // Raised before the request because the response observer compares totalPages with page;
        // page must stay equal to the requested page until the response arrives.
        page++
        homeVM.loadHomeCollect(page)
    }

    private fun onRefreshAction() {
        // Stops the video before page 1 replaces the rows.
        recyclerHelper.stopPlayback()
        page = 1
        requestPage()
    }

    // 收藏，取消收藏
    override fun collectClick(bean: CommunityCommentListBean.Content, position: Int) {
        // Follows the same rules as zanClick: code 40101 counts as success, success updates only
        // the bean, and failure re-binds the row from the unchanged bean.
        if (bean.collectFlag == 0) {
            // 收藏
            newsVM.collectArticle(bean.id, bean.type)?.subscribe({
                if (it.isSuccess || it.code == 40101) {
                    bean.collectFlag = 1
                    bean.collectNum = bean.collectNum + 1
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                    adapter.notifyItemChanged(position)
                }

            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))

                adapter.notifyItemChanged(
                    position
                )

            })?.let { disposable ->
                addDisposable(disposable)
            }
        } else {//取消收藏
            newsVM.cancelCollectArticle(bean.id, bean.type)?.subscribe(
                {
                    if (it.isSuccess || it.code == 40101) {
                        // 取消收藏
                        bean.collectFlag = 0
                        // Example: collectNum 2 becomes 1 after a successful uncollect.
                        bean.collectNum = bean.collectNum - 1
                    } else {
                        ToastUtils2.showDefaultToast(it.msg)
                        adapter.notifyItemChanged(
                            position
                        )
                    }

                }, {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))

                    adapter.notifyItemChanged(
                        position
                    )

                }
            )?.let { disposable ->
                addDisposable(disposable)
            }
        }
    }

    private fun requestPage() {
        // Every page request goes through homeVM, and results arrive only through the
        // communityComments observer.
        homeVM.loadHomeCollect(page)
    }


    override fun onInvisible() {
        super.onInvisible()
        // Releases the player while the page is invisible; onVisible below resumes it.
        recyclerHelper.release()
    }

    override fun onVisible() {
        super.onVisible()
        recyclerHelper.resumePlayback()

    }

    private fun observeData() {
        // The emitted LoginState value is not read; each emission re-checks UserManager and either
        // reloads page 1 or shows the login prompt.
        UserManager.getInstance().observeLoginState(
            this@HomeCollectFragment,
            Observer<LoginState> {
                if (UserManager.getInstance().isLoggedIn()) {
                    page = 1;
                    requestPage();
                    bind.refreshLayout.setEnableRefresh(true)
                    bind.refreshLayout.setEnableLoadMore(true)
                } else {
                    // 显示登录提示界面
                    showLoginPrompt();
                    bind.refreshLayout.setEnableRefresh(false)
                    bind.refreshLayout.setEnableLoadMore(false)
                }
            })

        // 社区评论
        homeVM.communityComments.observe(this, Observer {
            // Both indicators are closed on every response, whichever action started the request.
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            if (it != null) {
                if (page == 1) {
                    totalPages = it.totalPages
                }
                // Example: with totalPages 3, the response for page 3 gives 3 <= 3 and the footer
                // switches to no-more-data; an empty first page with totalPages 0 gives 0 <= 1 and
                // does the same.
                if (totalPages <= page) {
                    bind.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // An empty page after the first changes nothing, so the rows already shown stay in
                // place.
                if (it.content.isEmpty()) {
                    //显示无数据
                    if (page == 1) {
                        // Shows the empty state only when the HEAD section is also empty.
                        if (adapter.getSectionCount(BinderSampleSection.HEAD) <= 0) {
                            bind.progressWidget.showEmpty()
                        } else {
                            bind.progressWidget.showContent()
                        }

                        if (adapter.getSectionCount(BinderSampleSection.ITEM) > 0) {
                            // Removes rows left from an earlier load so an empty first page shows
                            // no stale items.
                            adapter.clearSection(BinderSampleSection.ITEM)
                        }
                    }
                } else {
                    bind.progressWidget.showContent()
                    bindContent(it.content)
                }
            } else {
                // A null response changes the view only on page 1: logged in with no rows shows
                // the error state, and logged out shows the login prompt; existing rows are kept.
                if (page == 1) {
                    if (AppUtils.isLoggedIn(requireContext())) {
                        if (adapter.getSectionCount(BinderSampleSection.ITEM) <= 0) {
                            bind.progressWidget.showError()
                        }
                    } else {
                        // 显示登录提示界面
                        showLoginPrompt()
                    }
                }
            }
        })
    }

    // 显示登录提示界面
    private fun showLoginPrompt() {
        // Reuses the error state as the login prompt, with its own image, the retry button hidden
        // and the message replaced.
        bind.progressWidget.showError()
        bind.progressWidget.setErrorImage(R.mipmap.ic_empty, R.id.switcher_iv_image)
        bind.progressWidget.findViewById<View>(R.id.switcher_tv_button)
            .setVisibility(View.GONE);
        // LinkMovementMethod is required for the ClickableSpan below to receive taps.
        bind.progressWidget.findViewById<TextView>(R.id.switcher_tv_text)
            .setMovementMethod(LinkMovementMethod.getInstance());

        // 创建复合SpannableStringBuilder
        val spannable = SpannableHelper.createStyledSpan(
            "啥都没有",
            "#000000",
            0,
            null
        )
        // Only the " 去登录 " part is clickable, and it opens LoginActivity.
        spannable.append(SpannableHelper.createStyledSpan(" 去登录 ", "#3873E8", 0, object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }

            // super is not called, so ClickableSpan's default link colour and underline are not
            // applied; only the typeface and linear-text setting change.
            override fun updateDrawState(ds: TextPaint) {
                ds.isLinearText = false
                ds.typeface = Typeface.DEFAULT
            }
        }))
        bind.progressWidget.setErrorText(spannable)


    }

    /**
     * Page 1 replaces the ITEM section and later pages append to it.
     */
    private fun bindContent(content: List<CommunityCommentListBean.Content>) {
        if (page == 1) {
            adapter.clearSection(BinderSampleSection.ITEM)
        }
        content.forEach {
            val files = it.files
            // Binder choice: files null gives the one-picture binder; 0 or 1 files gives
            // CommunityCommentBinder2 for news and the one-picture binder otherwise; 2 files gives
            // CommentBinder; 3 or more gives CommunityCommentBinder, so a post with 4 files uses
            // CommunityCommentBinder.
            if (files == null) {
                adapter.addItem(
                    BinderSampleSection.ITEM,
                    CommunityOnePicItemBinder(it, this)
                )
            } else {
                when (files.size) {
                    0, 1 -> {
                        if (it.type == ContentType.NEWS.type) {
                            adapter.addItem(
                                BinderSampleSection.ITEM,
                                CommunityCommentBinder2(it, this)
                            )
                        } else {
                            // 显示一张图
                            adapter.addItem(
                                BinderSampleSection.ITEM,
                                CommunityOnePicItemBinder(it, this)
                            )
                        }
                    }


                    2 -> {
                        adapter.addItem(BinderSampleSection.ITEM, CommentBinder(it, this))

                    }

                    else -> {
                        adapter.addItem(
                            BinderSampleSection.ITEM,
                            CommunityCommentBinder(it, this)
                        )
                    }
                }
            }

        }

        // Posted 100 ms later on the refresh layout, so auto-play runs after the rows added above
        // have been submitted for layout.
        bind.refreshLayout.postDelayed({
            restoreListState()
        }, 100)
    }

    private fun restoreListState() {
        recyclerHelper.autoPlayVisibleItem()
    }

    /**
     * When shown inside HomePageFragment, false is passed to super only while the FOCUS tab is
     * selected; otherwise true is passed. Outside HomePageFragment the value is forwarded as is.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            val parentFragment = parentFragment
            if (parentFragment is HomePageFragment) {
                val currentTab = parentFragment.getCurrentTabKey()
                if (currentTab == TopTabEnum.FOCUS.type) {
                    super.onHiddenChanged(false)
                } else {
                    super.onHiddenChanged(true)
                }
            } else {
                super.onHiddenChanged(false)
            }
        } else {
            super.onHiddenChanged(true)
        }
    }

    /**
     * Does nothing, so community taps from rows are ignored here.
     */
    override fun onClickCommunity(id: Long) {

    }

    override fun shareClick(bean: CommunityCommentListBean.Content, position: Int) {
        // These query parameters are appended to the type-specific URL from UrlUtils.buildUrl.
        val params = mapOf(
            "id" to bean.id.toString(),
            "type" to bean.type.toString(),
            "appCode" to "367"
        )
        val url = UrlUtils.appendQueryParams(UrlUtils.buildUrl(bean.type), params)
        // Type 0 shares its content as the title; every other type uses its title.
        val title = if (bean.type == 0) bean.content else bean.title
        var content: String?
        if (bean.type == 0 || bean.type == 3 && TextUtils.isEmpty(bean.content)) {
            content = if (bean.likeNum > 0) {
                "${bean.author?.nickName}发布了一条${if (bean.type != 0) "视频" else "动态"}，邀你一起看\n${
                    FormatUtils.formatCount(
                        bean.likeNum
                    )
                }人点赞"
            } else {
                "${bean.author?.nickName}发布了一条${if (bean.type != 0) "视频" else "动态"}，邀你一起看"
            }
        } else if (bean.type == 3) {
            content = bean.content
        } else if (bean.type == 6) {
            // Type 6 uses a fixed promotional text, and other types share contentSource.
            content = "3DM游戏最新资讯\n速来围观"
        } else {
            content = bean.contentSource
        }
        // Type 3 uses the cover thumbnail; otherwise the first file's path with a fixed query
        // suffix, or an empty string when there are no files.
        var imgUrl =
            if (bean.type == 3) bean.cover?.thumbnailPath
            else if (!bean.files.isNullOrEmpty()) "${bean.files?.let { ListUtils.getSafely(it, 0) }?.filePath}?imageView2/0/h/500"
            else ""

        // The threshold is read from SPUtils key "shareCommentValue", default 20. Example:
        // replyNum 25 with nothing stored gives 25 > 20, so the content becomes the discussion
        // text naming the first community and the formatted reply count. A null replyNum skips
        // this.
        if (bean.replyNum != null && bean.replyNum!! > SPUtils.getInstance().getInt(
                "shareCommentValue", 20
            )
        ) {
            content = "这篇内容在${bean.communities?.let { ListUtils.getSafely(it, 0) }?.name}引发热议，速来围观 \n${
                FormatUtils.formatCount(
                    bean.replyNum!!
                )
            }人评论"
        }
        // The message and the default share types go to BottomShareDialog, shown in this
        // fragment's child fragment manager.
        ShareType.defaultTypes()
            .let {
                BottomShareDialog(
                    ShareMessageBean(
                        title,
                        content,
                        imgUrl,
                        url,
                        bean.type,
                        bean.id.toString()
                    ), it
                ).show(childFragmentManager, "BottomShareDialog")
            }

    }
}
