/*
 * Requests modifier data from the game API with signed parameters. The two fetch methods compute
 * an access token, a nonce, a timestamp and an MD5 signature, then return the API stream set to
 * work on the IO scheduler and deliver on the main thread. They leave subscribing to the caller.
 * applyModifier instead builds its request through signedWapapp, subscribes itself and registers
 * the subscription with addDisposable.
 */
package com.evsazo.game.ui.viewmodel

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.modifier.ModifierDetail
import com.evsazo.game.base.BaseViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import bc.ErrorHandler
import app.util2.SecureUtils
import com.evsazo.game.utils.AppUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import toast.ToastUtil
import io.reactivex.rxjava3.internal.functions.Functions

class ModifierVM: BaseViewModel() {

    /**
     * 获取修改器详情
     */
    fun fetchModifierDetail(id: Int, itemId: Int): Observable<NewBaseBean<ModifierDetail>>? {
        val accessToken = AppUtils.getSavedAccessToken()
        // A fresh nonce and timestamp are made on each call, so the signature differs on every
        // request.
        val nonce = SecureUtils.randomAlphanumeric()
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        val signature = SecureUtils.md5Hex("add_str=" + nonce + "time=" + timestamp + "YOUR_SIGN_KEY")
        // The caller subscribes to the returned stream, because nothing is added to a disposable here.
        return repository.gameApi.run {
            // The inner return exits the function directly; if the API method yields null, the
            // safe calls make the returned stream null as well.
            return getModifierDetail(accessToken, timestamp, nonce, signature, "2.0.7", id, itemId)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * 申请修改器
     */
    fun applyModifier(name: String?, dynamic_id: String, itemId: Int) {
        // Only a non-success response gives feedback, as a toast of its msg; a successful one has
        // no visible effect here, and stream errors are passed to ErrorHandler.
        addDisposable(
            signedWapapp { time, addStr, sign -> repository.gameApi.praiseModifierComment(name, time, addStr, sign, dynamic_id, itemId) }
                .subscribe({ data ->
                    if (!data.isSuccess) {
                        ToastUtil.show(data.msg)
                    }
                }, {
                    ErrorHandler.handle(it)
                }, Functions.EMPTY_ACTION)
        )
    }

    /**
     * 获取修改器列表
     */
    fun fetchModifierList(page: Int): Observable<NewBaseBean<Map<String, String>>>? {
        val accessToken = AppUtils.getSavedAccessToken()
        val nonce = SecureUtils.randomAlphanumeric()
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        // Signed the same way as fetchModifierDetail, and the same fixed string literal is sent
        // before the page number.
        val signature = SecureUtils.md5Hex("add_str=" + nonce + "time=" + timestamp + "YOUR_SIGN_KEY")
        return repository.gameApi.run {
            return getModifierList(accessToken, timestamp, nonce, signature, "2.0.7", page)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
        }
    }

}
