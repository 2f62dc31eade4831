/*
 * Zero-argument callback that does nothing, for APIs that require a Function0.
 */
package com.evsazo.game.ui.fragment

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
