/*
 * Two no-argument callbacks, report and block, for actions taken on a user.
 */
package com.evsazo.game.listener.view

interface ActionOnUserListener {
    fun report()
    fun block()
}
