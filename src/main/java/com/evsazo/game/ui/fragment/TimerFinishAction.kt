package com.evsazo.game.ui.fragment

/**
 * Empty callback passed to reload as causal when the countdown ends.
 */
internal object TimerFinishAction : Function0<Unit> {
    override fun invoke() {}
}
