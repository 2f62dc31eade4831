/*
 * Wraps one like or unlike call of TopicApi as an Observable source: each subscription builds the
 * API through ServiceFactory and hands the call's Observable and the emitter to
 * AppRepository.subscribeWith.
 */
package request

import app.api.TopicApi
import app.service.ServiceFactory
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Likes a moment (type 1) or takes the like back (type 2). */
class DynamicRequest(
    private val vm: BaseViewModel, private val accessToken: String?, private val dynamicId: String, private val type: Int
) : ObservableOnSubscribe<BaseBean> {
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        // A new API instance is created on every subscribe.
        AppRepository.subscribeWith(ServiceFactory.create(TopicApi::class.java).zanDynamic(accessToken, dynamicId, type), emitter)
    }
}
