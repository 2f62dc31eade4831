package com.evsazo.game.ui.fragment

/**
 * Empty callback passed to fetchGameDetail as onSuccess when the countdown ends.
 */
internal object TimerFinishAction : Function0<Unit> {
    override fun invoke() {}
}
