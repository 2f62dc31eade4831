/*
 * Shows a confirm dialog with an optional title and message and two buttons whose labels default
 * to 取消 and 确定. The setters only store values in fields. onCreate inflates the layout and copies
 * those values into the views, so the setters must be called before the dialog is first shown. The
 * cancel and confirm buttons both dismiss first and then call the listener, while the close icon
 * only dismisses. onStart makes the dialog non-cancelable and sizes its window to 80% of the
 * screen width.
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
import app.ui.binding.DialogConfirmBinding
import app.util2.DisplayUtils
import com.evsazo.game.listener.view.CommonDialogListener

class CommonDialog(context: Context, private val listener: CommonDialogListener?) : Dialog(context) {
    private var title: String? = null
    private var content: String? = null
    private var cancelText = "取消"
    private var sureText = "确定"
    private var gravity = Gravity.CENTER

    private lateinit var binding: DialogConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    fun setupViews() {
        // The title view is changed only when a title was set; otherwise it keeps the visibility
        // given in the layout.
        title?.let {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = it
        }
        content?.let { binding.tvContent.text = it }
        binding.tvContent.gravity = gravity
        binding.tvCancel.text = cancelText
        binding.tvSure.text = sureText

        binding.tvCancel.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }

        binding.tvSure.setOnClickListener {
            dismiss()
            listener?.onSure()
        }

        // Unlike the two buttons, closing through the icon reports nothing to the listener.
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The back key and taps outside do nothing, so the buttons and the close icon are the ways
        // this class closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            attributes = attributes.apply {
                // The width is 80% of the screen width, e.g. 1080 px gives 864 px, and the height
                // follows the content.
                width = (DisplayUtils.getScreenWidth(context) * 0.8).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    fun setTitle(title: String) = apply { this.title = title }

    fun setContent(content: String) = apply { this.content = content }

    fun setCancelText(cancelText: String) = apply { this.cancelText = cancelText }

    fun setSureText(sureText: String) = apply { this.sureText = sureText }
}
