package app.ext

import resource.Resource
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.busibase.pop.http.common.AppException

/**
 * NewBaseBean<T>.toResult() — 把服务端通用响应信封转译成 Resource：
 * 成功时携带 data，失败时携带由 code / msg 构造的 AppException。
 */
fun <T> NewBaseBean<T>.toResult(): Resource<T> =
    if (isSuccess) {
        Resource.success(data)
    } else {
        // Only code and msg carry over; data is dropped on failure.
        Resource.error(AppException(code, msg))
    }
