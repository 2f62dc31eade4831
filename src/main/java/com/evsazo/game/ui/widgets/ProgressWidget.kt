/*
 * Swaps its own content for a loading, empty or error view inside a FrameLayout. Each state view
 * is built on first access and added as a full-size hidden child. show() then makes only the
 * target visible, or, when the target is null, every child except the state views. The state field
 * remembers the target, so the is… queries answer without reading visibility. The empty and error
 * click listeners are read at click time, so they can be set before or after those views exist.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.binding.SwitcherBinding2
import com.evsazo.game.R

/**
 * Shows either its own children (the content) or one of the loading, empty and error views in their
 * place. The empty and error views are the switcher layout (image, text, button).
 */
class ProgressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var state: View? = null
    private var errorClick: OnClickListener? = null
    private var emptyClick: OnClickListener? = null

    private val loadingView: View by lazy { addState(ProgressBar(context)) }
    val emptyView: View by lazy {
        addState(SwitcherBinding2.inflate(LayoutInflater.from(context)).root).apply {
            setOnClickListener { emptyClick?.onClick(it) }
        }
    }
    val errorView: View by lazy {
        addState(SwitcherBinding2.inflate(LayoutInflater.from(context)).root).apply {
            setOnClickListener { errorClick?.onClick(it) }
        }
    }

    private fun addState(view: View): View {
        view.visibility = View.GONE
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        return view
    }

    private fun show(target: View?) {
        // Building this set touches all three lazy views, so the first call to any show method
        // inflates and adds all of them before the loop runs, and the loop then sees them as
        // children.
        val states = setOf(loadingView, emptyView, errorView)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = when {
                // Null means content: every child except the three state views becomes visible, so
                // all of the layout's own content reappears together.
                target == null -> if (child in states) View.GONE else View.VISIBLE
                child === target -> View.VISIBLE
                else -> View.GONE
            }
        }
        state = target
    }

    fun showContent() = show(null)
    fun showLoading() = show(loadingView)
    fun showEmpty() = show(emptyView)
    fun showError() = show(errorView)

    /**
     * Before any show call, state is null, so the widget reports that it is showing content.
     */
    fun isShowingContent(): Boolean = state == null
    fun isErrorShowing(): Boolean = state === errorView
    fun isLoading(): Boolean = state === loadingView

    fun setOnErrorViewClickListener(listener: OnClickListener?) {
        errorClick = listener
    }

    fun setOnEmptyViewClickListener(listener: OnClickListener?) {
        emptyClick = listener
    }

    fun setErrorText(text: CharSequence?) {
        errorView.findViewById<TextView>(R.id.switcher_tv_text).text = text
    }

    fun setErrorImage(resId: Int, viewId: Int) {
        errorView.findViewById<ImageView>(viewId).setImageResource(resId)
    }

    fun setEmptyTextColor(color: Int, viewId: Int) {
        emptyView.findViewById<TextView>(viewId).setTextColor(color)
    }

    fun setEmptyText(text: CharSequence?, viewId: Int) {
        emptyView.findViewById<TextView>(viewId).text = text
    }

    fun setEmptyTextSize(sp: Int, viewId: Int) {
        emptyView.findViewById<TextView>(viewId).textSize = sp.toFloat()
    }

    fun setEmptyImage(resId: Int, viewId: Int) {
        emptyView.findViewById<ImageView>(viewId).setImageResource(resId)
    }
}
