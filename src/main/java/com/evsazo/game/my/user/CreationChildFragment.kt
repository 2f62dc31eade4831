/*
 * Shows one tab of a user's published creations as a paged, pull-to-refresh list and sends each
 * row action (detail, like, collect, share, comment, edit, delete) to a server call or a screen.
 * The tab's behaviour comes from the user_id, code and type arguments set by newInstance. Page
 * requests go through communityVm, and the single userPublishLiveData observer decides whether
 * each result replaces the adapter data (page 1) or is appended. The `page` field is the state
 * shared by the refresh, load-more, retry and reload paths and by the observer. On the "all" tab,
 * empty or non-empty state is pushed to the activity-scoped MyVm.
 */
package com.evsazo.game.my.user

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.imageselector.entry.Image
import com.tencent.mmkv.MMKV
import com.evsazo.game.R
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.api.beans.my.MyCreationDetailsBean
import com.evsazo.game.api.beans.my.PopupBean
import com.evsazo.game.busibase.bean.SearchCommunityResp
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import com.evsazo.game.busibase.view.ext.putInt
import com.evsazo.game.busibase.view.ext.putLong
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.home.adapter.TopTabEnum
import com.evsazo.game.listener.view.CommonDialogListener
import com.evsazo.game.listener.view.CreationCommunityGameListener
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.fragment.MyVm
import com.evsazo.game.ui.fragment.game.GamePublishDetailActivity
import com.evsazo.game.ui.fragment.game.PublishGameReviewActivity
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoSourceType
import com.evsazo.game.ui.fragment.video.VideoDetailsCache
import com.evsazo.game.ui.post.PostVideoPreviewActivity
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.UiUtils
import app.init.BaseFragment
import binder.BaseBinder
import recycler.BinderAdapter
import app.video.VideoProxyCache
import ui.mycreation.MyCreationAdapter
import app.ui.binding.RefreshListBinding4
import app.share.CommonDialog3
import util.DensityUtils
import app.util.FormatUtils
import app.community.listener.SearchCommunityListener
import report.ReportPopup
import app.util2.ToastUtils2
import app.util2.UrlUtils

class CreationChildFragment : BaseFragment(), SearchCommunityListener<MyCreationDetailsBean>, CreationCommunityGameListener<MyCreationDetailsBean> {

    /**
     * Is null only when no arguments Bundle is set, and 0 when the Bundle lacks the key. Compared
     * with AppUtils.getCurrentUid() throughout to tell whether the viewer owns this list.
     */
    private val userId: Int? by lazy { arguments?.getInt("user_id", 0) }
    private val code: String? by lazy { arguments?.getString("code") }
    private val type: String? by lazy { arguments?.getString("type") }

    /**
     * Comes from the host activity's scope, so every tab of the same activity shares this instance
     * and its emptiness flags.
     */
    private val myVm: MyVm by lazy {
        getActivityViewModel(MyVm::class.java)
    }

    enum class Type {
        ALL, Dynamic, Article, Video
    }

    private lateinit var bind: RefreshListBinding4
    private val communityVm by viewModels<CommunityVM>()
    private val gameVm by viewModels<GameVM>()
    /**
     * Set only from the first page's response and compared against `page` to decide whether
     * load-more stays enabled.
     */
    private var totalPages: Int = 0
    /**
     * One-based index of the most recently requested page. The observer reads it to decide between
     * clearing the list and appending to it, so it must be updated before each request is issued.
     */
    private var page = 1
    private val newsVm by viewModels<NewsViewModel>()

    companion object {

        // Packs the three values into the arguments Bundle under the keys the lazy properties read
        // back, so they survive fragment recreation.
        fun newInstance(userId: Int, userCode: String?, tabCode: String): CreationChildFragment {
            return CreationChildFragment().apply {
                arguments = Bundle().apply {
                    putInt("user_id", userId)
                    putString("code", userCode)
                    putString("type", tabCode)
                }
            }
        }
    }

    /**
     * Reloads the current page when another screen has left a "post" marker in MMKV. Any non-empty
     * marker refreshes the "all" tab. The article, moment and video tabs react only to their own
     * marker: for example "postVideo" reloads the video tab but not the article tab.
     */
    private fun checkPendingPost(post: String?) {
        if (!TextUtils.isEmpty(post) && type == TopTabEnum.MY_PRODUCTION_ALL.type) {
            loadData(page, code)
        } else if ("postArticle" == post && type == TopTabEnum.MY_PRODUCTION_ARTICLE.type) {
            loadData(page, code)
        } else if ("postDynamic" == post && type == TopTabEnum.MY_PRODUCTION_MOMENT.type) {
            loadData(page, code)
        } else if ("postVideo" == post && type == TopTabEnum.MY_PRODUCTION_VIDEO.type) {
            loadData(page, code)
        }
        // The marker is always cleared after the check, so a tab that did not match still consumes
        // it and will not see it again.
        MMKV.defaultMMKV().encode("post", "")
    }

    /**
     * Requires `bind` to be inflated already, because it schedules work on the refresh layout.
     */
    override fun onVisible() {
        super.onVisible()
        val post = MMKV.defaultMMKV().getString("post", "")

        // The marker is read at once, but it is acted on and cleared only after a one-second delay
        // on the refresh layout's handler.
        bind.refreshLayout.postDelayed({
            checkPendingPost(post)
        }, 1000L)

        // Tells the activity whether the "all" tab currently has no rows. The value reflects
        // adapter contents at this moment, before any delayed reload finishes.
        if (type == TopTabEnum.MY_PRODUCTION_ALL.type) {
            myVm.loadingLiveData.value = isAllTabEmpty()
        }
    }

    /**
     * True only for the "all" tab with no rows loaded. Any other tab always yields false.
     */
    private fun isAllTabEmpty(): Boolean {
        return type == TopTabEnum.MY_PRODUCTION_ALL.type && adapter.data.isEmpty()
    }

    override fun createContentView(): View {
        return bind.root
    }

    /**
     * Inflates the binding that createContentView, initView and every later method use, so this
     * must run before any of them.
     */
    override fun initData() {
        bind = RefreshListBinding4.inflate(layoutInflater)
    }

    override fun initView() {
        bind.contentLayout.setBackgroundColor(Color.TRANSPARENT)
        bind.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Assigns the fragment's lazy `adapter` property, which builds the adapter on first
            // access.
            adapter = this@CreationChildFragment.adapter
        }
    }

    /**
     * Pull-to-refresh is enabled only when viewing another user's list. The owner's list can still
     * page through load-more.
     */
    override fun loadData() {
        observeData()
        bind.refreshLayout.setEnableRefresh(userId != AppUtils.getCurrentUid())
        bind.refreshLayout.setOnLoadMoreListener { onLoadNextPage() }
        bind.progressWidget.setOnErrorViewClickListener { onErrorRetry(it) }
        setupRefresh()
    }

    private fun onLoadNextPage() {
        page += 1
        setupRefresh()
    }

    private fun onErrorRetry(view: View) {
        page = 1
        setupRefresh()
    }

    /**
     * Re-registers both listeners and then requests whatever `page` currently holds. The first
     * call from loadData therefore asks for page 1, and the retry path resets `page` first.
     */
    private fun setupRefresh() {
        bind.refreshLayout.setOnRefreshListener { onRefreshList() }
        bind.refreshLayout.setOnLoadMoreListener { onLoadMoreList() }
        loadData(page, code)
    }

    /**
     * The pre-increment updates the field before the request, so the observer sees the new page
     * number: for example, page 2 becomes 3 and page 3 is requested.
     */
    private fun onLoadMoreList() {
        loadData(++page, code)
    }

    /**
     * Resets to the first page so the observer clears the existing rows when the response arrives.
     */
    private fun onRefreshList() {
        page = 1
        loadData(page, code)
    }

    /**
     * The review tab uses a separate endpoint that takes no code. Every other tab passes the tab
     * code, with an empty string in place of null. The `page` parameter shadows the field.
     */
    @SuppressLint("CheckResult")
    private fun loadData(page: Int, code: String?) {
        if (type == TopTabEnum.MY_PRODUCTION_REVIEW.type) {
            communityVm.loadUserPublish(userId.toString(), page)
        } else {
            communityVm.updateUserPublish(userId.toString(), code ?: "", page)
        }
    }

    /**
     * Registered once from loadData. Every response from any request path lands here and ends the
     * refresh spinner first.
     */
    private fun observeData() {
        communityVm.userPublishLiveData.observe(this) { data ->
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.setEnableLoadMore(true)
            when (data) {
                // A null value is treated as a failed request and shows the error view, whose
                // click handler retries from page 1.
                null -> bind.progressWidget.showError()
                else -> {
                    if (data.content.isNullOrEmpty()) {
                        // An empty first page means the user has nothing on this tab. Later empty
                        // pages only mark the end of the list.
                        if (page == 1) {
                            bind.progressWidget.showEmpty()
                            bind.refreshLayout.setEnableLoadMore(false)
                            if (type == TopTabEnum.MY_PRODUCTION_ALL.type) {
                                myVm.emptyStateLiveData.postValue(true)
                            }
                        } else {
                            bind.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        // Posted for every tab, even though only the "all" tab posts the true
                        // value.
                        myVm.emptyStateLiveData.postValue(false)
                        bind.progressWidget.showContent()
                        bind.refreshLayout.finishLoadMore()
                        // The total page count from the first response is kept for the following
                        // pages, even if later responses report a different count.
                        if (page == 1) {
                            totalPages = data.totalPages
                        }
                        onRefreshListAdd(data.content)
                    }
                }
            }
        }
    }

    /**
     * Runs only for non-empty content. On page 1 the old rows are cleared before anything is
     * added.
     */
    private fun onRefreshListAdd(list: List<MyCreationDetailsBean>) {
        if (page == 1) {
            adapter.data.clear()
        }

        // A zero page count adds nothing and disables load-more, even when the list holds items.
        if (totalPages > 0) {
            if (isAdded) {
                list.forEach {
                    // Reviews get view type 0 and all other content types get 1, which the adapter
                    // uses to choose the row layout. Items are added only while the fragment is
                    // attached.
                    if (it.type == ContentType.REVIEW.type) {
                        it.itemType = 0
                    } else {
                        it.itemType = 1
                    }
                }
                adapter.addData(list)
            }

            // Load-more turns off exactly on the last page: with totalPages 3, page 3 disables it
            // and pages 1 and 2 keep it on.
            if (totalPages == page) {
                bind.refreshLayout.setEnableLoadMore(false)
            } else {
                bind.refreshLayout.setEnableLoadMore(true)
            }
        } else {
            bind.refreshLayout.setEnableLoadMore(false)
        }
    }

    /**
     * Sends the inverse of the current flag: happyFlag 1 sends status 0, and any other value sends
     * 1. The response and errors are ignored, and the local flag and row are not changed here.
     */
    override fun happy(data: MyCreationDetailsBean) {
        gameVm.submitJsonForBase(JsonReqBuilder().apply {
            withParam("status", if (data.happyFlag == 1) 0 else 1)
            withParam("operateType", 3)
            withParam("reviewId", data.id.toLong())
        }.build())?.subscribe({}, {})?.let { addDisposable(it) }
    }

    /**
     * Same request shape as happy, with operateType 1 and the inverse of likeFlag as the status.
     */
    override fun like(data: MyCreationDetailsBean) {
        gameVm.submitJsonForBase(JsonReqBuilder().apply {
            withParam("status", if (data.likeFlag == 1) 0 else 1)
            withParam("operateType", 1)
            withParam("reviewId", data.id.toLong())
        }.build())?.subscribe({}, {})?.let { addDisposable(it) }
    }

    /**
     * Same request shape as happy, with operateType 2 and the inverse of unlikeFlag as the status.
     */
    override fun unLike(data: MyCreationDetailsBean) {
        gameVm.submitJsonForBase(JsonReqBuilder().apply {
            withParam("status", if (data.unlikeFlag == 1) 0 else 1)
            withParam("operateType", 2)
            withParam("reviewId", data.id.toLong())
        }.build())?.subscribe({}, {})?.let { addDisposable(it) }
    }

    override fun close(
        bean: MyCreationDetailsBean,
        position: Int,
        view: View,
        RecyclerBinder: BaseBinder<BinderSampleViewType>
    ) {
    }

    override fun follow(
        communityId: SearchCommunityResp,
        position: Int,
        realAdapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>
    ) {
    }

    override fun onClickCommunity(id: Long) {
    }

    override fun clickBadge(badge: MyCreationDetailsBean) {
    }

    /**
     * News items always open the native news screen, whoever owns the list. Every other type
     * builds a web URL that is used only by the owner's WebActivity branches.
     */
    override fun clickToDetail(bean: MyCreationDetailsBean) {
        if (bean.type == ContentType.NEWS.type) {
            startActivity(
                Intent(requireContext(), NewsDetailsActivity::class.java).putInt("showType", bean.type)
                    .putLong("aid", bean.id.toLong())
                    .putInt("state", bean.enableStatus)
            )
            return
        }
        // The query parameters are appended to the base URL that UrlUtils.buildUrl picks for the
        // content type.
        val params = mapOf(
            "id" to bean.id.toString(),
            "type" to bean.type.toString(),
            "isApp" to "1",
            "appCode" to "367"
        )
        val url = UrlUtils.appendQueryParams(
            UrlUtils.buildUrl(
                bean.type
            ), params
        )

        // The owner branch first checks audit status, then online status. Only content that is
        // published and not taken offline reaches the normal detail screens.
        if (userId == AppUtils.getCurrentUid()) { //如果是用户本身
            if (bean.auditStatus != 1) { //未发布或审核未通过
                //如果是视频则跳转视频预编辑界面
                if (bean.type == ContentType.VIDEO.type) {
                    // The preview screen is fed the first attached file's path, size and duration.
                    // A video with no files shows an error toast instead.
                    if (!bean.files.isNullOrEmpty()) {
                        startActivity(
                            Intent(
                                requireContext(),
                                PostVideoPreviewActivity::class.java
                            ).putExtra(
                                "data",
                                Image(
                                    bean.files!![0].filePath,
                                    bean.files!![0].width,
                                    bean.files!![0].height,
                                    bean.files!![0].duration
                                )
                            )
                        )
                    } else {
                        ToastUtils2.showDefaultToast("数据错误")
                    }
                } else if (bean.type == ContentType.REVIEW.type) {
                    startActivity(
                        Intent(
                            requireContext(),
                            PublishGameReviewActivity::class.java
                        ).putExtra("reviewId", bean.id)
                            .putExtra("fromType", 1)
                            .putExtra("gameName", bean.gameName)
                            .putExtra("gameId", bean.gameId)
                    )
                } else {
                    startActivity(
                        Intent(
                            requireContext(),
                            WebActivity::class.java
                        ).putExtra("url", url)
                            .putExtra("isFromSelf", true)
                    )
                }

            } else {  //已经发布状态 判断是否有下线
                // Offline content is routed the same way as unpublished content: video preview,
                // review editor with fromType 1, or the web page. Only the toast for a video
                // without files differs.
                if (bean.enableStatus == 0) { //判断是不是下线
                    if (bean.type == ContentType.VIDEO.type) {
                        if (!bean.files.isNullOrEmpty()) {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    PostVideoPreviewActivity::class.java
                                ).putExtra(
                                    "data",
                                    Image(
                                        bean.files!![0].filePath,
                                        bean.files!![0].width,
                                        bean.files!![0].height,
                                        bean.files!![0].duration
                                    )
                                )
                            )
                        } else {
                            ToastUtils2.showDefaultToast("视频已下线")
                        }
                    } else if (bean.type == ContentType.REVIEW.type) {
                        startActivity(
                            Intent(
                                requireContext(),
                                PublishGameReviewActivity::class.java
                            ).putExtra("reviewId", bean.id)
                                .putExtra("fromType", 1)
                                .putExtra("gameName", bean.gameName)
                                .putExtra("gameId", bean.gameId)
                        )
                    } else {
                        startActivity(
                            Intent(
                                requireContext(),
                                WebActivity::class.java
                            ).putExtra("url", url)
                                .putExtra("isFromSelf", true)
                        )
                    }

                } else { //正常展示
                    // The video screen gets this list's position via indexOfVideo, which also
                    // refreshes the shared video cache and starts a preload before the activity
                    // starts.
                    if (bean.type == ContentType.VIDEO.type) {
                        startActivity(Intent(context, VideoDetailsActivity::class.java).apply {
                            putExtra("userId", userId)
                            putExtra("page", page)
                            putExtra("mode", VideoSourceType.Single)
                            putExtra("videoId", bean.id)
                            putExtra("index", indexOfVideo(bean))
                        })
                    } else if (bean.type == ContentType.REVIEW.type) {
                        startActivity(
                            Intent(
                                requireContext(),
                                GamePublishDetailActivity::class.java
                            ).putExtra(
                                "reviewId",
                                bean.id
                            )
                                .putExtra("fromType", 0)
                        )
                    } else {
                        startActivity(
                            Intent(
                                requireContext(), CommunityArticleDetailActivity::class.java
                            ).putExtra("id", bean.id.toString())
                                .putExtra("type", bean.type)
                                .putExtra("isFromSelf", userId == AppUtils.getCurrentUid())
                                .putExtra(
                                    "from", if (userId == AppUtils.getCurrentUid()) {
                                        "他人创作列表"
                                    } else {
                                        "我的创作列表"
                                    }
                                )
                        )
                    }
                }
            }
        } else {
            // A non-owner always gets the normal detail screens, whatever the audit or online
            // status. Unlike the owner path, the review screen gets no fromType extra.
            if (bean.type == ContentType.VIDEO.type) {
                startActivity(Intent(context, VideoDetailsActivity::class.java).apply {
                    putExtra("videoId", bean.id)
                    putExtra("page", page)
                    putExtra("userId", userId)
                    putExtra("mode", VideoSourceType.Single)
                    putExtra("index", indexOfVideo(bean))
                })
            } else if (bean.type == ContentType.REVIEW.type) {
                startActivity(
                    Intent(
                        requireContext(),
                        GamePublishDetailActivity::class.java
                    ).putExtra(
                        "reviewId",
                        bean.id
                    )
                )
            } else {
                startActivity(
                    Intent(
                        requireContext(),
                        CommunityArticleDetailActivity::class.java
                    )
                        .putExtra("id", bean.id.toString())
                        .putExtra("type", bean.type)
                        .putExtra("isFromSelf", userId == AppUtils.getCurrentUid())
                        .putExtra(
                            "from",
                            if (userId == AppUtils.getCurrentUid()) "他人创作列表" else "我的创作列表"
                        )
                )
            }
        }
    }

    override fun clickToUser(bean: MyCreationDetailsBean) {
    }

    override fun collectUser(bean: MyCreationDetailsBean, position: Int) {
    }

    override fun commentClick(bean: MyCreationDetailsBean, position: Int) {
        // The owner cannot comment on content that is not yet approved (auditStatus other than 1).
        // Other users are never blocked by this check.
        if (userId == AppUtils.getCurrentUid() && bean.auditStatus != 1) {
            ToastUtils2.showDefaultToast("内容未发布，无法操作")
            return
        }
        startActivity(
            Intent(
                requireContext(), CommunityArticleDetailActivity::class.java
            ).putExtra("id", bean.id.toString())
                .putExtra("type", bean.type)
                .putExtra("isFromSelf", userId == AppUtils.getCurrentUid())
                .putExtra(
                    "from", if (userId == AppUtils.getCurrentUid()) {
                        "他人创作列表"
                    } else {
                        "我的创作列表"
                    }
                )
        )
    }

    /**
     * Uses the same owner guard as commentClick. The like count and flag change only after the
     * server call succeeds.
     */
    override fun zanClick(bean: MyCreationDetailsBean, position: Int) {
        if (userId == AppUtils.getCurrentUid() && bean.auditStatus != 1) {
            ToastUtils2.showDefaultToast("内容未发布，无法操作")
            return
        }
        // Only a flag of exactly 0 sends a like. Any other value sends a cancel and then sets the
        // flag back to 0, decrementing the count.
        if (bean.likeFlag == 0) { //未点赞
            newsVm.likeArticle(bean.id, bean.type)?.subscribe({
                bean.likeFlag = 1
                bean.likeNum = bean.likeNum + 1
                adapter.notifyItemChanged(position)
            }, {
                // On failure the row is redrawn anyway, so it keeps showing its unchanged flag and
                // count.
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                adapter.notifyItemChanged(position)
            })?.let { addDisposable(it) }
        } else {
            newsVm.cancelLikeArticle(bean.id, bean.type)?.subscribe({
                bean.likeFlag = 0
                bean.likeNum = bean.likeNum - 1
                adapter.notifyItemChanged(position)
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                adapter.notifyItemChanged(position)
            })?.let { addDisposable(it) }
        }
    }

    /**
     * Built on first access, with an ownership flag taken from userId at that moment and this
     * fragment as the row listener through both interfaces it implements.
     */
    private val adapter by lazy {
        MyCreationAdapter(
            userId == AppUtils.getCurrentUid(),
            this
        ).apply {
            // Only these two child views report clicks through the listener below. Other taps go
            // through the listener interface methods.
            addChildClickViewIds(R.id.ivMore, R.id.play_time)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ivMore -> {
                        onMoreClick(adapter.data[position] as MyCreationDetailsBean, position, view)
                    }

                    R.id.play_time -> {
                        // Opens the game's community screen. Both extras can be null when the item
                        // has no game id or no communities, and only the first community is
                        // passed.
                        val data = adapter.data[position] as MyCreationDetailsBean
                        // 跳转游戏论坛
                        startActivity(
                            Intent(
                                requireContext(),
                                CommunityActivity::class.java
                            ).putExtra("gameId", data.gameId?.toInt())
                                .putExtra("Community_id", data.communities?.getOrNull(0)?.id?.toString())
                        )
                    }
                }
            }
        }
    }

    /**
     * The owner gets the edit/delete menu, and everyone else gets the report popup.
     */
    private fun onMoreClick(
        bean: MyCreationDetailsBean, position: Int, view: View
    ) {
        if (AppUtils.getCurrentUid() == userId) {
            showPopupMenu(bean,position, view)
        } else {
            ReportPopup().showPopup(view,true)
        }
    }

    /**
     * Builds a small dropdown menu whose actions are told apart by PopupBean.rightIcon (0 for
     * edit, 1 for delete), not by position, so the menu still works when the edit entry is absent.
     */
    private fun showPopupMenu(bean: MyCreationDetailsBean,position: Int, view: View) {
        val popupMenu = PopupWindow()
        val popupView = layoutInflater.inflate(R.layout.popup_arrow, null)
        val recycle = popupView.findViewById<RecyclerView>(R.id.recyclerView)

        val popupAdapter = PopupAdapter()

        // Dims the screen while the menu is open. The dismiss listener below restores full alpha,
        // so every exit path, whether an item tap or a tap outside, brightens it again.
        UiUtils.setAlpha(0.3f)

        // The lambda's `view` is the tapped menu row and shadows the anchor `view` parameter. The
        // menu always dismisses after either action.
        popupAdapter.setOnItemClickListener { adapter, view, index ->
            // rightIcon 为 0 的项是编辑
            if (popupAdapter.getItem(index).rightIcon == 0) {
                startActivity(
                    Intent(
                        requireContext(),
                        PublishGameReviewActivity::class.java
                    ).putExtra("gameId", bean.gameId).putExtra("reviewId", bean.id).putExtra("gameName", bean.gameName)
                        .putExtra("score", bean.reviewScore).putExtra("fromType", 2)
                )
            } else {
                // `position` was captured when the menu opened, so deletion targets the row index
                // as it was at that moment.
                showDeleteDialog(bean,position,view)
            }
            popupMenu.dismiss()
        }

        recycle.adapter = popupAdapter

        // && binds tighter than ||, so edit appears for a review that is approved and not offline,
        // or for any review whose auditStatus is 3. Delete is always added.
        if (bean.type == ContentType.REVIEW.type
            && (bean.auditStatus == 1 && bean.enableStatus != 0
                    || bean.auditStatus == 3)
        ) { //点评发布状态 && 上线状态
            popupAdapter.addData(PopupBean("编辑", R.mipmap.icon_pencil, 0))
        }
        popupAdapter.addData(PopupBean("删除", R.mipmap.icon_pcdelete, 1))

        popupMenu.setOnDismissListener {
            UiUtils.setAlpha(1.0f)
        }

        // A fixed width of 94dp. The -55dp horizontal offset in showAsDropDown shifts the menu
        // left of the anchor's start edge.
        popupMenu.width = DensityUtils.dp(94)
        popupMenu.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupMenu.contentView = popupView
        popupMenu.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupMenu.isOutsideTouchable = true
        popupMenu.isTouchable = true
        popupMenu.isFocusable = true

        // Being focusable and touchable outside means a tap anywhere else dismisses the menu and
        // runs the alpha restore.
        popupMenu.showAsDropDown(view, DensityUtils.dp(-55), 0)
    }

    /**
     * Accepts the creation bean as a VideoDetailsBean and asks for confirmation. Nothing is sent
     * until the user confirms, and the view parameter is not read.
     */
    private fun showDeleteDialog(bean: VideoDetailsBean, position: Int, view: View) {
        CommonDialog3(requireContext(), object : CommonDialogListener {
            override fun onSure() {
                // The row is removed only after the server confirms. A failure leaves the list
                // unchanged and shows the server's error message.
                communityVm.deleteUserPublish(bean.id, bean.type)?.subscribe({
                    removeItem(position)
                }, {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                })?.let { addDisposable(it) }
            }
        }).show()
    }

    /**
     * Same guard and success-only update pattern as zanClick, applied to the collect flag and
     * count.
     */
    override fun collectClick(bean: MyCreationDetailsBean, position: Int) {
        if (userId == AppUtils.getCurrentUid() && bean.auditStatus != 1) {
            ToastUtils2.showDefaultToast("内容未发布，无法操作")
            return
        }
        if (bean.collectFlag == 0) { //未收藏
            newsVm.collectArticle(bean.id, bean.type)?.subscribe({
                bean.collectFlag = 1
                bean.collectNum = bean.collectNum + 1
                adapter.notifyItemChanged(position)
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                adapter.notifyItemChanged(position)
            })?.let { addDisposable(it) }
        } else {
            newsVm.cancelCollectArticle(bean.id, bean.type)?.subscribe({
                bean.collectFlag = 0
                bean.collectNum = bean.collectNum - 1
                adapter.notifyItemChanged(position)
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                adapter.notifyItemChanged(position)
            })?.let { addDisposable(it) }
        }
    }

    /**
     * Unapproved content of the owner cannot be shared. Reviews and other types build their share
     * data differently.
     */
    override fun shareClick(bean: MyCreationDetailsBean, position: Int) {
        if (userId == AppUtils.getCurrentUid() && bean.auditStatus != 1) {
            ToastUtils2.showDefaultToast("内容未发布，无法操作")
            return
        }

        // The review title joins the author's nickname and the game name, and the image is the
        // first community's thumbnail, which may be null.
        if (bean.type == ContentType.REVIEW.type) {
            val title = bean.nickName + "对" + bean.gameName + "的点评"
            // Review content is asserted non-null and cut to its first 40 characters. A
            // 100-character review shares characters 0 to 39, and a 30-character one is shared
            // whole.
            val desc = if (bean.content!!.length > 40) {
                bean.content!!.substring(0, 40)
            } else {
                bean.content
            }
            val url = bean.communities?.getOrNull(0)?.thumbnailPath
            val shareBean = ShareMessageBean(desc, title, url, bean.shareUrl, ContentType.REVIEW.type, bean.id.toString())
            val sharePlatform = ShareType.defaultTypes()
            BottomShareDialog(shareBean, sharePlatform).show(
                childFragmentManager,
                "BottomShareDialog"
            )
        } else {
            // Unlike the detail URL in clickToDetail, this one leaves out the isApp parameter.
            val params = mapOf(
                "id" to bean.id.toString(),
                "type" to bean.type.toString(),
                "appCode" to "367"
            )
            val url =
                UrlUtils.appendQueryParams(
                    UrlUtils.buildUrl(bean.type),
                    params
                )
            val desc = if (bean.type == ContentType.DYNAMIC.type) bean.content else bean.title
            // Moments, and videos without text, get a generated invitation sentence naming the
            // author. When likeNum is above 0 a second line with the formatted like count is
            // added. Videos with text share that text, news gets a fixed slogan, and other types
            // use contentSource.
            var des = if (bean.type == ContentType.DYNAMIC.type || (bean.type == ContentType.VIDEO.type && TextUtils.isEmpty(bean.content))) {
                if (bean.likeNum > 0) bean.nickName + "发布了一条" + ("动态".takeIf{bean.type == ContentType.DYNAMIC.type} ?: "视频") + "，邀你一起看\n${FormatUtils.formatCount(bean.likeNum)}人点赞" else
                    bean.nickName + "发布了一条" + ("动态".takeIf{bean.type == ContentType.DYNAMIC.type} ?: "视频") + "，邀你一起看"
            } else if (bean.type == ContentType.VIDEO.type) {
                bean.content
            } else if (bean.type == ContentType.NEWS.type) {
                "Example游戏最新资讯\n速来围观"
            } else {
                bean.contentSource
            }
            // Videos use the cover thumbnail. Other types use the first file's path with a fixed
            // image-processing suffix, or an empty string when there are no files.
            val icon =
                if (bean.type == ContentType.VIDEO.type) bean.cover?.thumbnailPath else if (bean.files.isNullOrEmpty()) "" else bean.files?.getOrNull(
                    0
                )?.filePath + "?imageView2/0/h/500"

            // The threshold comes from SPUtils with a default of 20. With no stored value, 25
            // replies replace the description with a "hot discussion" line naming the first
            // community, while 20 replies keep it.
            if (bean.replyNum > SPUtils.getInstance().getInt("shareCommentValue", 20)) {
                des =
                    "这篇内容在" + bean.communities?.getOrNull(0)?.name + "引发热议，速来围观 \n${
                        FormatUtils.formatCount(
                            bean.replyNum
                        )
                    }人评论"
            }

            // The argument order differs from the review branch: the third slot holds the icon and
            // the fourth the built web URL.
            val shareBean =
                ShareMessageBean(desc, des, icon, url, bean.type, bean.id.toString())

            val sharePlatform = ShareType.defaultTypes()
            BottomShareDialog(shareBean, sharePlatform).show(
                childFragmentManager,
                "BottomShareDialog"
            )
        }


    }

    /**
     * Returns the clicked video's position among the list's online videos, or -1 when it is not
     * among them, for example when its enableStatus is not 1. If several rows share the id, the
     * last match wins.
     */
    private fun indexOfVideo(clickBean: VideoDetailsBean): Int {
        var index = -1
        val videoList = this.getVideoList().apply {
            forEachIndexed { i, model ->
                if (model.id == clickBean.id) {
                    index = i
                }
                // Every video in the list gets its `file` set to its first attached file, which
                // may be null, before the list replaces the cache contents.
                model.file = model.files?.getOrNull(0)
            }
        }
        // Replaces the shared cache with the online videos of this list only, in adapter order, so
        // the video screen's index refers to this list.
        VideoDetailsCache.replaceAll(videoList)

        // Starts preloading the clicked video's first file at the computed index. An empty path is
        // passed when the video has no files.
        VideoProxyCache.instance.preload(clickBean.files?.getOrNull(0)?.filePath ?: "", index)
        return index
    }

    /**
     * Keeps only rows of video type whose enableStatus is 1, in adapter order.
     */
    private fun getVideoList(): List<VideoDetailsBean> {
        val list = adapter.data
        return list.filter {
            it.enableStatus == 1 && it.enableStatus == 1 && it.type == ContentType.VIDEO.type
        }
    }

    /**
     * Shows the empty view when the last row is deleted and refreshes the activity's empty flag
     * for the "all" tab. Load-more state is left as it was.
     */
    private fun removeItem(position: Int) {
        adapter.removeAt(position)
        if (adapter.data.isEmpty()) {
            bind.progressWidget.showEmpty()
        }
        if (type == TopTabEnum.MY_PRODUCTION_ALL.type) {
            myVm.loadingLiveData.value = isAllTabEmpty()
        }
    }

    /**
     * Callable from outside. It does nothing until the fragment is attached, and otherwise
     * requests page 1, so the observer replaces the rows.
     */
    fun reloadIfAdded() {
        if (this.isAdded) {
            page = 1
            loadData(page, code)
        }
    }

    /**
     * Binds only the title and the left icon. rightIcon is never displayed and serves as the
     * action code read by showPopupMenu.
     */
    private class PopupAdapter : BaseQuickAdapter<PopupBean, BaseViewHolder>(R.layout.item_popup) {
        override fun convert(holder: BaseViewHolder, item: PopupBean) {
            holder.setText(R.id.tv_title, item.title)
            holder.setImageResource(R.id.iv_icon, item.leftIcon)
        }
    }
}
