// Stand-in for MultiStatePage (com.zy.multistatepage, not served): a frame that takes the place of
// a content view and shows one state at a time, the content itself being the success state.
package com.zy.multistatepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class MultiStateContainer(context: Context, val originTarget: View) : FrameLayout(context) {

    /** Builds the view of [state], shows it in place of the previous state and hands [state] to [onNotifyListener]. */
    fun <T : MultiState> show(state: T, onNotifyListener: ((T) -> Unit)? = null) {
        val view = state.onCreateView(context, LayoutInflater.from(context), this)
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child !== originTarget && child !== view) removeViewAt(i)
        }
        if (view.parent == null) addView(view)
        originTarget.visibility = if (view === originTarget) View.VISIBLE else View.GONE
        state.onViewCreated(view)
        onNotifyListener?.invoke(state)
    }
}

/** Wraps this view in a MultiStateContainer, which takes its place (and layout params) in the parent. */
fun View.bindMultiState(): MultiStateContainer {
    val parent = parent as ViewGroup?
    val container = MultiStateContainer(context, this)
    if (parent != null) {
        val index = parent.indexOfChild(this)
        val params = layoutParams
        parent.removeViewAt(index)
        parent.addView(container, index, params)
    }
    container.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    return container
}
