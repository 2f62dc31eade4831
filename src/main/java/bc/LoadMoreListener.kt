package bc

import com.evsazo.game.ui.activity.GameReplysActivity
import com.evsazo.game.ui.activity.ModifierCommentDetailActivity
import com.evsazo.game.ui.activity.ZLTypeLatestActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** Load-more of the older list screens: the host loads its next page. */
class LoadMoreListener(private val host: Any, private val index: Int = 0, private val token: String? = null) : OnLoadMoreListener {
    /** The old replies list's form: it hands over the token it read when it was made. */
    constructor(host: Any, token: String?, index: Int) : this(host, index, token)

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
            is GameReplysActivity -> {
                host.page++
                host.viewModel.loadReplies(token, host.replyId, host.page)
            }
        }
    }
}
