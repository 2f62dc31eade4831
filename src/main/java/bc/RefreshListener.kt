package bc

import com.evsazo.game.ui.activity.ModifierCommentDetailActivity
import com.evsazo.game.ui.activity.ShopConfirmOrderActivity
import com.evsazo.game.ui.activity.ShopSearchActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pull to refresh (and load more) of the older list screens, chosen by the host it is made for. */
class RefreshListener(private val host: Any, private val arg: Any? = null) : OnRefreshListener, OnLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (host) {
            is ModifierCommentDetailActivity -> {
                host.currentPage = 1
                host.loadReplies()
            }
            is ShopConfirmOrderActivity -> host.orderSn?.let { host.viewModel.loadOrder(it, host.couponId) }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (host) {
            // The next page of the current search.
            is ShopSearchActivity -> {
                host.searchPage++
                host.searchShops(host.binding.searchInfo.text.toString())
            }
        }
    }
}
