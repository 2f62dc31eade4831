/*
 * Shows keyword search results as a refreshable, paged list with two sections: a HEAD section of
 * matching communities and an ITEM section of matching posts. loadPage first asks SearchFragmentVm
 * for the community list. When that list comes back empty, fails, or reaches its last page,
 * requestSearch sets useFallbackLoad, and later loads fetch post details instead. The page field,
 * isEmptyList and useFallbackLoad are shared between the load methods and the two LiveData
 * observers, so page must be set before loadPage runs. The fragment is also the row listener:
 * like, collect and follow change the row's bean in place after the server answers, then notify
 * the adapter.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.init.BaseFragment
import app.feed.CommunityItemBinder
import app.feed.CommunityPostBinder
import app.ui.binding.RecyclerRefreshBinding
import app.community.listener.SearchCommunityListener
import app.util.FormatUtils
import app.util.ScreenUtils
import app.util2.UrlUtils
import com.blankj.utilcode.util.SPUtils
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.busibase.bean.SearchCommunityBean
import com.evsazo.game.busibase.bean.SearchCommunityListResp
import com.evsazo.game.busibase.bean.SearchCommunityResp
import com.evsazo.game.busibase.view.decoration.SimpleItemDecoration
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.adapter.SearchCommunityListBinder
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoSourceType
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.AppUtils
import report.ReportPopup
import io.reactivex.rxjava3.functions.Consumer
import recycler.BinderAdapter
import binder.BaseBinder
import resource.Resource
import app.util2.ToastUtils2

class SearchCommunityFragment : BaseFragment(), SearchCommunityListener<SearchCommunityListResp.Content> {

    companion object {

        /**
         * 创建实例并写入参数：type、keyWord、from
         */
        fun newInstance(type: Int, keyWord: String, from: Int): SearchCommunityFragment {
            // The keys written here must match the ones the lazy fields read back; keyWord is
            // required, because loadPage and requestSearch dereference it with !!.
            val fragment = SearchCommunityFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("keyWord", keyWord)
            args.putInt("from", from)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both view models are scoped to this fragment, so they survive configuration changes but not
     * the fragment's removal.
     */
    private val searchVmLazy by viewModels<SearchFragmentVm>()
    private val communityVmLazy by viewModels<CommunityVM>()
    /**
     * Assigned in initData; createContentView and initView read it, so initData must run before
     * either.
     */
    private lateinit var bind: RecyclerRefreshBinding
    private val keyWordLazy by lazy { arguments?.getString("keyWord") }
    /**
     * Bundle.getInt returns 0 for a missing key, so typeLazy and fromLazy are null only when the
     * fragment has no arguments at all.
     */
    private val typeLazy by lazy { arguments?.getInt("type") }
    private val fromLazy by lazy { arguments?.getInt("from") }
    /**
     * One-based page index. Page 1 marks a fresh load, and the observers clear sections only then.
     */
    private var page = 1
    private var pageSize = 20

    //社区的功能
    private val communityVmLazy2 by viewModels<CommunityVM>()
    private val newsVmLazy by viewModels<NewsViewModel>()
    /**
     * The adapter holds the HEAD, ITEM and FOOT sections. The follow consumers look up the HEAD
     * binder at index 0 through this field.
     */
    private val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    // 为 true 时 loadPage() 改走 requestSearch()
    private var useFallbackLoad = false
    /**
     * True when the community search for the current load was empty or failed; the details
     * observer uses it to decide whether an empty post result should show the empty view.
     */
    private var isEmptyList = false

    override fun initData() {
        bind = RecyclerRefreshBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View = bind.root

    override fun initView() {
        bind.recyclerView.apply {
            // Stable ids are enabled before the adapter is attached, because RecyclerView does not
            // allow changing them once observers are registered.
            this@SearchCommunityFragment.adapter.setHasStableIds(true)
            // Passing true removes and recycles any views already in the list before the new
            // adapter is used.
            swapAdapter(this@SearchCommunityFragment.adapter, true)
            layoutManager = LinearLayoutManager(requireContext())
            setItemViewCacheSize(20)
            setHasFixedSize(true)
            // 关闭 item 变更动画
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Together with the flags above, this means that notifyItemChanged from like and
            // collect redraws the row without a cross-fade.
            itemAnimator?.setChangeDuration(0L)

        }
        // The first load starts here, before loadData registers the observers; LiveData delivers
        // its latest value to an observer registered later, so the result is not lost.
        loadPage()

        // The list gets 10 dp side margins by changing its existing MarginLayoutParams in place.
        val dp10 = ScreenUtils.dp(10)
        (bind.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.leftMargin = dp10
            rightMargin = dp10
        }

        bind.progressWidget.apply {
            setEmptyText("没找到哦，换个词试试吧~", com.netease.yunxin.kit.chatkit.ui.R.id.switcher_tv_text)
            setEmptyImage(
                2131690081,
                com.netease.yunxin.kit.chatkit.ui.R.id.switcher_iv_image
            )
        }
    }

    override fun loadData() {
        // A refresh resets to page 1, and the Success branches then clear the old rows. It reloads
        // through whichever mode useFallbackLoad currently selects.
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            loadPage()
        }
        bind.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before loading, so page always holds the index of the request
            // in flight.
            page++
            loadPage()
        }
        bind.progressWidget.setOnErrorViewClickListener {
            page = 1
            loadPage()
        }

        bind.progressWidget.setOnErrorViewClickListener {
            page = 1
            loadPage()
        }

        // Observers are registered after the refresh listeners so that every result can finish the
        // refresh and load-more indicators.
        observeViewModels()

        val simpleItemDecoration = SimpleItemDecoration(requireContext())
        simpleItemDecoration.setDividerColor(com.huawei.hms.scankit.R.color.transparent) //间隔的颜色
        simpleItemDecoration.setDividerSize(10f) //间隔的大小

        bind.recyclerView.addItemDecoration(simpleItemDecoration)
    }

    private fun loadPage() {
        // Once post search has taken over, every later page, including refreshes, goes to the
        // details endpoint until a community result resets the flag.
        if (useFallbackLoad) {
            requestSearch()
        } else {
            // The community search asks for five times the page size, which is 100 rows with the
            // default pageSize of 20, while post search uses pageSize itself.
            searchVmLazy.searchCommunityList(keyWordLazy!!, page, pageSize * 5)
        }
    }

    private fun observeViewModels() {
        // The observer uses the activity as its lifecycle owner, so it stays attached as long as
        // the host activity lives.
        searchVmLazy.communityListData.observe(requireActivity()) {
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            when (it) {
                is Resource.Success -> {
                    // On a first page both flags are reset and the post and footer sections are
                    // cleared, so a fresh result starts with no leftover rows.
                    if (page == 1) {
                        isEmptyList = false
                        useFallbackLoad = false
                        adapter.clearSection(BinderSampleSection.ITEM)
                        adapter.clearSection(BinderSampleSection.FOOT)
                    }
                    // Null or empty content switches to post search for the same page. isEmptyList
                    // lets the details observer show the empty view if posts are empty too.
                    if (it.data?.content.isNullOrEmpty()) {
                        isEmptyList = true
                        requestSearch()
                    } else {
                        isEmptyList = false
                        bindSearchResult(it.data!!)
                    }
                }
                is Resource.ErrorState -> {
                    // A failed community search is treated like an empty one: posts are searched
                    // instead, and no error view is shown here.
                    isEmptyList = true
                    requestSearch()
                }
                else -> {}
            }
        }
        // Handles post-search results, which fill the ITEM section below the communities.
        searchVmLazy.communityDetailsData.observe(requireActivity()) {
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            when (it) {
                is Resource.Success -> {
                    // With posts present the content view is shown. An empty post result shows the
                    // empty view only on page 1 and only when communities were empty too, so found
                    // communities or earlier pages stay visible.
                    if (it.data?.content?.isNotEmpty() == true) {
                        bind.progressWidget.showContent()
                        bindContentList(it.data!!)
                    } else {
                        if (isEmptyList) {
                            if (page == 1) {
                                bind.progressWidget.showEmpty()
                            }
                        }
                    }
                }
                is Resource.ErrorState -> {
                    // The server message is always shown as a toast; the error view is shown only
                    // if it is not already visible.
                    it.error.errorMsg.toast()
                    if (!bind.progressWidget.isErrorShowing()) {
                        bind.progressWidget.showError()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Setting the flag here means that load-more and refresh after this point also go to post
     * search, starting from the current page value.
     */
    private fun requestSearch() {
        useFallbackLoad = true
        searchVmLazy.searchCommunityDetails(keyWordLazy!!, page, pageSize)
    }

    /**
     * 徽章点击
     */
    override fun clickBadge(badge: SearchCommunityListResp.Content) {
    }

    /**
     * 跳转到详情
     */
    override fun clickToDetail(bean: SearchCommunityListResp.Content) {
        // 跳转到详情页面
        if (bean.type == 3) {
            // Type 3 rows open the video screen with the id as a Long; every other type opens the
            // article screen with the id as a String and the type.
            startActivity(
                Intent(context, VideoDetailsActivity::class.java)
                    .putExtra("videoId", bean.id.toLong())
                    .putExtra("mode", VideoSourceType.Single)
            )
        } else {
            startActivity(
                Intent(requireContext(), CommunityArticleDetailActivity::class.java)
                    .putExtra("id", bean.id.toString())
                    .putExtra("type", bean.type)
                    .putExtra("from", "搜索列表")
            )
        }
    }

    /**
     * 跳转到用户
     */
    override fun clickToUser(bean: SearchCommunityListResp.Content) {
        // 跳转到用户主页面
        if (bean.author?.userId == 0){
            // An author id of 0 gets a toast instead of opening a user page.
            ToastUtils2.showDefaultToast("TA很神秘 空间暂未开放")
        } else {
            val intent = Intent(requireContext(), UserCenterActivity::class.java)
            intent.putExtra("user_id", bean.author?.userId)
            startActivity(intent)
        }
    }

    /**
     * 社区关闭按钮
     */
    override fun close(
        bean: SearchCommunityListResp.Content,
        position: Int,
        view: View,
        RecyclerBinder: BaseBinder<BinderSampleViewType>
    ) {
        // Shows the report popup anchored on the tapped view.
        ReportPopup().showPopup(view, true)
    }

    /**
     * 点击动态收藏按钮
     */
    override fun collectClick(bean: SearchCommunityListResp.Content, position: Int) {
        // 收藏
        if (bean.collectFlag == 0) {
            // A collectFlag of 0 means not yet collected, so the tap collects; otherwise it
            // removes the collection. The safe calls skip the subscription when the view model
            // returns null.
            newsVmLazy.collectArticle(bean.id.toLong(), bean.type)
                ?.subscribe({
                    updateCollectState(bean, position, it, true)
                }, CollectAddErrorConsumer)
                ?.let { addDisposable(it) }
        } else {
            newsVmLazy.cancelCollectArticle(bean.id.toLong(), bean.type)
                ?.subscribe({
                    updateCollectState(bean, position, it, false)
                }, CollectRemoveErrorConsumer)
                ?.let { addDisposable(it) }
        }
    }

    // 动态评论跳转到详情页面
    override fun commentClick(bean: SearchCommunityListResp.Content, position: Int) {
        // 跳转到详情页
        if (bean.type == 3) {
            // Uses the same routing as clickToDetail, so a comment tap opens the same detail
            // screen as a row tap.
            startActivity(
                Intent(context, VideoDetailsActivity::class.java)
                    .putExtra("videoId", bean.id.toLong())
                    .putExtra("mode", VideoSourceType.Single)
            )
        } else {
            startActivity(
                Intent(requireContext(), CommunityArticleDetailActivity::class.java)
                    .putExtra("id", bean.id.toString())
                    .putExtra("type", bean.type)
                    .putExtra("from", "搜索列表")
            )
        }
    }

    /**
     * 关注
     * @param community the followee community
     * @param position the index of the community in the list
     * @param realAdapter the inner adapter[BinderAdapter]
     */
    override fun follow(
        community: SearchCommunityResp,
        position: Int,
        realAdapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>
    ) {
        // A follow value of 0 means not following. Each consumer gets the community and its row
        // position so it can update that one row on success.
        if (community.follow == 0) {
            communityVmLazy.followCommunity(community.id.toString())
                .subscribe(FollowAddConsumer(community, this, position), FollowAddErrorConsumer)
                .let { addDisposable(it) }
        } else {
            communityVmLazy.unfollowCommunity(community.id.toString())
                .subscribe(FollowRemoveConsumer(community, this, position), FollowRemoveErrorConsumer)
                .let { addDisposable(it) }
        }
    }

    override fun onClickCommunity(id: Long) {
        // Opens the community screen, passing the creation-time from argument under the "position"
        // key.
        val intent = Intent(requireContext(), CommunityActivity::class.java)
        intent.putExtra("Community_id", id.toString())
        intent.putExtra("position", fromLazy)
        startActivity(intent)
    }

    /**
     * 刷新数据
     */
    private fun bindSearchResult(bean: SearchCommunityBean) {
        // Only a first page drops earlier community binders; later pages add another binder after
        // them.
        if (page == 1) {
            adapter.clearSection(BinderSampleSection.HEAD)
        }

        bind.progressWidget.showContent()

        val totalPages = bean.totalPages
        // Safe only because the caller checks that content is non-empty before calling.
        val content = bean.content!!

        // A single SearchCommunityListBinder holds the page's communities in its own inner
        // adapter, which the follow consumers notify.
        adapter.setBinder(
            BinderSampleSection.HEAD,
            SearchCommunityListBinder(content, this)
        )

        // On the last community page, for example totalPages 3 with page 3, loading switches to
        // post search. A totalPages of 0 never switches this way.
        if (totalPages > 0 && totalPages == page) {
            useFallbackLoad = true
            requestSearch()
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
        } else {
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
        }
    }

    private fun bindContentList(resp: SearchCommunityListResp) {
        // On a first page, old post rows are cleared before the new ones are added; later pages
        // append.
        if (page == 1) {
            adapter.clearSection(BinderSampleSection.ITEM)
        }
        // Each post picks its row layout by attachment count: 0 or 1 files, or none at all, uses
        // CommunityItemBinder; 2 or more uses CommunityPostBinder.
        for (binder in resp.content) {
            val files = binder.files
            val size = files?.size ?: 0
            when {
                size <= 1 ->
                    adapter.setBinder(
                        BinderSampleSection.ITEM,
                        CommunityItemBinder(binder, this)
                    )
                else ->
                    adapter.setBinder(
                        BinderSampleSection.ITEM,
                        CommunityPostBinder(binder, this)
                    )
            }
        }
    }

    /**
     * 点击动态点赞按钮
     */
    override fun zanClick(bean: SearchCommunityListResp.Content, position: Int) {
        // 点赞
        if (bean.likeFlag == 0) {
            // 点赞
            newsVmLazy.likeArticle(bean.id.toLong(), bean.type)
                ?.subscribe({
                    // updateLikeState changes the counters only when the server reports success;
                    // the error consumer handles transport failures.
                    updateLikeState(bean, position, it, true)
                }, ZanAddErrorConsumer)
                ?.let { addDisposable(it) }

        } else {
            // 取消点赞
            newsVmLazy.cancelLikeArticle(bean.id.toLong(), bean.type)
                ?.subscribe({
                    updateLikeState(bean, position, it, false)
                }, ZanRemoveErrorConsumer)
                ?.let { addDisposable(it) }
        }
    }

    /**
     * Applied only when the server reports success; it sets follow to 1 and redraws just that row
     * in the HEAD binder's inner adapter. The cast expects HEAD index 0 to be a
     * SearchCommunityListBinder.
     */
    private class FollowAddConsumer(
        private val community: SearchCommunityResp,
        private val fragment: SearchCommunityFragment,
        private val position: Int
    ) : Consumer<BaseBean> {
        override fun accept(it: BaseBean) {
            if (it.isSuccess) {
                community.follow = 1
                // 通知单条更新
                fragment.adapter.getBinder(
                    BinderSampleSection.HEAD,
                    0
                ).let { (it as SearchCommunityListBinder).adapter.notifyItemChanged(position) }
            } else ToastUtils2.showDefaultToast(it.msg)
        }
    }

    /**
     * The mirror of FollowAddConsumer: on success it sets follow back to 0 and redraws the same
     * inner row; otherwise it shows the server message.
     */
    private class FollowRemoveConsumer(
        private val community: SearchCommunityResp,
        private val fragment: SearchCommunityFragment,
        private val position: Int
    ) : Consumer<BaseBean> {
        override fun accept(it: BaseBean) {
            if (it.isSuccess) {
                community.follow = 0
                // 通知单条更新
                fragment.adapter.getBinder(
                    BinderSampleSection.HEAD,
                    0
                ).let { (it as SearchCommunityListBinder).adapter.notifyItemChanged(position) }
            } else ToastUtils2.showDefaultToast(it.msg)
        }
    }

    /**
     * Stateless objects, so one shared instance serves every subscription; each turns the
     * throwable into a readable toast through AppUtils.formatError.
     */
    private object CollectAddErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.formatError(it))
        }
    }

    private object CollectRemoveErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.formatError(it))
        }
    }


    private object FollowAddErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.formatError(it))
        }
    }

    private object FollowRemoveErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.formatError(it))
        }
    }


    /**
     * On success it flips the flag and moves the count by one, e.g. collectNum 5 becomes 6 on
     * collect and 4 on removal. On failure only the server message is shown. In both cases the row
     * at position in the outer adapter is redrawn.
     */
    private fun updateCollectState(
        content: SearchCommunityListResp.Content,
        position: Int,
        bean: BaseBean,
        isCollect: Boolean
    ) {
        if (bean.isSuccess) {
            if (isCollect) {
                content.collectFlag = 1
                content.collectNum++
            } else {
                content.collectFlag = 0
                content.collectNum--
            }
        } else {
            ToastUtils2.showDefaultToast(bean.msg)
        }
        adapter.notifyItemChanged(position)
    }

    /**
     * Same pattern as updateCollectState for likes: likeNum goes up or down by one only on
     * success, and the row is redrawn in both cases.
     */
    private fun updateLikeState(
        content: SearchCommunityListResp.Content,
        position: Int,
        bean: BaseBean,
        isLike: Boolean
    ) {
        if (bean.isSuccess) {
            if (isLike) {
                content.likeFlag = 1
                content.likeNum++
            } else {
                content.likeFlag = 0
                content.likeNum--
            }
        } else {
            ToastUtils2.showDefaultToast(bean.msg)
        }
        adapter.notifyItemChanged(position)
    }

    /**
     * 社区点赞
     */
    private object ZanAddErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.formatError(it))
        }
    }

    /**
     * Handles failed unlike requests the same way ZanAddErrorConsumer handles failed likes.
     */
    private object ZanRemoveErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.formatError(it))
        }
    }

    /**
     * Builds a share message for the post and opens the bottom share dialog with copy-link share
     * types.
     */
    override fun shareClick(bean: SearchCommunityListResp.Content, position: Int) {

        // These query parameters are appended to the type-specific base URL built by
        // UrlUtils.buildUrl.
        val map = mapOf(
            "id" to bean.id.toString(),
            "type" to bean.type.toString(),
            "appCode" to "367",
        )

        val h5Url = UrlUtils.appendQueryParams(UrlUtils.buildUrl(bean.type), map)
        // Type 0 posts have no separate title, so their body text is used as the title.
        val title = if (bean.type == 0) bean.content else bean.title
        // Type 0 posts, and type 3 posts with empty text, get a generated invitation naming the
        // author, with the formatted like count added when likeNum is above 0. Other type 3 posts
        // use their text, type 6 uses fixed news text, and all other types use contentSource.
        val descContent = if (bean.type == 0 || (bean.type == 3 && TextUtils.isEmpty(bean.content))) {
            if (bean.likeNum > 0) "${bean.author?.nickName}发布了一条${if (bean.type != 0) "视频" else "动态"}，邀你一起看\n${
                FormatUtils.formatCount(
                    bean.likeNum
                )
            }人点赞"
            else
                "${bean.author?.nickName}发布了一条${if (bean.type != 0) "视频" else "动态"}，邀你一起看"
        } else if (bean.type == 3) bean.content
        else if (bean.type == 6) {
            "PixelPlay游戏最新资讯\n速来围观"
        } else bean.contentSource

        // The share image is the first attachment with an image-resize query appended, or an empty
        // string when there are no files.
        var imageUrl = ""
        if (!bean.files.isNullOrEmpty()) {
            imageUrl =
                "${bean.files?.getOrNull(0)?.filePath}?imageView2/0/h/500"
        }

        // The comment-count threshold comes from SharedPreferences and defaults to 20.
        val commentSize = SPUtils.getInstance().getInt("shareCommentValue", 20)

        var content = descContent
        // Heavily discussed posts override the description. For example, with the default
        // threshold of 20, a post with 25 replies gets a text naming its first community and the
        // formatted reply count.
        if (bean.replyNum > commentSize){
            content = "这篇内容在${bean.communities?.getOrNull(0)?.name}引发热议，速来围观\n${FormatUtils.formatCount(bean.replyNum)}人评论"
        }

        var shareMessageData: ShareMessageBean? = null
        // When the chosen title is null, no message is built and the dialog receives null.
        if (title != null) {
            // 设置share
            shareMessageData = ShareMessageBean(
                title,
                content,
                imageUrl,
                h5Url, bean.type,
                bean.id.toString()
            )
        }
        val shareTs = ShareType.getCopyLinkShareTypes()

        BottomShareDialog(shareMessageData, shareTs).show(
            childFragmentManager,
            "BottomShareDialog"
        )

    }
}
