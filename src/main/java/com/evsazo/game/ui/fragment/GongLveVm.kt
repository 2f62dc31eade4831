package com.evsazo.game.ui.fragment

import app.api.GameDetailApi
import app.service.ServiceFactory
import com.evsazo.game.api.beans.game.GongLveHomeBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.ui.viewmodel.signedWapapp
import io.reactivex.rxjava3.core.Observable

/** The games of ThematicGameActivity, a page at a time, answered on the main thread. */
class GongLveVm : BaseViewModel() {
    fun getThematicGames(token: String?, page: Int, type: Int): Observable<GongLveHomeBean> = signedWapapp { time, addStr, sign ->
        ServiceFactory.create(GameDetailApi::class.java).getThematicGames(token, time, addStr, sign, page, type)
    }
}
