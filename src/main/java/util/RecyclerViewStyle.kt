package util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The lists' usual look: no over-scroll glow. */
fun RecyclerView.applyDefaultStyle() {
    overScrollMode = View.OVER_SCROLL_NEVER
}
