/*
 * Single callback reporting that an item moved from one list position to another.
 */
package com.evsazo.game.listener.DragItem

interface OnItemMoveListener {
    fun moveItem(starPos: Int, endPos: Int)
}
