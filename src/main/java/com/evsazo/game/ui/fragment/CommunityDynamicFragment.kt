/*
 * Shows a community feed as one RecyclerView whose shared BinderAdapter holds three sections: HEAD
 * (followed communities), Title (top items) and ITEM (posts loaded page by page). loadData wires
 * the listeners and LiveData observers, then starts the first post request and the two header
 * requests. Each post page arrives through dynamicLiveData and goes through addContentItems, which
 * picks a binder per post and schedules a video autoplay check. The binders call back through
 * DynamicListener for likes, collects, shares and detail navigation, and those handlers change the
 * bean in place. binding is lateinit and is assigned only in initData, so initData has to run
 * before any member that touches binding or the lazy listHelper.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.init.BaseEventFragment
import app.community.binder.CommunityCollectSectionBinder
import app.community.binder.CommunityDynamicBinder
import app.community.binder.CommunityMultiPicItemBinder
import app.community.binder.CommunityOnePicBinder
import com.blankj.utilcode.util.SPUtils
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.api.beans.community.CommunityDynamicBean
import com.evsazo.game.api.beans.community.CommunityHomeCollectBean
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.home.adapter.TopTabEnum
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoScrollListener
import com.evsazo.game.ui.post.PublishActivity
import com.evsazo.game.ui.post.topic.TopicViewModel
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.AppRepository
import com.evsazo.game.utils.AppUtils
import app.ui.binding.CoordinatorListBinding2
import app.util.FormatUtils
import app.hometopic.TitleBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import utils.ListUtils
import app.community.listener.DynamicListener
import report.ReportPopup
import recycler.BinderAdapter
import app.util2.ToastUtils2
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util2.UrlUtils
import app.util2.UserManager

class CommunityDynamicFragment : BaseEventFragment(), DynamicListener {

    private lateinit var binding: CoordinatorListBinding2
    private val communityViewModel: CommunityVM by viewModels()
    /**
     * One adapter is shared by the HEAD, Title and ITEM sections, and each section is cleared and
     * refilled on its own without touching the others.
     */
    private val adapter: BinderAdapter<BinderSampleSection, BinderSampleViewType> = BinderAdapter()
    private val newsViewModel: NewsViewModel by viewModels()
    private val topicViewModel: TopicViewModel by viewModels()
    /**
     * The page number starts at 1, and 1 means a fresh list: addContentItems clears ITEM, and the
     * observer sets totalPages and chooses between the empty view and the content view.
     */
    private var currentPage = 1
    /**
     * The lazy initializer reads binding.recyclerView on first access, so the first call to
     * onVisible, onInvisible or initView must come after initData has assigned binding, or the
     * lateinit access throws.
     */
    private val listHelper by lazy { VideoScrollListener(binding.recyclerView) }
    private var totalPages = 0
    /**
     * Created in loadData; a login state change clears its record of exposed items.
     */
    private var exposureTracker: UgcExposureTracker? = null
    /**
     * Holds the createTime of the last post in the most recent non-empty page and is sent as the
     * cursor for load more, while refresh and retry send null instead.
     */
    private var lastCreateTime: String? = null

    override fun onInvisible() {
        super.onInvisible()
        // Releases the player while the fragment is not visible, and onVisible below resumes it.
        listHelper.release()
    }

    override fun onVisible() {
        super.onVisible()
        listHelper.resumePlayback()
    }

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * At the top, this starts the refresh animation, whose listener calls onRefresh. Anywhere
     * else, it only scrolls to the top and stops playback, so a second call is what reloads.
     */
    override fun refreshPage() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // The check uses findFirstVisibleItemPosition, which returns RecyclerView.NO_POSITION (-1)
        // for an empty list, so an empty list takes the scroll branch rather than refreshing.
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // 判断recyclerview是否滑动到顶部
        if (firstVisiblePosition == 0) {
            binding.refreshLayout.autoRefresh()
        } else {
            // 将 RecyclerView 滑动到顶部
            binding.recyclerView.scrollToPosition(0)
            listHelper.stopPlayback()
        }
    }

    private fun runExposureCheck() {
        // Only starts autoplay for the visible video item; exposure tracking is not called from
        // here.
        listHelper.autoPlayVisibleItem()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Playback stops before reloading so that no video keeps playing while the page 1 response
        // clears the ITEM section. The request passes 1 as its second argument, while the first
        // load in loadData passes 0.
        listHelper.stopPlayback()
        currentPage = 1
        loadHeaderData()
        communityViewModel.loadDynamic(
            currentPage,
            1,
            null
        )
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is incremented before the request, and the cursor is the createTime of
        // the last post received.
        currentPage++
        communityViewModel.loadDynamic(
            currentPage,
            1,
            lastCreateTime
        )
    }

    /**
     * Sends the two header requests in parallel on the io scheduler, delivers their results on the
     * main thread, and waits for both through zip before updating the HEAD and Title sections.
     */
    private fun loadHeaderData() {
        // 请求失败时返回 code 为 -1 的空结果，不影响另一个请求
        val topCall = AppRepository.getInstance().communityApi.getQuizItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).onErrorReturn {
                val bean = NewBaseBean<List<HomeFindTopBean.QcBean>>()
                bean.code = -1
                bean
            }
        val collectCall = AppRepository.getInstance().communityApi.getFollowedCommunities()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).onErrorReturn {
                val bean = NewBaseBean<List<CommunityHomeCollectBean>>()
                bean.code = -1
                bean
            }
        // zip emits a single pair once each source has produced its result, and onErrorReturn
        // ensures both sources do produce one.
        val disposable = Observable.zip(
            topCall,
            collectCall
        ) { qcBean, collectBean ->
            Pair(qcBean, collectBean)
        }
            .subscribe({ pair ->
                val topBean = pair.first
                val communityBean = pair.second
                // HEAD is replaced only when the followed list is non-empty, so an empty or failed
                // response keeps the current HEAD. The homeCollectLiveData observer also writes
                // this section.
                if (communityBean.isSuccess && !communityBean.data.isNullOrEmpty()) {
                    adapter.clearSection(BinderSampleSection.HEAD)
                    val mutableIcons = mutableListOf<CommunityHomeCollectBean>()
                    mutableIcons.addAll(communityBean.data)
                    // A placeholder entry with -1 ids and a fixed label is inserted at index 0, so
                    // three followed communities produce four entries.
                    val firstIcon = CommunityHomeCollectBean(-1, "", -1, "全部社区", -1, "")
                    mutableIcons.add(0, firstIcon)
                    adapter.addBinder(
                        BinderSampleSection.HEAD,
                        CommunityCollectSectionBinder(
                            mutableIcons
                        )
                    )
                }
                if (topBean.isSuccess && !topBean.data.isNullOrEmpty()) {
                    // return@subscribe leaves only this callback. The HEAD section above has already been
                    // updated, and with fewer than 4 top items the old Title section stays as it
                    // was.
                    if (topBean.data.size < 4) return@subscribe
                    // With the check above, the Title section is rebuilt only when there are 4 or
                    // more top items. For example, 4 items replace it and 3 items leave it as it
                    // was.
                    adapter.clearSection(BinderSampleSection.Title)
                    adapter.addBinder(
                        BinderSampleSection.Title,
                        TitleBinder(requireContext(), topBean.data!!.toMutableList())
                    )
                }
            }, {

            })
        // Registered with addDisposable, like the other subscriptions in this fragment.
        disposable?.let {
            addDisposable(it)
        }
    }

    private fun addContentItems(contentItems: List<CommunityDynamicBean.Content>) {
        // On page 1 the old posts are cleared before appending; later pages only append.
        if (currentPage == 1) {
            adapter.clearSection(BinderSampleSection.ITEM)
        }
        // 开始添加
        for (contentItem in contentItems) {
            if (contentItem.files != null) {
                // Binder choice by file count: 0 or 1 file (or a null list) uses
                // CommunityOnePicBinder, exactly 2 uses CommunityDynamicBinder, and 3 or more uses
                // CommunityMultiPicItemBinder. For example, 5 files gives the multi-picture
                // binder.
                when (contentItem.files!!.size) {
                    0 -> {
                        adapter.addBinder(
                            BinderSampleSection.ITEM,
                            CommunityOnePicBinder(contentItem, this)
                        )
                    }

                    1 -> {
                        adapter.addBinder(
                            BinderSampleSection.ITEM,
                            CommunityOnePicBinder(contentItem, this)
                        )
                    }

                    2 -> {
                        adapter.addBinder(
                            BinderSampleSection.ITEM,
                            CommunityDynamicBinder(contentItem, this)
                        )
                    }

                    else -> {
                        adapter.addBinder(
                            BinderSampleSection.ITEM,
                            CommunityMultiPicItemBinder(contentItem, this)
                        )
                    }
                }
            } else {
                adapter.addBinder(
                    BinderSampleSection.ITEM,
                    CommunityOnePicBinder(contentItem, this)
                )
            }
        }
        // The autoplay check runs 100 ms later on a posted callback instead of running immediately
        // after the adapter calls.
        binding.refreshLayout.postDelayed({ runExposureCheck() }, 100)
    }

    override fun onDynamicShare(bean: CommunityDynamicBean.Content, position: Int) {
        //分享
        val map = mapOf(
            "id" to bean.id.toString(), "type" to bean.type.toString(), "appCode" to "367"
        )
        // The share link is built from the post type and carries id, type and the fixed appCode as
        // query parameters.
        val url = UrlUtils.appendQueryParams(UrlUtils.buildUrl(bean.type), map)
        // Posts of type 0 use their text as the title; every other type uses the title field.
        val title = if (bean.type == 0) bean.content else bean.title
        val content = when {
            // 动态，或没有文字内容的视频
            (bean.type == 0 || (bean.type == 3 && TextUtils.isEmpty(bean.content))) -> {
                // The like count line is added only when likeNum is above 0. With 0 likes, the
                // text is a single line.
                if (bean.likeNum > 0) {
                    "${bean.nickName}发布了一条${if (bean.type == 0) "动态" else "视频"}，邀你一起看\n${
                        FormatUtils.formatCount(
                            bean.likeNum
                        )
                    }人点赞"
                } else {
                    "${bean.nickName}发布了一条${if (bean.type == 0) "动态" else "视频"}，邀你一起看"
                }
            }
            // 有文字内容的视频
            bean.type == 3 -> bean.content
            // 其他类型
            else -> bean.contentSource
        }

        // 获取图片URL
        val imgUrl = if (bean.type == 3) {
            // Videos use the cover thumbnail. Other types use the first file's thumbnail, or an
            // empty string when there are no files.
            bean.cover?.thumbnailPath
        } else {
            if (bean.files.isNullOrEmpty()) {
                ""
            } else {
                bean.files?.let { ListUtils.safeGet(it, 0) }?.thumbnailPath
            }
        }

        // 生成分享内容
        val shareContent = when {
            // 评论数超过配置的阈值（默认20）时，使用热点评论格式
            bean.replyNum > SPUtils.getInstance().getInt("shareCommentValue", 20) -> {
                "这篇内容在${bean.name}引发热议，速来围观 \n${
                    FormatUtils.formatCount(
                        bean.replyNum
                    )
                }人评论"
            }
            // 默认使用基础内容格式
            else -> content
        }

        // 创建分享消息对象并显示分享对话框
        val message = ShareMessageBean(title, shareContent, imgUrl, url, bean.type, bean.id.toString())
        val shareTypes = ShareType.getCopyLinkShareTypes()
        // The dialog is attached to childFragmentManager with the copy-link share types.
        BottomShareDialog(message, shareTypes).show(childFragmentManager, "BottomShareDialog")
    }

    override fun onDynamicCollect(bean: CommunityDynamicBean.Content, position: Int) {
        // A collectFlag of 0 calls collectArticle and then sets the flag to 1. Code 40101 is
        // handled like success, so local state still flips. Other failures leave the bean
        // untouched and rebind the row from it.
        if (bean.collectFlag == 0) {
            val call =
                newsViewModel.collectArticle(bean.id, bean.type)
            // When the view model returns no call, nothing happens and the bean is left as it is.
            call?.let {
                val disposable = it.subscribe({
                    if (!it.isSuccess && it.code != 40101) {
                        ToastUtils2.showDefaultToast(it.msg)
                        adapter.notifyItemChanged(position)
                    } else {
                        // On success only the bean changes; no notifyItemChanged is issued in this
                        // branch.
                        bean.collectFlag = 1
                        bean.collectNum += 1
                    }
                }, {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                    adapter.notifyItemChanged(position)
                })
                disposable?.let {
                    addDisposable(it)
                }
            }
        } else {
            val call = newsViewModel.cancelCollectArticle(bean.id, bean.type)
            call?.let {
                it.subscribe({
                    if (!it.isSuccess && it.code != 40101) {
                        ToastUtils2.showDefaultToast(it.msg)
                        adapter.notifyItemChanged(position)
                    } else {
                        bean.collectFlag = 0
                        // The cancel path mirrors collecting: it clears the flag and reduces
                        // collectNum by 1 under the same rule for code 40101.
                        bean.collectNum -= 1
                    }
                }, {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                    adapter.notifyItemChanged(position)
                })?.let { it1 -> addDisposable(it1) }
            }
        }
    }

    override fun onDynamicMore(bean: CommunityDynamicBean.Content, position: Int, view: View) {
        // The bean and position are not used; the popup is anchored only to the tapped view.
        ReportPopup().showPopup(view, true)
    }

    override fun onDynamicZan(bean: CommunityDynamicBean.Content, position: Int) {
        // Uses the same pattern as onDynamicCollect, applied to likeFlag and likeNum.
        if (bean.likeFlag == 0) {
            val call = newsViewModel.likeArticle(bean.id, bean.type)
            call?.let {
                val disposable = it.subscribe({
                    if (!it.isSuccess && it.code != 40101) {
                        ToastUtils2.showDefaultToast(it.msg)
                        adapter.notifyItemChanged(position)
                    } else {
                        bean.likeFlag = 1
                        bean.likeNum += 1
                        // Only a successful like, and not a cancel, sends the like event with the
                        // view model's likeType.
                        communityViewModel.sendLikeEvent(communityViewModel.likeType)
                    }
                }, {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                    adapter.notifyItemChanged(position)
                })
                disposable?.let {
                    addDisposable(it)
                }
            }
        } else {
            val call = newsViewModel.cancelLikeArticle(bean.id, bean.type)
            call?.let {
                val disposable = it.subscribe({
                    if (!it.isSuccess && it.code != 40101) {
                        ToastUtils2.showDefaultToast(it.msg)
                        adapter.notifyItemChanged(position)
                    } else {
                        bean.likeFlag = 0
                        bean.likeNum -= 1
                    }
                }, {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                    adapter.notifyItemChanged(position)
                })
                disposable?.let {
                    addDisposable(it)
                }
            }
        }
    }

    override fun onDynamicLike(bean: CommunityDynamicBean.Content, position: Int) {
        // Type 3 opens the video screen; every other type opens the article detail with its id as
        // a string, its type, and a fixed "from" tag.
        if (bean.type == 3) {
            //跳转短视频
            startActivity(
                Intent(context, VideoDetailsActivity::class.java)
                    .putExtra("videoId", bean.id)
            )
        } else {
            startActivity(
                Intent(requireContext(), CommunityArticleDetailActivity::class.java)
                    .putExtra("id", bean.id.toString()).putExtra("type", bean.type)
                    .putExtra("from", "社区主页")
            )
        }
    }

    override fun onDynamicDetail(bean: CommunityDynamicBean.Content) {
        // 追踪点击事件
        BiTrackReporter.trackWithExtra(
            BITrackItem.UGC_CARD,
            BITrackPage.SQ_DT,
            BITrackEvent.CLICK,
            "{\"ugcType\":${bean.type},\"ugcId\":${bean.id}}"
        )

        if (bean.type == 3) {
            //跳转短视频
            startActivity(
                Intent(context, VideoDetailsActivity::class.java)
                    .putExtra("videoId", bean.id)
            )
        } else {
            // Same routing as onDynamicLike, except the "from" tag is "社区动态列表".
            startActivity(
                Intent(requireContext(), CommunityArticleDetailActivity::class.java)
                    .putExtra("id", bean.id.toString()).putExtra("type", bean.type)
                    .putExtra("from", "社区动态列表")
            )
        }
    }

    /**
     * Reloads the same way as onRefresh, but without stopping playback or going through the
     * refresh animation.
     */
    private fun onRetryClick(view: View) {
        currentPage = 1
        loadHeaderData()
        communityViewModel.loadDynamic(currentPage, 1, null)
    }

    /**
     * When the fragment is shown, super receives false only if the parent is not a
     * CommunityFragment or its current tab is COMMUNITY_MOMENT; any other tab passes true, so the
     * base class still treats the fragment as hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            super.onHiddenChanged(true)
        } else {
            if (parentFragment is CommunityFragment) {
                if ((parentFragment as CommunityFragment).getCurrentTabKey() == TopTabEnum.COMMUNITY_MOMENT.type) {
                    super.onHiddenChanged(false)
                } else {
                    super.onHiddenChanged(true)
                }
            } else {
                super.onHiddenChanged(false)
            }
        }
    }

    override fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this@CommunityDynamicFragment.adapter.apply {
                // Stable ids are set before the adapter is attached, because RecyclerView rejects
                // changing this setting once the adapter has registered observers.
                setHasStableIds(true)
                swapAdapter(this, true)
            }
            setItemViewCacheSize(20)
            setHasFixedSize(true)
        }
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // This first access creates listHelper and ties its video view to the fragment lifecycle.
        lifecycle.addObserver(listHelper.videoView)
    }

    override fun initData() {
        // Inflates the layout without a parent; createContentView later returns its root.
        binding = CoordinatorListBinding2.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.imageView.setOnClickListener { view ->
            onPublishClick(view)
        }
        // The tracker is given the same RecyclerView and the BITrackPage.SQ_DT page used in
        // onDynamicDetail.
        exposureTracker = UgcExposureTracker(binding.recyclerView, BITrackPage.SQ_DT)
        observeViewModels()
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        binding.progressWidget.setOnErrorViewClickListener { view ->
            onRetryClick(view)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        // The first load uses the current page (1 unless already changed), 0 as the second
        // argument and a null cursor.
        communityViewModel.loadDynamic(currentPage, 0, null)
        loadHeaderData()
    }

    private fun observeViewModels() {
        // This observer always clears HEAD, even when topics is null or empty, and it also ends
        // both the refresh and the load-more animations.
        communityViewModel.homeCollectLiveData.observe(this) { topics ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            adapter.clearSection(BinderSampleSection.HEAD)
            if (!topics.isNullOrEmpty()) {
                adapter.addBinder(
                    BinderSampleSection.HEAD,
                    CommunityCollectSectionBinder(topics)
                )
            }
        }
        communityViewModel.dynamicLiveData.observe(this) { bean ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A null bean counts as a failure. The error view appears only on page 1 with an empty
            // ITEM section; otherwise the current list stays.
            if (bean != null) {
                if (currentPage == 1) {
                    totalPages = bean.totalPages
                    if (bean.content.isNullOrEmpty()) {
                        binding.progressWidget.showEmpty()
                    } else {
                        binding.progressWidget.showContent()
                    }
                }
                val content = bean.content
                // An empty page on any page number marks the list as having no more data,
                // including page 1 after showEmpty.
                if (content.isNullOrEmpty()) {
                    // 没有更多数据
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    addContentItems(content)
                    // The cursor moves forward only when a page has posts, so an empty page keeps
                    // the previous value.
                    lastCreateTime = content.lastOrNull()?.createTime
                }
            } else {
                if (currentPage == 1 && adapter.countOf(BinderSampleSection.ITEM) <= 0) {
                    binding.progressWidget.showError()
                }
            }
        }
        // A login state change clears the exposure record and starts a refresh, which reaches
        // onRefresh through the refresh listener.
        UserManager.getInstance().observeLoginState(this) {
            exposureTracker?.clearExposed()
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * 发帖按钮点击事件
     */
    private fun onPublishClick(view: View) {
        val context = view.context
        // When the user is not logged in, this opens the login screen and returns without opening
        // the publish screen.
        if (!AppUtils.isLoggedIn(context)) {
            AppUtils.startLoginActivity(requireActivity())
            return
        }
        // 跳转发布帖子
        startActivity(Intent(requireContext(), PublishActivity::class.java))
    }
}
