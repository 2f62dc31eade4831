/*
 * Turns one favorite or unfavorite call of GameDetailApi into an Observable source, relaying each
 * result, error and completion to the subscriber's emitter.
 */
package request

import app.api.GameDetailApi
import app.service.ServiceFactory
import com.evsazo.game.api.beans.BaseBean
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Adds (action 1) or removes (action 2) a game page from the signed-in user's favorites. */
class FavoriteRequest(
    private val token: String?,
    private val arcurl: String,
    private val aid: Int,
    private val showtype: Int,
    private val actionType: Int
) : ObservableOnSubscribe<BaseBean> {
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        // actionType 1 sends "favorite"; any other value, 2 included, sends "cancelfavorite".
        // tryOnError drops an error once the subscriber is gone instead of passing it to RxJava's
        // global error handler.
        ServiceFactory.create(GameDetailApi::class.java)
            .gameAction(if (actionType == 1) "favorite" else "cancelfavorite", arcurl, 0, aid, showtype, null)
            .subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete)
    }
}
