package com.evsazo.game.ui.activity

import app.api.TopicApi
import app.service.ServiceFactory
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.SplashDynamicBean
import com.evsazo.game.api.beans.topic.TopicDetailBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.core.Observable

/**
 * The topic detail's requests; each returns an Observable the activity schedules and subscribes to.
 */
class TopicDetailVm:BaseViewModel() {

    private val api by lazy { ServiceFactory.create(TopicApi::class.java) }

    fun getTopicDetail(token: String?, topicId: Int): Observable<TopicDetailBean> =
        Observable.create { AppRepository.subscribeWith(api.getTopicDetail(token, topicId), it) }

    fun getList(token: String?, topicId: Int, page: Int, order: String): Observable<SplashDynamicBean> =
        Observable.create { AppRepository.subscribeWith(api.getTopicDynamics(token, topicId, page, order), it) }

    /** type is the kind of content deleted; 1 is a moment. */
    fun deleteDynamic(token: String?, dynamicId: Int, type: Int): Observable<BaseBean> =
        Observable.create { AppRepository.subscribeWith(api.deleteDynamic(token, dynamicId), it) }
}
