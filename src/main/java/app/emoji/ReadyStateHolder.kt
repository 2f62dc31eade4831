/*
 * Process-wide ReadyStateSource that forwards to one EmojiReadyStateSource, created when the
 * object initializes.
 */
package app.emoji

import androidx.compose.runtime.State

object ReadyStateHolder : ReadyStateSource {
    private var delegate: ReadyStateSource = EmojiReadyStateSource()

    override fun getReadyState(): State<Boolean> {
        return delegate.getReadyState()
    }
}
