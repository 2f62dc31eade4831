package bc

import com.evsazo.game.ui.activity.GongLveCollectionActivity
import com.evsazo.game.ui.activity.ZLTypeLatestActivity
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import com.evsazo.game.utils.AppUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pull-to-refresh of a legacy list screen: reloads the host's list from its first page. */
class RefreshListener(private val host: Any, private val index: Any? = null) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (host) {
            is ZLTypeLatestActivity -> {
                host.page = 1
                host.loadNews()
            }
            is GongLveCollectionActivity -> {
                host.pageIndex = 1
                host.addDisposable(host.viewModel.loadCollection(AppUtils.getSavedAccessToken(), host.pageIndex).subscribe({
                    host.itemAdapter.clear(BinderZLSection.ITEM)
                    host.itemAdapter.addAll(BinderZLSection.ITEM, host.collectAdapter.rows(it.data))
                    refreshLayout.finishRefresh()
                }, {
                    ErrorHandler.handle(it)
                    refreshLayout.finishRefresh(false)
                }))
            }
        }
    }
}
