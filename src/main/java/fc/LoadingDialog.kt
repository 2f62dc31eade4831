package fc

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small dialog with a spinner and one line of text for a request in progress. Status 2 means in
 * progress (spinner shown); 1 (done) and 3 (failed) show only the text. finish() stops the spinner and
 * leaves the dialog up; the screens dismiss it themselves, mostly a moment later.
 */
open class LoadingDialog @JvmOverloads constructor(context: Context, title: String? = null) : Dialog(context) {
    private val progress = ProgressBar(context)
    private val message = TextView(context).apply { text = title }

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(progress)
            addView(message)
        })
    }

    fun update(status: Int, text: String?) {
        progress.visibility = if (status == 2) View.VISIBLE else View.GONE
        message.text = text
    }

    fun setStatus(status: Int, text: String?) = update(status, text)
    fun setState(status: Int, text: String?) = update(status, text)
    fun setLoading(status: Int, text: String?) = update(status, text)
    fun showStatus(status: Int, text: String?) = update(status, text)
    fun showMessage(status: Int, text: String?) = update(status, text)

    fun finish() {
        progress.visibility = View.GONE
    }

    fun finishLoading() = finish()

    fun close() = dismiss()
}
