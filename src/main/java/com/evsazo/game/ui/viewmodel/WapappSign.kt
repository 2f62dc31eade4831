package com.evsazo.game.ui.viewmodel

import app.util2.SecureUtils
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Call

/**
 * A wapapp call signed like the others: time in seconds, a random add_str and the md5 of both
 * with the key; sent on the io thread, answered on the main thread (a code other than 1 is an error).
 */
fun <T : BaseBean> signedWapapp(call: (time: Int, addStr: String, sign: String) -> Call<T>): Observable<T> =
    Observable.create<T> { emitter ->
        val time = (System.currentTimeMillis() / 1000).toInt()
        val addStr = SecureUtils.randomAlphanumeric()
        val sign = SecureUtils.md5Hex("add_str=" + addStr + "time=" + time + "YOUR_SIGN_KEY")
        AppRepository.subscribeWith(call(time, addStr, sign), emitter)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
