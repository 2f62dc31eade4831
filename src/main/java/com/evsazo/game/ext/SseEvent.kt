/*
 * Sealed, so a when over it covers Started, Finished, Error with its Throwable, and Success with
 * possibly null SseData.
 */
package com.evsazo.game.ext

import androidx.annotation.Keep

@Keep
sealed class SseEvent {
    object Started : SseEvent()
    object Finished : SseEvent()
    data class Error(val throwable: Throwable) : SseEvent()
    data class Success(val data: SseData?) : SseEvent()
}
