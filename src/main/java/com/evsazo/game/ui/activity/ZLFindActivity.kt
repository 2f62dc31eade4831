/*
 * Shows a two-tab screen that pages a HomeFindFragment and a SearchVideoFragment in a ViewPager
 * under a tab strip labelled from titles. initView inflates the binding and fills the pager's
 * adapter, and initListener then wires the back button and links the tabs to the pager.
 */
package com.evsazo.game.ui.activity

import app.feed.FragmentListPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.init.BaseActivity2
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import databinding.FindBinding
import com.evsazo.game.ui.fragment.HomeFindFragment
import com.evsazo.game.ui.fragment.video.SearchVideoFragment

@NBSInstrumented
class ZLFindActivity : BaseActivity2() {

    lateinit var bind: FindBinding
    /**
     * Titles are matched to fragments by position, so their order and count must match the list
     * built in initView.
     */
    private var titles = arrayOf("图文", "小视频")
    private val fragments = ArrayList<Fragment>()

    /**
     * This relies on bind having been inflated in initView.
     */
    override fun initListener() {
        bind.back.setOnClickListener {
            finish() // 关闭当前 Activity
        }
        // 连接 ViewPager 和 TabLayout
        bind.tabLayout.setViewPager(bind.viewPager, titles)
    }

    override fun initView() {
        bind = FindBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // 获取 FragmentManager
        val fragmentManager = supportFragmentManager

        // 初始化适配器
        val adapter = FragmentListPagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        bind.viewPager.adapter = adapter;

        // 创建 Fragment 列表
        fragments.clear()
        fragments.add(HomeFindFragment())
        fragments.add(SearchVideoFragment())
        adapter.setFragments(fragments)

    }
}
