/*
 * Shows a centered confirm/cancel dialog 271dp wide. Its content is inflated once and set in the
 * constructor, and click handlers are attached in onCreate. Touching outside does not close it,
 * but the back key does.
 */
package app.share

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.ConfirmDialogBinding
import app.util2.DisplayUtils
import com.evsazo.game.R

/*
 * 确定取消对话框，带结果回调
 */
class ActionDialog(context: Context) : Dialog(context, R.style.CommonDialog) {
    var clickListener: View.OnClickListener? = null
    val binding: ConfirmDialogBinding by lazy {
        ConfirmDialogBinding.inflate(
            layoutInflater
        )
    }

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        window!!.setGravity(Gravity.CENTER)
        setContentView(binding.root)
    }

    fun setClickListener(dialogListener: View.OnClickListener): ActionDialog {
        this.clickListener = dialogListener
        return this
    }

    /**
     * Only the cancel view forwards to clickListener, before dismissing. Confirm and the close
     * icon just dismiss. clickListener is read at click time, so it can still be assigned after
     * show.
     */
    fun bindClicks() {
        binding.tvCancel.setOnClickListener {
            clickListener?.onClick(it)
            dismiss()
        }
        binding.btnConfirm.setOnClickListener { dismiss() }
        binding.closeIcon.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.attributes?.width = DisplayUtils.dpToPx(context, 271f).toInt()
        window?.attributes = window?.attributes
        bindClicks()
    }
}
