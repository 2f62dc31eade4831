/*
 * Callbacks a dragged item's view holder receives when a drag starts and when it finishes.
 */
package com.evsazo.game.listener.DragItem

interface OnDragVHListener {
    //拖动开始时，子item状态改变
    fun onItemSelected()

    //拖动完成，子item恢复
    fun onItemFinsh()
}
