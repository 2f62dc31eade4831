/*
 * Node in a linked chain of resolved font states, each of which snapshots its State's value at
 * construction.
 */
package app.emoji

import android.graphics.Typeface
import androidx.compose.runtime.State

class FontFallbackNode(
    resolveResult: State<out Any>,
    private val next: FontFallbackNode?,
) {
    val result: State<Any> = resolveResult as State<Any>
    val value: Any? = resolveResult.value

    fun getTypeface(): Typeface = value as Typeface

    fun needsFallback(): Boolean {
        // Identity check: if the live value has changed since construction, here or further down
        // the chain, a fallback is needed.
        if (result.value !== value) return true
        return next?.needsFallback() == true
    }
}
