/*
 * Shows videos in a paged two-column staggered grid with pull-to-refresh and load-more, and lets
 * the user open an author's profile or toggle a like. initData inflates the binding and starts an
 * automatic refresh. loadData registers the refresh and load-more listeners, starts observing the
 * list LiveData and requests the current page. The page counter is shared by the listeners and the
 * observer: refresh and error retry reset it to 1, load-more raises it, and a failed load-more
 * lowers it again. Whether a result replaces or extends the list depends on whether the refresh
 * layout is refreshing when the result arrives.
 */
package com.evsazo.game.ui.fragment.video

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.init.BaseEventFragment
import app.ui.binding.ProgressRefreshBinding
import app.util2.DisplayUtils
import app.util2.StatusBarUtils
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.UiUtils
import util.DensityUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import resource.Resource
import app.util2.ToastUtils2

class SearchVideoFragment : BaseEventFragment() {

    /**
     * Supplies the homeVideoList LiveData watched in observeVideoList and getHomeVideoList(page),
     * which loads into it.
     */
    private val videoViewModel by viewModels<VideoDetailsViewModel>()
    private lateinit var binding: ProgressRefreshBinding

    private val newsViewModel by viewModels<NewsViewModel>()

    private val communityViewModel by viewModels<CommunityVM>()

    /**
     * Created on first access; the child click listener fires only for the two view ids registered
     * here.
     */
    private val adapter: VideoListAdapter by lazy {
        VideoListAdapter().apply {
            addChildClickViewIds(R.id.tv_user_name, R.id.top_svgaimage)
            setOnItemChildClickListener { adapter, view, position ->
                val video = adapter.data[position] as VideoDetailsBean
                when (view.id) {
                    R.id.tv_user_name -> {
                        val intent =
                            Intent(requireActivity(), UserCenterActivity::class.java)
                        // The extra is null when the video has no author.
                        intent.putExtra("user_id", video.author?.userId)
                        startActivity(intent)
                    }

                    R.id.top_svgaimage -> {
                        val context = requireContext();
                        // Users who are not logged in are sent to LoginActivity, and no request is
                        // made.
                        if (AppUtils.isLoggedIn(context)) {
                            // A likeFlag of 1 sends cancelLikeArticle and then clears the flag and
                            // lowers likeNum. Any other value sends likeArticle and then sets
                            // the flag and raises likeNum. Local state changes only after the
                            // server reports success.
                            if (video.likeFlag == 1) {
                                // If the view model returns null, nothing is subscribed, and the
                                // like state stays unchanged.
                                newsViewModel.cancelLikeArticle(video.id, ContentType.VIDEO.type)?.subscribe(
                                    {
                                        if (it.isSuccess()) {
                                            // Matches by id across the whole list rather than by
                                            // the clicked position, so every row with this id is
                                            // updated and redrawn.
                                            data.forEachIndexed { index, videoDetailsBean ->
                                                if (video.id == videoDetailsBean.id) {
                                                    videoDetailsBean.likeFlag = 0
                                                    videoDetailsBean.likeNum = videoDetailsBean.likeNum - 1
                                                    notifyItemRangeChanged(index, 1)
                                                }
                                            }
                                        } else {
                                            it.msg.toast()
                                        }
                                    },
                                    {
                                        ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                                    }
                                )?.let { addDisposable(it) }
                            }else{
                                newsViewModel.likeArticle(video.id, ContentType.VIDEO.type)?.subscribe(
                                    {
                                        if (it.isSuccess()) {
                                            // Only a successful like sends the community like
                                            // event; a cancelled like does not.
                                            communityViewModel.sendLikeEvent(
                                                communityViewModel.likeType
                                            )
                                            data.forEachIndexed { index, videoDetailsBean ->
                                                if (video.id == videoDetailsBean.id) {
                                                    videoDetailsBean.likeNum = videoDetailsBean.likeNum + 1
                                                    videoDetailsBean.likeFlag = 1
                                                    notifyItemRangeChanged(index, 1)
                                                }
                                            }
                                        } else {
                                            it.msg.toast()
                                        }
                                    },
                                    {
                                        ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                                    }
                                )?.let { addDisposable(it) }
                            }
                        } else {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        }

                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * Page number, starting at 1, for the next request.
     */
    private var page = 1

    /**
     * Reads the lateinit binding, so initData must have inflated it first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun createContentView(): View {
        return binding.root
    }

    /**
     * autoRefresh ends in onRefresh, which resets page to 1 and reloads from the top.
     */
    override fun refreshPage() {
        binding.recyclerView.scrollToPosition(0)
        binding.refreshLayout.autoRefresh()
    }

    private fun observeVideoList() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        videoViewModel.homeVideoList.observe(this) {
            when (it) {
                is Resource.Success -> {
                    val videoList = it.data
                    if (!videoList.isNullOrEmpty()) {
                        binding.progressWidget.showContent()
                        // A refresh replaces the list and a load-more appends to it. For example,
                        // 20 items from a page-1 refresh replace everything, then page 2 adds its
                        // items after them.
                        if (binding.refreshLayout.isRefreshing()) {
                            adapter.setList(videoList)
                        } else {
                            adapter.addData(videoList)
                        }
                    } else {
                        // An empty page during load-more stops further load-more. On page 1 the
                        // empty view is shown instead.
                        if (binding.refreshLayout.isLoading()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        if (page == 1) binding.progressWidget.showEmpty()
                    }
                }

                is Resource.ErrorState -> {
                    // Undoes the earlier increment. If loading page 3 fails, page drops back to 2,
                    // so the next load-more asks for page 3 again.
                    if (binding.refreshLayout.isLoading() && page > 1) page--
                    if (!binding.progressWidget.isShowingContent()) {
                        // The error view appears only when the list is not already visible, so a
                        // failed load-more keeps the loaded items on screen.
                        binding.progressWidget.showError()
                    }
                    ToastUtils2.showDefaultToast(it.error.errorMsg)
                }

                else -> {}
            }
            // Both finish calls run after every result, so neither spinner stays visible.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun loadVideoList() {
        videoViewModel.getHomeVideoList(page)
    }

    /**
     * Sets the top margin of the refresh layout to the parent's header height plus 45dp plus the
     * status bar. For example, a 300px header, 135px for 45dp at density 3 and a 72px status bar
     * give 507px. Without the header, 110dp plus the status bar is used.
     */
    private fun adjustRefreshHeight() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val parentView = parentFragment?.view
        val headerView = parentView?.findViewById<View>(R.id.ll_header)
        if (headerView != null) {
            val tablayoutHeight =
                headerView.measuredHeight.toFloat() + DisplayUtils.dpToPx(
                    binding.refreshLayout.context,
                    45f
                )
            UiUtils.setTopMargin(binding.refreshLayout, (tablayoutHeight + statusBarHeight).toInt())
        } else {
            // Handle the case where the header view is not found
            UiUtils.setTopMargin(
                binding.refreshLayout,
                (DisplayUtils.dpToPx(
                    binding.refreshLayout.context,
                    110f
                ) + statusBarHeight).toInt()
            )
        }
    }

    override fun initView() {
        // Posted so that it runs after layout, when the header's measuredHeight is set.
        binding.refreshLayout.post { adjustRefreshHeight() }

        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = manager
        // With gap handling turned off, the span reassignment in onScrollStateChanged rebalances
        // the columns.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        (binding.recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Change animations are off, so a like update redraws the cell in place without a
        // cross-fade.
        binding.recyclerView.itemAnimator?.setChangeDuration(0)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            // Runs on every scroll state change and makes the staggered manager recompute which
            // column each item sits in.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (binding.recyclerView.layoutManager is StaggeredGridLayoutManager) {
                    val layoutManager = binding.recyclerView.layoutManager
                    (layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
                }
            }
        })
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
    }

    override fun initData() {
        // This is where the binding used by createContentView and every other method is inflated.
        binding = ProgressRefreshBinding.inflate(layoutInflater)
        // Leads to onRefresh on the listener that loadData registers.
        binding.refreshLayout.autoRefresh()
    }

    override fun loadData() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request; an error rolls it back in the observer.
                page++
                loadVideoList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadVideoList()
            }
        })
        // The retry reloads page 1. Because the layout is not refreshing here, the observer adds
        // the result with addData instead of setList.
        binding.progressWidget.setOnErrorViewClickListener {
            page = 1
            loadVideoList()
        }

        // The observer is attached before the first request so that its result is not missed.
        observeVideoList()
        loadVideoList()
    }

    /**
     * Adds 4dp on every side of each item, so neighbouring items end up 8dp apart.
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = DensityUtils.dp(4)
            outRect.right = DensityUtils.dp(4)
            outRect.top = DensityUtils.dp(4)
            outRect.bottom = DensityUtils.dp(4)
        }
    }

}
