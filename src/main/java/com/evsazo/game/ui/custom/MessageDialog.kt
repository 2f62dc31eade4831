package com.evsazo.game.ui.custom

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.evsazo.game.R

/**
 * A small centred dialog for a request: a spinner and text while loading, then the text of the
 * outcome. [refresh] shows the current state and closes the dialog a second later.
 */
class MessageDialog(context: Context) : Dialog(context, R.style.CommonDialog) {

    enum class ActionEnum { Loading, Success, Fail }

    private val progress = ProgressBar(context)
    private val message = TextView(context)

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xCC000000.toInt())
            addView(progress)
            addView(message.apply { setTextColor(0xFFFFFFFF.toInt()) })
        })
        setCanceledOnTouchOutside(false)
    }

    fun setAction(action: ActionEnum, text: String?): MessageDialog {
        progress.visibility = if (action == ActionEnum.Loading) View.VISIBLE else View.GONE
        message.text = text
        return this
    }

    fun setState(action: ActionEnum, text: String?) = setAction(action, text)

    fun refresh() {
        if (!isShowing) show()
        Handler(Looper.getMainLooper()).postDelayed({ if (isShowing) dismiss() }, 1000)
    }

    fun display() = refresh()
    fun applyState() = refresh()
    fun autoDismiss() = refresh()
    fun showAndDismiss() = refresh()
    fun dismissLater() = refresh()
}
