package bc

import com.evsazo.game.ui.custom.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

/** Tab strip listener of the screens that name it: a selected tab shows its page. */
class TabSelectListener(private val host: Any, private val tabLayout: SlidingTabLayout) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        tabLayout.currentTab = position
    }

    override fun onTabReselect(position: Int) {}
}
