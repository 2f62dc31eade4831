/*
 * Builds the signed server requests for changing the bound phone, binding a phone and resetting
 * the login password. Each request goes through signedWapapp, whose lambda receives time, addStr
 * and sign values and returns the userApi call. Most methods return a cold Observable that the
 * caller must subscribe to. getCode and bindPhone instead wrap the call in a Request, which
 * subscribes at once and registers its Disposable through addDisposable.
 */
package com.evsazo.game.ui.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.bridge.AppFacade
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.personalCenter.SendSmsBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.ui.viewmodel.signedWapapp
import com.evsazo.game.utils.AppUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** The bound phone and the login password (ChangePhoneActivity, PasswordSetting): SMS code, change, set. */
class SecurityAndBindVm : BaseViewModel() {

    /**
     * Nothing is sent until the returned Observable is subscribed; act goes to sendSms unchanged,
     * and getCode passes 6.
     */
    fun fetchSmsCode(token: String?, phone: String?, version: String, act: Int): Observable<SendSmsBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().sendSms(token, time, addStr, sign, phone, version, act)
    }

    /**
     * The app version comes from AppFacade rather than a parameter, and the code is the one sent
     * by fetchSmsCode.
     */
    fun changePhone(token: String?, phone: String, code: String): Observable<BaseBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().changeBindMobile(token, time, addStr, sign, phone, code, AppFacade.getAppVersion())
    }

    /** The bind-phone screen's requests, sent with the stored token; answered through their onSuccess/onError handlers. */
    fun getCode(phone: String): Request<SendSmsBean> = Request(fetchSmsCode(AppUtils.getSavedAccessToken(), phone, AppFacade.getAppVersion(), 6)).also { addDisposable(it.disposable) }

    /**
     * Unlike changePhone, bindMobile gets no app version and always uses the stored access token.
     */
    fun bindPhone(phone: String, code: String): Request<BaseBean> = Request(signedWapapp { time, addStr, sign ->
        repository.userApi().bindMobile(AppUtils.getSavedAccessToken(), time, addStr, sign, phone, code)
    }).also { addDisposable(it.disposable) }

    /** One request's answer, handed to every handler registered for the owner's lifetime. */
    class Request<T : Any>(source: Observable<T>) {
        /**
         * Keeps only the latest Result, which LiveData replays to a handler registered after the
         * answer arrived.
         */
        private val result = MutableLiveData<Result<T>>()

        internal val disposable: Disposable

        init {
            // Subscribing in init starts the request when the Request is built, before any handler
            // exists. setValue requires that both callbacks run on the main thread.
            disposable = source.subscribe({ result.value = Result.success(it) }, { result.value = Result.failure(it) })
        }

        /**
         * Each call adds one more observer to the same LiveData, and a failed Result is skipped
         * here.
         */
        fun onSuccess(owner: LifecycleOwner, handler: (Any?) -> Unit) = result.observe(owner) { it.onSuccess(handler) }

        fun onError(owner: LifecycleOwner, handler: (Any?) -> Unit) = result.observe(owner) { it.onFailure(handler) }
    }

    /**
     * Sends the SMS code together with the new password; this call carries no app version.
     */
    fun setPassword(token: String?, phone: String?, code: String, password: String): Observable<BaseBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().resetPassword(token, time, addStr, sign, phone, code, password)
    }
}
