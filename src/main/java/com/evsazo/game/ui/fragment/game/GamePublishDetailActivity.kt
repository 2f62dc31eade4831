/*
 * Shows one published game review: its author, rating, text and reaction counts, with a paged,
 * sortable comment list below it. GameVM loads the review and the comment pages. Two LiveData
 * observers bind the results: the review goes to the header views, and the comments go into a
 * sectioned BinderAdapter with HEAD, ITEM and FOOT sections. The comment binders call back into
 * this activity for replies, likes, deletes and nested reply paging. Posting anything needs a
 * login, either through a result launcher that reopens the reply dialog or through
 * AppUtils.startLoginActivity.
 */
package com.evsazo.game.ui.fragment.game

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.evsazo.game.R
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.my.MyCreationDetailsBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.formatHappyCount
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.formatUnLikeCount
import com.evsazo.game.busibase.view.ext.setTextIncludeEmoji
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
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.utils.AppUtils
import app.util2.ClickThrottle
import app.util2.TimeUtils
import app.util2.ImageLoader
import app.util2.DisplayUtils
import app.util2.ToastUtils2
import utils.ListUtils
import databinding.ActivityGamePublishDetailBinding
import recycler.BinderAdapter
import binder.BaseBinder
import app.feed.ReplyFooterBinder
import app.feed.CommentHeadBinder
import app.share.BadgeDialog2
import report.PopupHelper
import report.ReplyInputDialog
import app.community.listener.MoreReplyListener
import app.init.BaseActivity2
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * Serves as the callback target for the comment-related binders, which all receive `this`, and for
 * the sort tab bar through OnTabSelectListener.
 */
class GamePublishDetailActivity : BaseActivity2(), CommunityArticleDynamicReplyListener,
    OnTabSelectListener, MoreReplyListener {

    private lateinit var binding: ActivityGamePublishDetailBinding
    
    /**
     * The selected sort tab index, sent unchanged as the sort argument of every comment page
     * request.
     */
    private var sortIndex: Int = 0

    /**
     * The review author's id, parsed in showDetails; it stays 0 until details arrive, and also
     * when createBy is null or not numeric.
     */
    private var articleUserId: Int = 0
    override fun getArticleUserId(): Int {
        return articleUserId
    }

    /**
     * Registered in onCreate, because result launchers must be registered before the activity is
     * started; it stays null until then, and showReplyComposer skips the login launch while it is
     * null.
     */
    private var loginLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Read once on first access; a missing extra gives 0, and the value is sent as a string in
     * load calls and as a raw param in JSON requests.
     */
    val reviewId: Long? by lazy {
        intent?.getLongExtra("reviewId", 0L)
    }
    val gameVm: GameVM by viewModels()

    val fansAndFollowVm: FansAndFollowVm by viewModels()


    /**
     * Sections are HEAD (the sort header), ITEM (one binder per top-level comment) and FOOT (a
     * ReplyFooterBinder used as the empty-list footer).
     */
    private var adapter: BinderAdapter<BinderSampleSection, BinderSampleViewType> = BinderAdapter()

    private var sortTabs: Array<String> = arrayOf("热门", "最早", "最新")

    /**
     * The 1-based comment page. The reply observer reads it when a response arrives, not when the
     * request was made, to decide between replacing and appending.
     */
    private var page = 1
    /**
     * One dialog instance is created lazily and reused, so a reply target set by reply() stays on
     * it until showReplyDialog calls reset().
     */
    private val replyDialog by lazy {
        ReplyInputDialog.newInstance(this)
    }

    /**
     * Must run before anything that touches `binding`, because every listener and observer
     * dereferences the lateinit field.
     */
    override fun initView() {
        binding = ActivityGamePublishDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Observers are attached before the first loads are started, so the first responses are not
     * missed. The HEAD binder is then added once, and the first review and comment page are
     * requested.
     */
    override fun initListener() {
        observeData()

        binding.ivBack.setOnClickListener {
            finish()
        }
        // A pull-to-refresh reloads the review and restarts comments at page 1. The creation
        // observer ends the refresh animation, and the reply observer ends load-more.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            gameVm.loadCreationDetail(reviewId.toString())
            loadComments()
        }
        // The page is advanced before the request. The response is then treated as an append
        // because page is no longer 1.
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadComments()
        }
        binding.layoutComment.setOnClickListener {
            showReplyDialog()
        }
        // Error view retry: the same reload as a refresh, reached when the detail observer
        // received null.
        binding.stateLayout.setOnErrorViewClickListener {
            gameVm.loadCreationDetail(reviewId.toString())
            page = 1
            loadComments()
        }
        binding.recyclerView.adapter = adapter
        // Scrolling is disabled on the list so the outer scrollView moves the header and the
        // comments together; the list lays out all its rows inside it.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }

        // 滚动超过 100dp 时显示顶部栏，回到 100dp 以内时隐藏
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY && scrollY > DisplayUtils.dp2px(this, 100f)) {
                binding.groupTop.visibility = View.VISIBLE
            }
            // Both checks also need a scroll direction, so between positions with no direction
            // change the bar keeps its state. For example, scrolling down from 40 to 60 px, below
            // the threshold, leaves it as it was.
            if (scrollY < oldScrollY && scrollY <= DisplayUtils.dp2px(this, 100f)) {
                binding.groupTop.visibility = View.GONE
            }
        })

        // Only the header is added here. Comment items and the footer are filled in by the reply
        // observer.
        adapter.addBinder(BinderSampleSection.HEAD, CommentHeadBinder(null, this))
        gameVm.loadCreationDetail(reviewId.toString())
        loadComments()
    }

    override fun onTabReselect(i: Int) {
    }

    /**
     * Changing the sort starts over at page 1, so the observer clears the old ITEM rows before
     * adding the new order.
     */
    override fun onTabSelect(i: Int) {
        sortIndex = i
        page = 1
        loadComments()
    }

    /**
     * Parses the author id with Integer.parseInt, which throws NumberFormatException for
     * non-numeric text. A followFlag of 1 routes to followUser, which sends
     * fansAndFollowVm.cancel; any other value routes to unfollowUser, which sends
     * fansAndFollowVm.follow.
     */
    fun toggleFollow(componentId: String, it: MyCreationDetailsBean) {
        val userId = Integer.parseInt(componentId)
        if (it.followFlag == 1) {
            followUser(userId, it)
        } else {
            unfollowUser(userId, it)
        }
        val status: Int = if (it.followFlag == 1) 0 else 1

        AppUtils.getAccessToken(this)?.also { _ ->

        }


    }

    /**
     * Issues fansAndFollowVm.cancel. The flag is flipped and both follow buttons are redrawn only
     * in the success callback, so the UI changes only after the server accepts.
     */
    fun followUser(componentId: Int, bean: MyCreationDetailsBean) {
        fansAndFollowVm.cancel(componentId) { result ->
            result.onSuccess {
                bean.followFlag = if (bean.followFlag == 1) 0 else 1

                binding.btnFollow.onStateChanged(bean.followFlag)
                binding.btnFollowTop.onStateChanged(bean.followFlag)

            }
            result.onFailure {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * Issues fansAndFollowVm.follow, with the same success-only flip of followFlag (0 to 1 or 1 to
     * 0) and redraw of both buttons.
     */
    fun unfollowUser(componentId: Int, bean: MyCreationDetailsBean) {
        fansAndFollowVm.follow(componentId) { result ->
            result.onSuccess {
                bean.followFlag = if (bean.followFlag == 1) 0 else 1

                binding.btnFollow.onStateChanged(bean.followFlag)
                binding.btnFollowTop.onStateChanged(bean.followFlag)

            }
            result.onFailure {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            }
        }
    }


    /**
     * Requests the comment page for the current page and sort. The result comes back through
     * replyListLiveData, not a return value.
     */
    fun loadComments() {
        gameVm.loadReplyList(reviewId.toString(), page, sortIndex)
    }

    /**
     * Gives the status to send: 1 when the chosen reaction is not yet set, so it is being turned
     * on, otherwise 0; unknown types give 0. It reads the flags, so it must run before
     * updateReactionUi changes them.
     */
    fun computeReactionStatus(type: Int, it: MyCreationDetailsBean): Int {
        return when (type) {
            1 // like
            ->
                if (it.likeFlag != 1) 1 else 0

            2 // dislike
            ->
                if (it.unlikeFlag != 1) 1 else 0

            3 // heart
            ->
                if (it.happyFlag != 1) 1 else 0

            else -> 0
        }
    }

    /**
     * Toggles the chosen reaction on the bean and on both the top and bottom views. The counts
     * shown are computed from the old number before the bean field is changed. Example: likeNum
     * 10, likeFlag 0 and unlikeFlag 1 with unlikeNum 3 end as like 11 set and unlike 2 cleared.
     */
    fun updateReactionUi(type: Int, it: MyCreationDetailsBean) {
        when (type) {
            1 -> {
                if (it.likeFlag == 1) {
                    binding.lavZan.cancelAnimation()
                    binding.lavZanBottom.cancelAnimation()
                    binding.lavZan.progress = 0F
                    binding.lavZanBottom.progress = 0F
                    // Turning off: the animations are stopped and rewound to frame 0, and the
                    // label shows the count minus one.
                    binding.tvZan.formatLikeCount(it.likeNum.minus(1))
                    binding.tvZanBottom.formatLikeCount(it.likeNum.minus(1))
                    it.likeFlag = 0
                    it.likeNum -= 1
                } else {
                    binding.lavZan.playAnimation()
                    binding.lavZanBottom.playAnimation()
                    binding.tvZan.formatLikeCount(it.likeNum.plus(1))
                    binding.tvZanBottom.formatLikeCount(it.likeNum.plus(1))
                    it.likeFlag = 1
                    it.likeNum += 1
                }
                // 点赞、点踩、开心互斥，取消其余已选状态
                if (it.unlikeFlag == 1) {
                    binding.tvCai.formatUnLikeCount(it.unlikeNum.minus(1))
                    binding.tvCaiBottom.formatUnLikeCount(it.unlikeNum.minus(1))
                    binding.lavCai.cancelAnimation()
                    binding.lavCaiBottom.cancelAnimation()


                    binding.lavCai.progress = 0f
                    binding.lavCaiBottom.progress = 0f

                    it.unlikeFlag = 0
                    it.unlikeNum -= 1
                }
                if (it.happyFlag == 1) {
                    binding.tvHappy.formatHappyCount(it.happyNum.minus(1))
                    binding.tvHappyBottom.formatHappyCount(it.happyNum.minus(1))
                    binding.lavHappyBottom.progress = 0F
                    binding.lavHappy.progress = 0F


                    binding.lavHappyBottom.cancelAnimation()
                    binding.lavHappy.cancelAnimation()

                    it.happyFlag = 0
                    it.happyNum -= 1
                }
            }

            2 -> {
                if (it.unlikeFlag == 1) {
                    binding.lavCai.cancelAnimation()
                    binding.lavCaiBottom.cancelAnimation()

                    binding.lavCai.progress = 0f
                    binding.lavCaiBottom.progress = 0f

                    binding.tvCai.formatUnLikeCount(it.unlikeNum.minus(1))
                    binding.tvCaiBottom.formatUnLikeCount(it.unlikeNum.minus(1))
                    it.unlikeFlag = 0
                    it.unlikeNum -= 1
                } else {
                    binding.lavCai.playAnimation()
                    binding.lavCaiBottom.playAnimation()

                    binding.tvCaiBottom.formatUnLikeCount(it.unlikeNum.plus(1))
                    binding.tvCai.formatUnLikeCount(it.unlikeNum.plus(1))
                    it.unlikeFlag = 1
                    it.unlikeNum += 1
                }
                // The same mutual exclusion as for type 1: choosing a dislike clears a set like
                // and a set happy, each dropping its count by one.
                if (it.likeFlag == 1) {
                    binding.tvZan.formatLikeCount(it.likeNum.minus(1))
                    binding.tvZanBottom.formatLikeCount(it.likeNum.minus(1))
                    binding.lavZan.cancelAnimation()
                    binding.lavZanBottom.cancelAnimation()


                    binding.lavZan.progress = 0F
                    binding.lavZanBottom.progress = 0F
                    it.likeFlag = 0
                    it.likeNum -= 1
                }
                if (it.happyFlag == 1) {
                    binding.tvHappy.formatHappyCount(it.happyNum.minus(1))
                    binding.tvHappyBottom.formatHappyCount(it.happyNum.minus(1))
                    binding.lavHappy.cancelAnimation()
                    binding.lavHappyBottom.cancelAnimation()


                    binding.lavHappy.progress = 0F
                    binding.lavHappyBottom.progress = 0F
                    it.happyFlag = 0
                    it.happyNum -= 1
                }
            }

            3 -> {
                if (it.happyFlag == 1) {
                    binding.lavHappyBottom.cancelAnimation()
                    binding.lavHappy.cancelAnimation()

                    binding.lavHappy.progress = 0F
                    binding.lavHappyBottom.progress = 0F

                    binding.tvHappy.formatHappyCount(it.happyNum.minus(1))
                    binding.tvHappyBottom.formatHappyCount(it.happyNum.minus(1))


                    it.happyFlag = 0
                    it.happyNum -= 1
                } else {
                    binding.lavHappy.playAnimation()
                    binding.lavHappyBottom.playAnimation()


                    binding.tvHappy.formatHappyCount(it.happyNum.plus(1))
                    binding.tvHappyBottom.formatHappyCount(it.happyNum.plus(1))
                    it.happyFlag = 1
                    it.happyNum += 1

                }
                // Choosing happy clears like and dislike in the same way.
                if (it.likeFlag == 1) {
                    binding.tvZan.formatLikeCount(it.likeNum.minus(1))
                    binding.tvZanBottom.formatLikeCount(it.likeNum.minus(1))
                    binding.lavZanBottom.cancelAnimation()
                    binding.lavZan.cancelAnimation()

                    binding.lavZan.progress = 0F
                    binding.lavZanBottom.progress = 0F


                    it.likeFlag = 0
                    it.likeNum -= 1
                }
                if (it.unlikeFlag == 1) {
                    binding.tvCai.formatUnLikeCount(it.unlikeNum.minus(1))
                    binding.tvCaiBottom.formatUnLikeCount(it.unlikeNum.minus(1))
                    binding.lavCaiBottom.cancelAnimation()
                    binding.lavCai.cancelAnimation()

                    binding.lavCai.progress = 0f
                    binding.lavCaiBottom.progress = 0f



                    it.unlikeFlag = 0
                    it.unlikeNum -= 1
                }
            }
        }
    }

    /**
     * Targets a specific comment: the dialog keeps the reply id, user name, data and list
     * position, which onMoreReplyClick later receives as replyId and replyPosition.
     */
    override fun reply(
        data: CommunityMoreReplyBean,
        replyId: String,
        replyUserName: String,
        i1: Int
    ) {
        replyDialog.setReplyUserName(replyUserName)
        replyDialog.setReplyId(replyId)
        replyDialog.setData(data)
        replyDialog.setPosition(i1)
        showReplyComposer()
    }

    /**
     * Clears any earlier reply target, so what is sent next is a top-level comment whose replyId
     * is empty.
     */
    override fun showReplyDialog() {
        replyDialog.reset()
        showReplyComposer()
    }

    /**
     * Posts a comment or a reply. An empty replyId marks a top-level comment, and any other value
     * marks a reply to the comment at replyPosition.
     */
    override fun onMoreReplyClick(
        bean: CommunityMoreReplyBean?,
        content: String,
        replyId: String,
        replyPosition: Int
    ) {
        val parmMap = JsonReqBuilder().apply {
            withParam("content", content)
            withParam(
                "replyId", replyId
            )
            withParam("reviewId", reviewId)

        }
        // A null return from the view model skips the subscription entirely. The returned
        // Disposable is handed to addDisposable from the base class.
        gameVm.fetchMoreReplies(parmMap.build())
            ?.doOnSubscribe {
                validateReplyId(replyId)
            }
            ?.subscribe({
                if (it.isSuccess) {
                    // A new top-level comment is built locally from the typed text and the
                    // server's returned fields, then inserted at index 0 of ITEM. The empty-list
                    // footer is cleared because the list is no longer empty.
                    if (replyId.isEmpty()) {
                        val content = CommunityReplyListBean.Content(
                            content,
                            it.data.id, 0, it.data.nickName,
                            0, 0, it.data.createTime, it.data.userId, it.data.avatar, null, 1,
                            2, it.data.ipRegion, it.data.badgeName,
                            it.data.badgeIcon, it.data.badgeMinIcon, it.data.badgeId
                        )
                        adapter.insertBinder(
                            BinderSampleSection.ITEM,
                            CommunityDynamicArticleCommentBinder(content, this), 0
                        )
                        adapter.clearSection(BinderSampleSection.FOOT)
                    } else {
                        // Example: replyPosition 3 maps to ITEM index 2. If that index does not
                        // hold a comment binder, the reply is not shown. When bean is null, opFlag
                        // falls back to 0.
                        val baseBinder = adapter.getBinderAt(BinderSampleSection.ITEM, (replyPosition - 1))
                        if (baseBinder is CommunityDynamicArticleCommentBinder) {
                            it.data.commentNickName = bean?.nickName.toString()
                            baseBinder.addReply(
                                bean?.opFlag ?: 0,
                                it.data, replyPosition
                            )
                        }
                    }

                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                }
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            })
            ?.let { addDisposable(it) }

    }

    private fun validateReplyId(replyId: String) {
        if (replyId.isEmpty()) {

        } else {

        }
    }

    /**
     * Likes or unlikes a single comment. The status is 0 when the comment is already liked and 1
     * otherwise, and the flag and count on reviewData are changed only after a successful
     * response.
     */
    override fun setPraise(
        reviewData: CommunityReplyListBean.Content,
        z: Boolean
    ) {
        val parmMap = JsonReqBuilder().apply {
            withParam("reviewId", reviewId)
            withParam("replyId", reviewData.id)

            withParam(
                "status",
                if (reviewData.likeFlag == 1)
                    0
                else 1
            )
        }
        gameVm.submitJsonForResult(parmMap.build())
            ?.subscribe({

                if (it.isSuccess) {
                    if (reviewData.likeFlag == 1) {
                        reviewData.likeFlag = 0
                        reviewData.likeNum -= 1
                    } else {
                        reviewData.likeFlag = 1
                        reviewData.likeNum += 1
                    }
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                }
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            })
            ?.let { addDisposable(it) }

    }

    override fun openPic(imageList: ArrayList<String>, i: Int) {
    }

    /**
     * Deletes a comment on the server, then removes its binder. When ITEM becomes empty, FOOT is
     * cleared before the footer is added, so at most one footer is present.
     */
    override fun deleteReply(
        data: CommunityReplyListBean.Content,
        b: BaseBinder<BinderSampleViewType>
    ) {
        gameVm.deleteReply(data.id.toString())
            ?.subscribe({
                if (it.isSuccess) {
                    adapter.removeBinder(BinderSampleSection.ITEM, b)
                    if (adapter.sectionCount(BinderSampleSection.ITEM) <= 0) {
                        adapter.clearSection(BinderSampleSection.FOOT)
                        adapter.addBinder(BinderSampleSection.FOOT, ReplyFooterBinder(this))
                    }
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                }
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            })
            ?.let { addDisposable(it) }
    }


    override fun onLongClick() {

    }

    /**
     * Opens the PopupHelper menu anchored to the tapped view, with null as its second argument.
     */
    override fun close(view: View) {
        PopupHelper()
            .showPopup(view, null)
    }

    /**
     * uid.toInt() throws NumberFormatException when the id is not numeric.
     */
    override fun clickUser(uid: String) {
        val intent = Intent(this, UserCenterActivity::class.java)
        intent.putExtra("user_id", uid.toInt())
        startActivity(intent)
    }

    /**
     * Pages the nested replies of one comment. The page is stored on the item itself, so each
     * comment keeps its own cursor.
     */
    override fun loadMore(item: CommunityReplyListBean.Content, position: Int) {
        // A page of 0 means unset and is treated as the first page.
        if (item.page == 0) item.page = 1
        gameVm.fetchReplyReplies(item.id.toString(), item.page)
            ?.subscribe({
                if (it.isSuccess) {
                    // Same offset as in onMoreReplyClick: position counts the header row, so the
                    // item index is position minus 1.
                    val baseBinder = adapter.getBinderAt(BinderSampleSection.ITEM, position - 1)
                    if (baseBinder is CommunityDynamicArticleCommentBinder) {
                        // A full page of 20 or more replies is taken as "more may exist". For
                        // example, 20 results give true and 7 give false.
                        baseBinder.appendReplies(
                            item.opFlag, it.data.content,
                            it.data.content.size >= 20, position
                        )
                    }
                    // Advanced only on success, so a failed or rejected request retries the same
                    // page next time.
                    item.page = item.page + 1
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                }
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            })
            ?.let { addDisposable(it) }
    }

    override fun clickBadge(badgeId: Int?, uid: Int?, pageId: BITrackPage) {
        BadgeDialog2(badgeId, uid.toString(), pageId).show(
            supportFragmentManager,
            "badge"
        )
    }

    override fun reportReplay(replyId: Int, position: Int) {

    }

    /**
     * The reply observer handles three cases: a non-empty page, an empty page and a null result.
     * Page 1 replaces the list; later pages append.
     */
    fun observeData() {
        gameVm.replyListLiveData.observe(this) {
            // Load-more is ended for every result, including null, so the footer spinner does not
            // hang.
            binding.refreshLayout.finishLoadMore()
            if (it != null) {
                if (it.content.isNotEmpty()) {
                    // The first page clears the old comments and the footer before adding. Later
                    // pages only append.
                    if (page == 1) {
                        adapter.clearSection(BinderSampleSection.ITEM)
                        adapter.clearSection(BinderSampleSection.FOOT)
                    }
                    addCommentBinders(it.content)
                } else {

                    // An empty first page shows the empty-list footer. An empty later page only
                    // marks the end of the data.
                    if (page == 1) {
                        adapter.clearSection(BinderSampleSection.FOOT)
                        adapter.addBinder(BinderSampleSection.FOOT, ReplyFooterBinder(this))
                    }

                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // A null result on page 1 also shows the footer, but load-more is not marked as
                // finished, so it can be tried again.
                if (page == 1) {
                    adapter.clearSection(BinderSampleSection.FOOT)
                    adapter.addBinder(BinderSampleSection.FOOT, ReplyFooterBinder(this))
                }
            }
        }
        // The detail observer ends the refresh animation for every result. Null switches the state
        // layout to its error view, whose click reloads.
        gameVm.creationDetailLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            if (it != null) {
                binding.stateLayout.showContent()

                showDetails(it)
            } else {
                binding.stateLayout.showError()
            }
        }
    }

    /**
     * Binds every header field from the bean and re-registers all click listeners. Each listener
     * captures this `it`, so after a refresh the clicks change the newly loaded bean.
     */
    private fun showDetails(it: MyCreationDetailsBean) {
        articleUserId = it.createBy?.toIntOrNull()?:0
        binding.ratingBar.rating = it.reviewScore
        // The game name is drawn in a darker color than the fixed grey prefix before it.
        val gameNameHtml = "<font color='" + "#888888" + "'>TA对 </font>" +
                "<font color='" + "#222222" + "'>" + it.gameName + "</font>"


        binding.tvGameName.text = Html.fromHtml(gameNameHtml)

        binding.tvNickName.text = it.nickName
        binding.tvNickNameTop.text = it.nickName

        // An empty publishTime falls back to createTime without a prefix; otherwise publishTime is
        // shown with a fixed prefix. Both add the IP region after three spaces. A null time in the
        // chosen branch leaves the text null.
        binding.tvTime.text = if (TextUtils.isEmpty(it.publishTime)) it.createTime?.let { time ->
            TimeUtils.formatRelativeTime(
                time
            ) + "   " + it.ipRegion
        } else it.publishTime?.let { time ->
            "编辑于 " + TimeUtils.formatRelativeTime(time) + "   " + it.ipRegion
        }

        binding.tvContent.text=it.content
        binding.tvContent.setTextIncludeEmoji()

        ImageLoader.getInstance().loadAvatar(it.avatar, binding.ivAvatar)
        ImageLoader.getInstance().loadAvatar(it.avatar, binding.ivAvatarTop)

        binding.btnFollow.onStateChanged(it.followFlag)
        binding.btnFollowTop.onStateChanged(it.followFlag)

        binding.tvZan.formatLikeCount(it.likeNum)
        binding.tvCai.formatUnLikeCount(it.unlikeNum)
        binding.tvHappy.formatHappyCount(it.happyNum)

        binding.tvZanBottom.formatLikeCount(it.likeNum)
        binding.tvCaiBottom.formatUnLikeCount(it.unlikeNum)
        binding.tvHappyBottom.formatHappyCount(it.happyNum)

        ImageLoader.getInstance().loadImage(it.badgeMinIcon, binding.ivBadge)
        // The badge is shown only when badgeMinIcon is non-null and non-empty.
        binding.ivBadge.visibility =
            if (it.badgeMinIcon?.isNotEmpty() == true) View.VISIBLE else View.GONE

        val activity = this
        binding.ivBadge.setOnClickListener { view ->
            showBadgeDialog(it, activity, view)
        }
        // The static progress is set straight to the end frame or to 0 to show the current state
        // without playing the animation. Both rows of icons get the same state.
        findViewById<LottieAnimationView>(R.id.varLikeImg).progress =
            if (it.likeFlag == 1) 1F else 0F
        findViewById<LottieAnimationView>(R.id.varDislikeImg).progress =
            if (it.unlikeFlag == 1) 1F else 0F
        findViewById<LottieAnimationView>(R.id.varHeartImg).progress =
            if (it.happyFlag == 1) 1F else 0F

        findViewById<LottieAnimationView>(R.id.varLikeImg2).progress =
            if (it.likeFlag == 1) 1F else 0F
        findViewById<LottieAnimationView>(R.id.varDislikeImg2).progress =
            if (it.unlikeFlag == 1) 1F else 0F
        findViewById<LottieAnimationView>(R.id.varHeartImg2).progress =
            if (it.happyFlag == 1) 1F else 0F
        //初始化图标颜色

        binding.layoutZan.setOnClickListener { view ->
            onTopLikeClick(activity, it, view)
        }
        // The top and bottom reaction rows map to the same operation codes: 1 like, 2 dislike, 3
        // happy.
        binding.layoutCai.setOnClickListener { view ->
            onTopUnlikeClick(activity, it, view)
        }
        binding.layoutHappy.setOnClickListener { view ->
            onTopHappyClick(activity, it, view)
        }
        binding.layoutZanBottom.setOnClickListener { view ->
            onBottomLikeClick(activity, it, view)
        }
        binding.layoutCaiBottom.setOnClickListener { view ->
            onBottomUnlikeClick(activity, it, view)
        }
        binding.layoutHappyBottom.setOnClickListener { view ->
            onBottomHappyClick(activity, it, view)
        }
        binding.layoutUser.setOnClickListener { view ->
            openUserCenter(activity, it, view)
        }
        binding.layoutUserTop.setOnClickListener { view ->
            openUserCenterBottom(activity, it, view)
        }//点击跳转用户中心
        binding.btnFollow.setOnClickListener { view ->
            onFollowClick(activity, it, view)
        }
        binding.btnFollowTop.setOnClickListener { view ->
            onFollowBottomClick(activity, it, view)
        }
        binding.ivShare.setOnClickListener { view ->
            onShareClick(activity, it, view)
        }
        binding.ivShareBottom.setOnClickListener { view ->
            onShareBottomClick(activity, it, view)
        }
        // Picking an emoji stores it on the shared dialog and then goes through showReplyDialog,
        // with its login and fast-click checks.
        binding.emojiView.onEmojiItemClick = { imgResId ->
            activity.replyDialog.setEmoji(imgResId)
            activity.showReplyDialog()
        }
    }

    /**
     * Uses the review's badge and author, with the detail page as the tracking page; the view
     * argument is not read.
     */
    private fun showBadgeDialog(bean: MyCreationDetailsBean, activity: GamePublishDetailActivity, view: View) {
        BadgeDialog2(bean.badgeId, bean.createBy, BITrackPage.UGC_DETAIL).show(
            activity.supportFragmentManager,
            "badge"
        )
    }

    private fun onTopLikeClick(activity: GamePublishDetailActivity, bean: MyCreationDetailsBean, view: View) {
        activity.reactToReview(1, bean)

    }

    private fun onTopUnlikeClick(activity: GamePublishDetailActivity, bean: MyCreationDetailsBean, view: View) {
        activity.reactToReview(2, bean)

    }

    private fun onTopHappyClick(activity: GamePublishDetailActivity, bean: MyCreationDetailsBean, view: View) {
        activity.reactToReview(3, bean)

    }

    private fun onBottomLikeClick(activity: GamePublishDetailActivity, bean: MyCreationDetailsBean, view: View) {
        activity.reactToReview(1, bean)
    }

    private fun onBottomUnlikeClick(activity: GamePublishDetailActivity, bean: MyCreationDetailsBean, view: View) {
        activity.reactToReview(2, bean)

    }

    private fun onBottomHappyClick(activity: GamePublishDetailActivity, bean: MyCreationDetailsBean, view: View) {
        activity.reactToReview(3, bean)

    }

    private fun openUserCenter(activity: GamePublishDetailActivity, bean: MyCreationDetailsBean, view: View) {
        // createBy?.toInt() throws for non-numeric text, and gives null when createBy is null.
        activity.startActivity(Intent(activity, UserCenterActivity::class.java).putExtra("user_id", bean.createBy?.toInt()))
    }

    private fun openUserCenterBottom(activity: GamePublishDetailActivity, bean: MyCreationDetailsBean, view: View) {
        activity.startActivity(Intent(activity, UserCenterActivity::class.java).putExtra("user_id", bean.createBy?.toInt()))
    }

    /**
     * Logged-out users are sent to login through AppUtils, not through loginLauncher, so nothing
     * reopens after login. A null createBy skips the follow toggle.
     */
    private fun onFollowClick(activity: GamePublishDetailActivity, bean: MyCreationDetailsBean, view: View) {
        if (!AppUtils.isLoggedIn(view.context)) {
            AppUtils.startLoginActivity(activity)
        } else {
            bean.createBy?.let { activity.toggleFollow(it, bean) }
        }
    }

    private fun onFollowBottomClick(activity: GamePublishDetailActivity, bean: MyCreationDetailsBean, view: View) {
        if (!AppUtils.isLoggedIn(view.context)) {
            AppUtils.startLoginActivity(activity)
        } else {
            bean.createBy?.let { activity.toggleFollow(it, bean) }
        }
    }

    private fun onShareClick(activity: GamePublishDetailActivity, bean: MyCreationDetailsBean, view: View) {
        activity.showShareDialog(bean)
    }

    private fun onShareBottomClick(activity: GamePublishDetailActivity, bean: MyCreationDetailsBean, view: View) {
        activity.showShareDialog(bean)
    }

    /**
     * When the login result carries result=true, the reply composer is reopened after a 500 ms
     * delay posted on the root view. A missing result intent or a false flag does nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // 处理登录结果
                result.data?.let { data ->
                    val loginSuccess = data.getBooleanExtra("result", false)
                    Log.d("kestrel", "login contract result=" + loginSuccess)
                    if (loginSuccess) {
                        binding.root.postDelayed({
                            openReplyDialogAfterLogin(this)
                        }, 500)
                    }
                }
            }
    }

    private fun openReplyDialogAfterLogin(activity: GamePublishDetailActivity) {
        activity.showReplyComposer()
    }

    /**
     * The fast-click check runs first, so rapid taps are dropped even before the login check.
     * Logged-out users are sent to LoginActivity with the article page extra, and the dialog is
     * not shown.
     */
    private fun showReplyComposer() {
        if (ClickThrottle.isGlobalFastClick()) return
        if (!AppUtils.isLoggedIn(this)) {
            loginLauncher?.let { launcher ->
                val intent = Intent(this, LoginActivity::class.java).apply {
                    putExtra("page", Constant.Extra.ARTICLE_PAGE)
                }
                launcher.launch(intent)
            }
            return
        }

        replyDialog.show(supportFragmentManager, "mCommentReplyDialog")
    }

    /**
     * Builds the share message: the title joins the nickname and game name, and the description is
     * the first 40 characters of the content. For example, 55 characters give 40 and 30 characters
     * give all 30. `content!!` throws when content is null.
     */
    fun showShareDialog(bean: MyCreationDetailsBean) {
        val title = bean.nickName + "对" + bean.gameName + "的点评"
        val desc: String? = if (bean.content!!.length > 40) {
            bean.content!!.substring(0, 40)
        } else {
            bean.content
        }
        var thumbnail: String? = null
        // The thumbnail comes from the first community entry when there is one, otherwise it stays
        // null.
        bean.communities?.let {
            ListUtils.getOrNull(it, 0)?.let { community ->
                community.thumbnailPath.also {
                    thumbnail = it
                }
            }
        }
        val shareMessageBean = ShareMessageBean(desc, title, thumbnail, bean.shareUrl, 7, bean.id.toString())
        val shareTypes: ArrayList<ShareType> = ShareType.getCopyLinkShareTypes()
        BottomShareDialog(shareMessageBean, shareTypes).show(
            supportFragmentManager,
            "BottomShareDialog"
        )
    }

    /**
     * Login is checked before the repeated-click throttle, and a logged-out tap opens login and
     * returns without changing any state.
     */
    fun reactToReview(operation: Int, bean: MyCreationDetailsBean) {
        if (!AppUtils.isLoggedIn(this)) {
            AppUtils.startLoginActivity(this)
            return
        }
        if (ClickThrottle.isRepeatedClick()) return
        sendReaction(operation, bean)
    }

    /**
     * The UI is updated before the request is sent. Both the success and error callbacks are
     * empty, so the on-screen state stays as set locally whatever the server answers.
     */
    fun sendReaction(operation: Int, bean: MyCreationDetailsBean) {
        // Computed before updateReactionUi flips the flags. Example: likeFlag 0 with operation 1
        // sends status 1 and operateType 1.
        val act = computeReactionStatus(operation, bean)
        updateReactionUi(operation, bean)
        val builder = JsonReqBuilder()
        builder.withParam("status", act)
        builder.withParam("operateType", operation)
        builder.withParam("reviewId", reviewId)
        gameVm.submitJsonForBase(builder.build())
            ?.subscribe({
            }, {
            })?.also(::addDisposable)
    }

    /**
     * Appends one comment binder per entry, in list order, to the end of the ITEM section.
     */
    private fun addCommentBinders(list: List<CommunityReplyListBean.Content>) {
        list.forEach {
            adapter.addBinder(
                BinderSampleSection.ITEM, CommunityDynamicArticleCommentBinder(it, this)
            )
        }
    }
}
