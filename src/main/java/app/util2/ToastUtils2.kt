/*
 * Wraps the Toaster library. The plain overloads pass text straight to Toaster with its current
 * style. showToast(text, Int) builds ToastParams styled by a CustomToastStyle made from that Int,
 * and showDefaultToast uses the black built-in style.
 */
package app.util2

import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.BlackToastStyle
import com.hjq.toast.style.CustomToastStyle

object ToastUtils2 {

    fun show(text: CharSequence?) {
        Toaster.show(text)
    }

    /**
     * showToast(text) and show(text) make the same call.
     */
    fun showToast(text: CharSequence?) = show(text)

    /**
     * The layout id becomes the Int that showToast passes to CustomToastStyle.
     */
    fun show(text: String, layoutId: Int) = showToast(text, layoutId)

    fun showToast(
        text: String,
        duration: Int,
    ) {
        val message = ToastParams()
        message.text = text
        message.style = CustomToastStyle(duration)
        Toaster.show(message)
    }

    fun showDefaultToast(
        text: String?,
    ) {

        val message = ToastParams()
        message.text = text
        message.style = BlackToastStyle()
        Toaster.show(message)

    }
}
