/*
 * Single callback that passes the sync state as an Int.
 */
package com.evsazo.game.listener.view

interface IsSyncListener {
    fun  sync(isSync:Int)
}
