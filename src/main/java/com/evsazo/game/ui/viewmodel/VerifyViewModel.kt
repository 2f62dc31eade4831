/*
 * Offers the real-name status lookup and real-name binding as cold flows. Each call returns a new
 * flow that runs the MainApi request on Dispatchers.IO only when collected. The flow emits a
 * Resource built from the result, or an error Resource if the request throws.
 */
package com.evsazo.game.ui.viewmodel

import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.body.RealNameVerifyReq
import com.evsazo.game.busibase.pop.http.body.resp.RealNameInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.MutableSharedFlow
import app.net.MainApi
import resource.ResourceHelper
import kotlinx.coroutines.Dispatchers

class VerifyViewModel : BaseViewModel() {
    //实名信息
    var realNameFlow = MutableSharedFlow<RealNameInfo>()

    /**
     * 查询实名状态
     */
    fun getRealNameState() = (
        flow {
            // Runs again on every collection, since nothing caches the result.
            val result = MainApi.getInstance().getRealNameInfo()
            emit(ResourceHelper.fromResult(result))
        }.catch { cause ->
            emit(ResourceHelper.error(cause))
        }.flowOn(Dispatchers.IO)
    )

    /**
     * 实名认证
     */
    fun realNameVerify(name: String, card: String) = (
        flow {
            // Wraps the name and card number into one RealNameVerifyReq body. Failures are turned
            // into an error emission by the catch below.
            val result = MainApi.getInstance().bindRealName(RealNameVerifyReq(name, card))
            emit(ResourceHelper.fromResult(result))
        }.catch { cause ->
            emit(ResourceHelper.error(cause))
        }.flowOn(Dispatchers.IO)
    )

}
