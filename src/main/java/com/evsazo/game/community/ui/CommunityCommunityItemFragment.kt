/*
 * Shows one community's feed of posts in a pull-to-refresh list, paging through CommunityVM and
 * turning each post into a row binder chosen by how many files it has. loadData wires the refresh,
 * load-more and error-retry callbacks and issues the first request. Results arrive through
 * commentListLiveData in observeData, which reads the shared page, totalPages and lastCreateTime
 * fields to decide whether to replace or append rows and when to stop paging. The fragment is also
 * the rows' listener, handling collect, like, share, detail and user clicks, and it drives video
 * autoplay through a VideoScrollListener tied to visibility. Refreshing or switching the sort tab
 * resets page to 1 and lastCreateTime to null before reloading.
 */
package com.evsazo.game.community.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.init.BaseEventFragment
import app.community.binder.CommentBinder
import app.community.binder.CommunityCommentBinder
import app.community.binder.CommunityOnePicItemBinder
import com.blankj.utilcode.util.SPUtils
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.api.beans.community.CommunityCommentListBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.bean.SearchCommunityResp
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.fragment.UgcExposureTracker
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoScrollListener
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.AppUtils
import app.util2.UrlUtils
import app.util2.UserManager
import app.ui.binding.RefreshListBinding
import app.share.BadgeDialog2
import app.util.FormatUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.community.listener.SearchCommunityListener
import binder.BaseBinder
import recycler.BinderAdapter
import report.ReportPopup
import com.flyco.tablayout.listener.OnTabSelectListener
import app.util2.ToastUtils2
import utils.ListUtils

class CommunityCommunityItemFragment : BaseEventFragment(),
    SearchCommunityListener<CommunityCommentListBean.Content>, OnTabSelectListener {
    private val communityViewModel: CommunityVM by viewModels()
    private val newsViewModel: NewsViewModel by viewModels()
    /**
     * Read lazily from the arguments written by newInstance; when it is null, loadData(position)
     * sends no request at all.
     */
    private val communityId: String? by lazy { arguments?.getString("Community_id") }
    /**
     * getInt yields 0 when the key is absent; the value 1 switches loadData to loadCommentPage and
     * suppresses the Umeng click event, and 0 enables the login observer in observeData.
     */
    private val from: Int? by lazy { arguments?.getInt("from") }
    /**
     * Lazy because it needs binding.recyclerView, so it must not be touched before
     * createContentView has assigned binding.
     */
    private val listHelper by lazy { VideoScrollListener(binding.recyclerView) }
    private lateinit var binding: RefreshListBinding
    /**
     * Taken only from the first page's response and compared with page to decide when load-more is
     * exhausted.
     */
    private var totalPages: Int = 0
    /**
     * One-based page counter; onLoadMore increments it before requesting, and reloadData and
     * changeOrder reset it to 1.
     */
    private var page: Int = 1
    private var orderType: OrderType = OrderType.HOT
    enum class OrderType { HOT, New }

    private val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()
    private var communityName: String? = null
    /**
     * createTime of the last post in the most recent non-empty page, passed to the view model as a
     * cursor; cleared whenever the list starts over.
     */
    private var lastCreateTime: String? = null
    private var exposureTracker: UgcExposureTracker? = null

    /**
     * Releases the video player while hidden; onVisible resumes it.
     */
    override fun onInvisible() {
        super.onInvisible()
        listHelper.release()
    }

    override fun onVisible() {
        super.onVisible()
        listHelper.resumePlayback()
    }


    companion object {
        /**
         * Stores the id and origin in the arguments bundle so the lazy properties can read them
         * after recreation.
         */
        fun newInstance(communityId: String?, from: Int = 0): CommunityCommunityItemFragment {
            val fragment = CommunityCommunityItemFragment()
            val args = Bundle()
            args.putString("Community_id", communityId)
            args.putInt("from", from)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createContentView(): View {
        binding = RefreshListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {}

    /**
     * Scrolls to the top only when the first visible row is not already position 0.
     */
    override fun refreshPage() {
        val linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        if (linearLayoutManager.findFirstVisibleItemPosition() != 0) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun loadData() {
        // Created before observeData because the login observer registered there clears this
        // tracker.
        exposureTracker = UgcExposureTracker(binding.recyclerView, BITrackPage.SQ_DETAIL)
        observeData()
        binding.progressWidget.setOnErrorViewClickListener {
            onErrorRetry(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        // The initial request uses position 0, as the error retry does; reload, load-more and
        // order changes pass 1.
        loadData(0)
    }

    override fun onClickCommunity(id: Long) {
    }

    override fun onTabSelect(position: Int) {
        changeOrder(position)
    }

    override fun follow(
        communityId: SearchCommunityResp,
        position: Int,
        realAdapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>
    ) {
    }


    override fun onTabReselect(position: Int) {
    }

    override fun commentClick(bean: CommunityCommentListBean.Content, position: Int) {
        clickToDetail(bean)
    }

    override fun collectClick(bean: CommunityCommentListBean.Content, position: Int) {
        // Toggles on collectFlag, 0 meaning not yet collected. The bean is updated only when the
        // response succeeds or carries code 40101, for example collectNum 5 becomes 6, and that
        // path calls no notifyItemChanged. Any other response or a thrown error shows a toast and
        // rebinds the row at position from the unchanged bean.
        if (bean.collectFlag == 0) {
            newsViewModel.collectArticle(bean.id, bean.type)?.subscribe({
                if (it.isSuccess || it.code == 40101) {
                    bean.collectFlag = 1
                    bean.collectNum = bean.collectNum + 1
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                    adapter.notifyItemChanged(position)
                }
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                adapter.notifyItemChanged(position)
            })?.let { addDisposable(it) }
        } else {
            newsViewModel.cancelCollectArticle(bean.id, bean.type)?.subscribe({
                if (it.isSuccess || it.code == 40101) {
                    bean.collectFlag = 0
                    bean.collectNum = bean.collectNum - 1
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                    adapter.notifyItemChanged(position)
                }
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                adapter.notifyItemChanged(position)
            })?.let { addDisposable(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun zanClick(bean: CommunityCommentListBean.Content, position: Int) {
        if (bean.likeFlag == 0) {
            newsViewModel.likeArticle(bean.id, bean.type)?.subscribe({
                if (it.isSuccess || it.code == 40101) {
                    bean.likeFlag = 1
                    bean.likeNum = bean.likeNum + 1
                    communityViewModel.sendLikeEvent(type = communityViewModel.likeType)
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                    adapter.notifyItemChanged(position)
                }
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                adapter.notifyItemChanged(position)
            })?.let { addDisposable(it) }
        } else {
            newsViewModel.cancelLikeArticle(bean.id, bean.type)?.subscribe({
                if (it.isSuccess || it.code == 40101) {
                    bean.likeFlag = 0
                    bean.likeNum = bean.likeNum - 1
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                    adapter.notifyItemChanged(position)
                }
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                adapter.notifyItemChanged(position)
            })?.let { addDisposable(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun shareClick(bean: CommunityCommentListBean.Content, position: Int) {
        // Query parameters appended to the type-specific base URL from UrlUtils to form the shared
        // link.
        val queryParams = mapOf(
            "id" to bean.id.toString(),
            "type" to bean.type.toString(),
            "appCode" to "367"
        )

        val url = UrlUtils.buildUrl(bean.type).let { baseUrl ->
            UrlUtils.appendQueryParams(baseUrl, queryParams)
        }

        // Type 0 posts share their body text as the title; every other type uses title.
        val title: String? = when (bean.type) {
            0 -> bean.content
            else -> bean.title
        }
        val description: String? =
            when {
                // Type 0, and type 3 with empty content, get a generated text naming the author's
                // nickname, with the formatted like count appended only when likeNum is above 0.
                // Type 3 with content shares its content, type 6 a fixed text, and the remaining
                // types contentSource.
                bean.type == 0 || (bean.type == 3 && TextUtils.isEmpty(bean.content)) -> {
                    if (bean.likeNum > 0) {
                        "${bean.author?.nickName}发布了一条${if (bean.type == 0) "动态" else "视频"}，邀你一起看\n${
                            FormatUtils.formatCount(
                                bean.likeNum
                            )
                        }人点赞"
                    } else {
                        "${bean.author?.nickName}发布了一条${if (bean.type == 0) "动态" else "视频"}，邀你一起看"

                    }
                }

                bean.type == 3 -> {
                    bean.content
                }

                bean.type == 6 -> {
                    "3DM游戏最新资讯\n速来围观"

                }

                else -> {
                    bean.contentSource
                }
            }

        // Type 3 shares its cover thumbnail. Other types share the first file's thumbnail, or an
        // empty string when there are no files.
        val imageUrl: String? = when (bean.type) {
            3 -> {
                bean.cover?.thumbnailPath
            }

            else ->
                if (bean.files.isNullOrEmpty()) {
                    ""
                } else {
                    bean.files?.let {
                        ListUtils.getOrNull(it, 0)?.thumbnailPath
                    }
                }
        }

        // Replaces the description with a comment-count text when replyNum exceeds the threshold
        // stored under shareCommentValue, 20 by default; with that default, 25 replies gives the
        // comment text and 20 keeps description.
        val finalDescription = when {
            (bean.replyNum != null && bean.replyNum > SPUtils.getInstance().getInt(
                "shareCommentValue",
                20
            )) -> {
                "这篇内容在${communityName}引发热议，速来围观 \n${
                    FormatUtils.formatCount(
                        bean.replyNum
                    )
                }人评论"
            }

            else -> {
                description
            }
        }


        BottomShareDialog(
            ShareMessageBean(
                title, finalDescription, imageUrl, url, bean.type, bean.id.toString()
            ), ShareType.getCopyLinkShareTypes()
        ).show(childFragmentManager, "BottomShareDialog")


    }

    override fun clickToDetail(bean: CommunityCommentListBean.Content) {
        if (from != 1) MobclickAgent.onEvent(requireContext(), "sqxqy_djdtlb")
        // The extra is JSON built by concatenation, so a type 3 post with id 42 sends
        // {"ugcType":3,"ugcId":42}.
        BiTrackReporter.trackWithExtra(
            BITrackItem.UGC_CARD,
            BITrackPage.SQ_DETAIL,
            BITrackEvent.CLICK,
            "{\"ugcType\":" + bean.type + ",\"ugcId\":" + bean.id + "}"
        )
        // A type matching none of these ContentType values opens nothing, although the click is
        // still tracked.
        when (bean.type) {
            ContentType.DYNAMIC.type, ContentType.ARTICLE.type -> {
                // The article screen receives the id as a string, while the video and news screens
                // get the raw id.
                startActivity(
                    Intent(requireContext(), CommunityArticleDetailActivity::class.java).putExtra(
                        "id", bean.id.toString()
                    ).putExtra(
                        "type", bean.type
                    ).putExtra("from", "社区主页")
                )
            }

            ContentType.VIDEO.type -> {
                startActivity(
                    Intent(context, VideoDetailsActivity::class.java)
                        .putExtra("videoId", bean.id)
                )
            }

            ContentType.NEWS.type -> {
                startActivity(
                    Intent(
                        requireContext(), NewsDetailsActivity::class.java
                    ).putExtra("aid", bean.id).putExtra("showType", bean.type)
                        .putExtra("webView", bean.contentSource).putExtra("from", "首页关注列表")
                )
            }
        }

    }

    override fun clickToUser(bean: CommunityCommentListBean.Content) {
        // A userId of 0 shows a toast instead of opening the user center.
        if (bean.author?.userId == 0) {
            ToastUtils2.showDefaultToast("TA很神秘 空间暂未开放")
        } else {
            startActivity(Intent(requireContext(), UserCenterActivity::class.java).apply {
                putExtra("user_id", bean.author?.userId)
            })
        }
    }

    override fun clickBadge(badge: CommunityCommentListBean.Content) {
        val badgeDialog =
            BadgeDialog2(
                badge.author?.badgeId, badge.author?.userId?.toString()
            )
        badgeDialog.show(childFragmentManager, "badge")
    }

    override fun close(
        bean: CommunityCommentListBean.Content,
        position: Int,
        view: View,
        recyclerBinder: BaseBinder<BinderSampleViewType>
    ) {
        ReportPopup().showPopup(view, true)
    }

    /**
     * When from is not 1, the sort order picks the request: HOT calls loadCommentList with
     * position, New calls loadCommentsByPage; both pass page and the lastCreateTime cursor. From 1
     * calls loadCommentPage with page only, ignoring order and cursor.
     */
    fun loadData(position: Int) {
        communityId?.let {
            if (from != 1) {
                if (orderType == OrderType.HOT) {
                    communityViewModel.loadCommentList(it, position, page, lastCreateTime)
                } else {
                    communityViewModel.loadCommentsByPage(it, page, lastCreateTime)
                }
            } else {
                communityViewModel.loadCommentPage(it, page)
            }
        }
    }

    private fun observeData() {
        communityViewModel.commentListLiveData.observe(this) {
            // Both indicators are finished on every emission, because either a refresh or a
            // load-more may have triggered it.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            it?.let { bean ->
                if (page == 1) {
                    this.totalPages = bean.totalPages
                    if (bean.content.isNullOrEmpty()) {
                        binding.progressWidget.showEmpty()
                    } else {
                        binding.progressWidget.showContent()
                    }
                }
                // For example, with totalPages 3, reaching page 3 disables further load-more; an
                // empty page disables it as well.
                if (page >= totalPages) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                if (!bean.content.isNullOrEmpty()) {
                    bindComments(bean)
                    lastCreateTime = bean.content?.lastOrNull()
                        ?.createTime
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } ?: run {
                if (page == 1 && adapter.getSectionItemCount(BinderSampleSection.ITEM) <= 0) {
                    binding.progressWidget.showError()
                }
            }
        }
        // While from is 0, every login state change clears the tracker's exposure records, so rows
        // are reported as exposed again.
        if (from == 0) {
            UserManager.getInstance().observeLoginState(this) {
                exposureTracker?.clearExposed()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindComments(
        bean: CommunityCommentListBean
    ) {
        // Page 1 replaces the section; later pages append to it.
        if (page == 1) adapter.clearSection(BinderSampleSection.ITEM)

        bean.content?.let { it ->
            it.forEach {
                val filesSize = it.files?.size
                // Zero, one or unknown files use CommunityOnePicItemBinder, exactly two use
                // CommentBinder, and three or more use CommunityCommentBinder.
                when (filesSize) {
                    null, 0, 1 -> adapter.add(
                        BinderSampleSection.ITEM, CommunityOnePicItemBinder(it, this)
                    )

                    else -> {
                        when (filesSize) {
                            2 -> adapter.add(BinderSampleSection.ITEM, CommentBinder(it, this))

                            else -> adapter.add(
                                BinderSampleSection.ITEM, CommunityCommentBinder(it, this)
                            )
                        }
                    }
                }
            }
        }
        // Autoplay is posted to run 100 ms after the rows are added rather than immediately.
        binding.recyclerView.postDelayed({
            resetListState()
        }, 100)
    }

    private fun resetListState() {
        listHelper.autoPlayVisibleItem()
    }

    fun reloadData() {
        // Resets the cursor and the no-more-data flag so that paging starts over from page 1 after
        // the refresh.
        page = 1
        lastCreateTime = null
        listHelper.stopPlayback()
        binding.refreshLayout.setNoMoreData(false)
        loadData(1)
    }

    override fun initView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Stable ids are set before the adapter is attached, and the videoView is registered
            // on the lifecycle so the player follows the fragment's lifecycle.
            swapAdapter(this@CommunityCommunityItemFragment.adapter.apply {
                setHasStableIds(true)
            }, true)
            setItemViewCacheSize(20)
            setHasFixedSize(true)
            lifecycle.addObserver(listHelper.videoView)
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun onErrorRetry(view: View) {
        // Clears the cursor but keeps page, so the retry requests the same page again with
        // position 0.
        lastCreateTime = null
        loadData(0)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before the request, and observeData reads the new value when the
        // response arrives.
        page += 1
        loadData(1)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        reloadData()
    }

    fun changeOrder(position: Int) {
        // Returns early when the fragment is detached, since requireContext would throw; position
        // 0 selects HOT and any other position New.
        if (!isAdded) return
        this.orderType = if (position == 0) OrderType.HOT else OrderType.New
        page = 1
        lastCreateTime = null

        if (position == 0) {
            MobclickAgent.onEvent(requireContext(), "sq_gc_sqxqy_zr")
        } else {
            MobclickAgent.onEvent(requireContext(), "sq_gc_sqxqy_zx")
        }
        // Playback stops before the list is replaced by the first page in the new order.
        listHelper.stopPlayback()
        loadData(1)
    }

}
