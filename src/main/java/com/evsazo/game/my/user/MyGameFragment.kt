/*
 * Shows a two-page pager of owned games and followed games under a tab strip, and lets the host
 * tell whichever page is showing to refresh. The binding is assigned only in initData, yet
 * createContentView, initView and setupViewPager all read it, so initData has to run before them.
 * loadData builds the pager once the view exists. A page-change listener keeps currentPosition in
 * step with the pager, and notifyCurrentFragmentVisible uses that index to look up the page in
 * fragments.
 */
package com.evsazo.game.my.user

import app.tabs.TabPagerAdapter
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.init.BaseFragment
import app.ui.binding.TabPagerBinding2
import com.evsazo.game.ui.fragment.game.GameCollectFragment
import com.evsazo.game.ui.steam.SteamOwnGameFragment

class MyGameFragment : BaseFragment() {
    private lateinit var bind: TabPagerBinding2

    /**
     * Titles are matched by index to the order fragments are added in setupViewPager: index 0 is
     * the owned-games page and index 1 is the followed page.
     */
    private val tabTitles = arrayOf("拥有游戏", "关注游戏")
    private val fragments = mutableListOf<Fragment>()
    /**
     * Starts at 0 to match the pager's first page, and changes only in onPageSelected.
     */
    private var currentPosition = 0

    override fun createContentView(): View = bind.root

    override fun initView() {
        bind.content.setBackgroundColor(Color.WHITE)
        (bind.pager.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
    }

    override fun initData() {
        bind = TabPagerBinding2.inflate(layoutInflater)
    }

    override fun loadData() {
        setupViewPager()
    }

    private fun setupViewPager() {
        val adapter = TabPagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        bind.pager.adapter = adapter

        fragments.add(SteamOwnGameFragment())
        fragments.add(GameCollectFragment())
        adapter.setFragments(fragments)
        bind.tabs.setViewPager(bind.pager, tabTitles)

        // With two pages a limit of 2 keeps the page that is not showing attached, so switching
        // tabs does not rebuild it.
        bind.pager.offscreenPageLimit = fragments.size
        // The pager does not report its first page to listeners, so the tab strip is told about
        // page 0 directly.
        bind.tabs.onPageSelected(0)

        bind.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPosition = position
                bind.pager.updateHeight()
                // The first page gets a white background, the same one initView sets at start; the
                // second page is transparent.
                if (position == 0) {
                    bind.content.setBackgroundColor(Color.WHITE)
                } else {
                    bind.content.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun notifyCurrentFragmentVisible() {
        // The guard covers a detached fragment and a call made before setupViewPager has filled
        // the list.
        if (!isAdded || fragments.isEmpty()) return
        val fragment = fragments[currentPosition]
        if (fragment is GameCollectFragment) {
            fragment.onTabSwitched(true)
        }
        if (fragment is SteamOwnGameFragment) {
            fragment.refreshData(true)
        }
    }

    companion object
}
