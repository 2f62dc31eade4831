package bc

import fc.LoadingDialog

/** Shows a failed request in its loading dialog (the status and the message) and logs the error. */
object ErrorReporter {
    fun report(dialog: LoadingDialog, status: Int, message: String, error: Throwable) {
        dialog.update(status, message)
        error.printStackTrace()
    }
}
