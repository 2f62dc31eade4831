package util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [horizontalDp] dp after each item and [verticalDp] dp below it. */
fun RecyclerView.setItemSpacing(horizontalDp: Int, verticalDp: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, horizontalDp.dp, verticalDp.dp)
        }
    })
}
