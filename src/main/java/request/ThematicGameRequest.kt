/*
 * Bridges GongLveVm's thematic games Observable for one page and type into a new Observable,
 * forwarding each value, error and completion.
 */
package request

import com.evsazo.game.api.beans.game.GongLveHomeBean
import com.evsazo.game.ui.fragment.GongLveVm
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Relays one page of GongLveVm's thematic games to the subscriber of ThematicGameActivity. */
class ThematicGameRequest(private val viewModel: GongLveVm, private val token: String?, private val page: Int, private val type: Int) :
    ObservableOnSubscribe<GongLveHomeBean> {
    override fun subscribe(emitter: ObservableEmitter<GongLveHomeBean>) {
        // setDisposable ties the inner subscription to the emitter, so disposing the outer
        // Observable also stops the view model's request.
        emitter.setDisposable(viewModel.getThematicGames(token, page, type).subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete))
    }
}
