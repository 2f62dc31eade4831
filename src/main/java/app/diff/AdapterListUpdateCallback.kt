/*
 * Forwards list-update events, given in data positions, to a BaseQuickAdapter after adding its
 * header count, so notifications land on item rows below any headers.
 */
package app.diff

import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * [ListUpdateCallback] that forwards list updates to a [BaseQuickAdapter],
 * offsetting every position by the adapter's header count.
 */
class AdapterListUpdateCallback(private val mAdapter: BaseQuickAdapter<*, *>) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {
        // The header count is read on each call, so an insert at data position 0 with two headers
        // notifies adapter position 2, while the count passes through unchanged.
        mAdapter.notifyItemRangeInserted(position + mAdapter.headerLayoutCount, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        mAdapter.notifyItemRangeRemoved(position + mAdapter.headerLayoutCount, count)

    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // Both ends of a move get the same header shift, so the distance between them is kept.
        mAdapter.notifyItemMoved(
            fromPosition + mAdapter.headerLayoutCount,
            toPosition + mAdapter.headerLayoutCount
        )
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // The payload is forwarded as-is, so the adapter can do a partial rebind instead of a full
        // one.
        mAdapter.notifyItemRangeChanged(
            position + mAdapter.headerLayoutCount,
            count,
            payload
        )
    }
}
