/*
 * Shows a user's collected items as three swipeable tabs, each a CollectionFragment for the same
 * user id but a different type, and closes when the icon is tapped.
 */
package com.evsazo.game.ui.activity

import app.tabs.TabPagerAdapter
import androidx.fragment.app.Fragment
import app.init.BaseActivity2
import com.evsazo.game.ui.fragment.CollectionFragment
import app.ui.binding.TabPagerBinding

class CollectionActivity:BaseActivity2() {

    lateinit var bind: TabPagerBinding

    /**
     * Titles are matched to fragments by position, so their order must stay the same as the adds
     * in initView.
     */
    var titles = arrayOf("资讯","动态","文章")
    var fragments:MutableList<Fragment> = mutableListOf<Fragment>()
    @get:JvmName("userIdExtra") // Context has a hidden getUserId()
    val userId:Int by lazy { intent.getIntExtra("user_id",0) }

    override fun initView() {
        bind = TabPagerBinding.inflate(layoutInflater)
        setContentView(bind.root)

        fragments.add(CollectionFragment.newInstance(userId, CollectionFragment.Type.News))
        fragments.add(CollectionFragment.newInstance(userId, CollectionFragment.Type.Dynamic))
        fragments.add(CollectionFragment.newInstance(userId, CollectionFragment.Type.ARTICLE))

        val pagerAdapter = TabPagerAdapter(supportFragmentManager, 1)
        bind.viewPager.adapter = pagerAdapter
        pagerAdapter.setFragments(fragments)
        bind.tabLayout.setViewPager(bind.viewPager,titles)
        // Set to the page count, 3, so every tab's fragment stays alive while swiping between
        // tabs.
        bind.viewPager.offscreenPageLimit = fragments.size
        bind.tabLayout.onPageSelected(0)
    }

    override fun initListener() {
        bind.iconView.setOnClickListener {
            finish()
        }
    }
}
