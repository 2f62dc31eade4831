package resource

import com.evsazo.game.busibase.pop.http.common.AppException
import com.evsazo.game.busibase.pop.http.common.DataResult
import app.util.FormatUtils

/**
 * Turns server envelopes and failures into [Resource]: an envelope whose code is not success
 * becomes an error carrying its code and message.
 */
object ResourceHelper {

    @Suppress("UNCHECKED_CAST")
    fun <T> fromDataResult(result: DataResult<T>?): Resource<T> =
        if (result != null && result.isSuccess()) Resource.success(result.data as T)
        else Resource.error(AppException(result?.getErrorCode() ?: -1, result?.getErrorMsg()))

    fun <T> success(result: DataResult<T>?): Resource<T> = fromDataResult(result)
    fun <T> fromResult(result: DataResult<T>?): Resource<T> = fromDataResult(result)
    fun <T> handleResult(result: DataResult<T>?): Resource<T> = fromDataResult(result)

    /** An AppException passes as it is; any other failure gets the app's message for its kind. */
    fun toApiException(e: Throwable): AppException =
        e as? AppException ?: AppException(-1, FormatUtils.getErrorMessage(e))

    fun handleException(e: Throwable): AppException = toApiException(e)

    fun <T> error(e: Throwable): Resource<T> = Resource.error(toApiException(e))
    fun <T> fromError(e: Throwable): Resource<T> = error(e)
    fun <T> fromThrowable(e: Throwable): Resource<T> = error(e)
    fun <T> handleError(e: Throwable): Resource<T> = error(e)
    fun <T> errorOf(e: Throwable): Resource<T> = error(e)
}
