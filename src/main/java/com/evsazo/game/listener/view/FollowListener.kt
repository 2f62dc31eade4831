/*
 * Generic follow callbacks. Add and remove pass the item and its row position, and a plain tap
 * passes only the item.
 */
package com.evsazo.game.listener.view

interface FollowListener<T> {
    fun removeFollow(data:T, position: Int)
    fun addFollow(data:T, position: Int)
    fun clickItem(data:T)
}
