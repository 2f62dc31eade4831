/*
 * Shows a two-tab screen of follow lists for the user id passed in the "user_id" extra. initView
 * inflates the layout and pairs each title in tabTitles with one fragment built for that id.
 * initListener wires the back image and a tab listener through binding, so initView must run first
 * or the lateinit binding is unset.
 */
package com.evsazo.game.ui.activity

import androidx.fragment.app.Fragment
import app.init.BaseActivity2
import com.evsazo.game.ui.fragment.FollowCommunityListFragment
import com.evsazo.game.ui.fragment.FollowFriendsListFragment
import app.ui.binding.TabPagerBinding6
import com.flyco.tablayout.listener.OnTabSelectListener

class FollowListActivity : BaseActivity2() {

    lateinit var binding: TabPagerBinding6
    val tabTitles = arrayOf("用户", "社区")
    var fragments = ArrayList<Fragment>()
    /**
     * The JvmName renames the generated getter so it does not clash with the Context method noted
     * beside it; a missing extra yields 0.
     */
    @get:JvmName("userIdExtra") // Context has a hidden getUserId()
    private val userId by lazy { intent.getIntExtra("user_id", 0) }

    override fun initListener() {
        binding.image.setOnClickListener { finish() }
        binding.tabLayout.setOnTabSelectListener(TabListener())
    }



    override fun initView() {
        binding = TabPagerBinding6.inflate(layoutInflater)
        setContentView(binding.root)
        
        fragments.add(FollowFriendsListFragment.newInstance(userId))
        fragments.add(FollowCommunityListFragment.newInstance(userId))
        
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles, this, fragments)
        binding.viewPager.setCurrentItem(0)
        
    }

    class TabListener : OnTabSelectListener {
        override fun onTabReselect(position: Int) {
            
        }

        override fun onTabSelect(position: Int) {
            
        }

    }

}
