/*
 * Wraps the address save and delete calls as RxJava ObservableOnSubscribe sources. A subscriber
 * receives the shopApi reply through AppRepository.subscribeWith. The save source checks the form
 * first. CheckEditAddrParams reuses it with an id, while a plain add passes none. AddAddrConsumer
 * shows a toast for a received reply.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

// AddrEditActivity's requests: the form is checked before the address is saved.

/** Saves a new address; consignee, mobile and detail address must be filled in. */
open class CheckAddrParams(
    private val viewModel: BaseViewModel,
    private val consignee: String,
    private val mobile: String,
    private val provinceId: Int,
    private val cityId: Int?,
    private val areaId: Int?,
    private val fullAddress: String,
    private val isDefault: Int,
    private val id: Int? = null
) : ObservableOnSubscribe<BaseBean> {
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        // Only the first blank field is reported: with consignee and mobile both blank, only the
        // consignee message is sent. Whitespace-only text counts as blank.
        val missing = when {
            consignee.isBlank() -> "请填写收货人"
            mobile.isBlank() -> "请填写手机号"
            fullAddress.isBlank() -> "请填写详细地址"
            else -> null
        }
        if (missing != null) {
            // The check fails through onError, and the return keeps the request from being sent.
            emitter.onError(IllegalArgumentException(missing))
            return
        }
        // id is null for a new address and set when CheckEditAddrParams is used, so one call
        // serves add and edit.
        AppRepository.subscribeWith(
            viewModel.repository.shopApi()
                .saveAddr(null, id, consignee, mobile, provinceId, cityId, areaId, fullAddress, isDefault), emitter
        )
    }
}

/** Saves the changes to the address with this id. */
class CheckEditAddrParams(
    viewModel: BaseViewModel, id: Int, consignee: String, mobile: String, provinceId: Int, cityId: Int?,
    areaId: Int?, fullAddress: String, isDefault: Int
) : CheckAddrParams(viewModel, consignee, mobile, provinceId, cityId, areaId, fullAddress, isDefault, id)

class CheckDeleteAddrParams(private val viewModel: BaseViewModel, private val id: Int) : ObservableOnSubscribe<BaseBean> {
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        AppRepository.subscribeWith(viewModel.repository.shopApi().deleteAddr(null, id), emitter)
    }
}

/**
 * The toast shows for every bean it receives, without reading the bean's contents.
 */
object AddAddrConsumer : Consumer<BaseBean> {
    override fun accept(bean: BaseBean) {
        ToastUtil.show("添加成功")
    }
}
