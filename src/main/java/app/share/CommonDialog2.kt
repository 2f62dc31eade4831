/*
 * Shows a confirm dialog with an optional title and cancel and confirm labels that are set through
 * chained setters. onCreate inflates the binding and copies those fields into the views. Cancel
 * and confirm both dismiss and then notify the listener, while the close icon only dismisses.
 * onStart makes the dialog non-cancelable and transparent, centred at 80% of the screen width.
 */
package app.share

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.ui.binding.ConfirmDialogBinding
import app.util2.DisplayUtils
import com.evsazo.game.listener.view.CommonDialogListener

class CommonDialog2(context: Context, private val listener: CommonDialogListener?) :
    Dialog(context) {
    private lateinit var binding: ConfirmDialogBinding
    /**
     * Null leaves tvTitle's visibility as the layout sets it; only a non-null title makes it
     * visible.
     */
    private var title: String? = null
    private var cancelText: String = "取消"
    private var sureText: String = "确定"
    private fun onCancelClick(view: View) {
        // Dismisses before notifying, so the listener runs after dismiss has been called; with a
        // null listener the button only closes the dialog.
        dismiss()
        listener?.onCancel()
    }

    private fun onSureClick(view: View) {
        dismiss()
        listener?.onSure()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun bindContent() {
        val title = this.title
        if (title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }

        binding.tvCancel.text = cancelText
        binding.btnConfirm.text = sureText
        binding.tvCancel.setOnClickListener { view -> onCancelClick(view) }
        binding.btnConfirm.setOnClickListener { view -> onSureClick(view) }
        binding.closeIcon.setOnClickListener { view -> onCloseClick(view) }
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * The setters only show up if called before the first onCreate, because bindContent copies the
     * fields into the views once.
     */
    fun setCancelText(cancelText: String): CommonDialog2 {
        this.cancelText = cancelText
        return this
    }

    fun setSureText(sureText: String): CommonDialog2 {
        this.sureText = sureText
        return this
    }

    fun setDialogTitle(title: String): CommonDialog2 {
        this.title = title
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindContent()
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so back presses and outside touches do not close it; of the
        // dialog's own controls, only the three buttons do.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        // Example: a 1080 px wide screen gives a width of 864 px.
        layoutParams?.width = (DisplayUtils.getScreenWidth(context) * 0.8).toInt()
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams
    }
}
