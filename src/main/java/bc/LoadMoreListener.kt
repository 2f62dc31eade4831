package bc

import com.evsazo.game.ui.activity.ModifierCommentDetailActivity
import com.evsazo.game.ui.activity.ZLTypeLatestActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** Load-more of the older list screens: the host loads its next page. */
class LoadMoreListener(private val host: Any, private val index: Int = 0) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (host) {
            is ModifierCommentDetailActivity -> {
                host.currentPage++
                host.loadReplies()
            }
            is ZLTypeLatestActivity -> {
                host.page++
                host.loadNews()
            }
        }
    }
}
