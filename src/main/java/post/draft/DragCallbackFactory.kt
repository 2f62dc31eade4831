/*
 * Builds an ItemTouchHelper that reorders a BaseQuickAdapter's items by dragging, with swiping
 * turned off. A caller-supplied limit predicate marks fixed adapter positions. In a grid those
 * items cannot be picked up, and in any layout a drag onto them is refused. Each accepted move
 * reorders the adapter's data list and then notifies the adapter so the views follow.
 */
package post.draft

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import android.util.Log

import com.chad.library.adapter.base.BaseQuickAdapter

import java.util.Collections

class DragCallbackFactory {
    fun createDragCallback(
        adapter: BaseQuickAdapter<*, *>,
        limit: (pos: Int) -> Boolean
    ): ItemTouchHelper {
        return ItemTouchHelper(DragCallback(limit, adapter))
    }

    private class DragCallback(
        private val limit: (pos: Int) -> Boolean,
        private val adapter: BaseQuickAdapter<*, *>
    ) : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags: Int
            val swipeFlags: Int
            val layoutManager = recyclerView.layoutManager
            // Grids allow drags in all four directions and check limit for the held item; other
            // layouts allow only vertical drags and skip that check here.
            if (layoutManager is GridLayoutManager) {
                if(limit.invoke(viewHolder.absoluteAdapterPosition)){
                    dragFlags = 0 //不可拖动
                    swipeFlags = 0// 不能左右滑动
                }else{
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    swipeFlags = 0// 不能左右滑动
                }
            } else {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                swipeFlags = 0 // 不能左右滑动
            }
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val toPosition = target.absoluteAdapterPosition
            val fromPosition = viewHolder.absoluteAdapterPosition
            Log.d("itemdrag","onMove called  fromPosition=${fromPosition} and toPosition=${toPosition}")
            // Refusing the move leaves the dragged item where it was, so a fixed item is never
            // displaced.
            if (limit.invoke(toPosition)) return false
            // Adjacent swaps shift every item between the two positions by one. For example,
            // moving from 1 to 3 turns [a,b,c,d] into [a,c,d,b], which is the order
            // notifyItemMoved shows.
            if (fromPosition < toPosition) {
                // 向下滑动
                for (i in fromPosition until toPosition) {
                    Collections.swap(adapter.data, i, i + 1)
                }
            } else {
                // 向上滑动
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(adapter.data, i, i - 1)
                }
            }
            (recyclerView.adapter as BaseQuickAdapter<*,*>).notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }
}
