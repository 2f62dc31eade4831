/*
 * Shows browsing history as five tabs, each a HistoryFragment for the intent's user id and one
 * content type, opening on the tab given by the position extra. initListener reads bind, which
 * initView sets, so initView must run first.
 */
package com.evsazo.game.my.history

import android.view.View
import androidx.fragment.app.Fragment
import app.tabs.TabPagerAdapter
import app.init.BaseActivity2
import app.ui.binding.TabPagerBinding

class VisitorHistoryActivity : BaseActivity2() {
    private lateinit var bind: TabPagerBinding
    /**
     * Titles pair with fragments by index, so keep this order matching the adds in initView.
     */
    private val titles = arrayOf("资讯", "攻略", "原创", "图文", "文章")
    private var fragments: MutableList<Fragment> = arrayListOf()

    @get:JvmName("userIdExtra") // Context has a hidden getUserId()
    val userId by lazy { intent.getIntExtra("user_id", 0) }
    /**
     * A missing extra gives 0, the first tab.
     */
    val position  by lazy { intent.getIntExtra("position", 0) }

    override fun initView() {
        bind = TabPagerBinding.inflate(layoutInflater)
        setContentView(bind.root)
        bind.titleView.text = "浏览记录"

        fragments.add(HistoryFragment.newInstance(userId, HistoryFragment.Type.News))
        fragments.add(HistoryFragment.newInstance(userId, HistoryFragment.Type.GL))
        fragments.add(HistoryFragment.newInstance(userId, HistoryFragment.Type.YC))
        fragments.add(HistoryFragment.newInstance(userId, HistoryFragment.Type.Dynamic))
        fragments.add(HistoryFragment.newInstance(userId, HistoryFragment.Type.ARTICLE))
        val pagerAdapter = TabPagerAdapter(supportFragmentManager, 1)
        bind.viewPager.adapter = pagerAdapter
        pagerAdapter.setFragments(fragments)
        bind.tabLayout.setViewPager(bind.viewPager, titles)
        // A limit equal to the page count keeps all five tabs alive when switching.
        bind.viewPager.offscreenPageLimit = fragments.size
        // Tab strip and pager both move to position so the highlighted title and the shown page
        // agree.
        bind.tabLayout.onPageSelected(position)
        bind.viewPager.currentItem = position
    }

    override fun initListener() {
        bind.iconView.setOnClickListener { finishOnClick(it) }
    }

    fun finishOnClick(view: View) {
        finish()
    }

}
