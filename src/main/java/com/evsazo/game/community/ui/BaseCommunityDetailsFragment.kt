/*
 * Shows a community post's detail screen: the author header, like, collect, follow and share
 * controls, and a paged, sortable comment list held in one sectioned adapter with HEAD, ITEM and
 * FOOT sections. Subclasses supply loadData2, which runs whenever page or sortOrder changes, and
 * the header offset used when scrolling to the comments. Results come back through the view
 * models' LiveData observed in observeViewModels and flow into renderReplyList and setNative,
 * while bindRecommend fills the HEAD section from a separate recommend request. The binding must
 * be inflated in initData before createContentView, loadData or initViews touch it. Every comment
 * post passes a login check before the one shared reply dialog opens.
 */
package com.evsazo.game.community.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PostDetailBinding
import app.community.listener.MoreReplyListener
import app.util.FormatUtils
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.ClickThrottle
import app.util2.TimeUtils
import util.DensityUtils
import app.feed.CommentHeadBinder
import app.feed.ReplyFooterBinder
import app.share.BadgeDialog2
import report.PopupHelper
import report.ReplyInputDialog
import binder.BaseBinder
import recycler.BinderAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import app.util2.ToastUtils2
import resource.Resource
import com.blankj.utilcode.util.SPUtils
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.api.beans.community.CommunityArticleBottomBean
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.community.CommunityReplyReplyListBean
import com.evsazo.game.api.beans.game.ContentRecommendDetailsBean
import com.evsazo.game.api.beans.track.BITrackPage
import app.init.BaseActivity2
import app.init.BaseFragment
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.busibase.view.ext.formatCollectCount
import com.evsazo.game.busibase.view.ext.formatCommentCount
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.CommunityArticleDynamicReplyListener
import com.evsazo.game.ui.activity.FansAndFollowVm
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.adapter.CommunityDynamicArticleCommentBinder
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.AppUtils

/**
 * Passed as this to the comment, head and footer binders and to ReplyInputDialog, so their
 * callbacks arrive in the overrides below.
 */
abstract class BaseCommunityDetailsFragment : BaseFragment(), OnTabSelectListener,
    MoreReplyListener,
    CommunityArticleDynamicReplyListener {
    /**
     * Invoked from initViews, onTabSelect and the load-more listener after page and sortOrder have
     * been updated, so implementations should read those two fields when requesting replies.
     */
    abstract fun loadData2()
    /**
     * Base scroll Y that initViews adds 52 dp to before smooth-scrolling the scroll view toward
     * the comment list.
     */
    abstract fun getHeaderOffset(): Int
    /**
     * Assigned in initData, and every other member reads it, so initData must run before
     * createContentView and before any view setup.
     */
    lateinit var bind: PostDetailBinding
    /**
     * Registered in onCreate, because result launchers must be registered before the fragment is
     * started; it is null only before that.
     */
    private var loginLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set only through onTabSelect (the sort tabs of the comment head), which also resets page to 1.
     */
    var sortOrder = 0
        private set
    /**
     * Scoped to this fragment by viewModels(), so each lives as long as the fragment does.
     */
    val communityViewModel by viewModels<CommunityVM>()
    val newsViewModel by viewModels<NewsViewModel>()
    val fansAndFollowViewModel by viewModels<FansAndFollowVm>()
    /**
     * Holds three sections: HEAD with a CommentHeadBinder, ITEM with one
     * CommunityDynamicArticleCommentBinder per top-level comment, and FOOT with the empty-state
     * ReplyFooterBinder.
     */
    private val sectionAdapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()
    /**
     * Supplied through setShareMessage. shareArticle does nothing while it is null and rewrites
     * this object's title and content in place.
     */
    private var shareMessage: ShareMessageBean? = null
    /**
     * Used only in the share text for heavily commented posts; set through setGameName.
     */
    private var gameName: String? = null
    /**
     * One-based comment page. It is reset to 1 by onTabSelect and incremented by load-more, and
     * renderReplyList treats page 1 as a fresh list.
     */
    var page = 1
        private set
    override fun createContentView(): View {
        return bind.root
    }

    /**
     * Read lazily from the arguments, so it is fixed at first access; it is parsed with toLong()
     * for the like, collect and comment-like requests.
     */
    val articleId: String? by lazy {
        arguments?.getString("id")
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there are no arguments;
     * callers fall back to 0 or 6.
     */
    val type: Int? by lazy {
        arguments?.getInt("type")
    }

    private val isFromSelf: Boolean? by lazy {
        arguments?.getBoolean("isFromSelf")
    }

    /**
     * When true, a tap on the cover image opens the home page instead of only finishing the
     * activity.
     */
    val fromSplash: Boolean? by lazy {
        arguments?.getBoolean("fromSplash")
    }

    /**
     * Sent as the "from" value with every analytics event raised in this class.
     */
    val fromSource: String? by lazy {
        arguments?.getString("from")
    }

    /**
     * Author id copied from the bottom bean in setNative and 0 until then. It hides the follow
     * controls on the viewer's own post and is reported to binders through getArticleUserId.
     */
    var authorUserId = 0

    override fun getArticleUserId(): Int {
        return authorUserId
    }

    /**
     * Returns the same value as getArticleUserId without going through the listener interface.
     */
    fun getCreateBy(): Int {
        return authorUserId
    }

    override fun initData() {
        // Creates the binding here, so createContentView, which returns its root, must run after
        // this.
        bind = PostDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a true "result" extra, the comment dialog reopens 500 ms later through the root
        // view's message queue. A cancelled login with no data intent does nothing.
        loginLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.let { intent ->
                    val loginResult = intent.getBooleanExtra("result", false)
                    Log.d("kestrel", "login contract result=$loginResult")
                    if (loginResult) {
                        bind.root.postDelayed({ showCommentDialog() }, 500L)
                    }
                }
            }
    }

    /**
     * Built once on first use with this fragment as its listener, then reused. reply configures it
     * and showReplyDialog resets it before each show.
     */
    val replyDialog: ReplyInputDialog by lazy {
        ReplyInputDialog.newInstance(this)
    }

    /**
     * Wires the comment bar and starts both loads. Subclasses call it once bind exists.
     */
    fun initViews() {
        bind.bottomLayout.setOnClickListener {
            MobclickAgent.onEvent(context, "community_detail_comment", mapOf("from" to fromSource))

            // 评论列表在窗口中的位置
            val location = IntArray(2)
            bind.commentList.getLocationInWindow(location)
            val yOriginal = location[1].toFloat()
            // If the list's top lies below the screen height minus 130 dp, the view only scrolls
            // toward the list; otherwise both remaining branches open the dialog. For example, on
            // a 2000 px screen at 3x density the limit is 2000 - 390 = 1610 px, so a list top at
            // 1800 px only scrolls.
            if (yOriginal > DisplayUtils.getScreenHeight(requireContext()) - DisplayUtils.dpToPx(
                    requireContext(),
                    130f
                )
            ) {
                // 触发 NestedScrollView 的滚动
                bind.scrollView.smoothScrollTo(
                    0,
                    getHeaderOffset() + DisplayUtils.dpToPx(requireContext(), 52f).toInt()
                )
            } else if (bind.commentList.height < DisplayUtils.getScreenHeight(requireContext()) - DisplayUtils.dpToPx(
                    requireContext(),
                    130f
                )
            ) {
                showReplyDialog()
            } else {
                showReplyDialog()
            }
        }
        // The recommend header and the comment page load are independent requests, and either may
        // finish first.
        loadRecommend()
        loadData2()
    }

    fun loadRecommend() {
        // Nothing is requested without an id. type.toString() sends the text "null" when type is
        // null.
        articleId?.let {
            communityViewModel.requestContentRecommendDetails(it, type.toString())?.subscribe({ result ->
                bindRecommend(result.data)
            }, {
                // A failure still calls bindRecommend(null), so HEAD gets a CommentHeadBinder
                // without recommend data.
                bindRecommend(null)
            })?.let { disposable -> addDisposable(disposable) }
        }
    }


    /**
     * 处理加载更多的回复数据
     */
    open fun onSubReplyLoaded(
        data: CommunityReplyListBean.Content, position: Int, it: CommunityReplyReplyListBean
    ) {
        // Find the original binder
        val binder = sectionAdapter.getBinder(BinderSampleSection.ITEM, position - 1)
        // The adapter position is shifted by one for the HEAD row before the ITEM lookup. A batch
        // of 20 or more replies is passed as having more to load: 20 gives true and 19 gives
        // false.
        if (binder is CommunityDynamicArticleCommentBinder) {
            // Update the binder with the new data
            binder.appendReplies(data.opFlag, it.content, it.content.size >= 20, position)
        }
        // Advances this comment's own reply page on every call, even when no comment binder was
        // found; the fragment's page stays unchanged.
        data.page = data.page + 1
    }


    /**
     * 新增回复数据后刷新
     */
    fun addReplyToList(
        replyId: String,
        content: String,
        position: Int,
        parentBean: CommunityMoreReplyBean?,
        it: CommunityMoreReplyBean
    ) {
        // Shown for both kinds of new reply, before the list is updated.
        ToastUtils2.showDefaultToast("发送成功")
        // An empty replyId means a top-level comment; otherwise the reply is attached under the
        // comment at position.
        if (replyId.isEmpty()) {
            // 新增主评论
            val newComment = CommunityReplyListBean.Content(
                content,
                it.id,
                0,
                it.nickName,
                0,
                0,
                it.createTime,
                it.userId,
                it.avatar,
                null,
                1,
                2,
                it.ipRegion,
                it.badgeName,
                it.badgeIcon,
                it.badgeMinIcon,
                it.badgeId
            )

            // 添加到主评论组
            // Create new binder and add to the beginning of the list
            sectionAdapter.insert(
                BinderSampleSection.ITEM,
                CommunityDynamicArticleCommentBinder(newComment, this),
                0
            )
            // The first comment ends the empty state, so the FOOT section's empty footer is
            // dropped.
            sectionAdapter.clearSection(
                BinderSampleSection.FOOT
            )
        } else {
            // 新增子评论
            val noHead = !sectionAdapter.hasSection(BinderSampleSection.HEAD)

            // The position is the comment's adapter position: with the header section's one row
            // above the comments it is shifted down by one before the ITEM lookup. Without a
            // header it is used as given.
            val binder = sectionAdapter.getBinder(
                BinderSampleSection.ITEM,
                if (noHead) position else position - 1
            )
            // Only comment binders receive the reply. commentNickName becomes the text "null" when
            // parentBean is null, and the parent's opFlag defaults to 0.
            if (binder is CommunityDynamicArticleCommentBinder) {
                it.commentNickName = (parentBean?.nickName).toString()
                binder.addReply(
                    parentBean?.opFlag ?: 0,
                    it, position
                )
            }
        }
    }


    /**
     * Any sort change restarts paging at 1, so renderReplyList clears the old items when the first
     * page arrives.
     */
    override fun onTabSelect(sort: Int) {
        // 切换排序方式
        sortOrder = sort
        page = 1
        loadData2()
    }


    override fun close(view: View) {
        // Opens the shared popup anchored at the tapped view.
        PopupHelper().showPopup(view, null)
    }

    /**
     * 移除评论项，评论为空时显示空脚部
     */
    open fun addRecyclerBinder(recyclerBinder: BaseBinder<BinderSampleViewType>) {
        // Removes the comment's binder; once ITEM is empty the footer is cleared before a fresh
        // empty-state footer is added, so at most one remains.
        sectionAdapter.remove(BinderSampleSection.ITEM, recyclerBinder)
        //如果是空的
        if (sectionAdapter.getSectionCount(BinderSampleSection.ITEM) <= 0) {
            sectionAdapter.clearSection(BinderSampleSection.FOOT)
            sectionAdapter.add(BinderSampleSection.FOOT, ReplyFooterBinder(this))
        }
    }

    /**
     * Observers are attached before the listeners. Pull-to-refresh is turned off, so only
     * load-more changes the page.
     */
    override fun loadData() {
        observeViewModels()
        bind.refreshLayout
            .setEnableRefresh(false)
        // The cover image acts as a back control; a screen opened from the splash goes to the home
        // page instead.
        bind.coverImage.setOnClickListener {
            if (fromSplash == true) {
                (requireActivity() as BaseActivity2).launchHomePage()
            } else {
                this.requireActivity().finish()
            }
        }
        bind.refreshLayout.setOnLoadMoreListener {
            // page is advanced before loadData2, so the load requests the next page; the observers
            // call finishLoadMore to end the spinner.
            page++
            loadData2()
        }
        bind.commentList.apply {
            this.adapter = sectionAdapter
            // The list sits inside the scroll view, and this layout manager always reports that it
            // can scroll vertically.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return true // 明确声明可垂直滚动
                }
            }
        }
        // 在 Fragment 中设置 scrollView
        bind.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                // Scrolling down past 100 dp shows the top bar, and hides its follow control on
                // the viewer's own post. Scrolling up to 100 dp or less hides the bar again;
                // between those points it keeps its state.
                if (scrollY > DisplayUtils.dpToPx(requireContext(), 100f)) {
                    bind.groupTop.visibility = View.VISIBLE

                    val createBy = this.authorUserId
                    val currentUid = AppUtils.getCurrentUid()
                    if (currentUid != null && createBy == currentUid) {
                        bind.tvCollectUser.visibility = View.GONE
                    }
                }
            }

            if (scrollY < oldScrollY) {
                if (scrollY <= DensityUtils.dp2px(100)) {
                    bind.groupTop.visibility = View.GONE
                }
            }
        })
        // An emoji tap passes the emoji to the reply dialog and then opens it through
        // showReplyDialog.
        bind.emojiContainer.onEmojiItemClick = {
            replyDialog.setEmoji(it)
            showReplyDialog()
        }
    }

    fun showCommentDialog() {
        // Throttled taps are dropped. A logged-out user goes to login through loginLauncher, whose
        // callback calls this method again after a successful login.
        if (ClickThrottle.isFastClickInClass()) return
        if (!AppUtils.isLoggedIn(requireContext())) {
            loginLauncher?.launch(Intent(requireContext(), LoginActivity::class.java).apply {
                putExtra("page", Constant.Extra.ARTICLE_PAGE)
            })
            return
        }
        // The single dialog instance is shown under a fixed tag in the child fragment manager.
        replyDialog.show(childFragmentManager, "mCommentReplyDialog")
    }

    override fun onTabReselect(position: Int) {
        // Tab切换处理
    }

    override fun onLongClick() {}

    override fun reportReplay(position: Int, reportType: Int) {
    }

    override fun setPraise(articleData: CommunityReplyListBean.Content, liked: Boolean) {
        // The comment's likeFlag picks the request, not the liked argument; a missing id or type
        // falls back to 0 and 6. On success the flag flips and likeNum moves by one, so likeFlag 1
        // and likeNum 5 become 0 and 4. Errors are only printed.
        if (articleData.likeFlag == 1) {
            newsViewModel.cancelLikeComment(
                articleId?.toLong()
                    ?: 0L, type ?: 6, articleData.id.toLong()
            )?.subscribe({
                articleData.likeFlag = 0

                articleData.likeNum--
            }, { it.printStackTrace() })?.let { addDisposable(it) }
        } else {
            newsViewModel.likeComment(
                articleId?.toLong()
                    ?: 0L, type ?: 6, articleData.id.toLong()
            )?.subscribe({
                articleData.likeFlag = 1

                articleData.likeNum++
            }, { it.printStackTrace() })?.let { addDisposable(it) }
        }
    }

    override fun reply(
        data: CommunityMoreReplyBean, replyId: String, replyUserName: String, position: Int
    ) {
        // Sets the reply target on the shared dialog. Unlike showReplyDialog, this does not call
        // reset, so these values are kept when the dialog opens.
        replyDialog.setReplyUserName(replyUserName)
        replyDialog.setReplyId(replyId)
        replyDialog.setData(data)
        replyDialog.setPosition(position)
        showCommentDialog()

    }

    override fun showReplyDialog() {
        // Resets the shared dialog before showing it; reply configures it instead.
        replyDialog.reset()
        showCommentDialog()
    }


    override fun openPic(imageList: ArrayList<String>, position: Int) {
    }


    override fun clickUser(uid: String) {
        startActivity(Intent(context, UserCenterActivity::class.java).apply {
            // The uid string is converted with toInt() and passed as an Int extra.
            putExtra("user_id", uid.toInt())
        })
    }

    /**
     * Two sources feed renderReplyList: the news view model's Resource stream, where only Success
     * renders, and the community view model's plain bean stream. Both end the load-more spinner
     * first, even when nothing renders.
     */
    fun observeViewModels() {
        // 新的回复列表监听
        newsViewModel.getCommentListLiveData().observe(this) { state: Resource<CommunityReplyListBean> ->
            bind.refreshLayout.finishLoadMore()
            if (state is Resource.Success) {
                renderReplyList(state.data)
            }
        }
        // 回复列表数据更新
        communityViewModel.replyListLiveData.observe(this) { bean: CommunityReplyListBean? ->
            bind.refreshLayout.finishLoadMore()
            renderReplyList(bean)
        }
        // 文章底部数据更新
        communityViewModel.articleBottomLiveData.observe(this) { item: CommunityArticleBottomBean? ->
            item?.let { setNative(it) }
        }
    }

    /**
     * Binds the header and the like, collect and follow controls from one bottom bean. The click
     * handlers capture that bean, so later toggles change it in place.
     */
    open fun setNative(item: CommunityArticleBottomBean) {
        this.authorUserId = item.createBy
        // 详情头部所有的绑定

        ImageLoader.getInstance().loadCircleWithPlaceholder(
            item.avatarStr ?: "",
            bind.avatarView,
            R.drawable.round_stroke_player,
            R.drawable.round_stroke_player
        ) // 加载头像
        ImageLoader.getInstance().loadCircleWithPlaceholder(
            item.avatarStr ?: "",
            bind.likeIcon,
            R.drawable.round_stroke_player,
            R.drawable.round_stroke_player
        )
        bind.dateText.text = item.nickName // 显示昵称
        bind.tvCollectUser.onStateChanged(item.followFlag)
        bind.nameText.text = item.nickName
        // Shows the create time when publishTime is empty; otherwise it shows the publish time
        // with a prefix.
        bind.emptyText.text =
            if (TextUtils.isEmpty(item.publishTime)) item.createTime?.let { TimeUtils.formatTime(it) }
            else item.publishTime?.let { "编辑于 ${TimeUtils.formatTime(it)}" }  // 相对时间

        bind.follow.onStateChanged(item.followFlag)
        bind.articleTitle.visibility =
            if (item.title != null) View.VISIBLE else View.GONE

        bind.articleTitle.text = item.title // 标题
        bind.tvCollect.formatCollectCount(item.collectNum) // 显示收藏数
        bind.tvComment.formatCommentCount(item.replyNum) // 显示评论数
        bind.tvZan.formatLikeCount(item.likeNum) // 显示点赞数
        // Progress 0 or 1 shows the static unliked or liked frame without playing the animation.
        bind.zanLottie.progress = if ((item.likeFlag) == 0) 0f else 1f
        bind.collectLottie.progress =
            if ((item.collectFlag) == 0) 0f else 1f
        bind.tvLocation.text = item.ipRegion
        bind.tvLocation.visibility = if (item.ipRegion != null) View.VISIBLE else View.GONE

        bind.timeText.setOnClickListener {
            showReplyDialog()
        }
        bind.commentIcon.let {
            // The small badge icon is visible only when its URL is non-empty, and a tap opens the
            // badge dialog for the author.
            it.visibility = if (item.badgeMinIcon?.isNotEmpty() == true) View.VISIBLE else View.GONE
            ImageLoader.getInstance().loadPlain(item.badgeMinIcon, it)
            it.setOnClickListener {
                BadgeDialog2(item.badgeId, item.createBy.toString(), BITrackPage.UGC_DETAIL).show(
                    childFragmentManager, "badge"
                )
            }
        }
        val currentLoginUserId = AppUtils.getCurrentUid()

        // On the viewer's own post both follow controls are hidden.
        if (currentLoginUserId != null && item.createBy == currentLoginUserId) {
            bind.tvCollectUser.visibility = View.GONE
            bind.follow.visibility = View.GONE
        }

        // 点击交互
        bind.footerBarLayout.setOnClickListener {
            // The icon resets to frame 0 or plays its animation before the request is made, so it
            // changes at once; the count changes only on success.
            if (ClickThrottle.isFastClickInClass()) return@setOnClickListener
            if (!AppUtils.isLoggedIn(bind.zanLottie.context)) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            MobclickAgent.onEvent(
                requireContext(), "community_detail_zan", mapOf("from" to fromSource))
            if ((item.likeFlag) == 1) {
                bind.zanLottie.progress = 0f
            } else {
                bind.zanLottie.playAnimation()
            }
            toggleLike(item)
        }

        // 点击交互
        bind.contentLayout.setOnClickListener {
            // Collect follows the same pattern as like: throttle, login check, then an immediate
            // icon change and a request that updates the count.
            if (ClickThrottle.isFastClickInClass()) return@setOnClickListener
            if (!AppUtils.isLoggedIn(bind.collectLottie.context)) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            MobclickAgent.onEvent(
                context, "community_detail_collect", mapOf("from" to fromSource))
            if ((item.collectFlag) == 1) {
                bind.collectLottie.progress = 0f
            } else {
                bind.collectLottie.playAnimation()
            }
            toggleCollect(item)
        }

        // Both follow controls share the same logic: logged-out taps go to login, and other taps
        // toggle the follow state.
        bind.follow.setOnClickListener { view ->
            if (!AppUtils.isLoggedIn(view.context)) {
                AppUtils.startLoginActivity(requireContext())
            } else {
                toggleFollow(item.createBy, item)
            }
        }
        bind.tvCollectUser.setOnClickListener { view ->
            if (!AppUtils.isLoggedIn(view.context)) {
                AppUtils.startLoginActivity(requireContext())
            } else {
                toggleFollow(item.createBy, item)
            }
        }

        bind.moreIcon.setOnClickListener {
            // The more icon and the share count both open the share sheet for this bean.
            shareArticle(item)
        }
        bind.shareCountText.setOnClickListener {
            shareArticle(item)
        }

        // 点击跳转用户中心
        bind.dividerTop.setOnClickListener {
            MobclickAgent.onEvent(
                context, "community_detail_user", mapOf("from" to fromSource))
            // An author id of 0 shows a toast instead of opening the user center.
            if (item.createBy == 0) {
                "TA很神秘 空间暂未开放".toast()
            } else {
                startActivity(Intent(context, UserCenterActivity::class.java).apply {
                    putExtra("user_id", item.createBy)
                })
            }
        }

        bind.dividerBottom.setOnClickListener {
            MobclickAgent.onEvent(
                context, "community_detail_user", mapOf("from" to fromSource))
            if (item.createBy == 0) {
                "TA很神秘 空间暂未开放".toast()
            } else {
                startActivity(Intent(context, UserCenterActivity::class.java).apply {
                    putExtra("user_id", item.createBy)
                })
            }
        }
    }

    fun toggleCollect(bean: CommunityArticleBottomBean) {
        // runCatching catches synchronous throws such as a non-numeric articleId, while request
        // errors are only printed. On success the flag flips, and the count moves by one and is
        // redrawn.
        runCatching {
            if ((bean.collectFlag) == 0) {
                articleId?.let {
                    newsViewModel.collectArticle(
                        it.toLong(), type ?: 0
                    )?.subscribe({
                        bean.collectFlag = 1
                        bean.collectNum = bean.collectNum + 1
                        bind.tvCollect.formatCollectCount(bean.collectNum)
                    }, { error -> error.printStackTrace() })?.let { disposable -> addDisposable(disposable) }
                }
            } else {
                articleId?.let {
                    newsViewModel.cancelCollectArticle(
                        it.toLong(), type ?: 0
                    )?.subscribe({
                        bean.collectFlag = 0
                        bean.collectNum = bean.collectNum - 1
                        bind.tvCollect.formatCollectCount(bean.collectNum)
                    }, { error -> error.printStackTrace() })?.let { disposable -> addDisposable(disposable) }
                }
            }
        }
    }

    fun toggleFollow(userId: Int, data: CommunityArticleBottomBean) {
        MobclickAgent.onEvent(
            context, "community_detail_follow", mapOf("from" to fromSource))
        // followFlag 0 means not followed, so follow is called; any other value unfollows.
        if ((data.followFlag) == 0) {
            followUser(userId, data)
        } else {
            unfollowUser(userId, data)
        }
    }

    fun shareArticle(item: CommunityArticleBottomBean) {
        // Writes this fragment's type and id into the bean first. Nothing is shown when no share
        // message has been set.
        item.type = this.type ?: 0
        item.id = this.articleId.toString()

        val shareMessage = shareMessage ?: return
        // 分享帖子
        if (this.type == 0 || this.type == 3) {
            // For types 0 and 3, the old content becomes the title. The new content names the
            // author and one of two post kinds, and adds the like count when it is above zero.
            shareMessage.title = shareMessage.content.toString()
            if (item.likeNum > 0) {
                shareMessage.content = "${item.nickName}发布了一条${
                    if (this.type == 0) "动态" else "视频"
                }，\n${FormatUtils.formatCount(item.likeNum)}人点赞"
            } else {
                shareMessage.content =
                    "${item.nickName}发布了一条${if (this.type == 0) "动态" else "视频"}，邀你一起看"
            }
        }

        // When replyNum exceeds the "shareCommentValue" preference, which defaults to 20, the
        // content is replaced by a discussion message with the comment count. With the default, 21
        // replies replace it and 20 do not. This runs after the type rewrite, so it takes
        // priority.
        if (item.replyNum > SPUtils.getInstance().getInt(
                "shareCommentValue", 20
            )
        ) {
            shareMessage.content =
                "这篇内容在${gameName}引发热议，速来围观 \n${FormatUtils.formatCount(item.replyNum)}人评论"
        }
        BottomShareDialog(shareMessage, ShareType.getCopyLinkShareTypes()).show(
            childFragmentManager, "BottomShareDialog"
        )
    }

    fun renderReplyList(bean: CommunityReplyListBean?) {
        // On page 1, a HEAD binder is added if none exists, so the comment head shows even before
        // the recommend result arrives.
        if (page == 1) {
            // 如果没有头部组，先添加一个
            if (sectionAdapter.getSectionCount(BinderSampleSection.HEAD) <= 0) {

                sectionAdapter.add(BinderSampleSection.HEAD, CommentHeadBinder(null, this))
            }
        }


        if (bean != null) {

            if (bean.content.isNotEmpty()) {
                // Page 1 with replies clears the old items and the footer before adding; later
                // pages append.
                if (page == 1) {


                    sectionAdapter.clearSection(BinderSampleSection.ITEM)
                    sectionAdapter.clearSection(BinderSampleSection.FOOT)

                }
                addReplyItems(bean.content)

                // Reaching totalPages stops further load-more: page 3 of 3 stops, page 2 of 3 does
                // not.
                if (page == bean.totalPages) {
                    bind.refreshLayout.finishLoadMoreWithNoMoreData() // 加载更多完成
                }
            } else if (page == 1) {
                // 没有脚部组时添加
                if (sectionAdapter.getSectionCount(BinderSampleSection.FOOT) == 0) {
                    // An empty first page shows the empty footer once and stops load-more.
                    sectionAdapter.add(BinderSampleSection.FOOT, ReplyFooterBinder(this))
                }
                bind.refreshLayout.finishLoadMoreWithNoMoreData() // 加载更多完成
            }
        } else {
            if (page == 1) {
                // A null bean on page 1 adds an empty-state footer; load-more is not stopped on
                // this path.
                sectionAdapter.add(BinderSampleSection.FOOT, ReplyFooterBinder(this))

            }
        }
    }


    fun addReplyItems(content: List<CommunityReplyListBean.Content>) {
        // Appends in the given order at the end of ITEM, after any comments already shown.
        content.forEach { bean ->
            // Create binder for each reply item and add it to the adapter
            sectionAdapter.add(BinderSampleSection.ITEM, CommunityDynamicArticleCommentBinder(bean, this))
        }
    }


    fun followUser(
        userId: Int, data: CommunityArticleBottomBean
    ) {
        // The callback flips followFlag rather than setting it, then redraws both follow controls;
        // unfollowUser does the same.
        fansAndFollowViewModel.follow(userId) {
            data.followFlag = if (data.followFlag == 1) 0 else 1
            bind.follow.onStateChanged(data.followFlag)
            bind.tvCollectUser.onStateChanged(data.followFlag)
        }
    }


    fun unfollowUser(
        userId: Int, data: CommunityArticleBottomBean
    ) {
        fansAndFollowViewModel.cancel(userId) {
            data.followFlag = if (data.followFlag == 1) 0 else 1
            bind.follow.onStateChanged(data.followFlag)
            bind.tvCollectUser.onStateChanged(data.followFlag)
        }
    }

    fun toggleLike(bean: CommunityArticleBottomBean) {
        runCatching {
            if (bean.likeFlag == 0) {
                articleId?.let {
                    // Only the like request sends the like event, through doFinally, so it fires
                    // after success, after failure and on disposal.
                    newsViewModel.likeArticle(it.toLong(), this.type ?: 0)?.doFinally {
                        communityViewModel.sendLikeEvent(communityViewModel.likeType)
                    }?.subscribe({
                        bean.likeFlag = 1
                        bean.likeNum = bean.likeNum + 1
                        bind.tvZan.formatLikeCount(bean.likeNum)
                    }, { error -> error.printStackTrace() })?.let { disposable -> addDisposable(disposable) }
                }
            } else {
                articleId?.let {
                    newsViewModel.cancelLikeArticle(
                        it.toLong(), this.type ?: 0
                    )?.subscribe({
                        bean.likeFlag = 0
                        bean.likeNum = bean.likeNum - 1
                        bind.tvZan.formatLikeCount(bean.likeNum)
                    }, { error -> error.printStackTrace() })?.let { disposable -> addDisposable(disposable) }
                }
            }
        }
    }

    fun setGameName(value: String?) {
        gameName = value
    }

    fun bindRecommend(data: ContentRecommendDetailsBean?) {

        // Replaces any existing HEAD binder, including the placeholder that renderReplyList adds,
        // with one holding the recommend data at index 0.
        sectionAdapter.clearSection(BinderSampleSection.HEAD)

        sectionAdapter.insert(
            BinderSampleSection.HEAD, CommentHeadBinder(data, this), 0
        )

    }

    fun setShareMessage(value: ShareMessageBean?) {
        // Only stores the reference; shareArticle later edits this same object.
        shareMessage = value
    }
}
