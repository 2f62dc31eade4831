package com.evsazo.game.ui.activity

import app.bridge.AppFacade
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.personalCenter.SendSmsBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.ui.viewmodel.signedWapapp
import io.reactivex.rxjava3.core.Observable

/** The bound phone and the login password (ChangePhoneActivity, PasswordSetting): SMS code, change, set. */
class SecurityAndBindVm : BaseViewModel() {

    fun fetchSmsCode(token: String?, phone: String?, version: String, act: Int): Observable<SendSmsBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().sendSms(token, time, addStr, sign, phone, version, act)
    }

    fun changePhone(token: String?, phone: String, code: String): Observable<BaseBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().changeBindMobile(token, time, addStr, sign, phone, code, AppFacade.getAppVersion())
    }

    fun setPassword(token: String?, phone: String?, code: String, password: String): Observable<BaseBean> = signedWapapp { time, addStr, sign ->
        repository.userApi().resetPassword(token, time, addStr, sign, phone, code, password)
    }
}
