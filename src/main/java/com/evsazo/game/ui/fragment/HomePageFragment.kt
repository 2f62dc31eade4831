/*
 * Runs the home screen's top tab strip and view pager, building one child page per configured tab
 * and wiring search, scan, sign-in and message entry points around it. Tab configuration comes
 * either from a JSON array cached in MMKV or from HomeVM's commonTabs live data, and both paths
 * end in setupTabs. setupTabs rebuilds the lists titles, tabKeys, tabPlaces and fragments so that
 * one index names the same tab in each. currentTab, exposedTabs and tabScrollOffsets are shared by
 * the page listener, the scroll observer and updateTabStyle, which choose between a white header
 * style and a plain one and fade between them as a page scrolls. Navigation requests that arrive
 * before tabs exist are held in pendingPlace and replayed in onVisible.
 */
package com.evsazo.game.ui.fragment

import app.tabs.TabPagerAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.init.BaseFragment
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.splash.AppConfigBean
import com.evsazo.game.api.beans.splash.CommonTabsBean
import com.evsazo.game.api.beans.splash.HomeHotGameType
import com.evsazo.game.api.beans.splash.SearchPageGameNewsBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.throttleFirst
import com.evsazo.game.busibase.view.ext.toJson
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.home.adapter.TopTabEnum
import com.evsazo.game.home.ui.IndependentGameFragment
import com.evsazo.game.home.ui.NewsAndFindFragment
import com.evsazo.game.home.ui.SignActivity
import com.evsazo.game.home.vm.HomeVM
import com.evsazo.game.message.IMManager
import com.evsazo.game.message.conversation.MessageExtActivity
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.NewWebActivity
import com.evsazo.game.ui.activity.ScanDefinedActivity
import com.evsazo.game.ui.activity.SearchActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.custom.SlidingScaleTabLayout
import com.evsazo.game.ui.fragment.game.GameMonthSellFragment
import com.evsazo.game.ui.fragment.steam.HomeSteamFragment
import com.evsazo.game.ui.fragment.video.SearchVideoFragment
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.MultiChannel
import com.evsazo.game.utils.NavigationPlace
import com.evsazo.game.utils.UiUtils
import app.ui.binding.MainPagerBinding
import model.LoginSuccessEvent
import util.dpToPx
import helper.ViewPagerHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import app.util2.ToastUtils2
import util.DensityUtils
import app.util2.GsonHolder
import app.util2.ImageLoader
import app.util2.PermissionRequester
import app.util2.StatusBarUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import com.flyco.tablayout.listener.OnTabSelectListener

class HomePageFragment : BaseFragment() {
    /**
     * Inflated in initData; createContentView and every view access below assume that has already
     * run.
     */
    private lateinit var bind: MainPagerBinding
    /**
     * Created in createContentView with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible
     * child page is resumed; setupTabs empties it before filling it again.
     */
    private lateinit var viewPagerAdapter: TabPagerAdapter

    /**
     * The type 6 entry of the common tab config; when set, the sign icon shows its image and a
     * click opens its url in a web page instead of SignActivity, and updateTabStyle leaves the
     * icon image alone.
     */
    private var signTab: CommonTabsBean? = null

    /**
     * Key of the tab to open first, taken from the ad config; setupTabs looks it up in tabKeys and
     * falls back to index 0 when it is empty or not found.
     */
    private var subTabValue = ""

    // 获取数据 vm
    private val homeVM: HomeVM by viewModels()

    /**
     * Supplies the hot search hints that loadHotSearch puts into viewFlipper.
     */
    private val searchVM: SearchFragmentVm by viewModels()

    // tab
    private var fragments = mutableListOf<Fragment>()
    /**
     * titles, tabKeys, tabPlaces and fragments each gain one entry per accepted tab, so index i
     * means the same tab in all four.
     */
    private var titles = mutableListOf<String>()
    /**
     * Gains an entry for every config entry with a non-empty name and key, even when the key
     * matches no branch, so it can be longer than the other lists.
     */
    private var tabIds = mutableListOf<String>()
    private var tabKeys = mutableListOf<String>()
    /**
     * Pairs each tab's key with its NavigationPlace; applyNavigationPlace searches theme tabs by
     * key and all others by place.
     */
    private var tabPlaces = mutableListOf<Pair<String, NavigationPlace>>()

    // 缓存窗口大小
    private val pageLimit = 1

    // 当前index
    private var currentTab = 0

    // 各 tab 的滚动位置
    private var tabScrollOffsets = mutableMapOf<Int, Int>()

    // 顶部未滚动时的文字颜色
    private var topTextColor = "#ffffff"

    // 滚动后的文字颜色
    private var scrolledTextColor = "#000000"

    private fun createTabLabel(text: String?): View {
        return TextView(context, null).apply {
            setTextColor(Color.parseColor("#9A9A9A"))
            textSize = 14f
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            maxLines = 1
            gravity = Gravity.CENTER_VERTICAL
            this.text = text
        }
    }

    /**
     * Reads the tab config JSON array stored under "commonTabValue". If the value is missing, or
     * parsing or tab setup throws, it asks homeVM to load the config, and the commonTabs observer
     * handles the result. Types 5 and 6 both show the sign icon, only type 6 replaces its image,
     * and a type 0 entry's children become the pager tabs.
     */
    private fun loadTabsFromCache() {
        try {
            val tabString = MMKV.defaultMMKV().getString("commonTabValue", null)
            if (tabString != null) {
                val list = Gson().fromJson(tabString, Array<CommonTabsBean>::class.java)

                // Called before the loop, so a type 0 entry without children later replaces this
                // with the error view.
                bind.tabLayoutHolder.showContent()

                // Cleared first so that a config without a type 6 entry falls back to the built-in
                // sign page.
                signTab = null

                for (it in list) {
                    when (it.type) {
                        5, 6 -> {
                            bind.ivSign.visibility = View.VISIBLE
                            if (it.type == 6) {
                                ImageLoader.getInstance().loadImage(it.icon, bind.ivSign)
                                signTab = it
                            }
                        }

                        0 -> {
                            // 首页tab
                            if (!it.children.isNullOrEmpty()) {
                                // The isNullOrEmpty check just above is what lets children!! hold
                                // here.
                                setupTabs(it.children!!)
                            } else {
                                bind.tabLayoutHolder.showError()
                                ToastUtils2.showDefaultToast("数据错误，请退出重试")
                            }
                        }
                    }
                }
            } else {
                homeVM.loadCommonTabs()
            }
        } catch (_: Exception) {
            // Any exception, including one thrown inside setupTabs, also falls back to a network
            // load.
            homeVM.loadCommonTabs()
        }
    }

    /**
     * Returns the tab key (the first item of the pair), and throws if the
     * tabs have not been built.
     */
    fun getCurrentTabKey(): String {
        // currentTab is clamped to at least 0 by setupTabs and applyNavigationPlace, so the lookup
        // fails only when tabPlaces is empty or shorter than that index.
        return tabPlaces[currentTab].first
    }

    private fun loadHotSearch() {
        // Results arrive on the main thread and the subscription is passed to addDisposable. The
        // hints are up to 3 hot search titles (title, else game name) followed by up to 3 content
        // titles, so there are at most 6. For example, 3 hot and 2 content titles give 5 labels
        // that rotate every 3000 ms, while a single hint stays still.
        searchVM.fetchSearchPageNews().observeOn(AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.rxjava3.core.Observer<SearchPageGameNewsBean> {
            override fun onNext(t: SearchPageGameNewsBean) {
                // Cleared on every emission so a repeated result replaces the labels instead of
                // adding to them.
                bind.viewFlipper.removeAllViews()
                val data = t.data
                if (t.isSuccess() && data != null) {
                    val hotTitles = data.searchHotInfoList?.take(3)?.map { item ->
                        item.title ?: item.gameName
                    } ?: ArrayList()
                    val contentTitles = data.contentHotList?.take(3)?.map { bean ->
                        bean.title
                    } ?: ArrayList()
                    val hints = hotTitles + contentTitles
                    for (hint in hints) {
                        bind.viewFlipper.addView(createTabLabel(hint))
                    }
                    bind.viewFlipper.setFlipInterval(3000)
                    if (hints.size <= 1) {
                        bind.viewFlipper.stopFlipping()
                    } else {
                        bind.viewFlipper.startFlipping()
                    }
                } else {
                    // On an unsuccessful response a single placeholder label is shown, and
                    // onSearchClick passes its text on as the search hint.
                    bind.viewFlipper.addView(createTabLabel("请输入搜索内容"))
                }
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // Appended without clearing, so labels left from an earlier onNext stay in the
                // flipper.
                bind.viewFlipper.addView(createTabLabel("请输入搜索内容"))
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }
        })
    }

    /**
     * Keeps only subTabValue from the AppConfigBean JSON under "key_config_ad"; a missing value or
     * a parse error leaves it at "". loadData calls this before loadTabsFromCache because
     * setupTabs reads subTabValue.
     */
    private fun loadAdConfig() {
        try {
            val configString =
                MMKV.defaultMMKV().decodeString("key_config_ad")
            if (!configString.isNullOrEmpty()) {
                val bean = GsonHolder.getGson()
                    .fromJson<AppConfigBean>(configString, AppConfigBean::class.java)
                subTabValue = bean.subTabValue
            }
        } catch (_: Throwable) {

        }
    }

    override fun initView() {
        val statusHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // Pushes the navigation bar below the status bar plus another 15dp.
        UiUtils.setTopMargin(
            bind.navigationLayout,
            statusHeight + DensityUtils.dpToPx(requireContext(), 15f).toInt()
        )

    }


    @Subscribe
    fun onEvent(event: LoginSuccessEvent) {// 登录成功事件
        // Re-reads the unread count once the user has logged in, because the badge stays hidden
        // while there is no session.
        refreshMessageBadge()
    }

    private fun observeViewModels() {
        // Same handling as the cached path, except that showContent is called only when the type 0
        // entry has children; a null list shows the error view with a retry.
        homeVM.commonTabs.observe(this) { tabs ->
            if (tabs != null) {
                for (it in tabs) {
                    when (it.type) {
                        5, 6 -> {
                            bind.ivSign.visibility = View.VISIBLE
                            if (it.type == 6) {
                                ImageLoader.getInstance().loadImage(it.icon, bind.ivSign)
                                signTab = it
                            }
                        }
                        0 -> {
                            // 首页tab
                            if (!it.children.isNullOrEmpty()) {
                                bind.tabLayoutHolder.showContent()
                                setupTabs(it.children!!)
                            } else {
                                bind.tabLayoutHolder.showError()
                                ToastUtils2.showDefaultToast("数据错误，请退出重试")
                            }
                        }
                    }
                }
            } else {// 通用tab数据获取错误
                bind.tabLayoutHolder.showError()
                ToastUtils2.showDefaultToast("数据错误，请退出重试")
            }
        }


        // Decides whether the steam tab shows a text mark with the hot game's name. The game is
        // compared with the last one cached under "HomeHotLabelValue", and a changed id or name
        // resets "key_steam_label" to false. onPageSelected sets that flag to true once the steam
        // tab is opened, so a mark appears only for a game the user has not yet seen. A null game
        // clears both keys.
        homeVM.hotSpotGame?.observe(this) { game ->

            if (game != null) {
                val mmkv = MMKV.defaultMMKV()
                val cachedJson = mmkv.getString("HomeHotLabelValue", null)

                if (!cachedJson.isNullOrEmpty()) {
                    val cachedGame = Gson().fromJson(cachedJson, HomeHotGameType.HotSpotGame::class.java)

                    val idChanged = cachedGame.gameId != game.gameId
                    val nameChanged = !TextUtils.equals(cachedGame.name, game.name)

                    if (idChanged || nameChanged) {
                        // 更换热点游戏
                        MMKV.defaultMMKV().encode("key_steam_label", false)
                    }

                } else {

                    MMKV.defaultMMKV().encode("key_steam_label", false)
                }

                val addLabel =
                    MMKV.defaultMMKV().getBoolean("key_steam_label", false)


                //获取 steam 初始位置
                val steamPos = tabPlaces.indexOf(tabPlaces.firstOrNull { it.second == NavigationPlace.systeam })

                // The mark is added only when the game has a name, the flag is still false and a
                // steam tab exists in the current tab list.
                if (!game.name.isNullOrEmpty() && !addLabel && steamPos >= 0) {
                    val steamMark =
                        SlidingScaleTabLayout.TabMark().apply {
                            this.position = steamPos
                            this.content = game.name!!
                            this.type = 3
                        }
                    // Appended to the theme icon marks built by setupTabs, and the whole list is
                    // handed to setTabs again.
                    tabIcons.add(steamMark)
                    bind.tabLayout.setTabs(tabIcons)
                }

                // Stored after the comparison, so the next emission is compared against this game.
                MMKV.defaultMMKV().encode("HomeHotLabelValue", GsonHolder.getGson().toJson(game))

            } else {
                // 清除缓存
                MMKV.defaultMMKV().encode("HomeHotLabelValue", "")

                MMKV.defaultMMKV().encode("key_steam_label", false)
            }
        }


        // 根据页面滚动距离渐变 tab 文字与指示器颜色
        ViewPagerHelper.observeMove(this, Observer<Pair<Int, Int>> {
            // Only exposable tabs fade with scrolling; other tabs keep whatever updateTabStyle
            // last applied. The pair is treated as (page index, scroll offset in px).
            if (!isTabExposable(currentTab)) {
                return@Observer
            }
            // Colors change only within the first 150dp of scroll. Past that nothing is updated,
            // so the last blended colors stay. With a density of 3 the range is 450px, and an
            // upward offset of 225 passes 225 of 450 to blendColors, going from topTextColor
            // toward scrolledTextColor.
            if (it.second.toFloat() <= DensityUtils.dpToPx(requireContext(), 150f)) {
                // Comparing with lastScrollPos picks the direction: upward switches the icons to
                // the plain style, and downward restores the exposed style.
                if (it.second > lastScrollPos) {
                    println("tabdebug---observeMove---向上滑")
                    val titleView = bind.tabLayout.getTabAt(currentTab)
                    titleView.setTextColor(
                        UiUtils.blendColors(
                            Color.parseColor(topTextColor),
                            Color.parseColor(scrolledTextColor),
                            it.second,
                            DensityUtils.dpToPx(requireContext(), 150f).toInt()
                        )
                    )
                    val indicatorColor = UiUtils.blendColors(
                        Color.parseColor(topTextColor),
                        Color.parseColor(scrolledTextColor),
                        it.second,
                        DensityUtils.dpToPx(requireContext(), 150f).toInt()
                    )
                    bind.tabLayout.setIndicatorColor(indicatorColor)
                    // The false argument selects the plain branch of updateTabStyle even though
                    // this tab is exposable.
                    updateTabStyle(currentTab, false)
                    // Tabs other than the current one blend toward a darker grey instead of
                    // scrolledTextColor.
                    for (index in 0 until titles.size) {
                        val tabView = bind.tabLayout.getTabAt(index)
                        if (currentTab != index) {
                            tabView.setTextColor(
                                UiUtils.blendColors(
                                    Color.parseColor(topTextColor),
                                    Color.parseColor("#444444"),
                                    it.second,
                                    DensityUtils.dpToPx(requireContext(), 150f).toInt()
                                )
                            )
                        }
                    }
                } else {
                    println("tabdebug---observeMove---向下滑")
                    val titleView = bind.tabLayout.getTabAt(currentTab)
                    // Downward scrolling passes (range - offset), so the color moves back toward
                    // topTextColor as the offset nears 0. With a 450px range, offset 90 passes
                    // 360.
                    titleView.setTextColor(
                        UiUtils.blendColors(
                            Color.parseColor(scrolledTextColor),
                            Color.parseColor(topTextColor),
                            (DensityUtils.dpToPx(requireContext(), 150f) - it.second.toFloat()).toInt(),
                            DensityUtils.dpToPx(requireContext(), 150f).toInt()
                        )
                    )
                    val indicatorColor = UiUtils.blendColors(
                        Color.parseColor(scrolledTextColor),
                        Color.parseColor(topTextColor),
                        (DensityUtils.dpToPx(requireContext(), 150f) - it.second.toFloat()).toInt(),
                        DensityUtils.dpToPx(requireContext(), 150f).toInt()
                    )
                    bind.tabLayout.setIndicatorColor(indicatorColor)
                    updateTabStyle(currentTab)
                    for (index in 0 until titles.size) {
                        val tabView = bind.tabLayout.getTabAt(index)
                        if (currentTab != index) {
                            tabView.setTextColor(
                                UiUtils.blendColors(
                                    Color.parseColor("#444444"),
                                    Color.parseColor(topTextColor),
                                    (DensityUtils.dpToPx(requireContext(), 150f) - it.second.toFloat()).toInt(),
                                    DensityUtils.dpToPx(requireContext(), 150f).toInt()
                                )
                            )
                        }
                    }
                }
                // lastScrollPos is shared by all tabs, while the offsets are kept per page so
                // onPageSelected can pick the style for the page being shown.
                lastScrollPos = it.second
                tabScrollOffsets[it.first] = it.second
            }
        })

    }

    private fun isTabExposable(position: Int): Boolean {
        // True only for a theme page (home_game) or the publication page (sypublish) whose
        // position is in exposedTabs; with no tabs it is false.
        if (tabPlaces.isEmpty()) return false

        val tabPlace = tabPlaces[position]

        val type = NavigationPlace.sypublish

        println("tabdebug----===${tabPlace.second}----$type====${tabPlace.second == type}")

        return (tabPlace.second == NavigationPlace.home_game || tabPlace.second == type) && exposedTabs.contains(
            position
        )
    }

    /**
     * Adds the current tab to exposedTabs when shown and then restyles it; with isShow false the
     * plain style is used even for an exposable tab.
     */
    fun onTabShown(isShow: Boolean) {
        if (isShow) {
            exposedTabs.add(currentTab)
        }
        updateTabStyle(currentTab, isShow)
    }

    private fun reportTabExposure(position: Int) {
        // Sends a BI exposure event whose extra is a JSON object holding the tab title; position
        // must be a valid index into titles.
        BiTrackReporter.trackWithExtra(
            BITrackItem.TAB,
            BITrackPage.SY,
            BITrackEvent.EXPOSURE,
            JSONObject(mapOf("title" to titles[position])).toString()
        )
    }

    /**
     * Hides the badge when the count is null or 0. Otherwise it shows the number, capped as text,
     * so 7 shows "7" and 150 shows "99+".
     */
    private fun refreshMessageBadge() {
        IMManager.getMsgUnreadCount(false) { count ->
            if (count == null || count == 0) {
                bind.tvMsgHomeNum.gone()
            } else {
                bind.tvMsgHomeNum.text = if (count > 99) {
                    "99+"
                } else {
                    "$count"
                }
                bind.tvMsgHomeNum.visible()
            }
        }
    }

    // 初始化 tab
    private fun setupTabs(
        list: List<CommonTabsBean.Children>,
    ) {
        // All per-tab state, including marks and exposed positions, is reset and the adapter
        // emptied, so a second config emission replaces the tabs instead of appending to them.
        titles.clear()
        tabIds.clear()
        tabKeys.clear()
        tabPlaces.clear()
        fragments.clear()
        tabIcons.clear()
        exposedTabs.clear()
        viewPagerAdapter.setFragments(emptyList())

        list.forEach {
            // Entries with an empty name or key are skipped entirely and get no id, title or page.
            if (it.name.isNotEmpty() && it.key.isNotEmpty()) {
                tabIds.add(it.id.toString())
                when (it.key) {
                    TopTabEnum.FOCUS.type -> {
                        titles.add(it.name)
                        fragments.add(HomeCollectFragment())
                        tabPlaces.add(Pair(it.key, NavigationPlace.sygz))
                        tabKeys.add(it.key)
                    }

                    TopTabEnum.RECOMMEND.type -> {
                        titles.add(it.name)
                        fragments.add(HomeFindFragment())
                        tabPlaces.add(Pair(it.key, NavigationPlace.syfx))
                        tabKeys.add(it.key)
                    }

                    TopTabEnum.NEWS.type -> {
                        titles.add(it.name)
                        fragments.add(NewsAndFindFragment())
                        tabPlaces.add(Pair(it.key, NavigationPlace.syzx))
                        tabKeys.add(it.key)
                    }
                    // 独立游戏
                    TopTabEnum.MALL_GAME.type -> {
                        titles.add(it.name)
                        fragments.add(IndependentGameFragment())
                        tabPlaces.add(Pair(it.key, NavigationPlace.sydl))
                        tabKeys.add(it.key)
                    }

                    TopTabEnum.STEAM_HOT.type -> {
                        titles.add(it.name)
                        fragments.add(HomeSteamFragment())
                        tabPlaces.add(Pair(it.key, NavigationPlace.systeam))
                        tabKeys.add(it.key)
                    }

                    TopTabEnum.GAME_STRATEGY.type -> {
                        // For the "SDM-HW" channel the title is replaced with a fixed label; every
                        // other channel uses the name from the config.
                        titles.add(if (TextUtils.equals(MultiChannel.getInstance().channelId, "SDM-HW")) "宝典" else it.name)
                        fragments.add(HomeGLFragment())
                        tabPlaces.add(Pair(it.key, NavigationPlace.sygl))
                        tabKeys.add(it.key)
                    }

                    // 短视频
                    TopTabEnum.SHORT_VIDEO.type -> {
                        titles.add(it.name)
                        fragments.add(SearchVideoFragment())
                        tabPlaces.add(Pair(it.key, NavigationPlace.sysp))
                        tabKeys.add(it.key)
                    }

                    TopTabEnum.GAME_PUBLICATION.type -> {
                        titles.add(it.name)
                        fragments.add(GameMonthSellFragment())
                        tabPlaces.add(Pair(it.key, NavigationPlace.sypublish))
                        tabKeys.add(it.key)
                    }

                    // 测评首页
                    TopTabEnum.INDEX_REVIEW.type -> {
                        titles.add(it.name)
                        fragments.add(HomePreviewFragment())
                        tabPlaces.add(Pair(it.key, NavigationPlace.sypreview))
                        tabKeys.add(it.key)
                    }
                    // 自定义游戏主题
                    else -> {
                        // Keys that match no known tab become pages only with this prefix; any
                        // other key gets an id but no tab.
                        if (it.key.startsWith("INDEX_GAME_THEME")) {
                            titles.add(it.name)
                            HomeGameFragment().apply {
                                arguments = Bundle().apply {
                                    putString("id", it.code)
                                    // The index is this tab's own position, because titles has
                                    // just grown: the third accepted tab gets 2.
                                    putInt("index", titles.size - 1)
                                }
                            }.also { fragment ->
                                fragments.add(fragment)
                                tabPlaces.add(Pair(it.key, NavigationPlace.home_game))

                                if (!it.icon.isNullOrEmpty()) {
                                    // 主题 icon 角标
                                    tabIcons.add(
                                        SlidingScaleTabLayout.TabMark().apply {
                                            width = 24.dpToPx()
                                            height = 13.dpToPx()
                                            // The theme icon mark sits at this tab's index,
                                            // 24x13dp, with type 1, while the hot game mark uses
                                            // type 3.
                                            position = tabPlaces.size - 1
                                            content = it.icon!!
                                            type = 1
                                        })
                                }

                                tabKeys.add(it.key)
                            }
                        }
                    }
                }
            }
        }

        // indexOf gives -1 when subTabValue is "" or names no built tab, which the next check
        // turns into the first tab.
        currentTab = tabKeys.indexOf(subTabValue)

        if (currentTab < 0) {
            currentTab = 0
        }

        //默认曝光位置
        val pos = tabPlaces.indexOf(tabPlaces.firstOrNull { it.second == NavigationPlace.sypublish })
        // The publication tab starts in the exposed set, so it gets the white header style without
        // waiting for onTabShown.
        exposedTabs.add(pos)

        // The adapter is set again on every rebuild, and the offscreen limit equals the tab count,
        // so every page stays alive once it has been created.
        bind.viewPager.adapter = viewPagerAdapter
        // 页面缓存
        bind.viewPager.offscreenPageLimit = fragments.size
        viewPagerAdapter.setFragments(fragments)

        // tabIcons is copied here; later marks from the hot game observer reach the tab layout
        // through setTabs instead.
        bind.tabLayout.setViewPager(bind.viewPager, titles.toTypedArray(), tabIcons.toMutableList())

        bind.tabLayout.updateTabs()

        // Selection and the exposure report run inside try, so a failure is printed and the
        // listeners below are still installed.
        try {
            bind.viewPager.currentItem = currentTab
            bind.tabLayout.setCurrentTab(currentTab)

            reportTabExposure(currentTab)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        bind.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                BiTrackReporter.trackWithExtra(
                    BITrackItem.TAB,
                    BITrackPage.SY,
                    BITrackEvent.CLICK,
                    JSONObject(mapOf("title" to titles[position])).toString()
                )
            }
        })


        // The previous listener is removed so that rebuilding the tabs does not stack page
        // listeners; the new one is stored at the end for the next rebuild.
        pageChangeListener?.let { bind.viewPager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Opening the steam page hides its mark and sets "key_steam_label", so the hot game
            // observer will not add the mark again until the game changes. Umeng gets a switch
            // event with the title, plus an extra event for two fixed titles.
            override fun onPageSelected(position: Int) {
                // 取消 steam 小点
                if (tabPlaces.indexOf(tabPlaces.firstOrNull { it.second == NavigationPlace.systeam }) == position) {
                    bind.tabLayout.hideMsg(position)
                    MMKV.defaultMMKV().encode("key_steam_label", true)
                }
                MobclickAgent.onEvent(
                    requireContext(),
                    "sy_tab_switch",
                    mapOf("tab" to titles[position])
                )

                if (TextUtils.equals(titles[position], "视频")) {// 视频tab
                    MobclickAgent.onEvent(requireContext(), "sy_spTab")
                } else if (TextUtils.equals(titles[position], "资讯")) {
                    MobclickAgent.onEvent(requireContext(), "sy_zxTab")
                }

                // -1 stands for a page that was never scrolled; an offset of 0 or less means the
                // page is at its top and gets the exposed style when exposable. A page left
                // scrolled at 300px gets the plain style.
                val offset = tabScrollOffsets[position] ?: -1

                updateTabStyle(position, offset <= 0)

                currentTab = position
                tabState = 3
                currentTab = position
                // Exposure is reported again each time a page is selected, not only on the first
                // visit.
                reportTabExposure(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        pageChangeListener = listener
        bind.viewPager.addOnPageChangeListener(listener)


        // Clicks are throttled to one per 300 ms. The message screen opens only when both the app
        // session and the IM connection are logged in; otherwise a toast is shown or login starts.
        bind.parentLayout.clickFlow().throttleFirst(300L).onEach {
            if (AppUtils.isLoggedIn(requireContext())) {
                if (IMManager.isLoggedIn()) {
                    startActivity(
                        Intent(
                            requireContext(),
                            MessageExtActivity::class.java
                        )
                    )
                } else {
                    ToastUtils2.showDefaultToast("通信失败，请您退出重试！")
                }
            } else {
                AppUtils.startLoginActivity(requireContext())
            }
        }.launchIn(lifecycleScope)

    }

    /**
     * Starts at -1 so the first reported offset of 0 or more counts as scrolling upward.
     */
    private var lastScrollPos = -1

    private var tabState = 0
    /**
     * Rebuilt by setupTabs with theme icons and appended by the hot game observer with the steam
     * mark.
     */
    private var tabIcons: MutableList<SlidingScaleTabLayout.TabMark> = mutableListOf() // 角标

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Positions that get the white header style; filled by setupTabs and onTabShown and cleared on
     * each rebuild.
     */
    private var exposedTabs = mutableListOf<Int>()

    fun applyNavigationPlace(navigationPlace: NavigationPlace, arg: String?) {

        // Requests that arrive before the fragment is added or before tabs exist are stored and
        // replayed from onVisible.
        if (!isAdded) {
            pendingPlace = navigationPlace
            pendingNavArg = arg
            return
        }
        // 如果 Tab 还没生成，保存起来等生成后再执行
        if (tabPlaces.isEmpty()) {
            pendingPlace = navigationPlace
            pendingNavArg = arg
            return
        }

        // 查找位置
        val index = if (navigationPlace == NavigationPlace.home_game) {
            // Theme tabs are found by key, so arg "12" looks for "INDEX_GAME_THEME_12"; every
            // other place is matched by its NavigationPlace, and a miss selects the first tab.
            tabPlaces.indexOf(tabPlaces.firstOrNull { it.first == "INDEX_GAME_THEME_$arg" })
        } else {
            tabPlaces.indexOf(tabPlaces.firstOrNull { it.second == navigationPlace })
        }

        currentTab = index
        if (currentTab < 0) currentTab = 0

        bind.tabLayout.setCurrentTab(currentTab)
        bind.viewPager.currentItem = currentTab
        reportTabExposure(currentTab)

        // 执行完毕后清空缓存
        pendingPlace = null
        // Reset to "" rather than null; pendingPlace being null is what stops onVisible from
        // replaying.
        pendingNavArg = ""
    }

    // 保存待执行的意图
    private var pendingPlace: NavigationPlace? = null
    private var pendingNavArg: String? = null

    // 更新tab样式
    private fun updateTabStyle(position: Int, isShow: Boolean = true) {
        // The white style applies only when the tab is exposable and isShow is true. It whitens
        // all tab titles, the indicator and the search hints, switches the icons and gives the
        // search box a translucent background. Otherwise the plain style uses a fixed indicator
        // color, grey hints and a light search box. The sign icon is left alone whenever signTab
        // provides its image.
        val exposable = isTabExposable(position)

        // 根据 isShow 切换不同的导航栏样式
        if (exposable && isShow) {

            repeat(bind.tabLayout.tabCount) { index ->
                bind.tabLayout.getTabAt(index).setTextColor(Color.WHITE)
            }
            bind.tabLayout.setIndicatorColor(Color.WHITE)
            if (signTab == null) {
                bind.ivSign.setImageResource(2131689558)
            }
            bind.ivScan.setImageResource(2131689929)
            bind.ivSearch.setImageResource(2131689937)
            bind.searchBox.shapeDelegate.setBackColor(Color.parseColor("#33FFFFFF")).update()

            setTabTextColor(Color.WHITE)
            bind.ivMessage.setImageResource(2131690077)

            return
        } else {
            bind.tabLayout.setIndicatorColor(Color.parseColor("#FFE005"))
            if (signTab == null) {
                bind.ivSign.setImageResource(2131689557)
            }
            bind.ivScan.setImageResource(2131689927)
            bind.ivSearch.setImageResource(2131689546)
            setTabTextColor(Color.parseColor("#9A9A9A"))
            bind.searchBox.shapeDelegate.setBackColor(Color.parseColor("#F5F6F8")).update()
            bind.ivMessage.setImageResource(2131690076)
            return
        }
    }

    override fun createContentView(): View {
        // The adapter uses childFragmentManager, so the tab pages are children of this fragment;
        // bind must already be inflated by initData.
        viewPagerAdapter = TabPagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        return bind.root
    }

    override fun onVisible() {
        super.onVisible()
        //在这里执行挂起的导航意图
        pendingPlace?.let {
            applyNavigationPlace(it, pendingNavArg)
        }
        // 同步消息条数
        refreshMessageBadge()
    }

    override fun initData() {
        bind = MainPagerBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        // Observers are registered first and the ad config is read before the cached tabs, because
        // setupTabs reads subTabValue; the hot game label is requested last.
        observeViewModels()
        loadHotSearch()
        loadAdConfig()
        loadTabsFromCache()
        bind.ivSign.setOnClickListener { onSignClick(it) }
        bind.searchBox.setOnClickListener { onSearchClick(it) }
        bind.ivScan.setOnClickListener { onScanClick(it) }

        bind.tabLayoutHolder.setOnErrorViewClickListener { onRetryClick(it) }
        // 加载热点游戏
        homeVM.loadHotLabel()

    }

    /**
     * 设置搜索提示文字颜色
     * @param color 颜色
     */
    private fun setTabTextColor(color: Int) {
        // Every flipper child is cast to TextView, which holds because loadHotSearch adds only
        // labels from createTabLabel.
        repeat(bind.viewFlipper.childCount) { index ->
            (bind.viewFlipper.getChildAt(index) as TextView).setTextColor(color)
        }
    }

    private fun onSignClick(view: View?) {
        MobclickAgent.onEvent(requireContext(), "sy_qdTab")
        // Without login the sign icon opens login. With a configured signTab, a url containing
        // "/bridge-" opens NewWebActivity and any other url opens WebActivity; a fontStyle of 1
        // sets isNightMode, and a missing one counts as 0.
        if (AppUtils.isLoggedIn(requireContext())) {
            if (signTab == null) {
                startActivity(Intent(requireContext(), SignActivity::class.java))
            } else {
                val url = signTab!!.objectParam?.url
                val nextActivity: Class<*> = if (url != null && url.contains("/bridge-")) {
                    NewWebActivity::class.java
                } else {
                    WebActivity::class.java
                }
                val intent = Intent(requireContext(), nextActivity)
                intent.putExtra("url", signTab!!.objectParam?.url)
                intent.putExtra("title", signTab!!.name)
                intent.putExtra("fullscreen", signTab!!.objectParam?.fullScreen)
                startActivity(
                    intent.putExtra(
                        "isNightMode",
                        (signTab!!.objectParam?.fontStyle ?: 0) == 1
                    )
                )
            }
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun onSearchClick(view: View) {

        BiTrackReporter.trackWithExtra(BITrackItem.GLOBAL_SEARCH, BITrackPage.SY, BITrackEvent.CLICK, null)
        // The hint passed on is the label the flipper shows at click time, or a fixed prompt if
        // that view is not a TextView.
        val currentView = bind.viewFlipper.currentView
        val hint = if (currentView is TextView)
            currentView.text.toString()
        else
            "请输入搜索内容"

        startActivity(
            Intent(requireContext(), SearchActivity::class.java).putExtra(
                "hint",
                hint
            )
        )

    }

    private fun onScanClick(view: View) {
        MobclickAgent.onEvent(requireContext(), "sy_sewm")
        BiTrackReporter.trackWithExtra(BITrackItem.QRC, BITrackPage.SY, BITrackEvent.CLICK, mapOf(
            "title" to "二维码扫描"
        ).toJson())

        // The scanner opens only for a logged-in user, and only through the camera permission
        // callback.
        if (AppUtils.isLoggedIn(requireContext())) {
            PermissionRequester(requireActivity(), "android.permission.CAMERA").requestPermission {
                openScanner()
            }
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun openScanner() {
        startActivity(Intent(context, ScanDefinedActivity::class.java))
    }

    private fun onRetryClick(view: View) {
        // Only asks for the config again; the commonTabs observer rebuilds the tabs or shows the
        // error again.
        homeVM.loadCommonTabs()
    }
}
