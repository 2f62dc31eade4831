/*
 * Shows a 270dp-wide centered confirm dialog whose title, message, button labels and message
 * gravity come from public fields. Those fields must be set before the first show, because
 * onCreate inflates the layout and copies them in once. Sure and cancel dismiss first and then
 * notify the listener, while the close icon only dismisses. Back presses and outside touches are
 * disabled in onStart, so only these three views close it on user input.
 */
package app.share

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.ui.binding.ConfirmContentBinding
import app.util2.DisplayUtils
import com.evsazo.game.listener.view.CommonDialogListener

class CommonDialog3(context: Context, val listener: CommonDialogListener?) :

    Dialog(context) {
    lateinit var binding: ConfirmContentBinding
    var title: String? = null
    var message: String? = null
    var cancelText: String = "取消"
    var sureText: String = "确定"
    var gravity = Gravity.CENTER

    fun bindContent() {
        // A null title or message leaves the layout's own text in place.
        title?.let(binding.tvTitle::setText)
        message?.let(binding.tvContent::setText)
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

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindContent()
    }

    override fun onStart() {
        super.onStart()
        setCancelable(false) // 禁用返回键和点击背景取消
        setCanceledOnTouchOutside(false) // 禁用触摸外部取消

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置窗口背景
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT) // 设置顶层视图背景
        // apply edits the live attributes object, and reassigning it makes the window pick up the
        // 270dp width and centering.
        window?.attributes?.apply {
            width = DisplayUtils.dpToPx(context, 270f).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER // 设置对话框位置为居中
        }?.also {
            window?.attributes = it
        }
    }
}
