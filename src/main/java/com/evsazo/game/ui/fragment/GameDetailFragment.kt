/*
 * Shows one game's detail page: a header, a media pager, prices, a review summary, labels, a
 * comment list and a bottom bar with follow, wishlist, buy and download buttons. Data comes from
 * the activity-scoped sharedVm. Each gameDetailLiveData value runs bindSteamView (viewType 1) or
 * bindNormalView, then bindGameDetail, then similar-game loading, then fetchGameExtensions. The
 * extensions result comes back through gameExtensionsLiveData into bindSteamExtensions, which adds
 * price-version panels, platform links and extra labels. The thumbnail strip and the ViewPager2
 * share mediaList, so pageChangeCallback and clickImg can keep the selection, the counter and
 * video playback in step. Every buy path ends in checkRealNameAndBuy, and sticky EventBus events
 * let other screens change follow state, the review prompt and the scroll position.
 */
package com.evsazo.game.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.api.beans.game.GameMedia
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.splash.AppConfigBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.base.MyApplication
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.formatPrice
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.throttleFirst
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.toJson
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.constant.GameCollectEvent
import com.evsazo.game.constant.PopBuyDialogEvent
import com.evsazo.game.constant.PublishGameCommentEvent
import com.evsazo.game.constant.ToCommentEvent
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.helper.VerifyHelper
import com.evsazo.game.listener.view.GameDetailImgClickListener
import com.evsazo.game.listener.view.GongRankTypeListener
import com.evsazo.game.listener.view.OnWebviewWindowListener
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.adapter.CenterLayoutManager
import com.evsazo.game.ui.custom.FlowLayout
import com.evsazo.game.ui.custom.GameSerialsView
import com.evsazo.game.ui.custom.GameSpecialView
import com.evsazo.game.ui.dialog.ComparePricesDialog
import com.evsazo.game.ui.dialog.GameProductDialog
import com.evsazo.game.ui.dialog.RealNameVerifyNotificationDialogFragment
import com.evsazo.game.ui.fragment.game.DlcActivity
import com.evsazo.game.ui.fragment.game.PublishGameReviewActivity
import com.evsazo.game.ui.fragment.game.VideoPlayerController
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.ui.fragment.news.WishListCallbackHolder
import com.evsazo.game.ui.steam.SteamViewModel
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.UiUtils
import app.ui.binding.ProfilePageBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.ItemNameBinding
import app.feed.GameMediaAdapter
import app.feed.MediaThumbAdapter
import app.feed.GameTypeAdapter
import app.share.DeveloperPopup
import app.share.BridgeHardwareFragment
import ui.viewmodel.MobileGameViewModel
import content.action.ContentItemRouter
import app.util2.TimeUtils
import app.util2.UrlUtils
import app.util2.ImageLoader
import app.util2.GsonHolder
import le.OpenConfigurationEvent
import resource.Resource
import util.DensityUtils
import utils.ListUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Also acts as the GameDetailImgClickListener for its own media adapters, and as the BuyProduct
 * listener that ComparePricesDialog calls back through openBuy.
 */
class GameDetailFragment : BaseFragment(),
    GongRankTypeListener, GameDetailImgClickListener, ComparePricesDialog.BuyProduct {

    /**
     * All three tvConfigure slots share this click target. Only a slot whose tag bindSteamView set
     * to "dlc" opens DlcActivity, with the id passed as a string. Slots tagged "steam" or
     * "metacritic", or untagged, do nothing on click.
     */
    private fun openDlcActivity(tag: Any?, gameId: String) {
        if (tag != null && tag == "dlc") {
            val intent = Intent(requireContext(), DlcActivity::class.java)
            intent.putExtra("gameId", gameId)
            startActivity(intent)
        }
    }


    /**
     * Child fragment that lists comments. It is created and attached in initView, and later driven
     * by pull-to-refresh, load-more and PublishGameCommentEvent.
     */
    var commentFragment: GameDetailCommentFragment? = null
    lateinit var binding: ProfilePageBinding
    /**
     * Horizontal thumbnail strip. Pager and strip are both fed mediaList, so a thumbnail index is
     * also a pager page index; clickImg and onPageSelected rely on that.
     */
    var mediaAdapter: MediaThumbAdapter? = null
    var pagerAdapter: GameMediaAdapter? = null
    private var gameLabelAdapter: BaseQuickAdapter<GameDetailNewBean.Live, BaseViewHolder>? = null
    /**
     * Assigned only in onAttach, and only when the host implements OnWebviewWindowListener.
     * initView reads it to build the VideoPlayerController, so a host that does not implement it
     * cannot get through initView.
     */
    lateinit var listener: OnWebviewWindowListener
    private val communityVm: CommunityVM by viewModels()
    internal val steamVm: SteamViewModel by viewModels()
    /**
     * Null when the fragment has no arguments bundle; otherwise the int stored under "gameId", or
     * 0 if it is missing. It is read by the comment fragment, loadGameTypes and the
     * OpenConfigurationEvent match.
     */
    private val gameIdArg: Int? by lazy { arguments?.getInt("gameId", 0) }
    private val fromCommunity: Boolean? by lazy { arguments?.getBoolean("isFromCommunity", false) }
    /**
     * Activity-scoped, so any other fragment of the same activity sees the same gameDetailLiveData
     * and gameExtensionsLiveData. Refresh, wishlist completion and the buy and compare handlers
     * all read or reload through it.
     */
    val sharedVm: MobileGameViewModel by activityViewModels {
        SavedStateViewModelFactory(MyApplication.application, requireActivity())
    }
    private lateinit var gameVm: GameVM

    /**
     * Set by bindGameDetail to the same object as gameBean. The GameCollectEvent handler and
     * addToSteamWishList read it; before the first bind it is null and those paths return early or
     * pass "null".
     */
    var gameDetail: GameDetailNewBean? = null
    private var gameExtensions: GameDetailNewBean.GameDetailsExtensions? = null
    /**
     * The running WishTimer, or null when none is running. startCountDown cancels any previous
     * timer before creating a new one, WishTimer.onFinish clears it, and onDestroyView cancels it.
     */
    internal var countDownTimer: CountDownTimer? = null

    // 比价弹窗中的购买
    override fun openBuy() {
        // Called from the compare-prices dialog. It takes the product id from the LiveData's
        // current detail rather than from a bound field, uses 0L when steamPrice is missing, and
        // does nothing when no detail has arrived yet.
        if (AppUtils.isLoggedIn(requireContext())) {
            val item = sharedVm.gameDetailLiveData.value
            item?.let {
                val id = it.steamPrice?.mallProductId ?: 0L
                checkRealNameAndBuy(id)
            }

        } else {
            // 未登录，跳转到登录页面
            AppUtils.startLoginActivity(requireActivity())
        }
    }


    /**
     * Rebuilt on every bindGameDetail. For viewType 1 it holds videos first and then images (two
     * videos and three images give v1, v2, i1, i2, i3); for other view types it holds videos only,
     * plus the DLC fallback.
     */
    private val mediaList: MutableList<GameMedia> = mutableListOf()
    /**
     * Denominator of the "n/total" counter. bindGameDetail sets it and onPageSelected reads it.
     */
    private var mediaCount: Int? = 0
    /**
     * Read by updateFollowButton as one half of hasDownload. It stays false unless the cached
     * config parses and enables it.
     */
    private var mobileGameDownloadable: Boolean = false

    /**
     * Wires the two LiveData observers to this fragment's lifecycle. initData calls it once, after
     * binding exists, so the observers can touch views.
     */
    private fun observeViewModels() {
        try {
            // Reads the JSON app config cached in MMKV under "key_config_ad" and parses it with
            // Gson. If the value is empty or parsing fails, the flag keeps its default of false.
            val configData = MMKV.defaultMMKV().decodeString("key_config_ad")
            if (!configData.isNullOrEmpty()) {
                val appConfigBean = GsonHolder.gson.fromJson(configData, AppConfigBean::class.java)
                mobileGameDownloadable = appConfigBean.mobileGameDownloadable
            }
        } catch (ex: Throwable) {
            // ignore
        }

        // Null extension values are skipped. bindSteamExtensions appends labels to whichever
        // layout the last detail bind made visible.
        sharedVm.gameExtensionsLiveData.observe(this) { extension ->
            extension?.let {
                bindSteamExtensions(it)
            }
        }

        // Each new detail rebinds the whole page. The refresh spinner is finished on every
        // emission, null included, so a failed reload still stops it.
        sharedVm.gameDetailLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            if (it != null) {
                if (it.viewType == 1) {
                    bindSteamView(it)
                } else {
                    bindNormalView(it)
                }

                // Assigned before bindGameDetail because updateFollowButton, called inside it,
                // reads gameBean?.downloadUrl to decide whether the download button shows.
                this.gameBean = it
                bindGameDetail(it)
                loadGameTypes()
                // Extensions are requested only after the header is bound and its labels cleared.
                // Labels from bindSteamExtensions therefore land after the platform icons, in the
                // layout that is now visible.
                sharedVm.fetchGameExtensions { }
            }
        }
    }

    private var playerView: VideoPlayerController? = null
    private var gameBean: GameDetailNewBean? = null

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns the view inflated in initData, so it depends on initData having run first.
     */
    override fun createContentView(): View {
        return binding.root
    }

    /**
     * Binds the parts shared by both header styles: the review summary, the bottom action bar, the
     * media pager and strip, the buy button and the limited-price countdown. The click listeners
     * capture this gameBean, so a later emission must call this again to rebind them.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun bindGameDetail(gameBean: GameDetailNewBean) {
        gameDetail = gameBean
        // The score block shows only when at least three reviews exist; a null count counts as 0.
        // The review prompt shows while reviewStatus is 0, and the outer container shows when
        // either of the two is visible.
        binding.layoutSuggest.consScore.visibility =
            if ((gameBean.reviewNumStr?.toInt() ?: 0) >= 3) View.VISIBLE else View.GONE
        binding.layoutSuggest.consSuggest.visibility =
            if (gameBean.reviewStatus == 0) View.VISIBLE else View.GONE
        binding.layoutSuggest.layoutSuggest.visibility =
            if (binding.layoutSuggest.consScore.visibility == View.VISIBLE || binding.layoutSuggest.consSuggest.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        binding.layoutSuggest.rowStar1.tvPercent.text = gameBean.gameReviewRange?.RANGE_1

        // 设置评分标签文本
        binding.layoutSuggest.rowStar1.ratingBar.rating = 1f
        binding.layoutSuggest.rowStar2.ratingBar.rating = 2f
        binding.layoutSuggest.rowStar3.ratingBar.rating = 3f
        binding.layoutSuggest.rowStar4.ratingBar.rating = 4f
        binding.layoutSuggest.rowStar5.ratingBar.rating = 5f

        // 获取范围数据
        val gameReviewRange = gameBean.gameReviewRange
        // Each bar gets its server percentage with "%" appended, for example RANGE_3 = "42.5"
        // gives "42.5%". A missing range shows "0%".
        binding.layoutSuggest.rowStar1.tvPercent.text = (gameReviewRange?.RANGE_1 ?: "0") + "%"
        binding.layoutSuggest.rowStar2.tvPercent.text = (gameReviewRange?.RANGE_2 ?: "0") + "%"
        binding.layoutSuggest.rowStar3.tvPercent.text = (gameReviewRange?.RANGE_3 ?: "0") + "%"
        binding.layoutSuggest.rowStar4.tvPercent.text = (gameReviewRange?.RANGE_4 ?: "0") + "%"
        binding.layoutSuggest.rowStar5.tvPercent.text = (gameReviewRange?.RANGE_5 ?: "0") + "%"
        // Progress is truncated through Float to Int, so "42.5" fills the bar to 42 and a null
        // range gives 0.
        binding.layoutSuggest.rowStar1.progressBar.progress =
            gameReviewRange?.RANGE_1?.toFloat()?.toInt() ?: 0
        binding.layoutSuggest.rowStar2.progressBar.progress =
            gameReviewRange?.RANGE_2?.toFloat()?.toInt() ?: 0
        binding.layoutSuggest.rowStar3.progressBar.progress =
            gameReviewRange?.RANGE_3?.toFloat()?.toInt() ?: 0
        binding.layoutSuggest.rowStar4.progressBar.progress =
            gameReviewRange?.RANGE_4?.toFloat()?.toInt() ?: 0
        binding.layoutSuggest.rowStar5.progressBar.progress =
            gameReviewRange?.RANGE_5?.toFloat()?.toInt() ?: 0

        val gameReview = gameBean.gameReview
        // "--" stands in when the game has no review object at all.
        binding.layoutSuggest.tvScore.text = gameReview?.score ?: "--"
        binding.layoutSuggest.tvScoreNum.text = gameReview?.numberStr ?: "--"

        // Opens the review editor, with the star value currently on ratingBar sent as the starting
        // score. A user who is not logged in goes to the login page instead.
        binding.layoutSuggest.consSuggest.setOnClickListener {
            // 跳转到发布游戏评论的页面
            MobclickAgent.onEvent(requireContext(), "yxxqy_dp")
            if (AppUtils.isLoggedIn(requireContext())) {
                startActivity(
                    Intent(requireContext(), PublishGameReviewActivity::class.java).putExtra(
                        "gameId",
                        gameBean.gameId.toString()
                    ).putExtra("gameName", gameBean.chineseName)
                        .putExtra("fromType", 0)
                        .putExtra(
                            "score",
                            binding.layoutSuggest.ratingBar.rating
                        )
                )
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }

        }

        // The sell and follow flags are 1 for true; any other value counts as false when the
        // bottom bar is laid out.
        val isSellingMain = gameBean.sellStatus == 1
        val isFollowed = gameBean.followStatus == 1

        // 根据销售状态和关注状态更新底部按钮
        updateFollowButton(
            isSellingMain,
            isFollowed,
            gameBean.wishListStatus,
            gameBean.category == 2
        )
        // The buy area is shown only when sellStatus is 1, matching the isSellingMain flag passed
        // to updateFollowButton.
        binding.consBuy.visibility = if (gameBean.sellStatus == 1) View.VISIBLE else View.GONE

        // 绑定关注按钮点击事件
        binding.btnFollow.setOnClickListener {
            // The analytics title is taken from followStatus before the network call, so it
            // records the state the user saw when tapping.
            MobclickAgent.onEvent(requireContext(), "yxxqy_gzTab")
            if (!AppUtils.isLoggedIn(requireContext())) {
                AppUtils.startLoginActivity(requireActivity())
                return@setOnClickListener
            }
            BiTrackReporter.trackWithExtra(
                BITrackItem.FOLLOW,
                BITrackPage.GAME_DETAIL,
                BITrackEvent.CLICK,
                mapOf(
                    "title" to if (gameBean.followStatus == 0) {
                        "关注"
                    } else {
                        "已关注"
                    }
                ).toJson()
            )
            // followStatus decides whether this tap follows or unfollows. Each success writes the
            // opposite value back onto gameBean, so the next tap reverses it; a failure only shows
            // a toast and leaves the state unchanged.
            if (gameBean.followStatus == 0) {
                // 还没有关注游戏，点击触发为关注
                val disposable = communityVm.followGame(gameBean.gameId.toString())
                    .subscribe(
                        {
                            "关注成功".toast()
                            // Mutating the captured bean is what lets this same listener alternate
                            // on later taps without a rebind.
                            gameBean.followStatus = 1
                            updateFollowButton(
                                gameBean.sellStatus == 1,
                                true,
                                gameBean.wishListStatus,
                                gameBean.category == 2
                            )
                        },
                        { "关注失败".toast() }
                    )
                // The subscription is handed to addDisposable so it can be disposed together with
                // the fragment's other subscriptions.
                addDisposable(disposable)
            } else {
                // 游戏已被关注，点击触发为取消关注
                val disposable = communityVm.unfollowGame(gameBean.gameId.toString())
                    .subscribe(
                        {
                            "取消关注成功".toast()
                            gameBean.followStatus = 0
                            updateFollowButton(
                                gameBean.sellStatus == 1,
                                false,
                                gameBean.wishListStatus,
                                gameBean.category == 2
                            )
                        },
                        { "取消关注失败".toast() }
                    )
                addDisposable(disposable)
            }
        }
        // A new strip adapter is created on each bind. clickImg and onPageSelected always go
        // through this field, so they use the current list.
        mediaAdapter = MediaThumbAdapter(this)

        binding.layoutSteam.recyclerMedia.run {
            // With no item animator, the notifyItemChanged calls that move the selection highlight
            // redraw items without the default change animation.
            itemAnimator = null
            layoutManager =
                CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = mediaAdapter
        }

        // Cleared before refilling so a refresh does not append duplicates to the list that both
        // adapters share.
        mediaList.clear()

        // 将视频列表添加到 mediaList
        gameBean.videoList?.let { videoList ->
            videoList.forEach { video ->
                video.type = "VIDEO"
                mediaList.add(video)
            }
        }

        // Images join the pager only for viewType 1. The normal layout shows images separately in
        // rvImages through GameMediaAdapterImpl.
        if (gameBean.viewType == 1) {
            // 将图片列表添加到 mediaList
            gameBean.imageList?.forEach { image ->
                image.type = "IMAGE"
                mediaList.add(image)
            }
        }

        // DLC 没有媒体时，用封面或第一张图片展示
        if (gameBean.category == 2 && mediaList.size == 0) {
            if (!gameBean.faceUrl.isNullOrEmpty()) {
                mediaList.add(GameMedia(gameBean.faceUrl, "", "", "", "", gameBean.faceUrl))
            } else {
                // Falls back to the first entry of imageList, read through ListUtils.get, when no
                // faceUrl is available.
                val image = gameBean.imageList?.let { ListUtils.get(it, 0) }
                image?.let {
                    mediaList.add(it)
                }
            }
        }
        // For viewType 1 the total is videos plus images, for example 2 + 3 = 5, but it becomes
        // null if either list is null. Other view types count videos only.
        mediaCount = if (gameBean.viewType == 1) {
            gameBean.imageList?.let { images -> gameBean.videoList?.let { it.size + images.size } }
        } else {
            gameBean.videoList?.size
        }
        // A DLC's count is the actual list size, which already includes the single fallback image
        // when one was added.
        if (gameBean.category == 2) {
            mediaCount = mediaList.size
        }
        // The counter starts on page 1. onPageSelected updates it afterwards.
        binding.textCount.text = "1/$mediaCount"

        // 绑定媒体到 ViewPager
        pagerAdapter =
            GameMediaAdapter(gameBean.imageList, this)
        // The pager adapter receives imageList in its constructor, but the pages it shows come
        // from mediaList.
        pagerAdapter!!.setList(mediaList)

        binding.viewPager.adapter = pagerAdapter
        // Unregistering first keeps exactly one registration when bindGameDetail runs again after
        // a refresh. Otherwise each page change would fire the callback once per bind.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // 将第一个媒体设置为选中
        if (mediaList.isNotEmpty()) {
            val firstImage = mediaList[0]
            // Marks the first item selected before the strip gets the list, which matches
            // currentMediaPosition's initial value of 0.
            firstImage.select = true
        }
        mediaAdapter?.setList(mediaList)
        // 设置评级监听器
        binding.layoutSuggest.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (AppUtils.isLoggedIn(requireContext())) {
                // Only a drag by the user opens the editor, carrying the chosen rating.
                // Programmatic rating changes are ignored while logged in, whereas the logged-out
                // branch opens login on any change.
                if (fromUser) {
                    startActivity(
                        Intent(requireContext(), PublishGameReviewActivity::class.java).putExtra(
                            "gameId",
                            gameBean.gameId.toString()
                        )
                            .putExtra("gameName", gameBean.chineseName)
                            .putExtra(
                                "score", rating
                            )
                            .putExtra("fromType", 0)
                    )
                }
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }

        // ClickUtils ignores further taps for 2000 ms, so a double tap cannot open two purchase
        // dialogs. PopBuyDialogEvent triggers this handler too, via performClick.
        ClickUtils.applySingleDebouncing(binding.consBuy, 2000L) { view ->
            BiTrackReporter.trackWithExtra(
                BITrackItem.BUY,
                BITrackPage.GAME_DETAIL,
                BITrackEvent.CLICK,
                mapOf("title" to "立即购买").toJson()
            )
            // Not logged in goes to login; logged in goes to the real-name check and then the
            // product dialog, with product id 0L when steamPrice is missing.
            if (AppUtils.isLoggedIn(view.context)) {
                val id = gameBean.steamPrice?.mallProductId ?: 0L
                checkRealNameAndBuy(id)
            } else {
                // 未登录，跳转到登录页面
                AppUtils.startLoginActivity(requireActivity())
            }
        }

        binding.tvBuy.formatPrice(
            "立即购买 ¥${gameBean.steamPrice?.currentPrice}",
            prefixScale = 0.72f,
            endFixScale = 0.72f,
            isModifyStart = true
        )
        // The countdown runs only for a game that is on sale and has a limited-price end time. A
        // stale end time is rejected inside startCountDown.
        if (gameBean.steamPrice?.periodPriceEndTime != null && gameBean.sellStatus == 1) {
            startCountDown(gameBean.steamPrice?.periodPriceEndTime)
        }
    }

    // 限时价格倒计时
    class WishTimer(millisInFuture: Long, val fragment: GameDetailFragment) :
        CountDownTimer(millisInFuture, 1000) {
        /**
         * Ticks once per second and shows whole seconds remaining, for example 3,725,000 ms
         * becomes 3725 s, shown as "1:02:05" by formatElapsedTime.
         */
        override fun onTick(millisUntilFinished: Long) {
            fragment.binding.tvTimer.text = DateUtils.formatElapsedTime(millisUntilFinished / 1000)
        }

        /**
         * Hides the timer text and clears the fragment's reference, so startCountDown starts from
         * a null timer next time.
         */
        override fun onFinish() {
            fragment.binding.tvTimer.gone()
            fragment.countDownTimer = null
        }
    }

    /**
     * endTime is in seconds, because it is multiplied by 1000 before being compared with the
     * current epoch milliseconds. If the end time lies 90 s ahead, millisFuture is 90,000 and the
     * timer first shows "01:30".
     */
    fun startCountDown(endTime: Long?) {
        if (endTime == null) {
            return
        }
        // Cancelling first means a rebind restarts the countdown instead of running two timers
        // that write to the same TextView.
        countDownTimer?.cancel()
        val millisFuture = endTime * 1000 - System.currentTimeMillis()

        // An end time that has already passed starts no timer and does not make tvTimer visible.
        if (millisFuture <= 0) {
            countDownTimer = null
            return
        }
        binding.tvTimer.visible()
        countDownTimer = WishTimer(millisFuture, this)
        countDownTimer?.start()
    }


    // 监听 ViewPager 的页面切换
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Keeps everything in step with the pager: the counter text, the player controls, the
        // strip's scroll position and selection, and playback of the newly shown item.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // 更新媒体计数文本
            binding.textCount.text = "${position + 1}/$mediaCount"

            // Hides the shared player's controls from the previous page before the new item is
            // handled.
            playerView?.hideControls()

            // Scrolls the strip so the thumbnail for the new page comes into view through
            // CenterLayoutManager's smooth scroll.
            val layoutManager =
                binding.layoutSteam.recyclerMedia.layoutManager as CenterLayoutManager
            layoutManager.smoothScrollToPosition(
                binding.layoutSteam.recyclerMedia,
                RecyclerView.State(),
                position
            )

            // 更新媒体列表选中状态
            if (currentMediaPosition != position) {
                // Clears the old highlight and sets the new one, refreshing only those two rows,
                // then records the new index for the next change.
                mediaAdapter!!.getItem(currentMediaPosition).select = false
                mediaAdapter!!.getItem(position).select = true
                mediaAdapter!!.notifyItemChanged(currentMediaPosition)
                mediaAdapter!!.notifyItemChanged(position)
                currentMediaPosition = position
            }
            // Passes false so clickImg does not set currentItem again from inside a page change.
            // It still starts the video if the page holds one.
            clickImg(mediaList[position], false)
        }
    }

    /**
     * Appends one clickable series chip. Taps are throttled to one per 500 ms and collected in
     * lifecycleScope; a series without a commonJumpObject still shows but opens nothing.
     */
    private fun addSeriesLabel(viewGroup: FlowLayout, model: GameDetailNewBean.GameSeries?) {
        val button = GameSerialsView(requireContext())
        button.clickFlow().throttleFirst(500L).onEach {
            model?.commonJumpObject?.let {
                ContentItemRouter.openContentItem(requireActivity(), it)
            }
        }
            .launchIn(lifecycleScope)
        model?.let { button.setText(it) }
        viewGroup.addView(button, createLabelParams())
    }

    /**
     * Same pattern as addSeriesLabel, but for a label entry and drawn with GameSpecialView.
     */
    private fun addSpecialLabel(viewGroup: FlowLayout, model: GameDetailNewBean.GameLabelMore?) {
        val button = GameSpecialView(requireContext())
        button.clickFlow().throttleFirst(500L).onEach {
            model?.commonJumpObject?.let {
                ContentItemRouter.openContentItem(requireActivity(), it)
            }
        }
            .launchIn(lifecycleScope)
        model?.let { button.setText(it) }
        viewGroup.addView(button, createLabelParams())
    }

    /**
     * Appends a fixed-text badge with its own colours and a trailing drawable. A throttled tap
     * opens the "bridge-xgp" page under the base URL in full-screen night-mode WebActivity.
     */
    private fun addXgpBadge(flowLayout: FlowLayout) {
        val bindingAlias = ItemNameBinding.inflate(LayoutInflater.from(flowLayout.context))
        bindingAlias.nameText.text = "XGP限免"
        bindingAlias.nameText.setTextColor(Color.parseColor("#107C0F"))
        bindingAlias.tvNum.setCompoundDrawablesWithIntrinsicBounds(
            null, null, flowLayout.context.getDrawable(
                R.drawable.ic_education_letter
            ), null
        )
        bindingAlias.llRoot.run {
            shapeDelegate.setBackColor(Color.parseColor("#E7F7E7")).update()
            clickFlow().throttleFirst(500L).onEach {
                startActivity(
                    Intent(
                        flowLayout.context, WebActivity::class.java
                    ).putExtra(
                        "url",
                        UrlUtils.getBaseUrl() + "bridge-xgp"
                    )
                        .putExtra("fullscreen", true)
                        .putExtra("isNightMode", true)
                )
            }.launchIn(lifecycleScope)
        }
        flowLayout.addView(bindingAlias.root, createLabelParams())
    }

    /**
     * Each call returns a fresh wrap-content params object with a 6 dp right margin, which spaces
     * the chips apart in the FlowLayout.
     */
    fun createLabelParams(): ViewGroup.MarginLayoutParams {
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.rightMargin = DensityUtils.dp(6)
        return params
    }

    /**
     * Header for games whose viewType is not 1. It hides the steam layout, fills logo, name,
     * developer, description, image row, score and labels, and clears the labels so the later
     * extension labels do not stack.
     */
    @SuppressLint("SetTextI18n")
    private fun bindNormalView(gameBean: GameDetailNewBean) {
        binding.layoutSteam.layoutSteam.visibility = View.GONE
        binding.layoutNormal.layoutNormal.visibility = View.VISIBLE
        ImageLoader.getInstance().loadWithRadius(
            gameBean.logoUrl,
            binding.layoutNormal.ivLogo,
            DensityUtils.dp(16)
        )
        binding.layoutNormal.tvName.text = gameBean.chineseName

        // Only the first developer is shown and linked; openArchive type 3 opens its archive page.
        if (!gameBean.developerList.isNullOrEmpty()) {
            binding.layoutNormal.tvDeveloper.text = "开发商：${gameBean.developerList!![0].chineseName} >"
            binding.layoutNormal.tvDeveloper.setOnClickListener {
                openArchive(3, gameBean.developerList[0].id)
            }
        } else {
            binding.layoutNormal.tvDeveloper.gone()
        }

        binding.layoutNormal.descriptionText.text = gameBean.description
        binding.layoutNormal.descriptionText.visibility =
            if (gameBean.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.layoutNormal.descriptionText.setOnClickListener {
            startActivity(
                Intent(requireContext(), WebActivity::class.java)
                    .putExtra("url", gameBean.contentUrl)
                    .putExtra("title", gameBean.chineseName)
            )
        }
        // The image row gets its own adapter over imageList. Taps reach this fragment through
        // clickImg only for video items.
        val imageAdapter = GameMediaAdapterImpl(gameBean, this)
        binding.layoutNormal.rvImages.adapter = imageAdapter
        imageAdapter.setList(gameBean.imageList)
        // Clears chips left from the previous bind before the platform icons are added again.
        // bindSteamExtensions appends the remaining labels afterwards.
        binding.layoutNormal.labels.removeAllViews()
        val score = gameBean.gameReview?.score
        // With no score, both the score group and the no-score text are hidden; only the
        // Metacritic block below can still appear.
        if (!score.isNullOrEmpty()) {
            binding.layoutNormal.gpScore.visibility = View.VISIBLE
            binding.layoutNormal.tvScore.text = gameBean.gameReview?.score
            binding.layoutNormal.tvScoreNum.text = gameBean.gameReview?.numberStr
            binding.layoutNormal.tvNoScore.visibility = View.GONE
        } else {
            binding.layoutNormal.gpScore.visibility = View.GONE
            binding.layoutNormal.tvNoScore.visibility = View.GONE
        }
        val metacriticScore = gameBean.metacriticScore
        // A metacritic score of "0" or "0.0" fails the > 0 check and is ignored.
        if (!metacriticScore.isNullOrEmpty() && metacriticScore.toDouble() > 0) {
            // A missing review score counts as 0. Scores "2.5" and empty switch the block to the
            // metacritic value, while "4.1" keeps the review score.
            val rateScore =
                if (gameBean.gameReview?.score.isNullOrEmpty()) 0f else gameBean.gameReview.score.toFloat()
            if (rateScore < 3f) {
                // 只有不满三星才显示 Metacritic 评分
                binding.layoutNormal.gpScore.gone()
                binding.layoutNormal.tvNoScore.gone()
                binding.layoutNormal.tvMetac.visible()
                binding.layoutNormal.tvMetac.text = gameBean.metacriticScore
            }
        }
        binding.layoutNormal.tvMore.setOnClickListener {
            startActivity(
                Intent(requireContext(), WebActivity::class.java)
                    .putExtra("url", gameBean.contentUrl)
                    .putExtra("title", gameBean.chineseName)
            )
        }
        // Scrolls the page so the review section starts 10 px below the top edge.
        binding.layoutNormal.tvScore.setOnClickListener {
            val top = binding.layoutSuggest.layoutSuggest.top
            binding.scrollContent.scrollTo(0, top - 10)
        }
        // Platform icons are added first and the extension labels later, so icons lead the chip
        // row.
        addPlatformIcons(binding.layoutNormal.labels, gameBean)
        bindRecommendation(binding.layoutNormal.layoutRecommend, gameBean)
    }

    /**
     * Passes false to setNoMoreData on refreshLayout.
     */
    fun disableLoadMore() {
        binding.refreshLayout.setNoMoreData(false)
    }

    /**
     * Ends the current load-more in both cases. true also puts refreshLayout into its no-more-data
     * state.
     */
    fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Does nothing beyond the analytics event when the fragment is not attached. Otherwise it
     * builds the video player and attaches the comment fragment into viewCommentsContainer.
     */
    override fun initView() {
        MobclickAgent.onEvent(requireContext(), "yxk_yxxqpage")
        if (!isAdded) {
            return
        }
        playerView = VideoPlayerController(requireContext(), listener)
        commentFragment =
            GameDetailCommentFragment.newInstance(gameIdArg ?: 0)

        // Committing after the state has been saved would throw IllegalStateException, so the
        // transaction is skipped in that case.
        if (!childFragmentManager.isStateSaved) {
            childFragmentManager.beginTransaction()
                .add(binding.viewCommentsContainer.id, commentFragment!!)
                .commit()
        }
    }

    /**
     * Selects the pager page that matches a media item and, if it is a video and the device is
     * online, plays it inside that page's image view.
     */
    override fun clickImg(item: GameMedia, setCurrentItem: Boolean) {
        // The position is looked up in the strip adapter, which relies on it holding the same
        // mediaList order as the pager.
        val currentPosition = mediaAdapter!!.getItemPosition(item)
        // 设置 ViewPager 的当前项
        if (setCurrentItem) {
            // Only thumbnail taps pass true. The pager callback passes false because the page is
            // already current.
            binding.viewPager.currentItem = currentPosition
        }
        // Posted so the pager has laid out the current page before getViewByPosition looks up its
        // imgDetail view; a null view is skipped.
        binding.viewPager.post {
            // 视频类型且有网络时播放
            if (item.type == "VIDEO" && NetworkUtils.isConnected()) {
                val imgView =
                    pagerAdapter!!.getViewByPosition(currentPosition, R.id.imgDetail)
                if (imgView != null) {
                    playerView?.playMedia(item, imgView)
                }
            }
        }

    }

    override fun scrollVideo(media: GameMedia) {

    }

    /**
     * Applies the extensions result on top of the bound detail. It sets the version and price
     * panels, the rating view, the platform link row and the extra chips, and it consumes a
     * pending OpenConfigurationEvent.
     */
    private fun bindSteamExtensions(gameBean: GameDetailNewBean.GameDetailsExtensions) {
        // 单版本 多版本 价格
        val gameData = sharedVm.gameDetailLiveData.value
        gameData?.let { gameDetail ->
            val singleVersion = binding.layoutSteam.singleHardwareLayout
            // With a non-empty price list: sellStatus 1 shows the price panel and hides the single
            // panel; sellStatus 0 shows the single panel only; any other status hides both. An
            // empty list always shows the single panel.
            singleVersion.visibility =
                if (!gameBean.priceComparisonList.isNullOrEmpty() && gameDetail.sellStatus != 0) View.GONE else View.VISIBLE

            val priceVersion = binding.layoutSteam.priceHardwareLayout
            val hidePrice = gameBean.priceComparisonList.isNullOrEmpty() || gameDetail.sellStatus != 1

            priceVersion.visibility = if (hidePrice) View.GONE else View.VISIBLE
            val multipleVersion = binding.layoutSteam.multipleHardwareLayout
            multipleVersion.visibility =
                if (gameDetail.pcRequirement.isNotEmpty() || !gameBean.priceComparisonList.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.layoutSteam.pcRequirementText.text = gameDetail.pcRequirement
            binding.layoutSteam.pcRequirementText2.text = gameDetail.pcRequirement
        }

        // Any exception from ratingView.bindData is swallowed so the rest of the extensions still
        // bind. It receives both the extensions and the bound detail.
        try {
            binding.layoutSteam.ratingView.bindData(gameBean, this.gameBean)
        } catch (ex: Throwable) {
            // ignore
        }

        // The sticky event is removed before matching, so it is used only once. When its gameId
        // equals this fragment's, the compare-prices click is replayed; the extensions LiveData
        // already holds a value here, which onComparePricesClick needs.
        val event = EventBus.getDefault().getStickyEvent(OpenConfigurationEvent::class.java)
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event)
            if (event.gameId == gameIdArg) {
                binding.layoutSteam.tvComparePrice.performClick()
            }
        }
        // A new adapter is built per emission. A tap opens the item's commonJumpObject, and items
        // without one do nothing.
        binding.layoutSteam.mediaRecyclerview.run {
            DensityUtils.setMargins(this, right = DensityUtils.dp(6))
            adapter = MediaPlatformAdapter().apply {
                gameBean.mediaPlatformRelationList?.let {
                    addData(it)
                }
                setOnItemClickListener { adapter, _, position ->
                    val extension =
                        adapter.data[position] as GameDetailNewBean.MediaPlatformRelationList
                    val jumpObject = extension.commonJumpObject
                    if (jumpObject != null) {
                        ContentItemRouter.openContentItem(
                            requireActivity(),
                            jumpObject,
                        )
                    }

                }
            }
        }
        // Chips go only to the layout that is visible. bindSteamView and bindNormalView set
        // exactly one of the two to VISIBLE.
        gameBean.gameLabelList?.let {
            it.forEach { more ->
                if (binding.layoutSteam.layoutSteam.visibility == View.VISIBLE) {
                    addSpecialLabel(binding.layoutSteam.labels, more)
                }

                if (binding.layoutNormal.layoutNormal.visibility == View.VISIBLE) {
                    addSpecialLabel(binding.layoutNormal.labels, more)
                }
            }
        }
        gameBean.gameSeries?.let { it ->
            if (binding.layoutSteam.layoutSteam.visibility == View.VISIBLE) {
                addSeriesLabel(binding.layoutSteam.labels, it)
            }

            if (binding.layoutNormal.layoutNormal.visibility == View.VISIBLE) {
                addSeriesLabel(binding.layoutNormal.labels, it)
            }
        }

        // Only an explicit true adds the badge; null counts as false.
        if (gameBean.belongToXgp == true) {
            if (binding.layoutSteam.layoutSteam.visibility == View.VISIBLE) {
                addXgpBadge(binding.layoutSteam.labels)
            }

            if (binding.layoutNormal.layoutNormal.visibility == View.VISIBLE) {
                addXgpBadge(binding.layoutNormal.labels)
            }
        }
    }


    override fun toGameDetail(item: GameTypeConfigInfo.RankInfo) {

    }

    override fun toGameOrLuckyDetail(item: WrapperGameTypeBean, title: String)  {

    }

    /**
     * Adds one 14 dp square icon per platform, with 1 dp top and 6 dp right margins, and records
     * the count. A null platform list gives a count of 0 and adds nothing.
     */
    fun addPlatformIcons(labels: FlowLayout, gameBean: GameDetailNewBean) {
        val size = gameBean.platforms?.size
        platformCount = size ?: 0

        gameBean.platforms?.forEach {
            val layoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp(14), DensityUtils.dp(14))
            layoutParams.topMargin = DensityUtils.dp(1)
            layoutParams.rightMargin = DensityUtils.dp(6)
            val imageView = ImageView(requireContext())
            imageView.layoutParams = layoutParams
            labels.addView(imageView)
            ImageLoader.getInstance().loadImage(it.icon, imageView)
        }
    }

    /**
     * Number of platforms from the last addPlatformIcons call.
     */
    var platformCount = 0

    /**
     * Lets media adapters play an item in a given parent view through the shared player.
     */
    override fun playVideo(media: GameMedia, parent: View) {
        playerView?.playMedia(media, parent)
    }


    /**
     * Shows the recommendation row only when recommendContent exists with a non-empty title. The
     * tap handler is attached anyway, but it is reachable only while the row is visible.
     */
    private fun bindRecommendation(recommendationRoot: ImageTextBinding, it: GameDetailNewBean) {
        recommendationRoot.layoutRecommendGame.visibility =
            if (it.recommendContent != null && !it.recommendContent.title.isNullOrEmpty()) View.VISIBLE else View.GONE
        recommendationRoot.tvRecommendTitle.text = it.recommendContent?.title
        recommendationRoot.layoutRecommendGame.setOnClickListener { _ ->
            ContentItemRouter.openContentItem(
                requireActivity(),
                it.recommendContent!!
            )
        }
    }

    /**
     * Inflates the binding and sets up gameVm before observeViewModels, because the observers
     * write to views and loadGameTypes reads gameVm.
     */
    override fun initData() {
        binding = ProfilePageBinding.inflate(layoutInflater)
        gameVm = ViewModelProvider(this)[GameVM::class.java]
        observeViewModels()
    }

    /**
     * Attaches the click handlers that do not depend on a particular detail: wishlist, refresh and
     * load-more, the hardware dialogs and compare prices. Each one reads the latest LiveData value
     * when tapped.
     */
    override fun loadData() {
        binding.consWish.setOnClickListener {
            if (!AppUtils.isLoggedIn(requireContext())) {
                AppUtils.startLoginActivity(requireActivity())
                return@setOnClickListener
            }
            // wishListStatus 1 means the game is already on the wishlist, so a toast is shown and
            // no request is made.
            if (gameBean?.wishListStatus == 1) {
                "已加入愿望单 请勿重复点击".toast()
                return@setOnClickListener
            }
            // Every emission from the account-info flow starts the wishlist flow, whatever its
            // content.
            steamVm.getSteamAccountInfo().onEach {
                addToSteamWishList()
            }.launchIn(lifecycleScope)
        }
        // Load-more on the page is delegated to the comment list's next page.
        binding.refreshLayout.setOnLoadMoreListener {
            commentFragment?.loadNextPage()
        }
        // Refresh reloads the game detail (its observer then reloads the extensions) and the comments.
        binding.refreshLayout.setOnRefreshListener {
            sharedVm.fetchGameDetail({ }, { })
            commentFragment?.refresh()
        }
        // Both the single-version panel and the hardware link open the same requirements dialog
        // for the current game id. Nothing happens before a detail has loaded.
        binding.layoutSteam.singleHardwareLayout.setOnClickListener {
            val bean = sharedVm.gameDetailLiveData.value
            if (bean != null) {
                val dialog = BridgeHardwareFragment(bean.gameId.toString())
                dialog.show(childFragmentManager, "GameRequireDialog")
            }
        }
        binding.layoutSteam.tvHardwareRequire.setOnClickListener {
            val bean = sharedVm.gameDetailLiveData.value
            if (bean != null) {
                val dialog = BridgeHardwareFragment(bean.gameId.toString())
                dialog.show(childFragmentManager, "GameRequireDialog")
            }
        }
        // Compare prices goes through onComparePricesClick, which needs both detail and extensions
        // to be loaded.
        binding.layoutSteam.tvComparePrice.setOnClickListener { onComparePricesClick(it) }
    }

    /**
     * Header for viewType 1: titles, live tags, price block, review score, publishers and
     * developers, up to three info slots, links and platform icons. It hides the normal layout.
     */
    @SuppressLint("SetTextI18n")
    private fun bindSteamView(gameBean: GameDetailNewBean) {
        binding.layoutSteam.layoutSteam.visibility = View.VISIBLE
        binding.layoutNormal.layoutNormal.visibility = View.GONE
        // Tags are cleared first because they mark which slots are used. Without this, slots
        // filled by a previous bind would push new entries into the wrong position.
        binding.layoutSteam.tvConfigure1.tag = null
        binding.layoutSteam.tvConfigure2.tag = null
        binding.layoutSteam.tvConfigure3.tag = null
        // Lives are shown in a four-column grid, hidden when the list is empty.
        gameLabelAdapter = LiveInfoAdapter()
        binding.layoutSteam.recyclerLive.run {

            layoutManager = GridLayoutManager(context, 4)
            adapter = gameLabelAdapter
            visibility =
                if (gameBean.lives.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        gameLabelAdapter?.setList(gameBean.lives)
        binding.layoutSteam.tvTitle.text = gameBean.chineseName
        binding.layoutSteam.tvEnglishTitle.text = gameBean.englishName
        binding.layoutSteam.tvDescription.run {
            visibility = if (gameBean.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = gameBean.description
            setOnClickListener {
                startActivity(
                    Intent(requireContext(), WebActivity::class.java)
                        .putExtra("url", gameBean.contentUrl)
                        .putExtra("title", gameBean.chineseName)
                )
            }
        }

        binding.layoutSteam.tvUnit.text = gameBean.steamPrice?.priceUnit
        // free == 1 replaces the price with the free-to-play text and hides the unit, discount and
        // lowest-price tags.
        if (gameBean.steamPrice?.free == 1) {
            binding.layoutSteam.tvUnit.visibility = View.GONE
            binding.layoutSteam.tvFreePlay.text = "免费开玩"
            binding.layoutSteam.tvRate.visibility = View.GONE
            binding.layoutSteam.tvPriceLowest.visibility = View.GONE
        } else {
            // An empty current price shows the no-price text with the same tags hidden.
            if (TextUtils.isEmpty(gameBean.steamPrice?.currentPrice)) {
                binding.layoutSteam.tvUnit.visibility = View.GONE
                binding.layoutSteam.tvFreePlay.text = "暂无价格"
                binding.layoutSteam.tvRate.visibility = View.GONE
                binding.layoutSteam.tvPriceLowest.visibility = View.GONE
            } else {
                binding.layoutSteam.tvFreePlay.text = gameBean.steamPrice?.currentPrice
                binding.layoutSteam.tvPriceNormal.run {
                    text = "￥" + gameBean.steamPrice?.originalPrice
                    // 删除线 + 抗锯齿
                    paint.flags = 17
                    visibility =
                        if (gameBean.steamPrice?.originalPrice.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                // The discount tag starts hidden only for a null or empty discount. Its text is
                // "-" + discount + "%", for example "40" becomes "-40%".
                binding.layoutSteam.tvRate.run {
                    visibility =
                        if (gameBean.steamPrice?.discount.isNullOrEmpty() && !TextUtils.equals(
                                "0",
                                gameBean.steamPrice?.discount
                            )
                        ) View.GONE else View.VISIBLE
                    text = "-" + gameBean.steamPrice?.discount + "%"
                }
                // Prices that are equal, or a discount that is empty or "0", hide the
                // struck-through original price, the discount and the lowest tag. For example,
                // current "68" with original "68" hides all three.
                if (TextUtils.equals(
                        gameBean.steamPrice?.currentPrice,
                        gameBean.steamPrice?.originalPrice
                    ) ||
                    TextUtils.isEmpty(gameBean.steamPrice?.discount) ||
                    TextUtils.equals(gameBean.steamPrice?.discount, "0")
                ) {
                    // 没有折扣
                    binding.layoutSteam.tvPriceNormal.visibility = View.GONE
                    binding.layoutSteam.tvRate.visibility = View.GONE
                    binding.layoutSteam.tvPriceLowest.visibility = View.GONE
                }
                // This runs after the no-discount block, so lowest == 1 shows the lowest tag again
                // even then. The discount tag gets left-only rounded corners in that case and
                // fully rounded corners otherwise.
                if (gameBean.steamPrice?.lowest == 1) {
                    // 史低
                    binding.layoutSteam.tvPriceLowest.visibility = View.VISIBLE
                    binding.layoutSteam.tvRate.shapeDelegate.setBackColor(Color.parseColor("#44BD63"))
                        .setRadius(DensityUtils.dp(0))
                        .setTLRadius(DensityUtils.dp(100))
                        .setBLRadius(DensityUtils.dp(100)).update()
                } else {
                    binding.layoutSteam.tvPriceLowest.visibility = View.GONE
                    binding.layoutSteam.tvRate.shapeDelegate.setBackColor(Color.parseColor("#44BD63"))
                        .setRadius(DensityUtils.dp(100)).update()
                }

            }
        }
        val score = gameBean.gameReview?.score
        if (!score.isNullOrEmpty()) {
            binding.layoutSteam.gpSdmScore.visible()
            binding.layoutSteam.tvScore.text = gameBean.gameReview.score
            binding.layoutSteam.tvReviewNum.text = gameBean.gameReview.numberStr
            binding.layoutSteam.tvNoScore.gone()
        } else {
            binding.layoutSteam.gpSdmScore.gone()
            binding.layoutSteam.tvNoScore.gone()
        }

        // discountDeadline is compared directly with currentTimeMillis, so it is treated as epoch
        // milliseconds. Past, zero or missing deadlines hide the remaining-time text.
        if (gameBean.steamPrice != null) {
            val discountDeadline = gameBean.steamPrice.discountDeadline
            if (discountDeadline != null && discountDeadline > 0 && discountDeadline > System.currentTimeMillis()) {
                binding.layoutSteam.tvRemainingTime.visibility = View.VISIBLE
                binding.layoutSteam.tvRemainingTime.text =
                    "剩余" + TimeUtils.describeTimeUntil(discountDeadline)
            } else {
                binding.layoutSteam.tvRemainingTime.visibility = View.GONE
            }
        }
        val extensions = gameExtensions
        if (extensions != null) {
            extensions.mediaPlatformRelationList?.isEmpty()
        }
        // Names are joined by commas and coloured through HTML font tags. An empty list shows
        // "--".
        val publisherText = "<font color='#666666'>发行商: </font><font color='#607AFF'>" +
                (if (!gameBean.publisherList.isNullOrEmpty()) joinDeveloperNames(gameBean.publisherList) else "--") +
                "</font>"

        val developerText = "<font color='#666666'>开发商: </font><font color='#607AFF'>" +
                (if (!gameBean.developerList.isNullOrEmpty()) joinDeveloperNames(gameBean.developerList) else "--") +
                "</font>"

        val dlcsText = "<font color='#666666'>DLCs：</font><font color='#607AFF'>" + gameBean.dlcNum + "款</font>"

        binding.layoutSteam.tvPublisher.text = Html.fromHtml(publisherText)
        binding.layoutSteam.tvDeveloper.text = Html.fromHtml(developerText)
        binding.layoutSteam.tvPublishTime.text = "发布时间: " + gameBean.publishTime

        // 第一个配置位显示 steam 好评率
        if (gameBean.comment != null) {
            // When a steam comment exists, slot 1 always takes the positive-rate text and the
            // "steam" tag.
            binding.layoutSteam.tvConfigure1.text = "steam好评：" + gameBean.comment?.rate + "%"
            binding.layoutSteam.tvConfigure1.tag = "steam"
        }
        val metacriticScore = gameBean.metacriticScore
        // The metacritic value takes slot 2 if slot 1 is already tagged, otherwise slot 1. Either
        // way it gets a leading jump icon.
        if (!metacriticScore.isNullOrEmpty() && metacriticScore.toDouble() > 0) {
            if (binding.layoutSteam.tvConfigure1.tag != null) {
                binding.layoutSteam.tvConfigure2.text =
                    "Metacritic评分：" + gameBean.metacriticScore
                binding.layoutSteam.tvConfigure2.tag = "metacritic"
                binding.layoutSteam.tvConfigure2.setCompoundDrawablesWithIntrinsicBounds(
                    binding.layoutSteam.tvConfigure2.context.getDrawable(
                        R.drawable.ic_jump_gray
                    ), null, null, null
                )
            } else {
                binding.layoutSteam.tvConfigure1.text =
                    "Metacritic评分：" + gameBean.metacriticScore
                binding.layoutSteam.tvConfigure1.tag = "metacritic"
                binding.layoutSteam.tvConfigure1.setCompoundDrawablesWithIntrinsicBounds(
                    binding.layoutSteam.tvConfigure1.context.getDrawable(
                        R.drawable.ic_jump_gray
                    ), null, null, null
                )
            }

            // A missing review score counts as 0. Below 3 the review score group is swapped for
            // the metacritic value, just as in bindNormalView.
            val rateScore =
                if (gameBean.gameReview?.score.isNullOrEmpty()) 0f else gameBean.gameReview.score.toFloat()
            if (rateScore < 3f) {
                // 只有不满三星才显示 Metacritic 评分
                binding.layoutSteam.gpSdmScore.gone()
                binding.layoutSteam.tvNoScore.gone()
                binding.layoutSteam.tvMetac.visible()
                binding.layoutSteam.tvMetac.text = gameBean.metacriticScore
            }

        }

        // DLC 数量放在第一个空闲的配置位
        val dlcNum = gameBean.dlcNum
        // The DLC count takes the next free slot. With comment, metacritic and 3 DLCs the order is
        // steam, metacritic, dlc; with only comment and DLCs, dlc takes slot 2.
        if ((dlcNum ?: 0) > 0) {
            if (binding.layoutSteam.tvConfigure2.tag != null) {
                binding.layoutSteam.tvConfigure3.text = Html.fromHtml(dlcsText)
                binding.layoutSteam.tvConfigure3.tag = "dlc"
            } else if (binding.layoutSteam.tvConfigure1.tag != null) {
                binding.layoutSteam.tvConfigure2.text = Html.fromHtml(dlcsText)
                binding.layoutSteam.tvConfigure2.tag = "dlc"
            } else {
                binding.layoutSteam.tvConfigure1.text = Html.fromHtml(dlcsText)
                binding.layoutSteam.tvConfigure1.tag = "dlc"
            }
        }
        // Only slot 3 is shown or hidden here, depending on whether anything claimed it.
        binding.layoutSteam.tvConfigure3.visibility =
            if (binding.layoutSteam.tvConfigure3.tag == null) View.GONE else View.VISIBLE
        // All three slots route through openDlcActivity, so only the slot tagged "dlc" navigates.
        binding.layoutSteam.tvConfigure1.setOnClickListener {
            openDlcActivity(tag = it.tag, gameId = gameBean.gameId.toString())
        }
        binding.layoutSteam.tvConfigure3.setOnClickListener {
            openDlcActivity(tag = it.tag, gameId = gameBean.gameId.toString())
        }
        binding.layoutSteam.tvConfigure2.setOnClickListener {
            openDlcActivity(tag = it.tag, gameId = gameBean.gameId.toString())
        }

        // With two or more publishers a popup lets the user pick one; with exactly one, its
        // archive opens directly. Publishers use archive type 2 and developers type 3.
        binding.layoutSteam.tvPublisher.setOnClickListener {
            if (!gameBean.publisherList.isNullOrEmpty()) {
                if (gameBean.publisherList!!.size>=2) {
                    val popup = DeveloperPopup()
                    popup.showDeveloperPopup(it,gameBean.publisherList!!){ id:Int ->
                        openArchive(2, id)
                    }
                } else{
                    openArchive(2, gameBean.publisherList!![0].id)
                }
            }
        }
        binding.layoutSteam.tvDeveloper.setOnClickListener {
            if (!gameBean.developerList.isNullOrEmpty()) {
                if (gameBean.developerList!!.size>=2) {
                    val popup = DeveloperPopup()
                    popup.showDeveloperPopup(it,gameBean.developerList!!) { id:Int ->
                        openArchive(3, id)
                    }
                } else{
                    openArchive(3, gameBean.developerList[0].id)
                }
            }
        }

        binding.layoutSteam.tvLink.setOnClickListener {
            startActivity(
                Intent(requireContext(), WebActivity::class.java)
                    .putExtra("url", gameBean.contentUrl)
                    .putExtra("title", gameBean.chineseName)
            )
        }

        binding.layoutSteam.tvScore.setOnClickListener {
            val top = binding.layoutSuggest.layoutSuggest.top
            binding.scrollContent.scrollTo(0, top - 10)
        }
        // Clears chips from the previous bind so the platform icons and the later extension labels
        // start fresh.
        binding.layoutSteam.labels.removeAllViews()
        addPlatformIcons(binding.layoutSteam.labels, gameBean)
        bindRecommendation(binding.layoutSteam.layoutRecommendContent, gameBean)
    }

    /**
     * Joins Chinese names with commas, for example ["A", "B"] gives "A,B".
     */
    private fun joinDeveloperNames(data: List<GameDetailNewBean.Developer>): String {
        return data.map { it.chineseName }.joinToString(",")
    }

    /**
     * Loads similar games for gameIdArg. The section is shown only when the response succeeds with
     * data, and hidden on failure, empty data or error.
     */
    private fun loadGameTypes() {
        gameIdArg?.let { id ->
            val type = gameVm.loadSimilarGames(id)
            // loadSimilarGames can return null, in which case nothing is subscribed and the
            // section keeps its current visibility.
            type?.apply {
                val disposable =
                    subscribe({ t ->
                        if (t.isSuccess && t.data != null) {
                            val adapter = GameTypeAdapter()

                            binding.layoutSampleGame.recyclerGameType.adapter = adapter
                            binding.layoutSampleGame.consSuggest.visible()
                            adapter.setList(t.data)

                        } else {
                            binding.layoutSampleGame.consSuggest.gone()
                        }
                    }, {
                        binding.layoutSampleGame.consSuggest.gone()
                    })
                // The subscription is handed to addDisposable.
                disposable?.let { addDisposable(it) }
            }
        }
    }

    /**
     * The listener is set only from a host that implements OnWebviewWindowListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnWebviewWindowListener) {
            listener = context
        }
    }

    /**
     * Releases the player and stops the countdown, so neither keeps running against views that are
     * being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        println("--onDestroyView--" + playerView)
        // 释放视频播放器的资源
        playerView?.releasePlayer()
        countDownTimer?.cancel()
    }

    /**
     * Index of the highlighted thumbnail; onPageSelected compares it with the new page and updates
     * it.
     */
    var currentMediaPosition = 0


    /**
     * Pauses playback when the page is hidden, and onVisible resumes it.
     */
    override fun onInvisible() {
        super.onInvisible()
        playerView?.pausePlayback()
    }

    override fun onVisible() {
        super.onVisible()
        // Logged-out users get an indicator-only rating bar, so they cannot drag it; this is
        // re-evaluated on every return so a login made elsewhere takes effect.
        binding.layoutSuggest.ratingBar.setIsIndicator(!AppUtils.isLoggedIn(requireContext()))
        playerView?.resumePlayback()
    }

    /**
     * Sticky and never removed, so the last event is replayed on every registration. It ignores
     * events raised by this page (isFromGame) and is skipped while gameDetail is not yet
     * bound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: GameCollectEvent) {
        if (!event.isFromGame) {
            val gameBean = gameDetail ?: return
            // 重新设定关注状态
            updateFollowButton(
                gameBean.sellStatus == 1,
                event.isCollect,
                gameBean.wishListStatus,
                gameBean.category == 2
            )
            // gameDetail is the same object the follow-button listener captured in bindGameDetail,
            // so the next tap sees this status and toggles the right way.
            gameBean.followStatus = if (event.isCollect) 1 else 0
        }
    }


    /**
     * Consumed once. After the user publishes a review the prompt is hidden, the container
     * visibility is recomputed from the two blocks, and the comment list reloads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PublishGameCommentEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        binding.layoutSuggest.consSuggest.visibility = View.GONE
        binding.layoutSuggest.layoutSuggest.visibility =
            if (binding.layoutSuggest.consScore.visibility == View.VISIBLE || binding.layoutSuggest.consSuggest.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        commentFragment?.refresh()
    }

    /**
     * Consumed once, then replays a tap on consBuy after 1000 ms, which runs the debounced login
     * and real-name flow attached in bindGameDetail.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PopBuyDialogEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        binding.tvBuy.postDelayed({
            binding.consBuy.performClick()
        }, 1000L)
    }

    /**
     * Consumed once, then scrolls to the review section only after its layout has finished, so its
     * top position has been measured.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToCommentEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        UiUtils.runAfterLayoutFinished(binding.layoutSuggest.layoutSuggest) {
            binding.scrollContent.scrollTo(0, binding.layoutSuggest.layoutSuggest.top)
        }
    }

    /**
     * On a successful address response, opens WebActivity with the login URL, the add-wishlist URL
     * and the game's appid taken from gameDetail. It then registers a one-shot callback for when
     * the web page reports success.
     */
    internal fun addToSteamWishList() {
        steamVm.getSteamWishListLoginAddress().onEach {
            if (it is Resource.Success) {
                requireActivity().startActivityEx(
                    WebActivity::class.java,
                    "title" to "加入愿望单",
                    "url" to it.data?.get("loginUrl").toString(),
                    "wishlist" to true,
                    "addWishlistUrl" to it.data?.get("addWishlistUrl").toString(),
                    "appid" to gameDetail?.appid.toString()
                )
                // The holder keeps a callback pointing back into this fragment, and
                // onWishListAdded removes it once it has run.
                WishListCallbackHolder.setCallback { onWishListAdded() }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Reloads the detail so the observer rebinds the bottom bar with the new wishListStatus, then
     * clears the callback so it fires only once.
     */
    internal fun onWishListAdded() {
        sharedVm.fetchGameDetail({ }, { })
        WishListCallbackHolder.setCallback(null)
    }

    /**
     * Opens the archive page under the base URL, for example id 57 with type 3 gives
     * "bridge-archives?id=57&archiveType=3", in full-screen night-mode WebActivity.
     */
    internal fun openArchive(type: Int, id: Int) {
        requireActivity().startActivity(
            Intent(context, WebActivity::class.java)
                .putExtra("url", UrlUtils.getBaseUrl() + "bridge-archives?id=" + id + "&archiveType=" + type)
                .putExtra("isNightMode", true)
                .putExtra("fullscreen", true)
        )
    }

    /**
     * Runs only while the fragment is visible. Users without real-name verification get the
     * notification dialog; verified users get the product dialog for the given id.
     */
    fun checkRealNameAndBuy(id: Long) {
        if (isVisible && requireActivity() != null) {
            VerifyHelper().checkVerifyState(requireActivity(), true) { realNameInfo ->
                if (!realNameInfo.auth) {
                    // 未实名认证提示
                    RealNameVerifyNotificationDialogFragment().show(
                        childFragmentManager,
                        "RealNameVerifyNotificationDialogFragment"
                    )
                } else {
                    GameProductDialog.newInstance(id)
                        .show(childFragmentManager, "BuyDialog")
                }
            }
        }
    }

    /**
     * Opens the compare dialog only when both detail and extensions are loaded, and registers this
     * fragment so the dialog's buy action reaches openBuy.
     */
    private fun onComparePricesClick(v: View) {
        val detail = sharedVm.gameDetailLiveData.value
        val ext = sharedVm.gameExtensionsLiveData.value
        if (detail != null && ext != null) {
            val frag = ComparePricesDialog.newInstance(detail, ext)
            frag.setBuyProductListener(this)
            frag.show(childFragmentManager, "ComparePricesDialog")
        }
    }

    /**
     * Adapter for the normal layout's image row. It shows the play badge only for video items, and
     * only video items react to taps.
     */
    private class GameMediaAdapterImpl(
        val bean: GameDetailNewBean,
        private val listener: GameDetailImgClickListener
    ) :
        BaseQuickAdapter<GameMedia, BaseViewHolder>(R.layout.item_game_detail) {
        /**
         * Thumbnails load from thumbnailPath. Tapping a video forwards it to clickImg without
         * setting the pager item.
         */
        override fun convert(holder: BaseViewHolder, item: GameMedia) {
            holder.setGone(R.id.img_play, item.type != "VIDEO")

            val imgView = holder.getView<ImageView>(R.id.img)
            ImageLoader.getInstance().loadImage(item.thumbnailPath, imgView)
            imgView.setOnClickListener {
                if (item.type == "VIDEO") {
                    listener.clickImg(item, false)
                }
            }
        }
    }

    /**
     * Row adapter for the platform links in bindSteamExtensions, showing each entry's short name
     * and a logo with 4 dp rounded corners.
     */
    private class MediaPlatformAdapter :
        BaseQuickAdapter<GameDetailNewBean.MediaPlatformRelationList, BaseViewHolder>(
            R.layout.item_gere_detail_extension
        ) {

        override fun convert(holder: BaseViewHolder, item: GameDetailNewBean.MediaPlatformRelationList) {
            holder.getView<TextView>(R.id.tvName).text = item.shortName
            ImageLoader.getInstance().loadWithRadius(
                item.logo,
                holder.getView<ImageView>(R.id.adapter_img),
                DensityUtils.dp(4)
            )
        }
    }

    /**
     * Splits the bottom bar among follow, wishlist, buy and download using LinearLayout weights,
     * then styles each part. Example: selling with status 0 gives follow 0.18 plus wish 0.41 plus
     * buy 0.41, i.e. 1.0; not selling with status 1 gives follow 0.18 plus wish 0.82.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateFollowButton(
        isSellingMain: Boolean, isFollowed: Boolean, status: Int, isDlc: Boolean
    ) {
        var followTextColor = Color.parseColor("#FD6668")
        // Download counts as available only when the game has a download URL and the cached config
        // enables it.
        val hasDownload = !gameBean?.downloadUrl.isNullOrEmpty() && mobileGameDownloadable
        // 只显示关注按钮（占满整行）
        val followOnly = status == 2 && !isSellingMain && !(isDlc && hasDownload)

        // Two buttons split 0.82 as 0.41 each, and a single button takes all 0.82; follow keeps
        // 0.18, or 1.0 when it stands alone.
        val normalStateWeight = 0.41F
        val singleFollowButton = 0.82F
        // Wishlist shows unless its status is 2 or follow stands alone. It takes the whole 0.82
        // when the game is not selling.
        val wishWeight = if (!followOnly && status != 2) {
            if (!isSellingMain) singleFollowButton else normalStateWeight
        } else {
            0f
        }
        // Buy shows only when selling and follow does not stand alone. It takes the whole 0.82
        // when status is 2, since wishlist is then hidden.
        val buyWeight = if (!followOnly && isSellingMain) {
            if (status == 2) singleFollowButton else normalStateWeight
        } else {
            0f
        }
        // Download gets 0.82 only for a DLC that has download available.
        val downloadWeight = if (isDlc && hasDownload) singleFollowButton else 0f

        (binding.btnFollow.layoutParams as LinearLayout.LayoutParams).weight = if (followOnly) 1.0F else 0.18F
        (binding.consWish.layoutParams as LinearLayout.LayoutParams).weight = wishWeight
        (binding.consBuy.layoutParams as LinearLayout.LayoutParams).weight = buyWeight
        (binding.consDownload.layoutParams as LinearLayout.LayoutParams).weight = downloadWeight

        // Picks one of three drawable ids from the follow-alone and isFollowed flags. A standalone
        // follow button draws it to the left, otherwise above the text.
        var drawable = 2131689711
        if (followOnly) {
            if (!isFollowed) {
                drawable = 2131689712
            }
            followTextColor = if (isFollowed) Color.parseColor("#FD6668") else -1
            binding.btnFollow.shapeDelegate.setBackColor(if (isFollowed) "#ffe6e8".intColor() else "#FD6668".intColor())
                .setRadius(DensityUtils.dp(100)).update()
        } else {
            if (!isFollowed) {
                drawable = 2131689710
            }
            // Outside the standalone case follow has no background or corners; it sits as a small
            // icon-and-text button next to the pill.
            binding.btnFollow.shapeDelegate.setBackColor(0).setRadius(0).update()
        }
        // The 20 dp left padding applies only to the standalone follow pill.
        binding.layoutBottom.setPadding(
            if (followOnly) DensityUtils.dp(20) else 0, DensityUtils.dp(12), DensityUtils.dp(20), DensityUtils.dp(18)
        )
        binding.tvFollowText.setCompoundDrawablesWithIntrinsicBounds(
            if (followOnly) requireContext().getDrawable(drawable) else null, if (followOnly) null else requireContext().getDrawable(
                drawable
            ), null, null
        )
        binding.tvFollowText.text = if (isFollowed) "已关注" else "关注"
        binding.tvFollowText.setTextColor(followTextColor)
        binding.tvFollowText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (followOnly) 16.0F else 12.0F
        )
        // These comparisons work because the weights were assigned from the same two vals. At 0.41
        // wishlist and buy round only their outer corners, so the pair reads as one split pill.
        if (wishWeight == normalStateWeight) {
            binding.consWish.shapeDelegate.setBackColor("#ffe6e8".intColor())
                .setBLRadius(DensityUtils.dp(100)).setTLRadius(DensityUtils.dp(100)).update()
        } else if (wishWeight == singleFollowButton) {
            binding.consWish.shapeDelegate.setBackColor(if (status == 0) "#fe5766".intColor() else "#ffe6e8".intColor())
                .setRadius(DensityUtils.dp(100)).update()
            binding.tvWishText.setTextColor(if (status == 0) -1 else "#fe5766".intColor())
        }

        // At 0.41 buy rounds only its right corners to meet wishlist; alone at 0.82 it is fully
        // rounded.
        if (buyWeight == normalStateWeight) {
            binding.consBuy.shapeDelegate.setBackColor("#FD6668".intColor())
                .setBRRadius(DensityUtils.dp(100))
                .setTRRadius(DensityUtils.dp(100)).update()
        } else if (buyWeight == singleFollowButton) {
            binding.consBuy.shapeDelegate.setBackColor("#FD6668".intColor())
                .setRadius(DensityUtils.dp(100)).update()
        }

        // Status 0 and status 1 each set their own label; any other status leaves the wishlist
        // text as it was.
        if (status != 0) {
            if (status == 1) {
                binding.tvWishText.text = "已加愿望单"
            }
        }else{
            binding.tvWishText.text = "加入愿望单"
        }

        // The DLC download button always gets a fully rounded background, whether or not it is
        // shown.
        if (isDlc) {
            binding.consDownload.shapeDelegate.setBackColor("#00BE68".intColor()).setRadius(DensityUtils.dp(100)).update()
        }
    }
}
