/*
 * Functional interface for a collected item tap; it passes aid, modId and arcurl.
 */
package com.evsazo.game.listener.view

fun interface GongLveCollectListener {
    fun clickItem(aid: String, modId: Int, arcurl: String)
}
