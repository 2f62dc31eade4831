/*
 * Agreement dialog callbacks: agree, plus three separate no-argument link taps from clickProxy to
 * clickProxy3.
 */
package com.evsazo.game.listener.view

interface AgreeLoginDialogListener {
    fun agree()
    fun clickProxy()
    fun clickProxy2()
    fun clickProxy3()
}
