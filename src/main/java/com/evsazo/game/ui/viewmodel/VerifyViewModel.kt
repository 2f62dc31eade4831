package com.evsazo.game.ui.viewmodel

import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.body.RealNameVerifyReq
import com.evsazo.game.busibase.pop.http.body.resp.RealNameInfo
import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.flow.m1_2
import app.net.MainApi
import resource.ResourceHelper
import zj.b1_2

class VerifyViewModel : BaseViewModel() {
    //实名信息
    var realNameFlow = m1_2.b<RealNameInfo>()

    /**
     * 查询实名状态
     */
    fun getRealNameState() = g_2.t(
        g_2.f(g_2.r {
            // A new flow is built on each call. The API result is wrapped by
            // ResourceHelper.fromResult, and failures reaching the cause handler are emitted as an
            // error Resource.
            val result = MainApi.getInstance().getRealNameInfo()
            emit(ResourceHelper.fromResult(result))
        }) { cause ->
            emit(ResourceHelper.error(cause))
        }, b1_2.b()
    )

    /**
     * 实名认证
     */
    fun realNameVerify(name: String, card: String) = g_2.t(
        g_2.f(g_2.r {
            // Same pattern as getRealNameState. name and card are sent together in one
            // RealNameVerifyReq.
            val result = MainApi.getInstance().bindRealName(RealNameVerifyReq(name, card))
            emit(ResourceHelper.fromResult(result))
        }) { cause ->
            emit(ResourceHelper.error(cause))
        }, b1_2.b()
    )

}
