/*
 * Adapts DanJiVm.getDjList for one page to Observable.create. Each subscription starts a fresh
 * call, and its items, error and completion are passed to the emitter.
 */
package gamerequests

import app.api.DjListBean
import com.evsazo.game.ui.fragment.DanJiVm
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Relays one page of DanJiVm's single-player list to the subscriber of DjMoreActivity. */
class DjListRequest(private val viewModel: DanJiVm, private val token: String?, private val page: Int, private val type: Int) :
    ObservableOnSubscribe<DjListBean> {
    override fun subscribe(emitter: ObservableEmitter<DjListBean>) {
        // setDisposable ties the inner subscription to the emitter, so disposing the outer
        // observable cancels the call. tryOnError drops an error that arrives after disposal.
        emitter.setDisposable(viewModel.getDjList(token, page, type).subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete))
    }
}
