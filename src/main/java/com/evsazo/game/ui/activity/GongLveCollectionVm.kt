package com.evsazo.game.ui.activity

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.game.GongLveCollectionBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.ui.viewmodel.signedWapapp
import io.reactivex.rxjava3.core.Observable

/**
 * Created through ViewModelProvider's default factory, so it needs a no-argument constructor.
 * The user's favourite guides and folders, a page at a time, and a new folder.
 */
class GongLveCollectionVm : BaseViewModel() {
    fun loadCollection(token: String?, page: Int): Observable<GongLveCollectionBean> =
        signedWapapp { time, addStr, sign -> repository.newsApi.getGongLveCollection(token, time, addStr, sign, page) }

    fun addFolder(token: String?, name: String, type: Int): Observable<BaseBean> =
        signedWapapp { time, addStr, sign -> repository.newsApi.addGongLveFolder(token, time, addStr, sign, name, type) }
}
