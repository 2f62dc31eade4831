/*
 * Functional interface, so a Kotlin lambda can be passed wherever onTimerFinish is expected.
 */
package com.evsazo.game.listener.view

fun interface GameTimerListener {
    fun onTimerFinish()
}
