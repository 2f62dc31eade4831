package listener

import com.evsazo.game.ui.activity.SteamFriendActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pull-to-refresh of the old Steam friends screen: asks for the friends' summaries again. */
class CheckedChangeHandler(private val host: Any, private val id: Int) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (host) {
            is SteamFriendActivity -> host.viewModel.fetchPlayerList(host.friendsExtra)
        }
    }
}
