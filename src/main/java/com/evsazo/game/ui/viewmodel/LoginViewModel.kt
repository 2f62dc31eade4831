package com.evsazo.game.ui.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.net.MainApi
import com.evsazo.game.busibase.pop.http.body.RealNameVerifyReq
import com.evsazo.game.busibase.pop.http.common.DataResult
import app.bridge.AppFacade
import app.util2.ToastUtils2
import app.util2.UserManager
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.personalCenter.LoginBean
import com.evsazo.game.api.beans.personalCenter.SendSmsBean
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.utils.AppUtils
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Log-in, register and phone-check calls of the wapapp account endpoints.
 */
class LoginViewModel : BaseViewModel() {

    /** The sent code's answer; null when sending failed. */
    val smsResult = MutableLiveData<SendSmsBean>()
    val loginResult = MutableLiveData<LoginBean>()
    /** Code sent for a password reset. */
    val resetResult = MutableLiveData<SendSmsBean>()
    /** Emits after a code login, for a share link waiting on it. */
    val eventFlow = MutableSharedFlow<Boolean>()

    /** act: 9 log-in, 7 cancel account, 6 change phone. */
    fun sendSmsCode(token: String?, phone: String?, act: Int) {
        signedWapapp { time, addStr, sign ->
            repository.userApi().sendSms(token, time, addStr, sign, phone, AppFacade.getAppVersion(), act)
        }.subscribe({ smsResult.value = it }, {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            smsResult.value = null
        }).addDisposable()
    }

    fun loginWithPhoneNumber(token: String?, phone: String?, code: String): Observable<LoginBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().loginOneSms(token, time, addStr, sign, AppFacade.getAppVersion(), phone, code)
    }

    fun loginWithOperator(token: String?, loginToken: String, opToken: String, operator: String): Observable<LoginBean> =
        signedWapapp { time, addStr, sign ->
            repository.userApi().loginOneClick(token, time, addStr, sign, AppFacade.getAppVersion(), loginToken, opToken, operator)
        }

    fun register(token: String?, phone: String, password: String, code: String): Observable<LoginBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().register(token, time, addStr, sign, phone, password, code)
    }.doOnNext { loginResult.value = it }

    /** Keeps the token and user of a log-in and marks the user logged in, on the subscriber's (main) thread as LoginActivity saves. */
    fun saveLogin(bean: LoginBean): Observable<LoginBean> = Observable.fromCallable {
        UserManager.getInstance().setAuthToken(bean.data!!.user_token)
        UserManager.getInstance().saveUserInfo(bean.data)
        UserManager.getInstance().setLoginState(LoginState.LOGIN)
        bean
    }

    /** Cancels the account with the code sent to its phone. */
    fun cancelAccount(token: String?, code: String): Observable<BaseBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().cancelUser(token, time, addStr, sign, code, AppFacade.getAppVersion())
    }

    /** Checks the code sent to the current phone before a change of phone. */
    fun checkOldPhoneCode(token: String?, code: String): Observable<LoginBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().changeOldMobile(token, time, addStr, sign, AppFacade.getAppVersion(), code)
    }

    fun changePhone(token: String?, phone: String, code: String): Observable<BaseBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().changeBindMobile(token, time, addStr, sign, phone, code, AppFacade.getAppVersion())
    }

    fun sendVerificationCode(phone: String) {
        signedWapapp { time, addStr, sign ->
            repository.userApi().sendSms(AppUtils.getSavedAccessToken(), time, addStr, sign, phone, AppFacade.getAppVersion(), 2)
        }.subscribe({ resetResult.value = it }, { ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it)) }).addDisposable()
    }

    /** The code checked by verifyCode, sent again with the new password. */
    private var resetCode = ""

    /** Checks the reset code sent to the phone before the new password is asked for. */
    fun verifyCode(phone: String, code: String, onSuccess: (BaseBean) -> Unit, onError: (Throwable) -> Unit) {
        signedWapapp { time, addStr, sign ->
            repository.userApi().checkSmsCode(AppUtils.getSavedAccessToken(), time, addStr, sign, phone, code)
        }.subscribe({ resetCode = code; onSuccess(it) }, {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            onError(it)
        }).addDisposable()
    }

    fun resetPassword(phone: String, password: String, again: String) {
        signedWapapp { time, addStr, sign ->
            repository.userApi().resetPassword(AppUtils.getSavedAccessToken(), time, addStr, sign, phone, resetCode, password)
        }.subscribe({ ToastUtils2.showDefaultToast("密码已重置") }, { ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it)) }).addDisposable()
    }

    /** Real-name check (name and ID number); a refused answer goes to onError with its message. */
    fun authOauth(name: String, idCard: String, onDone: (DataResult<*>?) -> Unit, onSuccess: (DataResult<String>?) -> Unit, onError: (Throwable) -> Unit) {
        viewModelScope.launch {
            try {
                val result = MainApi.getInstance().bindRealName(RealNameVerifyReq(name, idCard))
                if (!result.isSuccess()) throw IllegalStateException(result.getErrorMsg())
                onSuccess(result)
                onDone(result)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /** After the account is cancelled: once the main screen is on top again, the login screen opens over it. */
    fun observeActivityAndRedirectToLogin() {
        val top = ActivityTracker.getInstance().topActivityLiveData()
        top.observeForever(object : Observer<Activity> {
            override fun onChanged(value: Activity) {
                if (value is MainActivity) {
                    top.removeObserver(this)
                    AppUtils.startLoginActivity(value)
                }
            }
        })
    }
}
