package bc

import com.evsazo.game.ui.activity.ModifierCommentDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pull-to-refresh of the older list screens: the host loads its first page again. */
class RefreshListener(private val host: Any, private val index: Int) : OnRefreshListener {
    override fun onRefresh(layout: RefreshLayout) {
        when (host) {
            is ModifierCommentDetailActivity -> {
                host.currentPage = 1
                host.loadReplies()
            }
        }
    }
}
