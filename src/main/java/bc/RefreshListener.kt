package bc

import com.evsazo.game.ui.activity.GameReplysActivity
import com.evsazo.game.ui.activity.ModifierCommentDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pull-to-refresh of the older list screens: the host loads its first page again. */
class RefreshListener(private val host: Any, private val index: Int, private val token: String? = null) : OnRefreshListener {
    /** The old replies list's form: it hands over the token it read when it was made. */
    constructor(host: Any, token: String?) : this(host, 0, token)

    override fun onRefresh(layout: RefreshLayout) {
        when (host) {
            is ModifierCommentDetailActivity -> {
                host.currentPage = 1
                host.loadReplies()
            }
            is GameReplysActivity -> {
                host.page = 1
                host.viewModel.loadReplies(token, host.replyId, host.page)
            }
        }
    }
}
