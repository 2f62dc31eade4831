/*
 * Wraps two main API calls as cold flows that run on the IO dispatcher and emit the result, or any
 * thrown error, as a resource; nothing is requested until the flow is collected.
 */
package com.evsazo.game.message

import android.util.Log
import app.net.MainApi
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.body.resp.ViewGamePreferReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import resource.ResourceHelper

class GamePreferenceViewModel : BaseViewModel() {

    //获取游戏优惠列表
    fun getGamePreferenceList(page: Int, size: Int) = flow {
        val reqBean =
            MainApi.holder.getInstance().getPreferentialMessages(page, size)
        // Because catch follows flowOn, an API failure on the IO thread is emitted as one error
        // resource instead of being thrown to the collector.
        emit(ResourceHelper.fromDataResult(reqBean))
    }.flowOn(Dispatchers.IO).catch { e ->
        emit(ResourceHelper.fromThrowable(e))
    }

    //点击游戏优惠反馈
    fun clickGamePrefer(id: Long, relatedId: Long) = flow {
        Log.d("devtag", "clickGamePrefer")
        // Both ids go to the API together in one request body.
        val bean =
            MainApi.holder.getInstance().viewRelatedPreferential(ViewGamePreferReq(id, relatedId))
        emit(ResourceHelper.fromDataResult(bean))
    }.flowOn(Dispatchers.IO).catch { e ->
        emit(ResourceHelper.fromThrowable(e))
    }


}
