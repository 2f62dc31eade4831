package bc

import com.evsazo.game.ui.activity.ZLTypeLatestActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** Load-more of a legacy list screen: loads the host's next page. */
class LoadMoreListener(private val host: Any, private val index: Int = 0) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (host) {
            is ZLTypeLatestActivity -> {
                host.page++
                host.loadNews()
            }
        }
    }
}
