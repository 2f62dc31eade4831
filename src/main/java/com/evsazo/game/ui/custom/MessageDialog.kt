package com.evsazo.game.ui.custom

import android.content.Context
import fc.LoadingDialog

/** The loading dialog driven by an action: loading, then success or failure, then gone a moment later. */
class MessageDialog(context: Context) : LoadingDialog(context) {
    enum class ActionEnum(val status: Int) { Success(1), Loading(2), Fail(3) }

    fun setAction(action: ActionEnum, message: String?) = apply { update(action.status, message) }
    fun setState(action: ActionEnum, message: String?) = setAction(action, message)
    fun update(action: ActionEnum, message: String?) = setAction(action, message)

    /** Dismisses the dialog a second later, so its last message can be read. */
    fun autoDismiss() {
        window?.decorView?.postDelayed({ if (isShowing) dismiss() }, 1000)
    }

    fun dismissDelayed() = autoDismiss()

    fun display() {
        if (!isShowing) show()
        autoDismiss()
    }

    fun refresh() = display()
    fun applyState() = display()
}
