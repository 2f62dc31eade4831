/*
 * Single callback signalling that a refresh has finished.
 */
package com.evsazo.game.listener.view

interface HomeDoubleClickListener {
    fun onRefreshFinish()
}
