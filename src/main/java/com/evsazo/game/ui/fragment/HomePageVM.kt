package com.evsazo.game.ui.fragment

import android.content.Context
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * PC log-in by a scanned QR code: the phone's user first marks the code scanned, then confirms the
 * log-in (members/qrcode/scan, then members/qrcode/ensure/login). Answers arrive on the main thread
 * (PcScanEnsureActivity updates its dialog from them).
 */
class HomePageVM : BaseViewModel() {

    /** Marks the code scanned by the signed-in user. */
    fun fetchQrInfo(qrCodeId: String): Observable<NewBaseBean<Map<String, String>>> =
        repository.homeApi.qrCodeScan(qrCodeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Confirms the PC log-in of a scanned code. */
    fun fetchQrStatus(qrCodeId: String?): Observable<NewBaseBean<Map<String, String>>> =
        repository.homeApi.qrCodeEnsureLogin(qrCodeId ?: "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** step "1" marks a PC code scanned; any other step confirms its log-in. */
    fun login(context: Context, token: String, code: String, step: String?): Observable<NewBaseBean<Map<String, String>>> =
        if (step == "1") fetchQrInfo(code) else fetchQrStatus(code)

    /** Confirms the log-in of a modifier's code; answers its code ("00" when done) and message. */
    fun qrLogin(qr: String): Observable<Map<String, Any?>> =
        fetchQrStatus(qr).map { mapOf("code" to if (it.isSuccess) "00" else it.code.toString(), "msg" to it.msg) }
}
