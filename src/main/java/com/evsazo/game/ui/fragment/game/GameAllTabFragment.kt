/*
 * Builds the game tab as a vertical stack of section views inside a scroll container, first from
 * cached JSON and then from the network. On first display it runs a chain: the new-person config
 * (logged-in users only), then the Sc config, then the tab config, then the review wall. Each step
 * either renders an MMKV snapshot or asks GameVM, and the LiveData observer for that request
 * starts the next step, so sections are appended in that order. fetchGameData later replaces
 * everything by zipping four API calls and rebuilding the container in the same order. Section
 * views call back through the listener interfaces for navigation, click tracking and video
 * playback, which goes to a helper bound to the scroll view.
 */
package com.evsazo.game.ui.fragment.game

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import app.init.BaseFragment
import app.ui.binding.ProgressScrollBinding
import app.util.JsonParser
import app.util2.GsonHolder
import app.util2.UserManager
import com.tencent.mmkv.MMKV
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.game.CombinedResult
import com.evsazo.game.api.beans.game.GameMedia
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.game.GameTypeConfigInfo.GameInfo
import com.evsazo.game.api.beans.game.GameTypeConfigInfo.RankInfo
import com.evsazo.game.api.beans.game.GameTypeConfigInfo.ReviewGameWall
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.listener.view.GameBottomTypeListener
import com.evsazo.game.listener.view.GameTimerListener
import com.evsazo.game.listener.view.GongRankTypeListener
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.fragment.GameFragmentNew
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.ui.widgets.BaseGameView
import com.evsazo.game.ui.widgets.LayoutGameBdView
import com.evsazo.game.ui.widgets.LayoutGameCxView
import com.evsazo.game.ui.widgets.LayoutGameReviewWallView
import com.evsazo.game.ui.widgets.LayoutGameScView
import com.evsazo.game.ui.widgets.LayoutGameTypeItemView
import com.evsazo.game.ui.widgets.LayoutNewPersonView
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.RetrofitUtils
import com.evsazo.game.utils.UiUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject
import io.reactivex.rxjava3.schedulers.Schedulers

class GameAllTabFragment : BaseFragment(), GameBottomTypeListener, GongRankTypeListener {
    /**
     * Kept empty; all setup happens in initData.
     */
    override fun initView() {}
    private lateinit var binding: ProgressScrollBinding
    private val gameVmDelegate: GameVM by viewModels()
    /**
     * Set by setVisibleToUser, which is also its only reader in this class.
     */
    private var visible = false

    /**
     * Requires initData to have run first.
     */
    override fun createContentView(): View {
        return binding.root
    }


    /**
     * Lazy because binding is only set in initData; creating it earlier would touch an
     * uninitialised lateinit.
     */
    private val scrollHelperDelegate by lazy {
        GameRankVideoHelper(binding.nestGame)
    }

    /**
     * The first access creates the helper around nestGame, so it must come after initData.
     */
    private val scrollHelper: GameRankVideoHelper get() = scrollHelperDelegate

    private val gameVm: GameVM get() = gameVmDelegate

    /**
     * Kept empty; loading starts from initData, from setVisibleToUser and from login changes.
     */
    override fun loadData() {}

    override fun initData() {
        binding = ProgressScrollBinding.inflate(layoutInflater)
        // Observers are attached before the cache chain starts, because the chain's network
        // branches only continue through these observers.
        observeViewModel()
        // Retry clears any partial sections and does a full four-request reload instead of
        // rerunning the cache chain.
        binding.progressWidget.setOnErrorViewClickListener {
            binding.container.removeAllViews()
            fetchGameData()
        }

        // 页面初始化时进行游戏数据请求
        binding.container.removeAllViews()
        loadInitialConfigs()
    }

    /**
     * 加载初始配置快照
     */
    private fun loadInitialConfigs() {
        val isLoggedIn = AppUtils.isLoggedIn(requireContext())
        // Only logged-in users get the new-person section; logged-out users start the chain at the
        // Sc step.
        if (isLoggedIn) {
            // 第一次进入时，直接加载缓存数据
            loadNewPersonConfigCache()
        } else {
            loadScConfigCache() // 未登录状态下的展示
        }
    }

    /**
     * 渲染游戏分类配置，包括游戏榜单和游戏信息列表
     *
     * @param data 游戏分类配置数据
     */
    private fun renderGameTypeConfig(data: GameTypeConfigInfo?) {
        (parentFragment as? GameFragmentNew)?.stopRefresh()

        // stopRefresh above runs whether or not data is null, so the parent's refresh ends on both
        // success and error.
        if (data != null) {
            binding.progressWidget.showContent()
            var isAddGameBd = false
            // With no rank block, gameSort is Int.MAX_VALUE, so the comparison below never passes
            // and the Bd view goes after all items.
            val gameSort = data.gameConfigRank?.positionSort ?: Int.MAX_VALUE
            // The Bd view goes before the first item whose positionSort is strictly greater than
            // the rank's, and only once. Example: rank sort 3 and items sorted 1, 3, 5 give item
            // 1, item 3, Bd, item 5.
            data.gameInfoList?.forEach { gameInfo ->
                if (gameSort < gameInfo.positionSort) {
                    if (!isAddGameBd) {
                        binding.container.addView(createGameBdView(data.gameConfigRank?.gameRanks))
                        isAddGameBd = true
                    }
                }
                // Layout types other than 1, 2, 6 and 7 add no view, but they still take part in
                // the Bd placement check above.
                when (gameInfo.itemLayoutType) {
                    1, 2 -> {
                        binding.container.addView(createGameTypeItemView(gameInfo))
                    }

                    6 -> {
                        binding.container.addView(createGameCxView(gameInfo))
                    }

                    7 -> {
                        // Type 7 reuses the new-person view with isNewPerson false, while the
                        // new-person section itself passes true.
                        binding.container.addView(createNewPersonView(gameInfo, false))
                    }
                }
            }
            // Reached when no item sorts after the rank, including a null or empty item list, so
            // non-null data always yields one Bd view.
            if (!isAddGameBd) {
                binding.container.addView(createGameBdView(data.gameConfigRank?.gameRanks))
            }
            data.reviewGameWall?.let {
                binding.container.addView(createReviewWallView(it))
            }
        } else {
            // Null data shows the error view; clicking it runs the retry set up in initData.
            binding.progressWidget.showError()
        }
    }

    /**
     * 加载游戏分类缓存，如果存在缓存则直接渲染，否则请求数据
     */
    private fun loadGameTabCache() {
        // A missing key requests the config from the network, and a cached copy is rendered at
        // once with only the review wall fetched afterwards. A failure while reading, parsing or
        // rendering the cache falls back to the network request.
        try {
            val cacheConfig = MMKV.defaultMMKV().getString("GameTabConfig", null)
            if (cacheConfig == null) {
                gameVm.loadGameTypeConfig()
            } else {
                renderGameTypeConfig(
                    GsonHolder.getGson().fromJson(cacheConfig, GameTypeConfigInfo::class.java)
                )
                // 在请求另一个接口
                gameVm.loadGameTypeConfigAlt()
            }
        } catch (e: Exception) {
            // 请求游戏分类接口
            gameVm.loadGameTypeConfig()
        }
    }

    /**
     * 结合多个请求结果进行展示
     */
    @SuppressLint("CheckResult")
    fun fetchGameData() {
        // Read once per call, so a login change between calls alters which requests are made.
        val isLoggedIn = AppUtils.isLoggedIn(requireContext())

        // 获取 New Person 信息
        val npObservable: Observable<NewBaseBean<GameInfo>> = if (isLoggedIn) {
            RetrofitUtils.getInstance().gameApi.getFirstBuyDiscount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    NewBaseBean<GameInfo>().apply {
                        data = null
                    }
                }
        } else {
            // Logged-out users get an immediate result with null data, which adds no new-person
            // section.
            Observable.just(
                NewBaseBean<GameInfo>().apply { data = null }
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        // 获取 Sc 信息
        val scObservable = RetrofitUtils.getInstance().gameApi.getFlashSale()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                // Every source turns errors into an empty bean, so zip still emits once all four
                // have answered; a failed request only drops its own section.
                NewBaseBean<GameInfo>()
            }
        // 获取游戏分类
        val gameTypeObservable = RetrofitUtils.getInstance().gameApi.getGameConfigInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                NewBaseBean<GameTypeConfigInfo>().apply { data = null }
            }
        // 在请求另一个接口
        val gameWallObservable = RetrofitUtils.getInstance().gameApi.getReviewWall()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                NewBaseBean<GameTypeConfigInfo>().apply { data = null }
            }

        // 获取合并结果
        addDisposable(Observable.zip(
            npObservable, scObservable, gameTypeObservable, gameWallObservable
        ) { newPersonResult, scResult, typeResult, wallResult ->
            CombinedResult(newPersonResult, scResult, typeResult, wallResult)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { combinedResult ->
                binding.container.removeAllViews()
                // 处理 New Person 数据
                if (combinedResult.newData?.isSuccess == true) {
                    // The container was just cleared, so the cached sections are replaced. When
                    // calls overlap, the last result to arrive decides the content.
                    combinedResult.newData?.data?.let {
                        binding.container.addView(createNewPersonView(it, true))
                    }
                }
                // 处理 Sc 信息

                if (combinedResult.scData?.isSuccess == true) {
                    combinedResult.scData?.data?.let {
                        binding.container.addView(createGameScView(it))
                    }
                }

                // 处理游戏分类
                if (combinedResult.gameTypeData?.isSuccess == true) {
                    combinedResult.gameTypeData?.data?.let {
                        // Only non-null data reaches renderGameTypeConfig from here, so its error
                        // view is not shown on this path. It also appends any wall embedded in the
                        // type data.
                        renderGameTypeConfig(it)
                    }
                }

                // The wall from the separate review-wall request is appended last.
                if (combinedResult.gameWallData?.isSuccess == true) {
                    combinedResult.gameWallData?.data?.let {
                        it.reviewGameWall?.let { wall ->
                            binding.container.addView(createReviewWallView(wall))
                        }
                    }
                }
            })
    }

    /**
     * 加载新人配置缓存
     */
    private fun loadNewPersonConfigCache() {
        // On a cache hit it renders the section and goes straight on to the Sc step. On a miss,
        // the gameInfoLiveData observer continues the chain. A read or parse failure skips the
        // new-person section.
        try {
            val cacheConfig = MMKV.defaultMMKV().getString("GameNewPersonConfig", null)
            if (cacheConfig == null) {
                gameVm.loadGameInfo()
            } else {
                val gameInfo = GsonHolder.getGson()
                    .fromJson(cacheConfig, GameInfo::class.java)
                // Passes true, marking this as the new-person section rather than a type-7 item.
                binding.container.addView(createNewPersonView(gameInfo, true))
                loadScConfigCache()
            }
        } catch (e: Exception) {
            loadScConfigCache()
        }
    }

    /**
     * 加载 Sc 配置缓存
     */
    private fun loadScConfigCache() {
        // Works like the new-person step: a hit renders and moves on to the tab step, a miss waits
        // for gameInfoAltLiveData, and a failure skips the Sc section.
        try {
            val cacheConfig = MMKV.defaultMMKV().getString("GameScConfig", null)
            if (cacheConfig == null) {
                gameVm.loadGameInfoAlt()
            } else {

                val gameInfo = GsonHolder.getGson()
                    .fromJson(cacheConfig, GameInfo::class.java)
                binding.container.addView(createGameScView(gameInfo))
                loadGameTabCache()
            }
        } catch (e: Exception) {
            loadGameTabCache()
        }
    }

    /**
     * 观察ViewModel数据变化
     */
    private fun observeViewModel() {
        // Covers the cache-miss branch of loadGameTabCache: it starts the review-wall request and
        // then renders the config.
        gameVm.gameTypeConfig.observe(this) { data ->
            gameVm.loadGameTypeConfigAlt()
            renderGameTypeConfig(data)
        }
        // Only the review wall of the alternate config is used here.
        gameVm.gameTypeConfigAlt.observe(this) { data ->
            data?.reviewGameWall?.let {
                binding.container.addView(createReviewWallView(it))
            }
        }
        // 新人和 Sc 配置
        gameVm.gameInfoAltLiveData.observe(this) { result ->
            if (result != null) {
                val data = result.data
                if (result.isSuccess && data != null) {
                    binding.container.addView(createGameScView(data))
                }
            }
            // Continues the chain whether the Sc request succeeded, failed or returned null.
            loadGameTabCache()
        }
        gameVm.gameInfoLiveData.observe(this) { result ->
            if (result != null) {
                val data = result.data
                if (result.isSuccess && data != null) {
                    binding.container.addView(createNewPersonView(data, true))
                }
            }
            // Continues to the Sc step whatever the new-person result was.
            loadScConfigCache()
        }
        // Switching to logged in rebuilds the tab through fetchGameData, so the new-person section
        // can appear.
        UserManager.getInstance().observeLoginState(this) { loginState ->
            if (loginState == LoginState.LOGIN) {
                fetchGameData()
            }
        }
        // The scroll listener is attached only after the container's layout has finished.
        UiUtils.runAfterLayoutFinished(binding.container) { addScrollListener() }
    }

    /**
     * Becoming visible always refetches all four sources; becoming hidden scrolls back to the top.
     * Both use binding, so this must not run before initData.
     */
    fun setVisibleToUser(isVisibleToUser: Boolean) {
        visible = isVisibleToUser
        if (visible) {
            fetchGameData()
        } else {
            binding.nestGame.smoothScrollTo(0, 0)
        }
    }

    /**
     * 创建游戏 Cx 视图，倒计时结束时将其移除
     *
     * @param data 游戏信息数据
     */
    private fun createGameCxView(data: GameInfo): View {
        val view = LayoutGameCxView(requireContext())
        view.bind(
            data, this, object : GameTimerListener {
                override fun onTimerFinish() {
                    // The listener holds the bound instance, so the removal targets exactly this
                    // section.
                    binding.container.removeView(view)
                }
            }
        )
        return view.rootView
    }

    /**
     * 创建游戏分类标签视图
     *
     * @param data 游戏信息数据
     */
    private fun createGameTypeItemView(data: GameInfo): View {
        val view = LayoutGameTypeItemView(requireContext())
        view.bind(data, this)
        return view.rootView
    }

    /**
     * 创建游戏新人视图
     *
     * @param data 游戏信息数据
     */
    private fun createNewPersonView(
        data: GameInfo, isNewPerson: Boolean
    ): View {
        val view = LayoutNewPersonView(requireContext())
        view.bindData(
            data, isNewPerson, this
        )
        return view.rootView
    }

    /**
     * 创建游戏榜单视图
     *
     * @param data 游戏榜单数据
     */
    private fun createGameBdView(data: List<GameTypeConfigInfo.GameRank>?): View {
        val view = LayoutGameBdView(requireContext())
        view.bindRanks(
            data, this
        )
        return view.rootView
    }

    /**
     * 创建游戏评测墙视图
     *
     * @param data 评测墙数据
     */
    private fun createReviewWallView(
        data: ReviewGameWall
    ): View {
        val view = LayoutGameReviewWallView(requireContext())
        view.bind(
            data, this
        )
        return view.rootView
    }

    /**
     * 创建游戏 Sc 视图，倒计时结束时将其移除
     *
     * @param data 游戏信息数据
     */
    private fun createGameScView(data: GameInfo): View {
        val view = LayoutGameScView(requireContext())
        view.bind(
            data, this, object : GameTimerListener {
                override fun onTimerFinish() {
                    // Same self-removal on countdown end as the Cx view.
                    binding.container.removeView(view)
                }
            }
        )
        return view.rootView
    }

    /**
     * 监听滚动事件，滚动时检查各子视图
     */
    private fun addScrollListener() {
        // Fires on every scroll change, and each time it rescans all container children.
        binding.nestGame.viewTreeObserver.addOnScrollChangedListener {
            checkChildExposure()
        }
    }

    /**
     * 通知容器中的每个游戏子视图
     */
    private fun checkChildExposure() {
        for (i in 0 until binding.container.childCount) {
            // The safe cast skips children that are not BaseGameView.
            val childView = binding.container.getChildAt(i) as? BaseGameView
            childView?.trackExposure {
                // trackExposure decides whether to call back; the callback then calls bindData on
                // that same child.
                childView.bindData()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing the fragment pauses playback through the helper, which this access creates if
        // needed.
        scrollHelper.pausePlayback()
    }

    override fun playVideo(media: GameMedia, parent: View) {
        // Playback and detachment are handled by the helper bound to nestGame.
        scrollHelper.onPlayClick(media, parent)
    }

    override fun scrollVideo(media: GameMedia) {
        scrollHelper.onMediaDetached(media)
    }

    /**
     * Passes communityId unchanged, while clickGame converts it to a string; every
     * CommunityActivity launch here sends position 0.
     */
    override fun toGameDetail(item: RankInfo) {
        startActivity(
            Intent(
                requireContext(), CommunityActivity::class.java
            ).putExtra("Community_id", item.communityId).putExtra("gameId", item.gameId)
                .putExtra("position", 0)
        )
    }

    override fun toGameOrLuckyDetail(item: WrapperGameTypeBean, title: String) {
        // jumpType 1 opens the game community; any other value opens blindBoxPageUrl full screen
        // in night mode.
        if (item.jumpType == 1) {
            startActivity(
                Intent(
                    requireContext(), CommunityActivity::class.java
                ).putExtra("gameId", item.gameId).putExtra("position", 0)
            )
        } else {
            startActivity(
                Intent(
                    requireContext(), WebActivity::class.java
                )
                    .putExtra("url", item.blindBoxPageUrl)
                    .putExtra("fullscreen", true)
                    .putExtra("isNightMode", true)
            )
        }
        // The click is tracked after navigation on either branch, with the item serialized and the
        // title added.
        BiTrackReporter.trackWithExtra(
            BITrackItem.GAME,
            BITrackPage.ZYX_JH,
            BITrackEvent.CLICK,
            buildClickJson(JsonParser.getInstance().toJsonString(item), title, null)
        )
    }

    override fun clickGame(data: WrapperGameTypeBean, title: String?, itemLayoutType: Int?) {
        // Tracking runs only when a layout type is supplied; navigation happens either way.
        itemLayoutType?.let {
            BiTrackReporter.trackWithExtra(
                BITrackItem.GAME,
                BITrackPage.ZYX_JH,
                BITrackEvent.CLICK,
                buildClickJson(JsonParser.getInstance().toJsonString(data), title, itemLayoutType)
            )
        }

        val intent = Intent(requireContext(), CommunityActivity::class.java)
        intent.putExtra("gameId", data.gameId)
        intent.putExtra("Community_id", data.communityId.toString())
        intent.putExtra("position", 0)
        requireContext().startActivity(intent)
    }

    /**
     * Does nothing unless the parent fragment is a GameFragmentNew.
     */
    override fun clickMore(data: WrapperGameTypeBean) {
        (parentFragment as? GameFragmentNew)?.onGameTypeClick(data)
    }

    /**
     * The input must be a JSON object or the JSONObject constructor throws. With org.json, a null
     * title removes the key instead of storing null. Example: {"gameId":5}, title Hot and type 2
     * give {"gameId":5,"title":"Hot","itemLayoutType":2}.
     */
    private fun buildClickJson(json: String, title: String?, itemLayoutType: Int?): String {
        val jsonObject = JSONObject(json)
        jsonObject.put("title", title)
        if (itemLayoutType != null) {
            jsonObject.put("itemLayoutType", itemLayoutType)
        }
        return jsonObject.toString()
    }
}
