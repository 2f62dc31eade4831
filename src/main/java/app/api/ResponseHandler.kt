/*
 * Turns a Retrofit Response whose body extends BaseBean into callbacks, either on a
 * ResponseListener or on an RxJava ObservableEmitter. Both methods check the HTTP status first and
 * then branch on the body's own code. Code 1 succeeds. Codes 252 and 253 post a reLoadToken
 * EventMessage on the default EventBus before failing, and every other code fails. Only HTTP 200
 * counts, so a 201 or 204 takes the error branch.
 */
package app.api

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.listener.net.ResponseListener
import io.reactivex.rxjava3.core.ObservableEmitter
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * Net response data analyze
 */
class ResponseHandler {
    companion object {
        /**
         * When a 200 response has a null body, neither success nor otherErr is called.
         */
        fun <T : BaseBean> dispatchListener(response: Response<T>, listener: ResponseListener) {
            if (response.code() == 200) {
                val baseBean = response.body()
                if (baseBean != null) {
                    when (baseBean.code) {
                        1 -> listener.success()//请求成功
                        2 -> listener.otherErr(baseBean)//参数错误
                        253 -> {//通知重新加载token
                            EventBus.getDefault().post(EventMessage("Activity", "reLoadToken"))
                            listener.otherErr(baseBean)
                        }
                        260 -> {//未登录
                            listener.otherErr(baseBean)
                        }
                        252 -> {//通知重新加载token
                            EventBus.getDefault().post(EventMessage("Activity", "reLoadToken"))
                            listener.otherErr(baseBean)

                        }
                        else -> {//其他错误，一般是由服务器返回的
                            listener.otherErr(baseBean)
                        }
                    }
                }
            } else {//接口http状态错误
                // Builds a BaseBean from the HTTP status so listeners get one error type. For
                // example, a 404 reaches otherErr with code 404 and the status message.
                val baseBean = BaseBean()
                baseBean.code = response.code()
                baseBean.msg = response.message()
                listener.otherErr(baseBean)
            }
        }

        fun <T : BaseBean> dispatchEmitter(response: Response<T>, emitter: ObservableEmitter<T>) {
            if (response.code() == 200) {
                val baseBean = response.body()
                if (baseBean != null) {
                    when (baseBean.code) {
                        1 -> emitter.onNext(baseBean)//请求成功
                        2 -> {//参数错误
                            emitter.onError(Exception("ParameterError"))
                        }
                        253 -> {//通知重新加载token
                            EventBus.getDefault().post(EventMessage("Activity", "reLoadToken"))
                            emitter.onError(Exception("TokenNoFound"))
                        }
                        260 -> {//未登录
                            emitter.onError(Exception("未登录或者登录状态已失效"))
                        }
                        252 -> {//通知重新加载token
                            EventBus.getDefault().post(EventMessage("Activity", "reLoadToken"))
                            emitter.onError(Exception("TokenOverdue"))
                        }
                        else -> {//其他错误，一般是由服务器返回的
                            // msg goes through toString, so a null msg becomes the message text
                            // "null".
                            emitter.onError(Exception(baseBean.msg.toString()))
                        }
                    }
                }
            } else {//接口http状态错误
                emitter.onError(Exception("Http Code -> " + response.code()))
            }
            // This line runs on every path. After onError the emitter is already terminated and
            // RxJava ignores it. After onNext it ends the stream with one item, and a 200 with no
            // body completes empty.
            emitter.onComplete()
        }
    }
}
