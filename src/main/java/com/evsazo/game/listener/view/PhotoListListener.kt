/*
 * Photo list callbacks: adding takes nothing, and deleting takes the position.
 */
package com.evsazo.game.listener.view

interface PhotoListListener {
    fun addPhoto()
    fun delPhoto(position:Int)
}
