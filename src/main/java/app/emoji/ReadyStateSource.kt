/*
 * Single-method contract that supplies a readiness State<Boolean> and can be written as a lambda.
 */
package app.emoji

import androidx.compose.runtime.State

fun interface ReadyStateSource {
    fun getReadyState(): State<Boolean>
}
