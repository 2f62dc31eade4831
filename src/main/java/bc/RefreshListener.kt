package bc

import com.evsazo.game.ui.activity.ShopConfirmOrderActivity
import com.evsazo.game.ui.activity.ShopSearchActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pull to refresh (and load more) of its host screen's list. */
class RefreshListener(private val host: Any, private val arg: Any?) : OnRefreshListener, OnLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (host) {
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
