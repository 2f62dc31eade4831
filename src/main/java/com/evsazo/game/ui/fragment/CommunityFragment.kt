/*
 * Builds a tabbed pager of community sub-pages from a tab configuration cached in MMKV under
 * "commonTabValue". If that cache is missing or cannot be parsed, it asks HomeVM to load the tabs
 * instead. setupTabs fills the title, fragment and key/place lists together, so one index names
 * the same tab in each; the pager, tab strip, exposure tracking and key lookup all use that index.
 * A request from selectTab that arrives before the fragment is attached, or before any tabs exist,
 * is kept in pendingTab and replayed from onVisible.
 */
package com.evsazo.game.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.tabs.TabPagerAdapter
import app.init.BaseFragment
import app.ui.binding.SlidingTabPagerBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.evsazo.game.api.beans.splash.CommonTabsBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.home.adapter.TopTabEnum
import com.evsazo.game.home.vm.HomeVM
import com.evsazo.game.utils.NavigationPlace
import com.evsazo.game.utils.UiUtils
import org.json.JSONObject

class CommunityFragment: BaseFragment() {

    /**
     * Assigned only in initData, so initData must run before createContentView and setupTabs, or
     * this lateinit access throws.
     */
    private lateinit var binding : SlidingTabPagerBinding
    private val homeVM : HomeVM by viewModels()
    private val tabFragments = mutableListOf<Fragment>()
    private val tabTitles = mutableListOf<String>()
    /**
     * Pairs each tab's config key with its navigation place; this is what selectTab searches and
     * what getCurrentTabKey reads.
     */
    private val tabPlaces = mutableListOf<Pair<String, NavigationPlace>>()
    /**
     * Kept in step with the pager by the page listener, by setupTabs and by selectTab.
     */
    private var currentTabIndex = 0
    /**
     * Cleared only after selectTab actually switches tabs, so a request made too early survives
     * until a later onVisible can apply it.
     */
    private var pendingTab: NavigationPlace? = null

    override fun createContentView(): View {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        // 父布局按状态栏高度加52dp调整
        UiUtils.setTopMargin(binding.content, SizeUtils.dp2px(52.0f) + statusBarHeight)
        return binding.root
    }

    override fun initView() {

    }

    override fun initData() {
        binding = SlidingTabPagerBinding.inflate(layoutInflater)
    }

    fun setupListeners() {
        // Without this listener, a swipe would leave currentTabIndex, and so getCurrentTabKey,
        // pointing at the previously chosen tab.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentTabIndex = position
            }
        })
    }

    override fun loadData() {
        setupListeners()
        loadCommonTabs()
    }

    override fun onVisible() {
        super.onVisible()
        pendingTab?.let { tab ->
            selectTab(tab)
        }
    }

    private fun loadCommonTabs() {
        try {
            val json = MMKV.defaultMMKV().getString("commonTabValue", null)
            if (json != null) {
                val listType = Array<CommonTabsBean>::class.java
                val tabs = Gson().fromJson(json, listType)
                tabs.forEach {
                    // Only top-level entries of type 1 are searched, and only their child keyed
                    // "COMMUNITY" supplies the tab list.
                    if (it.type == 1) {
                        it.children?.forEach { child ->
                            if (child.key == "COMMUNITY") {
                                // A null children list throws here, and the catch below then falls
                                // back to homeVM.loadCommonTabs.
                                setupTabs(child.children!!)
                            }
                        }
                    }
                }
            } else {
                homeVM.loadCommonTabs()
            }
        } catch (e: Exception) {
            homeVM.loadCommonTabs()
        }
    }

    /**
     * 获取当前选中tab的key
     */
    fun getCurrentTabKey(): String {
        // Falls back to an empty key when no tabs are loaded or the index is out of range.
        return if (currentTabIndex in tabPlaces.indices) {
            tabPlaces[currentTabIndex].first
        } else {
            ""
        }
    }

    private fun trackTabExposure(index: Int) {
        // index must be valid for tabTitles; the payload sent is a JSON object holding only the
        // tab title.
        val tabTitle = tabTitles[index]
        val hashMap : HashMap<String?, Any?> = hashMapOf()
        hashMap["title"] = tabTitle
        BiTrackReporter.trackWithExtra(
            BITrackItem.TAB,
            BITrackPage.SQ,
            BITrackEvent.EXPOSURE,
            JSONObject(hashMap).toString()
        )
    }

    private fun setupTabs(children: List<CommonTabsBean.ChildrenX>) {
        // Clearing all three lists together keeps their indices aligned when the tabs are rebuilt.
        tabTitles.clear()
        tabFragments.clear()
        tabPlaces.clear()
        binding.viewPager.removeAllViews()
        children.forEach {
            // Children with a blank name or key are skipped, and keys that match no case below add
            // nothing.
            if (it.name.isEmpty())
                return@forEach
            if (it.key.isEmpty())
                return@forEach
                when(it.key) {
                    TopTabEnum.FOCUS.type -> {
                        tabTitles.add(it.name)
                        tabFragments.add(HomeCollectFragment())
                        tabPlaces.add(it.key to NavigationPlace.sygz)
                    }
                    TopTabEnum.COMMUNITY_MOMENT.type -> {
                        tabTitles.add(it.name)
                        tabFragments.add(CommunityDynamicFragment())
                        tabPlaces.add(it.key to NavigationPlace.sqdt)
                    }
                    TopTabEnum.COMMUNITY_HOT.type -> {
                        tabTitles.add(it.name)
                        tabFragments.add(CommunityHotFragment())
                        tabPlaces.add(it.key to NavigationPlace.sqrb)
                    }
                    TopTabEnum.COMMUNITY_ACTIVITY.type -> {
                        tabTitles.add(it.name)
                        tabFragments.add(CommunityActivityFragment())
                        tabPlaces.add(it.key to NavigationPlace.sqhd)
                    }
                }
        }
        val tabPagerAdapter = TabPagerAdapter(childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewPager.adapter = tabPagerAdapter
        // Setting the limit to the tab count keeps every page's fragment alive instead of
        // recreating it on swipes.
        binding.viewPager.offscreenPageLimit = tabFragments.size
        tabPagerAdapter.setFragments(tabFragments)
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles.toTypedArray())

        // 设置初始选中状态
        val initialIndex = minOf(1, tabFragments.size - 1)
        // initialIndex picks the second tab when there are two or more tabs; with one tab it is 0;
        // with none it is -1, and nothing is selected or tracked.
        if (initialIndex >= 0) {
            currentTabIndex = initialIndex
            binding.viewPager.currentItem = initialIndex
            binding.tabLayout.currentTab = initialIndex
            // 记录初始选中tab的曝光
            trackTabExposure(initialIndex)
        }
    }

    fun selectTab(place: NavigationPlace) {
        // 未添加或tab尚未加载时先记下，可见时再切换
        if (!isAdded) {
            pendingTab = place
            return
        }
        if (tabPlaces.isEmpty()) {
            pendingTab = place
            return
        }
        // A place with no matching tab falls back to the first tab; e.g. if sqrb is at index 2,
        // index becomes 2.
        val index = tabPlaces.indexOfFirst { it.second == place }.takeIf { it >= 0 } ?: 0
        currentTabIndex = index
        binding.viewPager.currentItem = index
        binding.tabLayout.currentTab = index
        trackTabExposure(index)
        pendingTab = null
    }
}
