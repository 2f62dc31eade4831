/*
 * Wraps asynchronous network work in coroutine-friendly forms. Three helpers suspend until a
 * suspend block, a Retrofit Call or an RxJava Observable finishes, and hand back the outcome as a
 * Kotlin Result. `requestStream` posts JSON to a server-sent-events endpoint and turns the
 * listener callbacks into a Flow of SseEvent values. The Call, Observable and stream helpers
 * cancel or dispose the underlying request when the waiting coroutine or collector is cancelled.
 */
package com.evsazo.game.ext

import app.bridge.AppFacade
import com.google.gson.Gson
import com.evsazo.game.busibase.pop.http.common.AppException
import com.evsazo.game.utils.AppRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import retrofit2.Call
import retrofit2.Callback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable

suspend inline fun <T : Any> requestDataResult(noinline block: suspend () -> T): Result<T?> =
    try {
        Result.success(block())
    } catch (e: Throwable) {
        Result.failure(e)
    }

suspend inline fun <T : Any> requestOfCall(crossinline block: () -> Call<T>) = try {
    suspendCancellableCoroutine { continuation ->
        val call = block()
        // Cancelling the coroutine cancels the HTTP call, but a callback can still arrive
        // afterwards, which is why each resume below first checks isCancelled.
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback<T> {
            override fun onResponse(
                call: Call<T>,
                response: retrofit2.Response<T>
            ) {
                // isSuccessful covers codes 200 to 299. A 204 with no body still fails with
                // "response body is null", and a 404 becomes an AppException carrying 404.
                if (response.isSuccessful) {
                    //success
                    response.body()?.let {
                        if (!continuation.isCancelled) continuation.resume(it)
                    } ?: run {
                        if (!continuation.isCancelled) continuation.resumeWithException(
                            Exception("response body is null")
                        )
                    }
                } else {
                    if (!continuation.isCancelled) continuation.resumeWithException(
                        AppException(
                            response.code(),
                            "HTTP request failed with code: ${response.code()}, message: ${response.message()}",
                        )
                    )
                }
            }

            override fun onFailure(
                call: Call<T>,
                t: Throwable
            ) {
                // Network and conversion errors reach here; resuming with the exception rethrows
                // it at the suspension point, where the outer catch wraps it.
                if (!continuation.isCancelled) continuation.resumeWithException(t)
            }
        })
    }.let { Result.success(it) }
} catch (e: Throwable) {
    // Exceptions passed to resumeWithException, including AppException, end up here as
    // Result.failure rather than escaping to the caller.
    Result.failure(e)
}

suspend inline fun <T : Any> requestOfObservable(crossinline block: () -> Observable<T>) = try {
    // singleOrError fails unless the Observable emits exactly one item, so a stream that completes
    // empty or emits twice becomes a failure. Work runs on the io scheduler and results arrive on
    // the Android main thread.
    suspendCancellableCoroutine { continuation ->
        val disposable = block()
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!continuation.isCancelled) {
                    continuation.resume(it)
                }
            }, {
                if (!continuation.isCancelled) {
                    continuation.resumeWithException(it)
                }
            })
        // Disposing the subscription stops the Rx chain when the coroutine is cancelled.
        continuation.invokeOnCancellation { disposable.dispose() }
    }.let { Result.success(it) }
} catch (e: Throwable) {
    Result.failure(e)
}

/**
 * callbackFlow is cold, so each collection opens its own SSE connection.
 */
fun requestStream(url: String, json: String): Flow<SseEvent> = callbackFlow {
    val gson = Gson()
    val client: OkHttpClient = AppRepository.instance.okHttpClient
    val request = Request.Builder()
        .url(AppFacade.getApiBaseUrl() + url)
        .addHeader("Accept", "text/event-stream")
        .post(json.toRequestBody("application/json".toMediaType()))
        .build()
    val source = EventSources.createFactory(client)
        .newEventSource(request, object : EventSourceListener() {
            override fun onClosed(eventSource: EventSource) {
                // The listener callbacks cannot suspend, so every event is passed on with trySend.
                // The source sends nothing after this, so the flow ends here.
                trySend(SseEvent.Finished)
                close()
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                // A malformed event is reported as an Error item, but the stream stays open and
                // later events are still parsed.
                try {
                    val parsed: SseData = gson.fromJson(data, SseData::class.java)
                    trySend(SseEvent.Success(parsed))
                } catch (e: Exception) {
                    trySend(SseEvent.Error(IllegalStateException("JSON解析失败: $data", e)))
                }
            }

            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: Response?
            ) {
                // When OkHttp supplies no Throwable, the error text carries the response code, or
                // a placeholder if there was no response.
                val error = t ?: IllegalStateException("SSE连接失败：响应码=${response?.code ?: "未知"}")
                trySend(SseEvent.Error(error))
                // Closing after the error ends the flow, so a failure is always the last item
                // collected.
                close()
            }

            override fun onOpen(eventSource: EventSource, response: Response) {
                trySend(SseEvent.Started)
            }
        })
    source.request()
    // Keeps the producer alive until close is called or the collector stops; either way the event
    // source is then cancelled.
    awaitClose {
        source.cancel()
    }
}
