package ui.viewmodel

import com.blankj.utilcode.util.s_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the standard handler key, so uncaught coroutine exceptions go to s_2.k.
 */
class GameExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        s_2.k(exception)
    }
}
