package actions

import android.app.Dialog
import io.reactivex.rxjava3.functions.Action

/** Closes the request's loading dialog when the request ends. */
class DialogAction(private val dialog: Dialog, private val type: Int) : Action {
    override fun run() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
