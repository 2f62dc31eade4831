package ui.viewmodel

import com.blankj.utilcode.util.LogUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the standard handler key, so uncaught coroutine exceptions go to LogUtils.e.
 */
class GameExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.e(exception)
    }
}
