package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.game.GameGongLveTuiJianBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.ui.viewmodel.signedWapapp
import io.reactivex.rxjava3.core.Observable

/** The guides of one game (aid): those at a position of its guide page, and its recommended ones a page at a time. */
class GameFragmentVm : BaseViewModel() {
    fun gongLveList(token: String?, showType: Int, zqId: Int, aid: Int, position: Int, limit: Int): Observable<GameGongLveTuiJianBean> =
        signedWapapp { time, addStr, sign -> repository.newsApi.getGongLveList(token, time, addStr, sign, showType, zqId, aid, position, limit) }

    fun gongLveRecommend(token: String?, showType: Int, aid: Int, page: Int, limit: Int): Observable<GameGongLveTuiJianBean> =
        signedWapapp { time, addStr, sign -> repository.newsApi.getGongLveRecommend(token, time, addStr, sign, showType, aid, page, limit) }
}
