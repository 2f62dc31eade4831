package bc

import com.evsazo.game.ui.activity.GameDetailActivity
import com.evsazo.game.ui.activity.ShopGameDetailActivity
import com.evsazo.game.ui.custom.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

/** Tab taps of its host screen's tab strip: a selected tab shows its page. */
class TabSelectListener(private val host: Any, private val tabLayout: SlidingTabLayout) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        when (host) {
            is ShopGameDetailActivity -> ShopGameDetailActivity.updateTabStyles(host, tabLayout, position)
            is GameDetailActivity -> tabLayout.currentTab = position
        }
    }

    override fun onTabReselect(position: Int) {
    }
}
