package com.evsazo.game.ui.activity

import app.api.TopicApi
import app.service.ServiceFactory
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The activity hands it to sources and dialogs; it sends the reply dialog's text.
 */
class DynamicDetailVm : BaseViewModel() {

    /** replyId 0 comments on the moment itself; answered on the main thread. */
    fun addReply(token: String?, dynamicId: Int, replyId: Int, content: String): Observable<BaseBean> =
        Observable.create<BaseBean> {
            AppRepository.subscribeWith(ServiceFactory.create(TopicApi::class.java).addDynamicReply(token, dynamicId, replyId, content), it)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
