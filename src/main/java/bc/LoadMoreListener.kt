package bc

import com.evsazo.game.ui.activity.ModifierCommentDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** Load-more of the older list screens: the host loads its next page. */
class LoadMoreListener(private val host: Any, private val index: Int) : OnLoadMoreListener {
    override fun onLoadMore(layout: RefreshLayout) {
        when (host) {
            is ModifierCommentDetailActivity -> {
                host.currentPage++
                host.loadReplies()
            }
        }
    }
}
