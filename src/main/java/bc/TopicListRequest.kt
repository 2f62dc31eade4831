package bc

import app.api.TopicApi
import app.service.ServiceFactory
import com.evsazo.game.api.beans.topic.TopicListBean
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Loads one page of the topic list in the given order ("new" or "hot"). */
class TopicListRequest(private val accessToken: String?, private val page: Int, private val order: String) : ObservableOnSubscribe<TopicListBean> {
    override fun subscribe(emitter: ObservableEmitter<TopicListBean>) {
        AppRepository.subscribeWith(ServiceFactory.create(TopicApi::class.java).getTopicList(accessToken, page, order), emitter)
    }
}
