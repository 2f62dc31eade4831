package ext

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** A list whose rows change in place: an updated row is redrawn without the fade of a change animation. */
fun RecyclerView.setupDefaults() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
