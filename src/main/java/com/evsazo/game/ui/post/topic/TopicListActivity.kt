/*
 * Shows two topic lists under tabs: all topics and the followed topics. initView inflates the
 * binding, fills the pager adapter, ties the tab strip to the pager and selects the first tab.
 * initListener closes the screen from the back image. binding is lateinit, so initListener needs
 * initView to have run first.
 */
package com.evsazo.game.ui.post.topic

import app.tabs.TabPagerAdapter
import androidx.fragment.app.Fragment
import app.init.ViewModelActivity
import app.ui.binding.TabPagerBinding5

class TopicListActivity : ViewModelActivity() {
    private lateinit var binding: TabPagerBinding5

    /**
     * Titles match the fragments added in initView by index, so both must keep the same order.
     */
    private val tabTitles = arrayOf("全部话题", "我的")
    private val pagerAdapter by lazy { TabPagerAdapter(supportFragmentManager, 1) }
     override fun initView() {
         binding = TabPagerBinding5.inflate(layoutInflater)
         setContentView(binding.root)
         val fragments = mutableListOf<Fragment>()
         fragments.add(TopicListContentFragment.newInstance())
         fragments.add(FollowedTopicListFragment.create())
         binding.viewPager.run {
             adapter = pagerAdapter
             // A limit equal to the fragment count keeps both pages alive while switching tabs.
             offscreenPageLimit = fragments.size
         }
         pagerAdapter.setFragments(fragments)
         binding.tabLayout.run {
             setViewPager(binding.viewPager, tabTitles)
             notifyDataSetChanged()
             setTypeface("sans-serif-medium")
         }
         pagerAdapter.notifyDataSetChanged()
         // Any exception thrown while selecting the first page is printed and otherwise ignored.
         try {
             binding.viewPager.currentItem = 0
             binding.tabLayout.currentTab = 0
         } catch (e: Exception) {
             e.printStackTrace()
         }
    }

    override fun initListener() {
        binding.backImage.setOnClickListener {
            finish()
        }
    }
}
