package com.evsazo.game.my.history.vm

import androidx.lifecycle.a0_2
import com.evsazo.game.api.beans.my.BrowsHistoryBean
import com.evsazo.game.api.beans.my.CommunityMyCollectBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.utils.AppUtils
import ig.b_2
import toast.ToastUtils2
import ug.a_2

class HistoryVm : BaseViewModel() {
    private val browseHistory = a0_2<BrowsHistoryBean>()
    private val collects = a0_2<CommunityMyCollectBean>()

    fun loadCollects(pageSize: Int, page: Int) {
        repository.communityApi?.getBrowseHistory(pageSize, page)
            ?.J(a_2.b())
            ?.z(b_2.e())
            ?.G({ response ->
                if (response.isSuccess)
                    // Success posts the data; any other outcome posts null, so observers of
                    // collectsData must handle null.
                    collects.n(response.data)
                else
                    collects.n(null)
            }, {
                // Errors also reach the user as a toast.
                collects.n(null)
                ToastUtils2.show(AppUtils.format(it))
            })
            ?.let { addDisposable(it) }
    }

    fun collectsData(): a0_2<CommunityMyCollectBean> = collects
}
