/*
 * Backs the settings screens with three server calls, each in a different async style. logout
 * returns a signed RxJava Observable that does nothing until subscribed. submitFeedBack runs at
 * once in viewModelScope, reports through callbacks and publishes the success value to result.
 * reportUser returns a Flow whose request runs on Dispatchers.IO and whose failures become an
 * error Resource.
 */
package com.evsazo.game.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.body.ReportUserReq
import com.evsazo.game.busibase.pop.http.body.resp.RealNameInfo
import com.evsazo.game.busibase.pop.http.common.DataResult
import com.evsazo.game.ext.requestDataResult
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.util2.SecureUtils
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.net.MainApi
import io.reactivex.rxjava3.schedulers.Schedulers
import resource.Resource
import resource.ResourceHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SettingVm : BaseViewModel() {

    /**
     * Set through postValue, so the coroutine can publish to it from any thread.
     */
    val result = MutableLiveData<DataResult<Any>>()

    /**
     * 退出登录
     */
    fun logout(token: String): Observable<BaseBean> {

        // The body runs only on subscription, on the IO scheduler, so the timestamp and random
        // string are taken at subscribe time, not when logout is called.
        return Observable.create<BaseBean> {
            var timeStr = System.currentTimeMillis()
            // Milliseconds become whole seconds, e.g. 1700000000123 becomes 1700000000.
            var time = (timeStr / 1000).toInt()
            val md5Key = "YOUR_SIGN_KEY"
            var addStr = SecureUtils.randomAlphanumeric()
            // Pairs are joined with no separator and the key comes last, e.g.
            // add_str=ab12time=1700000000 followed by the key; the server's signature check
            // depends on this exact order.
            val md5Before = "add_str=" + addStr + "time=" + time + md5Key
            val md5After = SecureUtils.md5Hex(md5Before)
            val logout = repository.userApi()?.logout(token, time, addStr, md5After)
            if (logout != null) {
                // The API observable's results are forwarded to this emitter.
                AppRepository.subscribeWith(logout, it)
            }
        }.subscribeOn(Schedulers.io())
    }

    // 提交意见和建议
    fun submitFeedBack(type: Int, content: String, contactName: String, images: List<String?>?,
                       onSuccess: (() -> Unit),
                       onFailed: ((Throwable) -> Unit)) {
        viewModelScope.launch {
            val bean = requestDataResult {
                val body = JsonReqBuilder()
                    .withParam("type",type)
                    .withParam("content", content)
                    .withParam("contactName", contactName)
                    .withParam("images", images)
                    .build()
                // This JSON object is what gets sent; a null images list gives an empty images
                // array.
                val userFeedback = JSONObject()
                userFeedback.put("type", type)
                userFeedback.put("content", content)
                userFeedback.put("contactName", contactName)
                // 创建一个JSONArray对象
                val imgArray = JSONArray()
                // 向JSONArray中添加数据
                images?.forEach {
                    imgArray.put(it)
                }
                // 将JSONArray添加到JSONObject中
                userFeedback.put("images", imgArray)
                AppRepository.getInstance().userApi().saveFeedback(
                    userFeedback.toString().toRequestBody()
                )
            }

            // Only one of onSuccess or onFailed runs; onSuccess() is called before result is updated.
            if (bean.isSuccess) {
                val okBean = bean.getOrThrow()
                onSuccess()
                result.postValue(okBean)
            }
            bean.exceptionOrNull()?.let { onFailed(it) }
        }
    }

    //上报用户
    fun reportUser(
        uid: Long,
        content: String,
        name: String,
        contactId: String,
        imageList: List<String>
    ) = flow<Resource<RealNameInfo>> {
        // An empty image list uses the constructor without images instead of passing an empty
        // list.
        val body = if (imageList.isNotEmpty()) {
            ReportUserReq(uid, content, name, contactId, imageList)
        } else {
            ReportUserReq(uid, content, name, contactId)
        }
        //调用接口处理
        emit(ResourceHelper.fromDataResult(MainApi.holder.getInstance().reportUser(body)))
    }.catch {
        // A failure from the request is emitted as an error Resource, so collectors get a value
        // instead of an exception.
        emit(ResourceHelper.fromThrowable<RealNameInfo>(it))
    }.flowOn(Dispatchers.IO)
}
