/*
 * Builds a tab pager of creation lists for the current user from a JSON tab array cached in MMKV.
 * loadData calls loadTabs, which parses the cache, searches each type-4 entry for the child group
 * keyed "MY_PRODUCTION", and passes that group's children to setupTabs. If nothing is cached or
 * parsing throws, HomeVM is asked to load the tabs instead. setupTabs rebuilds parallel title and
 * fragment lists, binds them to the pager and tab strip, and records the selected page so
 * refreshCurrent can reload it. bind is lateinit and only assigned in initData, so
 * createContentView needs initData to have run first.
 */
package com.evsazo.game.my.user

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.tabs.TabPagerAdapter
import app.init.BaseFragment
import app.ui.binding.TabPagerBinding2
import app.util2.UserManager
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.evsazo.game.api.beans.splash.CommonTabsBean
import com.evsazo.game.home.vm.HomeVM

class MyCreationFragment : BaseFragment() {

    companion object

    private val viewModel: HomeVM by viewModels()
    private lateinit var bind: TabPagerBinding2
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    /**
     * Index into fragments of the selected page; reset to 0 each time the tabs are rebuilt.
     */
    private var currentPosition = 0
    override fun createContentView(): View {
        return bind.root
    }

    private fun loadTabs() {
        try {
            val value = MMKV.defaultMMKV().getString("commonTabValue", null)
            if (value != null) {
                val bean = Gson().fromJson(value, Array<CommonTabsBean>::class.java)
                for (tab in bean) {
                    // If several groups match, setupTabs runs once for each, and because it clears
                    // first, the last match is what stays shown.
                    if (tab.type == 4) {
                        val myTabGroups = tab.children
                        if (!myTabGroups.isNullOrEmpty()) {
                            for (myTabGroup in myTabGroups) {
                                if (myTabGroup.key == "MY_PRODUCTION") {
                                    setupTabs(myTabGroup.children)
                                }
                            }
                        }
                    }
                }
            } else {
                viewModel.loadCommonTabs()
            }
        } catch (e: Exception) {
            viewModel.loadCommonTabs()
        }
    }

    private fun setupTabs(children: List<CommonTabsBean.ChildrenX>?) {
        // An empty list returns here and leaves any earlier tabs in place.
        if (children?.isEmpty() == true) {
            return
        }
        val uid = UserManager.getInstance().getUserInfo().uid
        fragments.clear()
        titles.clear()
        bind.pager.clearOnPageChangeListeners()
        currentPosition = 0
        for (x in children!!) {
            // Skipping children without a name or key keeps titles and fragments aligned index for
            // index.
            if (x.name.isNotEmpty() && x.key.isNotEmpty()) {
                titles.add(x.name)
                fragments.add(CreationChildFragment.newInstance(uid,x.code,x.key))
            }
        }

        val adapter = TabPagerAdapter(childFragmentManager, 1)
        bind.pager.adapter = adapter
        adapter.setFragments(fragments)
        bind.tabs.setViewPager(bind.pager, titles.toTypedArray())
        // A limit equal to the page count keeps every child page alive off screen.
        bind.pager.offscreenPageLimit = fragments.size
        bind.tabs.onPageSelected(0)
        bind.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                bind.pager.updateHeight()
            }
        })
    }


    fun refreshCurrent() {
        if (isAdded) {
            // The size check covers the time before any tabs exist. For example, picking the third
            // tab sets currentPosition to 2, so fragments[2] is reloaded.
            if(fragments.size > 0){
                (fragments[currentPosition] as CreationChildFragment).reloadIfAdded()
            }
        }
    }

    override fun initView() {
        bind.content.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun initData() {
        bind = TabPagerBinding2.inflate(layoutInflater)
    }

    override fun loadData() {
        loadTabs()
    }
}
