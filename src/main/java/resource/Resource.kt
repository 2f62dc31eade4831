package resource

import com.evsazo.game.busibase.pop.http.common.AppException

/**
 * The state of one request as screens observe it: data, an error carrying code and message,
 * loading, or nothing to show.
 */
sealed class Resource<out T> {
    class Success<out T>(val data: T) : Resource<T>()

    open class Error(val error: AppException) : Resource<Nothing>() {
        val exception: AppException get() = error
    }

    class ErrorState(error: AppException) : Error(error)

    open class LoadingState(val message: String? = null) : Resource<Nothing>()

    class Loading(message: String? = null) : LoadingState(message)

    class EmptyState : Resource<Nothing>()

    companion object {
        fun <T> success(data: T): Resource<T> = Success(data)
        fun <T> error(error: AppException): Resource<T> = ErrorState(error)
        fun <T> loading(): Resource<T> = LoadingState()
        fun <T> empty(): Resource<T> = EmptyState()
        fun <T> initial(): Resource<T> = EmptyState()
    }
}
