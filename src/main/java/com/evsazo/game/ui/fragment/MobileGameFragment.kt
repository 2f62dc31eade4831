/*
 * Shows one game's detail screen: a media carousel, a header with platform icons and labels, a
 * rating summary, follow and offer buttons, and a paged, sortable list of user reviews. All data
 * comes from a MobileGameViewModel shared with the hosting activity. observeData binds each of its
 * LiveData streams to the views and starts the first review load. pageIndex and commentFilter are
 * shared by the load methods and the reviews observer, which uses pageIndex to choose between
 * replacing and appending the list. The hosting activity must implement OnWebviewWindowListener,
 * because onCreateView hands that listener to the VideoPlayerController.
 */
package com.evsazo.game.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evsazo.game.utils.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.api.beans.game.GameMedia
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.my.MyCreationDetailsBean
import com.evsazo.game.api.beans.my.PopupBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.base.MyApplication
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.toSafeLong
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.listener.view.CommonDialogListener
import com.evsazo.game.listener.view.GameCommentItemListener
import com.evsazo.game.listener.view.GongRankTypeListener
import com.evsazo.game.listener.view.OnWebviewWindowListener
import com.evsazo.game.ui.activity.GameLabelActivity
import com.evsazo.game.ui.activity.GameMonthSellActivity
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.activity.SyTypeDetailActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.fragment.game.GamePublishDetailActivity
import com.evsazo.game.ui.fragment.game.PublishGameReviewActivity
import com.evsazo.game.ui.fragment.game.VideoPlayerController
import com.evsazo.game.utils.UiUtils
import app.ext.createTagView
import ui.viewmodel.MobileGameViewModel
import com.evsazo.game.api.beans.game.GameDetailNewBean.GameDetailsExtensions
import app.util2.ToastUtils2
import util.DensityUtils
import app.util2.ImageLoader
import app.feed.CommentAdapter
import app.feed.GameMediaAdapter
import app.share.CommonDialog3
import app.share.BadgeDialog2
import report.ReportPopup
import app.ui.binding.PagerLayoutBinding
import app.util2.UrlUtils
import content.action.ContentItemRouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class MobileGameFragment : Fragment(), GongRankTypeListener, GameCommentItemListener {

    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView, and `binding` asserts non-null, so it must not be read outside that window,
     * for example from a late network callback.
     */
    private var _binding: PagerLayoutBinding? = null
    private val binding get() = _binding!!

    /**
     * Set only in onAttach, and only when the host implements the interface. If the host does not
     * implement it, reading it in onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var windowListener: OnWebviewWindowListener

    // 公共viewmodel
    private val activityViewModel: MobileGameViewModel by activityViewModels {
        // The factory gets the application and the activity as the saved-state owner, so this
        // fragment and the activity share one MobileGameViewModel instance.
        SavedStateViewModelFactory(MyApplication.application, requireActivity())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnWebviewWindowListener) {
            windowListener = context
        }
    }

    /**
     * Screenshot strip item: a fixed 100x133 dp thumbnail with 8 dp rounded corners. The first
     * item gets a 10 dp left inset and the last item a 10 dp right inset.
     */
    private class GameImageAdapter : BaseQuickAdapter<GameMedia, BaseViewHolder>(R.layout.item_game_image_new) {
        override fun convert(holder: BaseViewHolder, item: GameMedia) {
            val imageView = holder.getView<ImageView>(R.id.iv)
            val mLayoutParams = imageView.layoutParams
            mLayoutParams.width = DensityUtils.dp2px(100)
            mLayoutParams.height = DensityUtils.dp2px(133)
            ImageLoader.getInstance().loadWithRadius(item.thumbnailPath, imageView, DensityUtils.dp2px(8))
            // A single-item list gets both the first and the last margin.
            if (getItemPosition(item) == 0) {
                UiUtils.setLeftMargin(holder.getView(R.id.iv), DensityUtils.dp2px(10))
            } else {
                // The margin is reset explicitly because holders are recycled. A holder that once
                // showed the first item would otherwise keep its 10 dp inset at another position.
                UiUtils.setLeftMargin(holder.getView(R.id.iv), 0)
            }
            if (getItemPosition(item) == itemCount - 1) {
                UiUtils.setRightMargin(holder.getView(R.id.iv), DensityUtils.dp2px(10))
            } else {
                UiUtils.setRightMargin(holder.getView(R.id.iv), 0)
            }
        }
    }

    /**
     * Both adapters are created in onCreateView, before observeData runs, so the bind methods can
     * use them.
     */
    private lateinit var topImageAdapter: GameMediaAdapter
    private lateinit var gameImageAdapter: BaseQuickAdapter<GameMedia, BaseViewHolder>

    /**
     * Created in onCreateView. It is paused and resumed with the fragment and driven by the
     * carousel page callback.
     */
    private var videoPlayer: VideoPlayerController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflation comes first because every later step in this method reads `binding`.
        // pageChangeCallback is a property initializer, so it already exists here even though it
        // is declared further down.
        _binding = PagerLayoutBinding.inflate(inflater, container, false)
        videoPlayer = VideoPlayerController(requireContext(), windowListener)

        topImageAdapter = GameMediaAdapter(null, this)
        gameImageAdapter = GameImageAdapter()
        binding.layoutNormal.rvImages.adapter = gameImageAdapter //游戏截图
        binding.topViewPage.adapter = topImageAdapter //轮播图
        // The callback reads `binding` and `topImageAdapter`, so it is unregistered in
        // onDestroyView before the binding is cleared.
        binding.topViewPage.registerOnPageChangeCallback(pageChangeCallback)
        commentAdapter = CommentAdapter(this)
        binding.rvComment.adapter = commentAdapter
        binding.rvComment.layoutManager = LinearLayoutManager(requireContext())

        gameImageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                onImageClick(adapter, view, position)
            }
        })
        return binding.root
    }

    /**
     * On each page change it updates the one-based counter, for example position 0 of 3 shows
     * "1/3". It then detaches any playing video and starts playback only for items that bindMedia
     * marked with type "VIDEO".
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            /**
             * This method will be invoked when a new page becomes selected. Animation is not
             * necessarily complete.
             *
             * @param position Position index of the new selected page.
             */
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tvPageIndex.text = "${position + 1}/" + topImageAdapter.data.size
                videoPlayer?.detachPlayer()
                val mediaItem = topImageAdapter.getItem(position)
                if (mediaItem.type == "VIDEO") {
                    videoPlayer?.playMedia(mediaItem, binding.topViewPage)
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering must come before `_binding = null`, because a late onPageSelected would
        // otherwise hit the non-null assertion in `binding`.
        binding.topViewPage.unregisterOnPageChangeCallback(pageChangeCallback)
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the download button reads "打开" (open) once the game's
        // package is installed, for example after the user returns from installing it.
        activityViewModel.gameDetailLiveData.value?.let {
            if (AppUtils.isAppInstalled(it.packageName)) {
                binding.downloadButton.text = "打开"
            }
        }
        // When logged out, the rating bar becomes indicator-only, so the user cannot drag a score.
        binding.layoutSuggest.ratingBar.setIsIndicator(!AppUtils.isLogin(requireContext()))
        videoPlayer?.resumePlayback()
    }

    /**
     * Sort value sent with each review request: 1 for mRbHot (the default), 2 for mRbSup and 3 for
     * mRbNew.
     */
    private var commentFilter = 1

    /**
     * Nullable and assigned in onCreateView. The reviews observer uses safe calls on it.
     */
    private var commentAdapter: BaseQuickAdapter<MyCreationDetailsBean, BaseViewHolder>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        // Changing the sort order restarts paging: page 1 with the new filter, so the observer
        // replaces the list instead of appending.
        binding.layoutCommentTitle.rgSort.setOnCheckedChangeListener { _, check ->
            pageIndex = 1
            when (check) {
                binding.layoutCommentTitle.mRbNew.id -> {
                    commentFilter = 3

                }

                binding.layoutCommentTitle.mRbHot.id -> {
                    commentFilter = 1

                }

                binding.layoutCommentTitle.mRbSup.id -> {
                    commentFilter = 2

                }
            }
            loadFirstPage()
        }
    }

    /**
     * Row adapter for the review "more" popup. It binds only the title and left icon;
     * showMorePopup reads rightIcon as the action code.
     */
    class PopupMenuAdapter : BaseQuickAdapter<PopupBean, BaseViewHolder>(
        R.layout.item_popup_menu) {


        override fun convert(holder: BaseViewHolder, item: PopupBean) {
            holder.setText(cn.smssdk.gui.R.id.tv_title, item.title)
            holder.setImageResource(R.id.icon, item.leftIcon)
        }

    }

    /**
     * One-based review page number. loadNextPage and loadFirstPage set it before each request, and
     * the reviews observer reads it to decide between setList and addData.
     */
    private var pageIndex = 1
    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed at onDestroyView and re-added
     * with the new view. The closing loadFirstPage call starts the first review request once the
     * observers are in place.
     */
    private fun observeData() {
        activityViewModel.gameDetailLiveData.observe(this.viewLifecycleOwner) {
            bindMedia(it)
            bindHeader(it)
            // Each new detail emission requests the extensions again. Their result arrives through
            // gameExtensionsLiveData, and bindLabels appends the tags after the platform icons
            // that bindHeader just rebuilt.
            activityViewModel.fetchGameExtensions { msg ->
                ToastUtils2.showDefaultToast(msg)
            }
            bindReview(it.gameReview)
            bindReviewSummary(it)
            bindFollowState(it)

        }
        activityViewModel.gameExtensionsLiveData.observe(this.viewLifecycleOwner) {
            bindLabels(it)
        }
        // Restyles both follow buttons: 0 is unfollowed (white text on a red background), 1 is
        // followed (red text on a light background). Any other value leaves the views unchanged.
        activityViewModel.followLiveData.observe(this.viewLifecycleOwner) {
            if (it == 0) {
                binding.tvFollow.text = "关注"
                binding.tvOnlyFollow.text = "关注"
                binding.tvOnlyFollow.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ivFollow.setImageResource(R.mipmap.follow_left)
                binding.ivOnlyFollow.setImageResource(R.mipmap.follow_right)
                binding.onlyFollowLayout.shapeDelegate.setBackColor(Color.parseColor("#FD6668")).update()
            } else if (it == 1) {
                binding.tvFollow.text = "已关注"
                binding.tvOnlyFollow.text = "已关注"
                binding.tvOnlyFollow.setTextColor(Color.parseColor("#FE5766"))
                binding.ivFollow.setImageResource(R.mipmap.follow_right_2)
                binding.ivOnlyFollow.setImageResource(R.mipmap.follow_right_2)
                binding.onlyFollowLayout.shapeDelegate.setBackColor(Color.parseColor("#FFE6E8")).update()
            }
        }

        // A null page shows the error state. An empty page sets no-more-data, and on page 1 it
        // also shows the empty state and hides the sort header. A non-empty page replaces the list
        // on page 1 and appends otherwise. For example, an empty page 3 keeps the existing content
        // and only marks the footer as finished.
        activityViewModel.reviewsLiveData.observe(this.viewLifecycleOwner) {
            // Load-more is re-enabled on every emission, so a new first page after a filter change
            // or refresh can page again even after an earlier no-more-data.
            binding.refreshLayout.setEnableLoadMore(true)
            with(binding) {
                layoutCommentTitle.layoutCommentTitle.visible()
            }
            if (it != null) {
                if (it.content.isEmpty()) {
                    if (pageIndex == 1) {
                        binding.stateView.showEmpty()
                        binding.layoutCommentTitle.layoutCommentTitle.gone()
                    }
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    binding.stateView.showContent()
                    if (pageIndex == 1) {
                        commentAdapter?.setList(it.content)
                    } else {
                        commentAdapter?.addData(it.content)
                    }
                }
            } else {
                binding.stateView.showError()
            }
            // Both indicators are finished on every outcome, so neither a pull-to-refresh nor a
            // load-more spinner is left running.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        // Pull-to-refresh reloads both the game detail and the first review page under the current
        // filter.
        binding.refreshLayout.setOnRefreshListener {
            refreshGameDetail()
            loadFirstPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }
        loadFirstPage()

    }

    /**
     * Both callbacks stop the refresh indicator; the failure callback also shows the message as a
     * toast.
     */
    private fun refreshGameDetail() {
        activityViewModel.fetchGameDetail({
            binding.refreshLayout.finishRefresh()
        }) { msg ->
            binding.refreshLayout.finishRefresh()
            ToastUtils2.showDefaultToast(msg)
        }
    }

    /**
     * The counter is incremented before the request, so the observer sees the page number that was
     * asked for. Errors are ignored here; a failed page reaches the observer only if the view
     * model posts null.
     */
    private fun loadNextPage() {
        pageIndex++
        activityViewModel.loadGameReviews(pageIndex, commentFilter) { }
    }

    private fun loadFirstPage() {
        pageIndex = 1
        activityViewModel.loadGameReviews(pageIndex, commentFilter) { }
    }

    /**
     * Builds the preview list from the detail's imageList, not from the clicked adapter. This
     * works because bindHeader gave gameImageAdapter the same list, so `position` indexes both. It
     * returns without action if there is no detail or no image list.
     */
    private fun onImageClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val detail = activityViewModel.gameDetailLiveData.value ?: return
        val medias = detail.imageList ?: return
        val images = ArrayList<String>()
        medias.forEach { images.add(it.filePath) }
        AppUtils.previewImages(requireContext(), images, position)
    }

    /**
     * Opens the badge dialog in the child fragment manager, with the review-reply page as its
     * tracking source.
     */
    override fun clickBadge(badgeId: Int?, uid: String?) {
        val badgeDialog = BadgeDialog2(badgeId, uid, BITrackPage.UGC_REPLY)
        badgeDialog.show(childFragmentManager, "badge")
    }

    /**
     * Records an analytics event, then opens the review detail for this review id with fromType 0.
     */
    override fun clickItem(data: MyCreationDetailsBean) {
        MobclickAgent.onEvent(requireContext(), "yxxqy_pjnrxqlb")
        val intent =
            Intent(
                requireContext(),
                GamePublishDetailActivity::class.java
            ).putExtra("reviewId", data.id).putExtra("fromType", 0)
        startActivity(intent)
    }

    /**
     * The current user id is compared as a string with createBy. The author gets the edit/delete
     * popup; anyone else gets the report popup.
     */
    override fun clickMore(view: View, data: MyCreationDetailsBean) {
        if (TextUtils.equals(AppUtils.getUserId().toString(), data.createBy)) {
            showMorePopup(data, view)
        } else {
            ReportPopup().showPopup(view, true)
        }

    }

    /**
     * The id is parsed to Int before launching, so a non-numeric uid throws NumberFormatException
     * here.
     */
    override fun clickUser(uid: String) {
        val intent = Intent(requireContext(), UserCenterActivity::class.java)
        intent.putExtra("user_id", uid.toInt())
        startActivity(intent)
    }

    /**
     * Clears the whole labels container, including tags that bindLabels added, then adds one 14 dp
     * platform icon per platform with a 6 dp right and 1 dp top margin. When platforms is null the
     * container is still left empty.
     */
    private fun bindPlatforms(detail: GameDetailNewBean) {
        binding.layoutNormal.labels.removeAllViews()
        val platforms = detail.platforms ?: return
        for (platform in platforms) {
            val params = ViewGroup.MarginLayoutParams(
                DensityUtils.dp2px(14),
                DensityUtils.dp2px(14)
            )
            params.rightMargin = DensityUtils.dp2px(6)
            params.topMargin = DensityUtils.dp2px(1)
            val view = ImageView(requireContext())
            view.layoutParams = params
            binding.layoutNormal.labels.addView(view)
            ImageLoader.getInstance().loadImage(platform.icon, view)
        }
    }

    /**
     * Rebuilds the carousel in priority order. All videos are shown if there are any; otherwise
     * the cover (faceUrl) alone; otherwise only the first screenshot. For example, no videos, an
     * empty faceUrl and four images give a one-page carousel showing imageList[0].
     */
    private fun bindMedia(gameDetailNewBean: GameDetailNewBean) {
        topImageAdapter.setList(null)
        if (gameDetailNewBean.videoList.isNullOrEmpty()) {
            if (!gameDetailNewBean.faceUrl.isNullOrEmpty()) {
                topImageAdapter.addData(
                    GameMedia(
                        gameDetailNewBean.faceUrl,
                        "",
                        "",
                        "",
                        "",
                        gameDetailNewBean.faceUrl
                    )
                )
            } else if (!gameDetailNewBean.imageList.isNullOrEmpty())
                topImageAdapter.addData(gameDetailNewBean.imageList[0])

        } else {
            gameDetailNewBean.videoList.forEach {
                // This type tag is what onPageSelected checks before starting playback for a page.
                it.type = "VIDEO"
                topImageAdapter.addData(it)
            }
        }
    }

    /**
     * Fills the header: the logo with 16 dp rounded corners, the name, the first developer's name,
     * and the description (hidden when empty). It also gives the screenshot strip its list and
     * then rebuilds the platform icons and the recommend block.
     */
    private fun bindHeader(detail: GameDetailNewBean) {
        val header = binding.layoutNormal
        Glide.with(this).load(detail.logoUrl).placeholder(com.netease.yunxin.kit.chatkit.ui.R.mipmap.ic_empty)
            .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(16))).into(header.ivLogo)
        header.tvName.text = detail.chineseName
        val developerList = detail.developerList
        if (developerList.isNullOrEmpty()) {
            header.tvDeveloper.visibility = View.GONE
        } else {
            header.tvDeveloper.text = "开发商：${detail.developerList[0].chineseName} >"
            header.tvDeveloper.visibility = View.VISIBLE
            // The listener is attached only when developerList is non-empty, which is why
            // onDeveloperClick can read element 0 without a check.
            header.tvDeveloper.setOnClickListener {
                onDeveloperClick(detail, it)
            }
        }
        binding.layoutNormal.descriptionText.text = detail.description
        with(binding.layoutNormal.descriptionText) {
            visibility = if (detail.description.isNotEmpty()) View.VISIBLE else View.GONE
            setOnClickListener {
                onIntroClick(detail, it)
            }
        }
        gameImageAdapter.setList(detail.imageList)
        with(header.tvDetail) {
            setOnClickListener {
                onDetailClick(detail, it)
            }
        }
        bindPlatforms(detail)
        bindRecommend(detail)

    }



    /**
     * Pushes followStatus into followLiveData, and its observer restyles the buttons. The two
     * follow layouts are mutually exclusive: with a non-empty btnSkipUrl the compact followLayout
     * sits beside the offer button, otherwise onlyFollowLayout is shown alone. The download button
     * is always hidden here and its listener removed. Any exception is logged and reported with
     * the generic toast "出错".
     */
    private fun bindFollowState(gameDetailNewBean: GameDetailNewBean) {
        try {
            activityViewModel.followLiveData.setValue(gameDetailNewBean.followStatus)
           binding.followLayout.setOnClickListener {
                onFollowClick(it)
            }
            binding.onlyFollowLayout.setOnClickListener {
                onOnlyFollowClick(it)
            }
            bindSpecialOffer(gameDetailNewBean.btnName, gameDetailNewBean.btnSkipUrl)
            binding.downloadButton.setOnClickListener(null)
            binding.downloadButton.visibility = View.GONE
            binding.followLayout.visibility = View.GONE
            if (gameDetailNewBean.btnSkipUrl.isNullOrEmpty()) {
                binding.followLayout.visibility = View.GONE
                binding.onlyFollowLayout.visibility = View.VISIBLE
            } else {
                binding.followLayout.visibility = View.VISIBLE
                binding.onlyFollowLayout.visibility = View.GONE

            }


        } catch (e: Exception) {
            LogUtils.e(e.message)
            ToastUtils2.showDefaultToast("出错")
        }
    }

    /**
     * The score panel appears only when reviewNumStr converts to at least 3 (for example "2" hides
     * it). The suggestion panel appears only when reviewStatus is 0. Each star row shows a fixed 1
     * to 5 star rating beside its RANGE value.
     */
    private fun bindReviewSummary(gameDetailNewBean: GameDetailNewBean) {
        binding.layoutSuggest.consScore.visibility =
            if (gameDetailNewBean.reviewNumStr.toSafeLong() >= 3L) View.VISIBLE else View.GONE
        binding.layoutSuggest.consSuggest.visibility =
            if (gameDetailNewBean.reviewStatus == 0) View.VISIBLE else View.GONE
        // the whole block is shown when either the score or the suggestion part is visible
        binding.layoutSuggest.layoutSuggest.visibility =
            if (binding.layoutSuggest.consScore.visibility == View.VISIBLE ||
                binding.layoutSuggest.consSuggest.visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE
        val summary = gameDetailNewBean.gameReviewRange
        binding.layoutSuggest.rowStar1.tvPercent.text = summary?.RANGE_1
        binding.layoutSuggest.rowStar1.ratingBar.rating = 1f
        binding.layoutSuggest.rowStar2.ratingBar.rating = 2f
        binding.layoutSuggest.rowStar3.ratingBar.rating = 3f
        binding.layoutSuggest.rowStar4.ratingBar.rating = 4f
        binding.layoutSuggest.rowStar5.ratingBar.rating = 5f
        binding.layoutSuggest.rowStar1.tvPercent.text = "${summary?.RANGE_1 ?: "0"}%"
        binding.layoutSuggest.rowStar2.tvPercent.text = "${summary?.RANGE_2 ?: "0"}%"
        binding.layoutSuggest.rowStar3.tvPercent.text = "${summary?.RANGE_3 ?: "0"}%"
        binding.layoutSuggest.rowStar4.tvPercent.text = "${summary?.RANGE_4 ?: "0"}%"
        binding.layoutSuggest.rowStar5.tvPercent.text = "${summary?.RANGE_5 ?: "0"}%"
        // Progress parses the percentage string as a float and truncates it, so "37.8" gives 37
        // and a null summary or range gives 0.
        binding.layoutSuggest.rowStar1.progressBar.progress = summary?.RANGE_1?.toFloat()?.toInt() ?: 0
        binding.layoutSuggest.rowStar2.progressBar.progress = summary?.RANGE_2?.toFloat()?.toInt() ?: 0
        binding.layoutSuggest.rowStar3.progressBar.progress = summary?.RANGE_3?.toFloat()?.toInt() ?: 0
        binding.layoutSuggest.rowStar4.progressBar.progress = summary?.RANGE_4?.toFloat()?.toInt() ?: 0
        binding.layoutSuggest.rowStar5.progressBar.progress = summary?.RANGE_5?.toFloat()?.toInt() ?: 0
        val review = gameDetailNewBean.gameReview
        // "--" stands in when the game has no review aggregate.
        binding.layoutSuggest.tvScore.text = review?.score ?: "--"
        binding.layoutSuggest.tvScoreNum.text = review?.numberStr ?: "--"
        binding.layoutSuggest.consSuggest.setOnClickListener {
            onReviewClick(gameDetailNewBean, it)
        }
        // Any rating change, from the user or from code, goes to onRatingChanged, which decides
        // between login and the publish screen.
        binding.layoutSuggest.ratingBar.setOnRatingBarChangeListener { v, rating, fromUser ->
            onRatingChanged(gameDetailNewBean, v, rating, fromUser)
        }
    }

    /**
     * Appends a tag view for each label and never clears the container. Removal of old tags
     * depends on bindPlatforms clearing the container on each detail emission.
     */
    private fun bindLabels(extensions: GameDetailsExtensions) {
        extensions.gameLabelList?.let {
            for (more in it) {
                val labelView = createTagView(requireContext(), more.name, more.type)
                binding.layoutNormal.labels.addView(labelView, createLabelParams())
                labelView.setOnClickListener { view -> onLabelClick(more, view) }
            }
        }
    }

    /**
     * Each tag wraps its content with a 6 dp right gap.
     */
    private fun createLabelParams(): ViewGroup.MarginLayoutParams {
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        params.rightMargin = DensityUtils.dp2px(6)
        return params
    }

    /**
     * The block is hidden when recommendContent or its title is null or empty. The click listener
     * is set regardless, but a gone view receives no clicks, so onRecommendClick runs only when
     * recommendContent is non-null.
     */
    private fun bindRecommend(detail: GameDetailNewBean) {
        val recommend = binding.layoutNormal.layoutRecommend
        val content = detail.recommendContent
        recommend.layoutRecommendGame.visibility = if (content?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        recommend.tvRecommendTitle.text = content?.title
        recommend.layoutRecommendGame.setOnClickListener { onRecommendClick(detail, it) }
    }

    /**
     * With no review aggregate, the score group is replaced by the "no score" view and the score
     * tap is disabled. Otherwise tapping the score scrolls to the comments.
     */
    private fun bindReview(review: GameDetailNewBean.GameReview?) {
        if (review == null) {
            binding.layoutNormal.tvScore.setOnClickListener(null)
            binding.layoutNormal.gpScore.visibility = View.GONE
            binding.layoutNormal.tvNoScore.visibility = View.VISIBLE
        } else {
            binding.layoutNormal.gpScore.visibility = View.VISIBLE
            binding.layoutNormal.tvNoScore.visibility = View.GONE
            binding.layoutNormal.tvScore.text = review.score
            binding.layoutNormal.tvScoreNum.text = review.numberStr
            binding.layoutNormal.tvScore.setOnClickListener { onScoreClick(it) }
        }
    }

    /**
     * The offer button needs both a title and a URL; if either is null or empty it is hidden and
     * keeps no new listener.
     */
    private fun bindSpecialOffer(title: String?, url: String?) {
        if (url.isNullOrEmpty() || title.isNullOrEmpty()) {
            binding.specialOfferRechargeButton.visibility = View.GONE
            return
        }
        binding.specialOfferRechargeButton.visibility = View.VISIBLE
        binding.specialOfferRechargeButton.text = title
        binding.specialOfferRechargeButton.setOnClickListener { onSpecialOfferClick(title, url, it) }
    }

    /**
     * Opens an archive page in WebActivity in night mode and full screen. For example, id 42 and
     * type 3 give the base URL followed by "bridge-archives?id=42&archiveType=3".
     */
    private fun openArchive(type: Int, id: Int) {
        requireActivity().startActivity(
            Intent(context, WebActivity::class.java)
                .putExtra(
                    "url",
                    UrlUtils.getBaseUrl() + "bridge-archives?id=" + id + "&archiveType=" + type.toString()
                )
                .putExtra("isNightMode", true)
                .putExtra("fullscreen", true)
        )
    }

    /**
     * Toggles using the current follow value: 1 unfollows; 0 or null follows. Only error messages
     * are handled here, and the new state is expected to come back through followLiveData.
     */
    private fun onFollowClick(v: View) {
        when (activityViewModel.followLiveData.value) {
            1 -> activityViewModel.removeFollowGame {
                ToastUtils2.showDefaultToast(it)
            }
            else -> activityViewModel.addFollowGame { msg ->
                ToastUtils2.showDefaultToast(msg)
            }
        }
    }

    /**
     * The same toggle as onFollowClick, for the standalone follow button.
     */
    private fun onOnlyFollowClick(v: View) {
        when (activityViewModel.followLiveData.value) {
            1 -> activityViewModel.removeFollowGame {
                ToastUtils2.showDefaultToast(it)
            }
            else -> activityViewModel.addFollowGame { msg ->
                ToastUtils2.showDefaultToast(msg)
            }
        }
    }

    // 开发商
    private fun onDeveloperClick(detail: GameDetailNewBean, v: View) {
        // Archive type 3 is used for the first developer's page.
        openArchive(3, detail.developerList!![0].id)
    }

    // 简介
    private fun onIntroClick(detail: GameDetailNewBean, v: View) {
        // Opens contentUrl titled with the game name, the same target as onDetailClick.
        startActivity(
            Intent(requireContext(), WebActivity::class.java)
                .putExtra("url", detail.contentUrl)
                .putExtra("title", detail.chineseName)
        )
    }

    // 详情
    private fun onDetailClick(detail: GameDetailNewBean, v: View) {
        startActivity(
            Intent(requireContext(), WebActivity::class.java)
                .putExtra("url", detail.contentUrl)
                .putExtra("title", detail.chineseName)
        )
    }
 
    private fun onScoreClick(v: View) {
        // Scrolls the page down to the comments section.
        binding.scrollLayout.scrollToChild(binding.layoutComment)
    }

    private fun onSpecialOfferClick(title: String?, url: String?, v: View) {
        // Opens the offer URL with its button title in WebActivity.
        Intent(requireContext(), WebActivity::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
        }.also(::startActivity)
    }

    private fun onRecommendClick(detail: GameDetailNewBean, v: View) {
        // The non-null assertion holds because the block is clickable only while visible, as
        // explained in bindRecommend.
        ContentItemRouter.openContentItem(requireActivity(), detail.recommendContent!!)
    }

    private fun onLabelClick(label: GameDetailNewBean.GameLabelMore, v: View) {
        // Type 0 opens the monthly-sales list. Type 3 opens a type detail with the id parsed to
        // Int, which throws on a non-numeric id. Every other type opens the label list with the
        // id, name and sourceType.
        when (label.type) {
            0 -> startActivity(Intent(requireContext(), GameMonthSellActivity::class.java))
            3 -> startActivity(
                Intent(requireContext(), SyTypeDetailActivity::class.java)
                    .putExtra("Id", label.id.toInt())
                    .putExtra("type", 0)
            )

            else -> startActivity(
                Intent(requireContext(), GameLabelActivity::class.java)
                    .putExtra("labelId", label.id)
                    .putExtra("type", label.name)
                    .putExtra("sourceType", label.sourceType)
            )
        }
    }

    private fun onRatingChanged(
        detail: GameDetailNewBean,
        v: RatingBar,
        rating: Float,
        fromUser: Boolean,
    ) {
        // A logged-out user is sent to login on any callback. A logged-in user reaches the publish
        // screen only for changes made by the user, with the chosen score prefilled.
        if (AppUtils.isLogin(requireContext())) {
            if (fromUser) {
                startActivity(
                    Intent(requireContext(), PublishGameReviewActivity::class.java)
                        .putExtra("gameId", detail.gameId.toString())
                        .putExtra("gameName", detail.chineseName)
                        .putExtra("score", rating)
                        .putExtra("fromType", 0)
                )
            }
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun onReviewClick(detail: GameDetailNewBean, v: View) {
        // Records an analytics event. A logged-in user then opens the publish screen with the
        // rating bar's current value; otherwise the login screen opens.
        MobclickAgent.onEvent(requireContext(), "yxxqy_dp")
        if (AppUtils.isLogin(requireContext())) {
            startActivity(
                Intent(requireContext(), PublishGameReviewActivity::class.java)
                    .putExtra("gameId", detail.gameId.toString())
                    .putExtra("gameName", detail.chineseName)
                    .putExtra("fromType", 0)
                    .putExtra("score", binding.layoutSuggest.ratingBar.rating)
            )
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    /**
     * Dims the window to 30% alpha while the popup is open and restores full alpha on dismiss.
     * Edit (rightIcon 0) is listed only for auditStatus 1, and delete (rightIcon 1) is always
     * listed. Being focusable and outside-touchable, the popup closes on a tap outside it. It is
     * shown 55 dp to the left of the anchor.
     */
    private fun showMorePopup(review: MyCreationDetailsBean, view: View) {
        val popupWindow = PopupWindow()
        val upView = layoutInflater.inflate(R.layout.popup_arrow, null)
        val recyclerView = upView.findViewById<RecyclerView>(R.id.recyclerView)

        val adapter = PopupMenuAdapter()
        UiUtils.setWindowAlpha(0.3f)
        adapter.setOnItemClickListener { _, itemView, position ->
            if(adapter.getItem(position).rightIcon==0){
                startActivity(
                    Intent(requireContext(), PublishGameReviewActivity::class.java)
                        .putExtra("gameId", review.gameId)
                        .putExtra("reviewId", review.id)
                        .putExtra("gameName", review.gameName)
                        .putExtra("score", review.reviewScore)
                        .putExtra("fromType", 2)
                )
            }else{
                showReportDialog(review, itemView)
            }
            popupWindow.dismiss()
        }
        recyclerView.adapter = adapter
        if (review.auditStatus == 1) {
            adapter.addData(PopupBean("编辑", R.mipmap.rightedit, 0))
        }
        adapter.addData(PopupBean("删除", R.mipmap.rightdel, 1))
        popupWindow.setOnDismissListener {
            UiUtils.setWindowAlpha(1f)
        }
        popupWindow.let {
            it.width = DensityUtils.dp2px(94)
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.contentView = upView
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.isOutsideTouchable = true
            it.isTouchable = true
            it.isFocusable = true
            it.showAsDropDown(view, DensityUtils.dp2px(-55), 0)
        }

    }

    /**
     * Confirmation dialog for deleting the review. On success it writes the "post" key to the
     * default MMKV store, refetches the game detail and reloads page 1, so the list and the
     * summary both reflect the deletion. Failures show the message; cancel does nothing.
     */
    private fun showReportDialog( review: VideoDetailsBean,v: View) {
        val dialog=CommonDialog3(requireContext(), object : CommonDialogListener {
            override fun onSure() {
                activityViewModel.deleteGameReview(review.id.toString(), {
                    MMKV.defaultMMKV().encode("post","postReview")
                    activityViewModel.fetchGameDetail({}){}
                    loadFirstPage()
                }, { ToastUtils2.showDefaultToast(it) })
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }

    override fun like(data: MyCreationDetailsBean) {
        // Sends the opposite of the current flag with operateType 1. For example, likeFlag 1 sends
        // status 0 (undo) and any other value sends 1.
        postOperate(if (data.likeFlag == 1) 0 else 1, 1, data.id)
    }

    override fun unLike(data: MyCreationDetailsBean) {
        // Same toggle for dislike, with operateType 2.
        postOperate(if (data.unlikeFlag == 1) 0 else 1, 2, data.id)
    }

    override fun happy(data: MyCreationDetailsBean) {
        // Same toggle for the happy reaction, with operateType 3.
        postOperate(if (data.happyFlag == 1) 0 else 1, 3, data.id)
    }

    /**
     * Builds a JSON body with status, operateType and reviewId and passes it to the view model. No
     * result is handled here.
     */
    private fun postOperate(
        status: Int,
        operateType: Int,
        reviewId: Long,
    ) {
        activityViewModel.setReviewOperate(JsonReqBuilder().run {
            withParam("status", status)
            withParam("operateType", operateType)
            withParam("reviewId", reviewId)
            build()
        })
    }

    override fun playVideo(media: GameMedia, parent: View) {
        // Comment rows that contain a video play it through the same controller as the carousel,
        // so only one player instance is active.
        videoPlayer?.playMedia(media, parent)
    }

    /**
     * This screen takes no action for these listener callbacks.
     */
    override fun scrollVideo(media: GameMedia) {
    }

    override fun toGameDetail(item: GameTypeConfigInfo.RankInfo) {
    }

    override fun toGameOrLuckyDetail(item: WrapperGameTypeBean, title: String) {
    }
}
