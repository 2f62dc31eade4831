package com.evsazo.game.ui.fragment

import app.api.DjListBean
import app.api.GameDetailApi
import app.service.ServiceFactory
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.ui.viewmodel.signedWapapp
import io.reactivex.rxjava3.core.Observable

/** The single-player games of DjMoreActivity, a page at a time, answered on the main thread. */
class DanJiVm : BaseViewModel() {
    fun getDjList(token: String?, page: Int, type: Int): Observable<DjListBean> = signedWapapp { time, addStr, sign ->
        ServiceFactory.create(GameDetailApi::class.java).getDjList(token, time, addStr, sign, page, type)
    }
}
