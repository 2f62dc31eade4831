/*
 * Shows the comments on one video in a bottom sheet, fetched 20 per page from
 * VideoCommentViewModel and sorted by the selected tab. Scrolling to the end and selecting a tab
 * only change page and sortType and call loadComments. The LiveData observer then rebuilds the
 * adapter's ITEM, FOOT and LOADMORE sections from each result. Replies, deletions, likes and
 * nested-reply loads run as Rx calls whose subscriptions go into one CompositeDisposable, which is
 * cleared when the view is destroyed. All text input goes through one lazily created
 * ReplyInputDialog, opened only after a login check, and its drafts are handed to the dismiss
 * callback when the view is torn down.
 */
package com.evsazo.game.ui.fragment.video

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import recycler.BinderAdapter
import app.ui.binding.EmojiPanelBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean.Content
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.base.BaseBottomSheetFragment
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.CommunityArticleDynamicReplyListener
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.adapter.CommunityDynamicArticleCommentBinder
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.AppUtils
import resource.Resource
import app.feed.FootBinder
import app.feed.LoadMoreBinder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.community.listener.MoreReplyListener
import report.PopupHelper
import report.ReplyInputDialog
import app.share.BadgeDialog2
import app.util2.ClickThrottle
import app.util2.ToastUtils2
import app.util.ScreenUtils
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * Both constructor values default to 0. videoId is the content id for every list, reply and like
 * request, and videoUserId is reported back through getArticleUserId.
 */
class VideoCommentDialogFragment(val videoId: Long = 0L, private val videoUserId: Int = 0) :
    BaseBottomSheetFragment(), OnTabSelectListener,
    MoreReplyListener, CommunityArticleDynamicReplyListener {

    override fun openPic(imageList: ArrayList<String>, position: Int) {}

    override fun onLongClick() {}

    /**
     * Opens the badge dialog as a child fragment tagged "badge", passing the badge id, the user id
     * as a string, and the tracking page.
     */
    override fun clickBadge(badgeId: Int?, uid: Int?, pageId: BITrackPage) {
        BadgeDialog2(
            badgeId?.toInt(),
            uid.toString(),
            pageId
        ).show(childFragmentManager, "badge")
    }

    /**
     * The string uid is parsed with toInt before being put in the "user_id" extra, so the
     * user-centre screen receives an Int.
     */
    override fun clickUser(uid: String) {
        val intent = Intent(requireActivity(), UserCenterActivity::class.java)
        intent.putExtra("user_id", uid.toInt())
        startActivity(intent)
    }

    override fun getPeekHeight(): Int = 0

    /**
     * Alias of videoId, used as the article id in the list fetch, reply posting and like calls.
     */
    private val articleId get() = videoId
    override fun getArticleUserId(): Int = videoUserId

    lateinit var binding: EmojiPanelBinding

    /**
     * Both view models are scoped to this fragment, so their state lives only as long as the
     * sheet.
     */
    private val commentViewModel: VideoCommentViewModel by viewModels()
    private val newsViewModel: NewsViewModel by viewModels()
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Scoped to the activity, so a status pushed here is seen by other observers in the same
     * activity. NewInstanceFactory needs VideoDetailsShareVideModel to have a no-argument
     * constructor.
     */
    private val shareViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            VideoDetailsShareVideModel::class.java
        )
    }

    /**
     * Items are grouped by section: ITEM holds the comment rows, FOOT the empty-list footer, and
     * LOADMORE the loading or end marker.
     */
    private var commentAdapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()
    /**
     * The index of the chosen label becomes sortType, so the order of these three entries fixes
     * which sort value each tab sends.
     */
    private var tabNames = arrayOf("热门", "最早", "最新")
    /**
     * One-based page of the comment list. The scroll listener increments it before a request, an
     * error rolls it back, and a tab change resets it to 1.
     */
    private var page = 1

    // Reply state
    private val replyDialog by lazy { ReplyInputDialog.newInstance(this) }
    /**
     * Set in onViewCreated. A result carrying "result" = true reopens the reply dialog.
     */
    var loginLauncher: ActivityResultLauncher<Intent>? = null
    private var sortType = 0

    // Comment parameters
    private var commentParams: Map<String, String>? = null
    private var onDismissCallback: ((Map<String, String>) -> Unit)? = null

    /**
     * Returned as the window dim amount, so the default of 0 leaves the background undimmed until
     * a caller sets it.
     */
    var sheetRatio = 0f

    override fun getDimAmount(): Float {
        return sheetRatio
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore) the sheet has lost its video,
        // drafts and dismiss callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here and read by every later view access, so nothing may touch
        // it before onCreateView runs.
        binding = EmojiPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        val window = dialog?.window
        // ADJUST_NOTHING keeps the keyboard from resizing or panning the sheet's window.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        loginLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result?.data?.let {
                    val login = it.getBooleanExtra("result", false)
                    Log.d("kestrel", "login contract result=${login}")
                    if (login) {
                        // The reply dialog opens 500 ms after a successful login rather than at
                        // once, letting the returning screen settle first.
                        binding.root.postDelayed({
                            openReplyDialog()
                        }, 500)
                    }
                }
            }
    }

    private fun setupViews() {
        // The content area is fixed at 65% of the screen height. For example, a 2000 px screen
        // gives 1300 px.
        binding.shapeLayout.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.65).toInt()

        // The first request fires 200 ms later, while the observer below is registered at once, so
        // it is already listening when the result arrives.
        binding.recyclerView.postDelayed({
            loadComments()
        }, 200)
        observeComments()

        binding.recyclerView.apply {
            adapter = commentAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Load more on scroll
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisible =
                        (binding.recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    // More comments load only when the last item is fully visible after scrolling
                    // stops and neither the FOOT nor the LOADMORE section is present.
                    if (lastVisible == commentAdapter.itemCount - 1 && !commentAdapter.hasSection(
                            BinderSampleSection.FOOT
                        ) && !commentAdapter.hasSection(BinderSampleSection.LOADMORE)
                    ) {
                        // Adding a state-0 LOADMORE entry before the request also blocks repeat
                        // triggers, because its presence fails the check above until the observer
                        // clears it.
                        commentAdapter.add(
                            BinderSampleSection.LOADMORE,
                            LoadMoreBinder(state = 0)
                        )
                        // The page is advanced before loading so the request asks for the next
                        // page. For example, from page 1 the fetch is for page 2.
                        page++
                        loadComments()
                    }
                }
            }
        })

        // Open reply dialog
        binding.titleText.setOnClickListener { showReplyDialog() }
        // A tap on the root view hides the sheet through its behavior, if one exists.
        binding.root.setOnClickListener { behavior?.let { it.state = BottomSheetBehavior.STATE_HIDDEN } }

        // Setup segment tabs
        binding.includedBar.titleView.text = "全部评论"
        // The three colours are passed to populateTabs in this order.
        binding.includedBar.segmentLayout.populateTabs(
            tabNames,
            Color.parseColor("#141414"),
            Color.parseColor("#999999"),
            Color.parseColor("#979797")
        )
        // Tab changes call onTabSelect with the tab index.
        binding.includedBar.segmentLayout.setOnTabSelectListener(this)

        // Emoji insertion
        binding.emojiContainer.onEmojiItemClick = { template ->
            replyDialog.setEmoji(template)
            showReplyDialog()
        }
    }

    /**
     * Handles every list result. On success, page 1 replaces the list and later pages append to
     * it; on error the page step is undone. The observer is bound to the fragment's own lifecycle.
     */
    private fun observeComments() {
        commentViewModel.getCommentListEvent().observe(
            this
        ) { result: Resource<CommunityReplyListBean?> ->
            binding.recyclerView.run {
                // Every result first removes the LOADMORE entry, whether it was a loading marker
                // or an end marker, before any new marker is added.
                commentAdapter.clearSection(BinderSampleSection.LOADMORE)
                if (result is Resource.Success) {
                    if (result.data?.content.isNullOrEmpty().not()) {
                        // A first page replaces the whole list and jumps back to the top. This is
                        // what makes a tab change or reload show fresh content.
                        if (page == 1) {
                            commentAdapter.clearSection(BinderSampleSection.ITEM)
                            commentAdapter.clearSection(BinderSampleSection.FOOT)
                            scrollToPosition(0)
                        }
                        // Both values are non-null here because the isNullOrEmpty check above
                        // passed.
                        appendComments(result.data!!.content!!)
                    } else if (page == 1) {
                        commentAdapter.clearSection(BinderSampleSection.FOOT)
                        commentAdapter.add(
                            BinderSampleSection.FOOT,
                            FootBinder(this@VideoCommentDialogFragment)
                        )
                        showReplyDialog()
                    }
                    // A totalPages of 0 or missing data skips this. Otherwise, reaching the last
                    // page adds a type 1 LOADMORE entry; for example, page 3 of 3 adds it and page
                    // 2 of 3 does not.
                    val totalPages = result.data?.totalPages ?: 0
                    if (totalPages != 0 && page >= totalPages) {
                        commentAdapter.add(
                            BinderSampleSection.LOADMORE,
                            LoadMoreBinder(state = 1)
                        )
                    }
                } else if (result is Resource.ErrorState) {
                    // Undoing the increment lets the next scroll ask for the same page again. For
                    // example, a failed page 3 returns page to 2.
                    if (page > 1) page--
                    result.error.let { ToastUtils2.showDefaultToast(it.errorMsg) }
                }
            }
        }
    }

    /**
     * Each comment becomes a row binder with this fragment as its listener, so row actions come
     * back to the overrides below.
     */
    private fun appendComments(list: List<Content>) {
        list.forEach {
            commentAdapter.add(BinderSampleSection.ITEM, CommunityDynamicArticleCommentBinder(it, this))
        }
    }

    private fun loadComments() {
        // Page size is fixed at 20 and the current sortType is always sent.
        commentViewModel.fetchVideoCommentList(articleId, page, 20, sortType)
    }

    override fun onTabReselect(index: Int) {}
    /**
     * Resetting to page 1 makes the observer clear the old rows when the new sort's result
     * arrives.
     */
    override fun onTabSelect(type: Int) {
        sortType = type
        page = 1
        loadComments()
    }

    /**
     * The callback receives the reply dialog's drafts in onDestroyView.
     */
    fun setOnDismissListener(callback: (Map<String, String>) -> Unit) {
        onDismissCallback = callback
    }

    /**
     * Stored and passed to the reply dialog as drafts each time it opens.
     */
    fun setCommentParams(params: Map<String, String>?) {
        commentParams = params
    }

    /**
     * Shared by all reply entry points. A fast repeat click is ignored, and a logged-out user is
     * sent to login instead. The dialog only opens after both checks pass.
     */
    private fun openReplyDialog() {
        if (ClickThrottle.isFastClickInClass()) return
        if (!AppUtils.isLoggedIn(requireContext())) {
            loginLauncher?.launch(
                Intent(requireContext(), LoginActivity::class.java)
                    .putExtra("page", Constant.Extra.ARTICLE_PAGE)
            )
            return
        }
        // Drafts are applied only when params were set. Otherwise the dialog keeps whatever state
        // it already holds.
        commentParams?.let { replyDialog.initDrafts(it) }
        replyDialog.show(childFragmentManager, "mCommentReplyDialog")
    }

    // ===== CommunityArticleDynamicReplyListener implementation =====

    override fun reply(
        data: CommunityMoreReplyBean,
        replyId: String,
        replyUserName: String,
        position: Int
    ) {
        // Fills in the reply target without calling reset, unlike showReplyDialog, so the target
        // survives into the opened dialog.
        replyDialog.setReplyUserName(replyUserName)
        replyDialog.setReplyId(replyId)
        replyDialog.setData(data)
        replyDialog.setPosition(position)
        openReplyDialog()
    }

    /**
     * Loads the next page of nested replies under one comment, 20 at a time. The page counter is
     * stored on the Content object itself.
     */
    override fun loadMore(data: Content, position: Int) {
        // A page of 0 is treated as the first page.
        if (data.page == 0) data.page = 1
        disposables.add(
            commentViewModel.fetchReplyReplies(data.id.toLong(), data.page, 20)
                .subscribe({ res ->
                    if (res.isSuccess()) {
                        val binder = commentAdapter.getBinder(BinderSampleSection.ITEM, position)
                        // A full batch of 20 is passed as the "more available" flag to
                        // appendReplies. A shorter batch means no further pages.
                        if (binder is CommunityDynamicArticleCommentBinder && res.data != null) {
                            res.data?.let {
                                binder.appendReplies(
                                    data.opFlag,
                                    it.content,
                                    it.content.size >= 20,
                                    position
                                )
                            }
                        }
                        // The page advances only after a successful response, so a failed load
                        // retries the same page next time.
                        data.page++ // Increment page for next load
                    }
                }, { _error -> })
        )
    }

    /**
     * Deletes a reply on the server. On success it removes the binder and, if no rows are left,
     * restores the empty footer. A failure response shows the server message instead.
     */
    override fun deleteReply(data: Content, RecyclerBinder: BaseBinder<BinderSampleViewType>) {
        disposables.add(
            commentViewModel.doReplyAction(data.id.toLong())
                .subscribe({ it ->
                    if (it.isSuccess()) {
                        // Tells activity-level observers that this video's comments changed.
                        shareViewModel.getShareStatus().value = Pair(videoId, true)
                        commentAdapter.removeBinder(BinderSampleSection.ITEM, RecyclerBinder)
                        // When the last row is gone, any LOADMORE marker is dropped and the FOOT
                        // entry is shown alone.
                        if (commentAdapter.sectionCount(BinderSampleSection.ITEM) <= 0) {
                            commentAdapter.clearSection(BinderSampleSection.FOOT)
                            commentAdapter.clearSection(BinderSampleSection.LOADMORE)
                            commentAdapter.add(
                                BinderSampleSection.FOOT,
                                FootBinder(this@VideoCommentDialogFragment)
                            )
                        }
                    } else {
                        ToastUtils2.showDefaultToast(it.msg)
                    }
                }, ErrorToastConsumer)
        )
    }

    override fun close(view: View) {
        // The popup is anchored to the tapped view inside the list's parent view.
        PopupHelper().showPopup(view, binding.recyclerView.parent as View)
    }

    override fun reportReplay(targetId: Int, reportType: Int) {
    }

    /**
     * An empty replyId posts a new top-level comment. Otherwise the text becomes a reply to the
     * comment at the given position.
     */
    override fun onMoreReplyClick(
        bean: CommunityMoreReplyBean?,
        content: String,
        replyId: String,
        position: Int
    ) {
        // If postReply returns null, nothing is subscribed and nothing is added to the
        // disposables.
        commentViewModel.postReply(if (replyId.isEmpty()) null else replyId.toLong(), articleId, content)
            ?.subscribe(
                { dataResult ->
                    if (dataResult.isSuccess()) {
                        shareViewModel.getShareStatus().value = Pair(videoId, true)

                        if (replyId.isEmpty()) {
                            // Builds a local row from the server's response, with defaults for
                            // missing fields, so the new comment appears without reloading the
                            // list.
                            val content = CommunityReplyListBean.Content(
                                content,
                                dataResult.data?.id ?: 0,
                                0,
                                dataResult.data?.nickName ?: "",
                                0,
                                0,
                                dataResult.data?.createTime,
                                dataResult.data?.userId ?: 0,
                                dataResult.data?.avatar ?: "",
                                null,
                                1,
                                2,
                                dataResult.data?.ipRegion,
                                dataResult.data?.badgeName,
                                dataResult.data?.badgeIcon,
                                dataResult.data?.badgeMinIcon,
                                dataResult.data?.badgeId
                            )
                            // The new comment goes at the top of ITEM, and any empty-list footer
                            // is removed because the list is no longer empty.
                            commentAdapter.insertBinder(
                                BinderSampleSection.ITEM,
                                CommunityDynamicArticleCommentBinder(content, this),
                                0
                            )
                            commentAdapter.clearSection(BinderSampleSection.FOOT)
                            binding.recyclerView.scrollToPosition(0)
                        } else {
                            (commentAdapter.getBinder(
                                BinderSampleSection.ITEM,
                                position
                            ) as? CommunityDynamicArticleCommentBinder)?.let { binder ->
                                dataResult.data?.also { it.commentNickName = bean?.nickName.toString() }
                                    ?.let { binder.addReply(bean?.opFlag ?: 0, it, position) }
                            }
                        }
                    } else {
                        ToastUtils2.showDefaultToast(dataResult.msg)
                    }
                },
                PostReplyErrorConsumer
            )?.let { disposables.add(it) }
    }

    override fun setPraise(articleData: Content, like: Boolean) {
        // The current likeFlag alone decides the direction: 1 sends an unlike, and any other value
        // sends a like.
        if (articleData.likeFlag == 1) {
            disposables.add(
                newsViewModel.cancelLikeComment(articleId, ContentType.VIDEO.type, articleData.id.toLong())
                    .subscribe(
                        UnlikeSuccessConsumer(articleData),
                        UnlikeErrorConsumer
                    )
            )
        } else {
            disposables.add(
                newsViewModel.likeComment(articleId, ContentType.VIDEO.type, articleData.id.toLong())
                    .subscribe(LikeSuccessConsumer(articleData), LikeErrorConsumer)
            )
        }
    }

    /**
     * Clears any earlier reply target and content before opening, so the dialog starts as a new
     * top-level comment.
     */
    override fun showReplyDialog() {
        replyDialog.reset()
        openReplyDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drafts are handed over before the subscriptions are cleared. clear() disposes the
        // pending calls but leaves the container usable.
        onDismissCallback?.invoke(replyDialog.getDrafts())
        disposables.clear()
    }

    /**
     * Each error consumer shows the message that AppUtils derives from the throwable as a toast.
     */
    private object ErrorToastConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(t))
        }
    }

    private object PostReplyErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(t))
        }
    }

    private object UnlikeErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(t))
        }
    }

    /**
     * Updates the Content object in place on success. For example, likeNum 5 with likeFlag 1
     * becomes 4 with likeFlag 0.
     */
    private class UnlikeSuccessConsumer(private val articleData: Content) : Consumer<BaseBean> {
        @Throws(Exception::class)
        override fun accept(t: BaseBean) {
            if (t.isSuccess) {
                articleData.likeFlag = 0
                articleData.likeNum -= 1
            } else {
                ToastUtils2.showDefaultToast(t.msg)
            }
        }
    }

    private object LikeErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(t))
        }
    }

    /**
     * The opposite of UnlikeSuccessConsumer on success. For example, likeNum 4 becomes 5 and
     * likeFlag is set to 1. A failure response shows the server message.
     */
    private class LikeSuccessConsumer(private val articleData: Content) : Consumer<BaseBean> {
        @Throws(Exception::class)
        override fun accept(t: BaseBean) {
            if (t.isSuccess) {
                articleData.likeFlag = 1
                articleData.likeNum += 1
            } else {
                ToastUtils2.showDefaultToast(t.msg)
            }
        }
    }
}
