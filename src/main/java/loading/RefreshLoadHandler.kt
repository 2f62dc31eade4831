package loading

import com.evsazo.game.ui.activity.ThematicGameActivity
import com.evsazo.game.ui.activity.UserSteamInfoActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Refresh / load-more of the list screens that name it; the thematic games load their next page, the Steam
 * user page fetches everything again.
 */
class RefreshLoadHandler(private val host: Any, private val id: Int) : OnRefreshListener, OnLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) = onLoadMore(refreshLayout)

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (host) {
            is ThematicGameActivity -> {
                host.page++
                host.loadData()
            }
            is UserSteamInfoActivity -> host.steamId?.let {
                host.viewModel.fetchPlayerSummary(it)
                host.viewModel.fetchPlayerLevel(it)
                host.viewModel.fetchGameInfo(it)
                host.viewModel.fetchGameList(it)
            }
        }
    }
}
