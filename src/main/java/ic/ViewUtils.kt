package ic

import android.view.View

object ViewUtils {
    /** Shows the step (the view with stepId on view's screen) that a passed check opens. */
    fun bindState(view: View, name: String, source: View, stepId: Int) {
        view.rootView.findViewById<View>(stepId)?.visibility = View.VISIBLE
    }
}
