package ic

import android.view.View

object ClickListeners {
    /** The agreement box of the reset page: the box keeps its own checked state, nothing else reads it. */
    val listener = View.OnClickListener { }
}
