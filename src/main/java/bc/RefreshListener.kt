/*
 * Handles pull-to-refresh and load-more for several list screens with one listener. Each callback
 * switches on the runtime type of the host, then resets or advances that screen's page counter
 * before asking it to load. Only the GongLveCollectionActivity branch handles its result here: it
 * swaps in the reloaded rows and ends the refresh itself. Hosts that match no branch are ignored.
 */
package bc

import com.evsazo.game.ui.activity.GameReplysActivity
import com.evsazo.game.ui.activity.GongLveCollectionActivity
import com.evsazo.game.ui.activity.ModifierCommentDetailActivity
import com.evsazo.game.ui.activity.ShopConfirmOrderActivity
import com.evsazo.game.ui.activity.ShopSearchActivity
import com.evsazo.game.ui.activity.ZLTypeLatestActivity
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import com.evsazo.game.utils.AppUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pull to refresh (and load more) of the older list screens, chosen by the host it is made for. */
class RefreshListener(private val host: Any, private val arg: Any? = null) : OnRefreshListener, OnLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (host) {
            is ModifierCommentDetailActivity -> {
                // The page goes back to 1 before loading, so the reload starts from the top and
                // not after the last page fetched.
                host.currentPage = 1
                host.loadReplies()
            }
            // The old replies list hands over the token it read when it was made.
            is GameReplysActivity -> {
                host.page = 1
                // arg is the token given at construction; the cast throws if any non-String value
                // was passed.
                host.viewModel.loadReplies(arg as String?, host.replyId, host.page)
            }
            is ShopConfirmOrderActivity -> host.orderSn?.let { host.viewModel.loadOrder(it, host.couponId) }
            is ZLTypeLatestActivity -> {
                host.page = 1
                host.loadNews()
            }
            is GongLveCollectionActivity -> {
                host.pageIndex = 1
                host.addDisposable(host.viewModel.loadCollection(AppUtils.getSavedAccessToken(), host.pageIndex).subscribe({
                    // The ITEM section is cleared only after the new page has arrived, so a failed
                    // refresh keeps the old rows.
                    host.itemAdapter.clear(BinderZLSection.ITEM)
                    host.itemAdapter.addAll(BinderZLSection.ITEM, host.collectAdapter.rows(it.data))
                    refreshLayout.finishRefresh()
                }, {
                    ErrorHandler.handle(it)
                    // After the error is handled, finishRefresh(false) ends the spinner as a
                    // failed refresh.
                    refreshLayout.finishRefresh(false)
                }))
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (host) {
            // The next page of the current search.
            is ShopSearchActivity -> {
                // searchPage is raised before the search runs, so searchShops reads the next page
                // number; the query is read again from the search box each time.
                host.searchPage++
                host.searchShops(host.binding.searchInfo.text.toString())
            }
        }
    }
}
