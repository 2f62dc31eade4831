/*
 * Holds the address screen's request sources and result consumers. Each ObservableOnSubscribe
 * issues one address call per subscription and forwards it to the emitter, while the consumers
 * update AddrMangerActivity's adapter or show a toast. The region preload instead runs its call
 * synchronously, stores the tree in RegionPickerDialog.regions and emits at most one item.
 */
package bc

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.personalCenter.AddrBean
import com.evsazo.game.api.beans.personalCenter.UserAddrBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.ui.activity.AddrMangerActivity
import com.evsazo.game.utils.AppRepository
import fc.RegionPickerDialog
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

// The address requests and result handlers of AddrMangerActivity (wapapp address calls).

/** Loads the signed-in user's addresses. */
class LoadAddrRequest(private val accessToken: String?, private val page: Int) : ObservableOnSubscribe<UserAddrBean> {
    override fun subscribe(emitter: ObservableEmitter<UserAddrBean>) {
        AppRepository.subscribeWith(AppRepository.getInstance().shopApi().getAddrList(accessToken, page), emitter)
    }
}

/**
 * Loads the province/city/area tree ahead of the edit screen's picker, which then opens without a
 * request; on a failure the picker loads it itself.
 */
class PreloadAddrRequest(private val accessToken: String?, private val viewModel: BaseViewModel) : ObservableOnSubscribe<AddrBean> {
    override fun subscribe(emitter: ObservableEmitter<AddrBean>) {
        // execute() blocks the subscribing thread, so this needs a background scheduler.
        // runCatching turns a thrown error, including a network failure, into null, and a null
        // body or a result that is not isSuccess also emits nothing.
        runCatching { viewModel.repository.shopApi().getRegion(accessToken).execute().body() }.getOrNull()
            ?.takeIf { it.isSuccess }?.let {
                // The shared region list is set before onNext, so any observer of the item already
                // finds it filled.
                RegionPickerDialog.regions = it.data.list
                emitter.onNext(it)
            }
        // Completes in every case, so a failed preload ends quietly without onError.
        emitter.onComplete()
    }
}

class DeleteAddrRequest(
    private val viewModel: BaseViewModel, private val accessToken: String?, private val id: Int, private val type: Int
) : ObservableOnSubscribe<BaseBean> {
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        AppRepository.subscribeWith(viewModel.repository.shopApi().deleteAddr(accessToken, id), emitter)
    }
}

class SetDefaultAddrRequest(
    private val viewModel: BaseViewModel, private val accessToken: String?, private val id: Int, private val type: Int
) : ObservableOnSubscribe<BaseBean> {
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        AppRepository.subscribeWith(viewModel.repository.shopApi().setDefaultAddr(accessToken, id), emitter)
    }
}

/** Shows the loaded addresses in the list. */
class AddrLoadConsumer(private val activity: AddrMangerActivity) : Consumer<UserAddrBean> {
    override fun accept(bean: UserAddrBean) {
        activity.adapter?.setData(bean.data.list)
    }
}

/** Takes the deleted address out of the list. */
class RefreshAfterDelete(private val activity: AddrMangerActivity, private val position: Int) : Consumer<BaseBean> {
    override fun accept(bean: BaseBean) {
        // Removes by the position captured when this consumer was made, so no list reload is
        // needed; nothing happens when the adapter is null.
        activity.adapter?.remove(position)
    }
}

object DeleteErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtil.show(t.message)
    }
}

object SetDefaultResult : Consumer<BaseBean> {
    override fun accept(bean: BaseBean) {
        // Only confirms with a toast; the list is not reloaded here.
        ToastUtil.show("设置成功")
    }
}

object SetDefaultFail : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtil.show(t.message)
    }
}
