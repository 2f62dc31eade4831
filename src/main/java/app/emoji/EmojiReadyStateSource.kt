/*
 * Exposes whether EmojiCompat has finished loading as a Compose State<Boolean>. A ready state is
 * built at construction, or lazily on a later getReadyState call, but only once EmojiCompat is
 * configured. Until then callers get the shared constant false state. While loading is still
 * pending, a mutable state is returned, and the registered callback flips it to true while also
 * replacing the cache with a constant result.
 */
package app.emoji

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

class EmojiReadyStateSource : ReadyStateSource {
    private var cachedState: State<Boolean>? = null

    init {
        if (EmojiCompat.isConfigured()) {
            cachedState = createReadyState()
        }
    }

    override fun getReadyState(): State<Boolean> {
        return cachedState ?: if (EmojiCompat.isConfigured()) {
            createReadyState().also { cachedState = it }
        } else {
            // This result is not cached, so a later call can still pick up EmojiCompat once it
            // becomes configured.
            ConstantFalseState.getFalseState()
        }
    }

    fun createReadyState(): State<Boolean> {
        val config = EmojiCompat.get()
        return if (config.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            ConstantBooleanState(true)
        } else {
            val state = mutableStateOf(false)
            // The callback holds this instance so it can overwrite cachedState when loading ends.
            config.registerInitCallback(ReadyCallback(state, this))
            state
        }
    }

    class ReadyCallback(
        private val state: MutableState<Boolean>,
        private val holder: EmojiReadyStateSource,
    ) : EmojiCompat.InitCallback() {
        override fun onFailed(throwable: Throwable?) {
            // After a failure, later callers get the constant false state, and the mutable state
            // already handed out stays false.
            holder.cachedState = ConstantFalseState.getFalseState()
        }

        override fun onInitialized() {
            state.value = true
            holder.cachedState = ConstantBooleanState(true)
        }
    }
}
