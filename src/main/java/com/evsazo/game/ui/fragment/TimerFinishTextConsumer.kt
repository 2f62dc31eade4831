package com.evsazo.game.ui.fragment

/**
 * Ignores its string; passed to fetchGameDetail as onFail when the countdown ends.
 */
internal object TimerFinishTextConsumer : Function1<String?,Unit> {
    override fun invoke(message: String?) {}
}
