/*
 * Shows short videos in a vertical ViewPager2 and plays them with a single VideoPlayer that moves
 * into whichever page is selected. initView picks the data source from the "mode" argument: one
 * video, a server list, or a list already held in VideoDetailsCache. Results come back through the
 * LiveData observers set up in initData and fill the adapter. Selecting a page runs
 * bindCurrentItem, which moves the player into that page, prepares the proxied URL, wires the
 * page's controller callbacks to the view models and fetches fresh counts. currentIndex,
 * currentPage, pendingBeansList and commentCache are shared by these paths. currentIndex must
 * point at the bound page before anything reads controllerViewOrNull.
 */
package com.evsazo.game.ui.fragment.video

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.init.BaseFragment
import app.video.VideoProxyCache
import com.blankj.utilcode.util.SPUtils
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evsazo.game.R
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.busibase.pop.http.body.resp.Community
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.FansAndFollowVm
import com.evsazo.game.ui.activity.SearchActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.AppUtils
import app.util.FormatUtils
import app.util.ScreenUtils
import app.emoji2.EmojiUtils
import app.ui.binding.ViewPagerScreenBinding
import model.FollowState2
import org.greenrobot.eventbus.Subscribe
import resource.Resource
import app.util2.ToastUtils2
import util.DensityUtils
import utils.ListUtils
import app.util2.UrlUtils
import java.io.Serializable

/**
 * Declared open, so other fragments can extend it.
 */
open class VideoDetailsFragment : BaseFragment() {

    companion object {
        /**
         * Packs the launch arguments under the keys that the lazy properties below read back. mode
         * is stored as a Serializable and later compared with ==, so it must be a VideoSourceType
         * entry. userId and index are only read for the album source.
         */
        fun newInstance(
            videoId: Long,
            sourceType: VideoSourceType,
            userId: Int,
            page: Int,
            index: Int
        ): VideoDetailsFragment {
            return VideoDetailsFragment().apply {
                arguments = Bundle().apply {
                    putLong("videoId", videoId)
                    putInt("userId", userId)
                    putInt("page", page)
                    putInt("index", index)
                    putSerializable("mode", sourceType)
                }
            }
        }
    }

    /**
     * Kept in a field so the bottom-sheet callback, which is posted to run later, can reach the
     * dialog that was just shown. It is replaced every time the comment panel opens.
     */
    private var commentDialog: VideoCommentDialogFragment? = null

    /**
     * Assigned in createContentView through initBinding. Any access before that throws.
     */
    lateinit var viewBinding: ViewPagerScreenBinding
    /**
     * Created once in initPlayer and then moved between pages instead of being recreated per page.
     */
    lateinit var videoView: VideoPlayer
    /**
     * Bottom margin in pixels (43dp) under the video surface in portrait. onConfigurationChanged
     * sets it to 0 in landscape and restores it from this field.
     */
    private var controllerMargin = 0
    /**
     * Used as the refresh layout's top margin in portrait and to shift coordinates in the
     * progress-bar touch test.
     */
    private var statusBarHeight = 0

    val adapter: VideoDetailsAdapter by lazy {
        VideoDetailsAdapter()
    }

    /**
     * Fires on user swipes and is also called directly from initView and after a refresh, so the
     * same binding runs either way. Example: with 10 items, landing on position 6 (10 - 4)
     * increments currentPage and requests the next page. Lists of 4 or fewer items never trigger
     * paging here.
     */
    val pageChangeCallback: ViewPager2.OnPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Saved comment-dialog values survive only while the user stays on the same video.
            if (position != currentIndex) {
                commentCache.clear()
            }
            currentIndex

            // Runs before the paging check, so the page is bound even when this swipe also starts
            // a load.
            bindCurrentItem(position)
            // 滑到倒数第 4 个时加载下一页
            if (adapter.data.size > 4 && position == adapter.data.size - 4) {
                // The album source pages through communityVM.updateUserPublish with type "3". The
                // others call getVideoList with a null id.
                if (this@VideoDetailsFragment.mode == VideoSourceType.Album) {
                    currentPage = currentPage + 1
                    communityVM.updateUserPublish(userId.toString(), "3", currentPage)
                } else {
                    currentPage = currentPage + 1
                    videoDetailsViewModel.getVideoList(null, currentPage)
                }
            }
        }
    }

    private val videoDetailsViewModel: VideoDetailsViewModel by viewModels()
    private val newsViewModel: NewsViewModel by viewModels()
    val communityVM: CommunityVM by viewModels()
    val fansAndFollowVm: FansAndFollowVm by viewModels()

    /**
     * Created lazily on first use in initData. It is obtained through getActivityViewModel instead
     * of viewModels().
     */
    private val shareViewModel: VideoDetailsShareVideModel by lazy {
        getActivityViewModel(VideoDetailsShareVideModel::class.java)
    }

    /**
     * null only when there are no arguments. A missing key yields 0, and callers also substitute
     * 0L for null.
     */
    private val videoId: Long? by lazy {
        arguments?.getLong("videoId", 0L)
    }

    /**
     * Album requests pass userId.toString(), so a null here becomes the text "null".
     */
    val userId: Int? by lazy {
        arguments?.getInt("userId", 0)
    }

    private val page: Int? by lazy {
        arguments?.getInt("page", 0)
    }

    /**
     * When this matches none of the VideoSourceType branches in initView, nothing is loaded at
     * start.
     */
    private val mode: Serializable? by lazy {
        arguments?.getSerializable("mode")
    }

    /**
     * Stays null until currentPage is first assigned. From then on the getter returns it. Example:
     * launched with page = 3, currentPage reads 3; after one load-more it reads 4.
     */
    private var pageOverride: Int? = null
    /**
     * Falls back to 1 when there are no arguments or no "page" was given (a missing key yields 0).
     */
    var currentPage: Int
        get() = pageOverride ?: page?.takeIf { it > 0 } ?: 1
        set(value) { pageOverride = value }
    /**
     * -1 means no page is bound. bindCurrentItem skips a position equal to this, so resetting it
     * to -1 forces the next selection to bind again.
     */
    var currentIndex = -1
    /**
     * Fixed at 0. It is subtracted from the panel height used for the comment-panel scale.
     */
    private val commentPanelOffset: Float by lazy {
        0f
    }
    /**
     * Filled when list pages arrive and handed to VideoProxyCache.preload on the next first
     * rendered frame. This defers preloading until the current video is drawing.
     */
    private var pendingBeansList = ArrayList<VideoDetailsBean>()
    /**
     * Keyed by video id. Holds the map the comment dialog hands back on dismiss, which is passed
     * to the dialog again the next time it opens for that video.
     */
    private var commentCache: MutableMap<Long, Map<String, String>> = mutableMapOf()
    private val DEFAULT_COUNT = 3

    /**
     * Must run before anything touches viewBinding. createContentView calls it first.
     */
    fun initBinding() {
        viewBinding = ViewPagerScreenBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View {
        initBinding()
        return viewBinding.root
    }

    /**
     * The adapter is set and the player created before any data is requested. The page-change
     * callback is registered before the album branch selects a page.
     */
    override fun initView() {
        setupAdapter()
        initPlayer()
        initViewPager()
        initListener()

        // Refresh and load-more are disabled for the single video. getVideo's result arrives
        // through the videoData observer, which appends it to the adapter.
        if (mode == VideoSourceType.Single) {
            // 单个视频
            viewBinding.refreshLayout.setEnableLoadMore(false)
            viewBinding.refreshLayout.setEnableRefresh(false)
            videoDetailsViewModel.getVideo(videoId ?: 0L)
        } else if (mode == VideoSourceType.List) {
            // 列表视频
            videoDetailsViewModel.getVideoList(videoId ?: 0L, 1)
        } else if (mode == VideoSourceType.Album) {
            // 个人的视频列表
            val videos = VideoDetailsCache.items
            // The album list is read from VideoDetailsCache, which onDestroyView clears. If it is
            // empty, no page is shown.
            if (videos.isNotEmpty()) {
                adapter.setNewInstance(videos as MutableList<VideoDetailsBean>)
                // Defaults to 0 when no index was passed.
                val index = arguments?.getInt("index") ?: 0
                // Jumps without animation, so pages between 0 and the index are not swept through.
                viewBinding.viewPager.setCurrentItem(index, false)
                Log.d("devlog", "个人列表:$userId 第${index}个视频")

                // 手动触发当前页的选中回调，非首项时延迟 100ms
                viewBinding.viewPager.postDelayed({
                    // bindCurrentItem returns early if findViewAtPosition has no view yet. Posting
                    // the call, with 100ms extra for a non-first page, gives the pager time to lay
                    // the page out first.
                    pageChangeCallback.onPageSelected(index)
                },
                    if (index != 0) 100L else 0L)
            }

        }
    }

    fun registerEventBus(): Boolean {
        return true
    }

    /**
     * The top-right menu shares with report types. The share callback from the controller uses the
     * default types.
     */
    fun initListener() {
        setRefreshListeners()
        viewBinding.ivBack.setOnClickListener { onBackClick(this, it) }
        viewBinding.ivMenu.setOnClickListener { onShareClick(this, it) }
        viewBinding.ivForward.setOnClickListener { onSearchClick(this, it) }
    }

    override fun loadData() {
    }

    private fun setupAdapter() {
        viewBinding.viewPager.adapter = adapter
    }

    /**
     * The VideoPlayer is registered as a lifecycle observer, so it follows this fragment's
     * lifecycle.
     */
    private fun initPlayer() {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        videoView = VideoPlayer(requireActivity())
        videoView.layoutParams = params

        // The same 43dp value appears again as the title height in the size and comment-panel
        // calculations.
        controllerMargin = DensityUtils.dp2px(43)

        // The layout params are changed in place before the player is attached anywhere.
        val marginParams = videoView.playVideoView.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.bottomMargin = controllerMargin

        statusBarHeight = getStatusBarHeight()
        lifecycle.addObserver(videoView)

        val lp = viewBinding.refreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = statusBarHeight

        // When player is null, no playback listener is registered.
        videoView.player?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // ExoPlayer reports STATE_READY again after buffering and seeks, so
                // onPlaybackStarted can run more than once per video.
                if (playbackState == Player.STATE_READY) {
                    videoView.onPlaybackStarted()
                }

            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Log.d("devlog", "onPlayerError")
            }

            override fun onPlayerErrorChanged(error: PlaybackException?) {
                super.onPlayerErrorChanged(error)
                Log.d("devlog", "onPlayerErrorChanged")
            }

            // videoView.tag holds the current page's cover ImageView, set in preparePlayer.
            override fun onRenderedFirstFrame() {
                // 首帧渲染后隐藏封面
                if ((videoView.tag as View).visibility == View.VISIBLE) {
                    (videoView.tag as View).visibility = View.GONE
                }

                // 有待预加载的视频时交给缓存预加载
                if (pendingBeansList.isNotEmpty()) {
                    // Each queued batch is preloaded once and then dropped from the queue.
                    VideoProxyCache.instance.preload(pendingBeansList)
                    pendingBeansList.clear()
                }
            }

            // Posted so the surface view has been measured. y is half the empty space around the
            // surface plus 43dp. Example: container 1600px, surface 900px, density 3 gives 350 +
            // 129 = 479.
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)

                videoView.post {
                    val rect = Rect()

                    videoView.playVideoView.videoSurfaceView!!.getGlobalVisibleRect(rect)

                    var y =
                        (videoView.playVideoView.height - videoView.playVideoView.videoSurfaceView!!.height) / 2 + DensityUtils.dp2px(
                            43
                        )

                    controllerViewOrNull?.onVideoSizeChanged(videoSize, y)
                }


            }
        })

        // When the player is attached to a new page, this restores a translationY stored in its
        // tag.
        videoView.addOnAttachStateChangeListener(TagRestoreAttachListener())

    }

    /**
     * Runs on every bind with that page's controller view. Each callback either calls a view model
     * or opens another screen.
     */
    private fun setupControllerListener(controllerView: VideoDetailsControllerView) {
        controllerView.setListener(object : VideoActionListener {

            // Follows the given user. On success it updates the controller and the followFlag of
            // every adapter item by that author.
            override fun onPositionChanged(userId: Int) {
                fansAndFollowVm.follow(userId) {
                    controllerView.onFollowChanged(Pair(userId, true))
                    updateFollowState(Pair(userId, true))
                }
            }

            // Opens the comment dialog with this video's cached values and saves them again on
            // dismiss. It then computes how the video moves as the sheet slides. Example:
            // container 1600, surface 900, title 129: initOffset = 350 + 129 = 479, top = 1600 +
            // 129 = 1729, scale = 1729 / 900 ≈ 1.92.
            override fun updateCount(videoId: Long, commentCount: Int) {
                var landscape = controllerViewOrNull?.getLandscape() ?: false

                commentDialog = VideoCommentDialogFragment(videoId, commentCount)
                commentDialog!!.setCommentParams(commentCache[videoId])
                commentDialog!!.setOnDismissListener { commentCache[videoId] = it }
                commentDialog!!.show(childFragmentManager, "")


                videoView.playVideoView.videoSurfaceView!!.width
                var videoSurfaceHeight = videoView.playVideoView.videoSurfaceView!!.height
                val videoContainerH = videoView.playVideoView.height

                var initOffset = (videoContainerH - videoSurfaceHeight) / 2

                ScreenUtils.toPx(26)
                // 这里要加上标题的高度
                val titleHeight = DensityUtils.dp2px(43)
                // The title height is added only when the surface fits inside the container. A
                // negative offset (surface taller than container) is left as is.
                if (initOffset >= 0) {
                    initOffset += titleHeight
                }

                val top = (if (initOffset > 0) videoView.playVideoView.height else videoSurfaceHeight) +
                        titleHeight - commentPanelOffset

                // 评论面板完全展开时视频的缩放值
                var objectScaley = top / videoSurfaceHeight
                var objectScalex = objectScaley


                // DialogFragment.show commits asynchronously, so the dialog's behavior may not
                // exist yet. The post defers the lookup, and a null behavior is skipped.
                videoView.post {
                    commentDialog!!.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // landscape is read again at the start of each drag, so a rotation
                            // after the panel opened is honoured.
                            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                landscape = controllerViewOrNull?.getLandscape() ?: false
                            }
                        }

                        // slideOffset goes negative between collapsed and hidden, and that range
                        // is clamped to 0. Example: fraction 0.5 with scale 1.92 gives scale 1.46
                        // and translationY -239.5.
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            if (landscape) return
                            val fraction = if (slideOffset >= 0) slideOffset else 0f
                            val playVideoView = videoView.playVideoView
                            // Pivots at the top edge of the video surface inside the container.
                            playVideoView.pivotY = (playVideoView.height - videoSurfaceHeight) / 2f
                            playVideoView.scaleX = 1 + (objectScalex - 1) * fraction
                            playVideoView.scaleY = 1 + (objectScaley - 1) * fraction
                            playVideoView.translationY = -initOffset * fraction
                        }

                    })
                }

            }

            override fun onLikeStateChanged(videoId: Long, isLike: Boolean) {
                if (isLike) {
                    // On success, the page takes the new state (so a second tap undoes it) and
                    // details are fetched again so the counts shown match the server. Failures are
                    // ignored.
                    newsViewModel.likeArticle(videoId, ContentType.VIDEO.type)?.subscribe({
                        controllerViewOrNull?.onLikeChanged(videoId, 1, true)
                        videoDetailsViewModel.getVideoDetails(videoId)
                    }, {
                    })?.let { addDisposable(it) }
                } else {
                    // The mirror case sends state 0 and refetches details in the same way.
                    // Failures are ignored.
                    newsViewModel.cancelLikeArticle(videoId, ContentType.VIDEO.type)?.subscribe({
                        controllerViewOrNull?.onLikeChanged(videoId, 0, true)
                        videoDetailsViewModel.getVideoDetails(videoId)
                    }, {
                    })?.let { addDisposable(it) }
                }
            }

            // Despite its name, this collects or uncollects the video. On success it updates the
            // controller and refetches details. Failures are ignored.
            override fun setFollowState(videoId: Long, isCollect: Boolean) {
                if (isCollect) {
                    newsViewModel.collectArticle(videoId, ContentType.VIDEO.type)?.subscribe({
                        controllerViewOrNull?.onCollectChanged(videoId, 1, true)
                        videoDetailsViewModel.getVideoDetails(videoId)
                    }, {

                    })?.let { addDisposable(it) }
                } else {
                    newsViewModel.cancelCollectArticle(videoId, ContentType.VIDEO.type)?.subscribe({
                        controllerViewOrNull?.onCollectChanged(videoId, 0, true)
                        videoDetailsViewModel.getVideoDetails(videoId)
                    }, {

                    })?.let { addDisposable(it) }
                }
            }

            override fun onShareClick(bean: VideoDetailsBean) {
                shareVideo(bean, ShareType.defaultTypes())
            }

            // Opens the community screen with its id as text and position 1.
            override fun onCommunityClick(item: Community) {
                var intent = Intent(requireContext(), CommunityActivity::class.java).apply {
                    putExtra("Community_id", item.id.toString())
                    putExtra("position", 1)
                }
                startActivity(intent)
            }

            // Opens the user centre of the given user.
            override fun onPageSelected(userId: Int) {
                startActivity(
                    Intent(
                        requireActivity(),
                        UserCenterActivity::class.java
                    ).putExtra("user_id", userId))
            }

            override fun onItemClick(videoDetailsBean: VideoDetailsBean) {
                var introductionDialogFragment = VideoIntroductionDialogFragment(videoDetailsBean)
                introductionDialogFragment.show(
                    childFragmentManager,
                    "VideoIntroductionDialogFragment"
                )
            }

        })


    }

    /**
     * Changes data only. It sets followFlag on every item whose createBy, as an Int, matches. The
     * page currently showing is updated separately through the controller view by the callers.
     */
    fun updateFollowState(followState: Pair<Int, Boolean>) {
        adapter.data.forEach {
            val createBy = it.createBy
            if (createBy != null && followState.first == createBy.toInt()) {
                it.followFlag = if (followState.second) 1 else 0
            }
        }
    }

    private fun bindCurrentItem(position: Int) {
        // Ad pages hide the share button and set its width to 0 so it takes no space, then stop
        // playback. currentIndex is reset so the next video page binds again.
        if (adapter.data[position].isAd) {
            // 是广告
            viewBinding.ivMenu.invisible()
            viewBinding.ivMenu.layoutParams.width = 0
            videoView.stopPlayback()
            currentIndex = -1
            return
        }
        // Restores the 40dp width that ad pages set to 0. This runs before the same-position
        // check, so it also runs when the current page is selected again.
        viewBinding.ivMenu.layoutParams.width = DensityUtils.dp2px(40)
        viewBinding.ivMenu.visible()

        // Re-selecting the bound page keeps playback as it is.
        if (position == currentIndex) return

        // The page view may not exist yet. Callers post their call to give it time to appear.
        val itemView = adapter.findViewAtPosition(position) ?: return
        val rootView = itemView.findViewById<ViewGroup>(R.id.player_container)
        val likeView: VideoDetailsLikeView = rootView.findViewById(R.id.likeview)
        val controllerView: VideoDetailsControllerView = rootView.findViewById(R.id.adapter_video_element_gsy_controller)
        val ivCover = rootView.findViewById<ImageView>(R.id.adapter_video_element_img_cover)

        likeView.setOnPlayPauseListener(object : VideoDetailsLikeView.PlayPauseListener {
            override fun onFullscreenTap() {
                videoView.toggleControls()
            }

            override fun onPlayPauseTap() {
                if (videoView.isPlaying()) {
                    videoView.pausePlayback()
                    videoView.setIvPlay(false)
                } else {
                    videoView.resumePlayback()
                    videoView.setIvPlay(true)
                }
            }
        })
        likeView.attachOverlay(object : VideoDetailsLikeView.TouchInterceptor {
            override fun onLikeGesture() {
                controllerViewOrNull?.autoLike()
            }

            // A touch counts as being on the progress bar when y falls within its vertical extent
            // shifted up by the status bar. Example: rect 2000..2060 with a status bar of 80
            // accepts y 1920..1980.
            override fun isInInterceptZone(y: Int): Boolean {
                // 判断是否点在进度区域内
                val rect = Rect()
                videoView.styleTimerView.getGlobalVisibleRect(rect)

                // 触摸坐标需减去状态栏的高度
                return y >= rect.top - statusBarHeight && y <= rect.bottom - statusBarHeight
            }
        }, viewBinding.bottomSheet)

        setupControllerListener(controllerView)
        // controllerViewOrNull reads currentIndex, so this must be set before preparePlayer looks
        // up the controller view.
        currentIndex = position

        attachPlayerTo(rootView)
        preparePlayer(currentIndex, ivCover)
        // A browse record is added only for logged-in users. Details are always fetched, and the
        // videoDetailsData observer uses them to update the counts.
        if (AppUtils.isLogin(requireContext())) {
            videoDetailsViewModel.addBrowseRecord(adapter.data[position].id)
        }
        videoDetailsViewModel.getVideoDetails(adapter.data[position].id)
    }

    /**
     * Vertical paging. offscreenPageLimit 5 keeps neighbouring pages created on each side.
     */
    private fun initViewPager() {
        viewBinding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            offscreenPageLimit = 5
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * A missing file path is passed to the proxy as "", and a null proxy result becomes "".
     */
    private fun preparePlayer(position: Int, ivCover: ImageView) {
        videoView.setIvPlay(true)
        videoView.setResizeMode(1)
        videoView.playUrl(
            VideoProxyCache.instance.getProxyUrl(adapter.data[position].file?.filePath ?: "").orEmpty()
        )
        // Stored so onRenderedFirstFrame can hide this page's cover.
        videoView.tag = ivCover

        // Times arrive in milliseconds and are shown as whole seconds. Example: 65000/185000 is
        // formatted from 65 and 185.
        videoView.styleTimerView.addPlayProgressListener { _, current, total, show ->
            controllerViewOrNull?.apply {
                val progressView =
                    findViewById<ShapeTextView>(R.id.label)

                progressView.text = "${
                    FormatUtils.formatDuration(
                        (current / 1000).toInt()
                    )
                }/" + "${FormatUtils.formatDuration((total / 1000).toInt())}"

                if (show) {
                    progressView.visible()
                } else {
                    progressView.gone()
                }
            }
        }

        controllerViewOrNull?.apply {

            // Inside apply this calls the controller's own updateFollowState with the item's
            // followFlag, not the fragment's Pair-based method.
            updateFollowState(adapter.data[position].followFlag) // 改变关注状态
        }



        // Swiping between videos is allowed only in portrait.
        viewBinding.viewPager.isUserInputEnabled = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    }

    /**
     * A view can have only one parent, so the player is removed from its old page before being
     * added. Index 0 places it behind the page's other children.
     */
    private fun attachPlayerTo(rootView: ViewGroup) {
        // 1.播放器已有父视图时先从父视图移除
        videoView.parent?.let { parent ->
            (parent as ViewGroup).removeView(videoView)
        }
        // 2.把播放器添加到当前页的容器
        rootView.addView(videoView, 0)
    }

    /**
     * Reads the platform's status bar dimension and returns 0 when it is not defined.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            return Resources.getSystem().getDimensionPixelSize(resourceId)
        }
        return 0
    }

    override fun initData() {
        // Details are refetched only when the shared status refers to the video now bound.
        shareViewModel
            .getShareStatus()
            .observe(this) {
                if (it.first == adapter.data.getOrNull(currentIndex)?.id) videoDetailsViewModel.getVideoDetails(it.first)
            }

        // Updates the controller's counts. Errors are shown as a toast.
        videoDetailsViewModel
            .videoDetailsData
            .observe(this) {
                when (it) {
                    is Resource.Success -> {
                        val bean = it.data
                        if (bean != null) controllerViewOrNull?.updateCounts(bean)
                    }

                    is Resource.ErrorState -> {
                        ToastUtils2.showDefaultToast(it.error.errorMsg)
                    }

                    else -> {}
                }
            }

        // Appends the single video loaded in Single mode.
        videoDetailsViewModel
            .videoData
            .observe(this) {
                when (it) {
                    is Resource.Success -> {
                        val bean = it.data
                        if (bean != null) {
                            adapter.addData(bean)
                        }
                    }

                    is Resource.ErrorState -> {
                        ToastUtils2.showDefaultToast(it.error.errorMsg)
                    }

                    else -> {}
                }
            }

        // A refresh replaces the list. Any other success appends it, whether it came from
        // load-more, the first list load or paging started by the page callback.
        videoDetailsViewModel
            .videoListData
            ?.observe(this) {
                when (it) {
                    is Resource.Success -> {
                        val list = it.data
                        // A refresh with an empty or null list keeps the old data. Otherwise
                        // playback stops, the cover tag is cleared and page 0 is selected again
                        // after a post.
                        if (viewBinding.refreshLayout.isRefreshing()) {
                            viewBinding.refreshLayout.finishRefresh()
                            if (list != null && list.isNotEmpty()) {
                                adapter.setNewInstance(list as MutableList<VideoDetailsBean>)
                                pendingBeansList.addAll(list as ArrayList<VideoDetailsBean>)

                                // 设置当前页面为-1 使刷新后第一页能重新绑定
                                currentIndex = -1
                                // 重置当前视频
                                videoView.stopPlayback()
                                videoView.tag = null

                                // 手动选中第一页
                                videoView.post {
                                    pageChangeCallback.onPageSelected(0)
                                }
                            }
                        } else {
                            // A null or empty list during load-more ends paging with a
                            // no-more-data state.
                            if (viewBinding.refreshLayout.isLoading()) {
                                viewBinding.refreshLayout.finishLoadMore()

                                if (list == null) {
                                    ToastUtils2.showDefaultToast("没有更多数据了~")
                                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else if (list.isEmpty()) {
                                    ToastUtils2.showDefaultToast("没有更多数据了~")
                                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }

                            if (list != null && list.isNotEmpty()) {
                                adapter.addData(list)
                                pendingBeansList.addAll(list as ArrayList<VideoDetailsBean>)
                            }
                        }
                    }

                    is Resource.ErrorState -> {
                        // Undoes the increment made before the request, never going below 1. Both
                        // refresh and load-more indicators are stopped.
                        if (currentPage > 1) currentPage--
                        viewBinding.refreshLayout.finishRefresh()
                        viewBinding.refreshLayout.finishLoadMore()
                        ToastUtils2.showDefaultToast(it.error.errorMsg)
                        it.error.errCode
                    }

                    else -> {}
                }
            }


        // Observed with the activity as lifecycle owner, so it lives as long as the activity
        // rather than this fragment's view.
        shareViewModel
            .getLikeStatus()
            .observe(requireActivity()) {
                // 更新播放的关注状态
                controllerViewOrNull?.onFollowChanged(it)
                // 更新列表中同一作者的关注状态
                updateFollowState(it)
            }
    }


    private fun setRefreshListeners() {
        viewBinding.refreshLayout.setOnRefreshListener { onRefresh() }
        viewBinding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
    }

    /**
     * Restarts from page 1. The refresh branch of the list observer replaces the data.
     */
    private fun onRefresh() {

        currentPage = 1

        if (mode == VideoSourceType.Album) {
            communityVM.updateUserPublish(userId.toString(), "3", currentPage)
        } else {
            videoDetailsViewModel.getVideoList(null, currentPage)
        }

    }

    /**
     * currentPage is incremented before the request. The error branch of the list observer rolls
     * it back.
     */
    private fun onLoadMore() {

        currentPage++

        if (mode == VideoSourceType.Album) {
            communityVM.updateUserPublish(userId.toString(), "3", currentPage)
        } else {
            videoDetailsViewModel.getVideoList(null, currentPage)
        }
    }

    private fun onBackClick(fragment: VideoDetailsFragment, view: View) {
        fragment.requireActivity().finish()
    }

    private fun onShareClick(fragment: VideoDetailsFragment, view: View) {
        fragment.controllerViewOrNull?.getVideoDetailBean()?.also {
            fragment.shareVideo(it, ShareType.getReportShareTypes())
        }
    }

    private fun onSearchClick(fragment: VideoDetailsFragment, view: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), SearchActivity::class.java))
    }

    /**
     * The description is the author's invite text, with the like count when above 0, if content is
     * empty. Otherwise it is the content with EmojiUtils.prefix removed.
     */
    private fun shareVideo(bean: VideoDetailsBean, shareTypes: ArrayList<ShareType>) {
        val params = mapOf("id" to bean.id.toString(), "type" to "3", "appCode" to "367")
        val thumbnailPath = if (bean.cover != null) bean.cover!!.thumbnailPath else ""
        val url = UrlUtils.appendQueryParams(UrlUtils.buildUrl(3), params)

        var description: String?

        if (bean.content.isNullOrEmpty()) description = if (bean.likeNum > 0) "${bean.nickName}发布了一条视频，邀你一起看\n${FormatUtils.formatCount(bean.likeNum)}人点赞" else "${bean.nickName}发布了一条视频，邀你一起看"
        else                                 description = bean.content?.replace(EmojiUtils.prefix, "")

        // The threshold comes from SPUtils key "shareCommentValue", default 20. Example: replyNum
        // 25 with a community replaces the description with the discussion text naming the first
        // community.
        if (bean.replyNum > SPUtils.getInstance().getInt("shareCommentValue", 20) && !bean.communities.isNullOrEmpty()) {
            description = "这篇内容在${bean.communities?.let { ListUtils.getOrNull(it, 0) }!!.name}引发热议，速来围观 \n${FormatUtils.formatCount(bean.replyNum)}人评论"
        }

        val shareBean = ShareMessageBean(bean.title, description, thumbnailPath, url, 3, bean.id.toString())
        BottomShareDialog(shareBean, shareTypes).show(childFragmentManager, "VideoBottomShareDialog")
    }

    /**
     * Landscape hides the top buttons, removes both margins and disables swiping and refresh.
     * Portrait restores them, re-enabling refresh except in Single mode. requestLayout is needed
     * because the params are changed in place.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewBinding.ivBack.invisible()
            viewBinding.ivMenu.invisible()
            viewBinding.ivForward.invisible()
            (videoView.playVideoView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            (viewBinding.refreshLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            viewBinding.viewPager.isUserInputEnabled = false
            viewBinding.refreshLayout.setEnableRefresh(false)
        } else {
            viewBinding.ivBack.visible()
            viewBinding.ivMenu.visible()
            viewBinding.ivForward.visible()
            (videoView.playVideoView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = controllerMargin
            (viewBinding.refreshLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
            viewBinding.viewPager.isUserInputEnabled = true
            viewBinding.refreshLayout.setEnableRefresh(mode != VideoSourceType.Single)
        }
        videoView.playVideoView.requestLayout()
        viewBinding.refreshLayout.requestLayout()
    }

    /**
     * Releases the proxy cache and clears VideoDetailsCache, so a later album screen does not
     * reuse the old list.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        VideoProxyCache.instance.release()
        VideoDetailsCache.clear()
    }

    /**
     * Applies a follow change for one user to the controller showing now and to all items by that
     * user.
     */
    @Subscribe
    fun onEvent(event: FollowState2) {
        controllerViewOrNull?.onFollowChanged(Pair(event.userId, event.followed))
        updateFollowState(Pair(event.userId, event.followed))
    }

    /**
     * null when currentIndex is -1 or that page's view has not been created.
     */
    val controllerViewOrNull: VideoDetailsControllerView?
        get() {
            return adapter.findViewAtPosition(currentIndex)
                ?.findViewById<ViewGroup>(R.id.player_container)
                ?.findViewById(R.id.adapter_video_element_gsy_controller)
        }

    /**
     * Restores a Float stored under control_view_tag_id as translationY each time the view is
     * attached. Tags of any other type are ignored.
     */
    class TagRestoreAttachListener : View.OnAttachStateChangeListener {
        @SuppressLint("UseKtx")
        override fun onViewAttachedToWindow(v: View) {
            if (v.getTag(R.id.control_view_tag_id) is Float)
                v.translationY = v.getTag(R.id.control_view_tag_id) as Float
        }

        override fun onViewDetachedFromWindow(v: View) {

        }
    }
}
