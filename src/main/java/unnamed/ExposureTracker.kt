package unnamed

import android.graphics.Rect
import android.view.View

/** Whether a view counts as seen: shown and at least partly inside the window. */
object ExposureTracker {
    fun isExposed(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(Rect())
}
