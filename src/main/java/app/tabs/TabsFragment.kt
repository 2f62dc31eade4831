/*
 * Hosts a tab strip and view pager whose pages come from the tab configuration: only entries of
 * type 1 are scanned, and their CHAT and COMMUNITY children become chat and community pages titled
 * with the child's name. createContentView must run first because it creates the binding and the
 * adapter that loadTabs and selectTab use. If no page can be built, the progress indicator shows
 * its error view, and a click on it retries loadTabs. selectTab switches the pager to the first
 * page that holds the requested fragment type.
 */
package app.tabs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.evsazo.game.api.beans.splash.CommonTabsBean
import com.evsazo.game.ui.fragment.CommunityFragment
import com.evsazo.game.ui.liaoliao.chat.fragment.ChatFragment
import com.evsazo.game.utils.NavigationPlace
import app.init.BaseFragment
import app.init.TabBeanConfig
import app.ui.binding.TabPagerBinding7

class TabsFragment : BaseFragment() {

    private lateinit var pagerAdapter: TabPagerAdapter
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Null before createContentView and after onDestroyView, and getBinding throws in either
     * state.
     */
    private var binding: TabPagerBinding7? = null

    override fun createContentView(): View {
        binding = TabPagerBinding7.inflate(layoutInflater)
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        BarUtils.addMarginTopEqualStatusBarHeight(getBinding().tabLayout)
        return getBinding().root
    }


    override fun initView() {
        loadTabs()
    }

    override fun loadData() {
        getBinding().progressIndicator.setOnErrorViewClickListener {
            loadTabs()
        }
    }

    fun getBinding(): TabPagerBinding7 = binding!!

    fun loadTabs() {
        val result = kotlin.runCatching {
            // Cleared so that a retry rebuilds the lists instead of appending to the previous
            // attempt.
            fragments.clear()
            titles.clear()
            TabBeanConfig.getTabs().forEach {
                if (it.type == 1) {
                    it.children?.forEach {
                        // Keys other than CHAT and COMMUNITY are skipped and add neither a page
                        // nor a title.
                        when (it.key) {
                            "CHAT" -> {
                                val chatFragment = ChatFragment()
                                chatFragment.arguments = Bundle().apply {
                                    // Passes the generic Fragment class name under the "source"
                                    // key.
                                    putString("source", Fragment::class.java.name)
                                }
                                fragments.add(chatFragment)
                                titles.add(it.name)
                            }
                            "COMMUNITY" -> {
                                fragments.add(CommunityFragment())
                                titles.add(it.name)
                            }
                        }
                    }
                }
            }
            // An empty result is turned into a failure so that the error view is shown instead of
            // an empty pager.
            if (titles.isEmpty()) {
                throw Exception("tab is null")
            }
            return@runCatching titles
        }
        if (result.isSuccess) {
            pagerAdapter.setFragments(fragments)
            getBinding().viewPager.let { viewPager ->
                viewPager.adapter = pagerAdapter
                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                        // Hides the soft keyboard on every scroll callback while pages move.
                        KeyboardUtils.hideSoftInput(requireActivity())
                    }

                    override fun onPageSelected(position: Int) {

                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                })
            }
            // Titles and fragments were added together, so title i labels pager page i.
            getBinding().tabLayout.setViewPager(getBinding().viewPager, titles.toTypedArray())
            getBinding().progressIndicator.showContent()
        }

        // Any exception thrown inside the runCatching block, including one from getTabs, lands
        // here.
        result.exceptionOrNull()?.let {
            getBinding().progressIndicator.showError()
        }
    }

    /**
     * 选中对应模块的tab
     */
    fun selectTab(tab: NavigationPlace) {
        when (tab) {
            NavigationPlace.sqdt, NavigationPlace.sqhd, NavigationPlace.sqrb, NavigationPlace.sqzy -> {
                // Walks the adapter's SparseArray, which may hold instances stored by
                // instantiateItem rather than the ones in fragments.
                for (i in 0 until pagerAdapter.fragments.size()) {
                    val position = pagerAdapter.fragments.keyAt(i)
                    val fragment = pagerAdapter.fragments.valueAt(i)
                    if (fragment is CommunityFragment) {
                        getBinding().viewPager.setCurrentItem(position)
                        // Also forwards the requested community sub-tab to the page that was
                        // found.
                        fragment.selectTab(tab)
                        break
                    }
                }
            }
            NavigationPlace.chat -> {
                for (i in 0 until pagerAdapter.fragments.size()) {
                    val position = pagerAdapter.fragments.keyAt(i)
                    if (pagerAdapter.fragments.valueAt(i) is ChatFragment) {
                        getBinding().viewPager.setCurrentItem(position)
                        break
                    }
                }
            }
            else -> {}
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the view hierarchy is not referenced after the view is destroyed.
        binding = null
    }

}
