/*
 * Accepts a String and does nothing, for places that require a Function1 callback.
 */
package com.evsazo.game.ui.fragment

internal object NoOpStringConsumer : Function1<String,Unit>{
    override fun invoke(p1: String) {}
}
