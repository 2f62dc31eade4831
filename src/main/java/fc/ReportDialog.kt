package fc

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.binding.CancelDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet with one action, named by [title] ("举报评论", "删除动态"), and 取消. The action
 * tells the listener set and closes the sheet; 取消 only closes it.
 */
class ReportDialog(context: Context, private val title: String) : BottomSheetDialog(context) {
    interface OnReportListener {
        fun onReport()
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    private var reportListener: OnReportListener? = null
    private var confirmListener: OnConfirmListener? = null

    fun setOnReportListener(listener: OnReportListener) {
        reportListener = listener
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CancelDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvFirst.text = title
        binding.tvSecond.visibility = View.GONE
        binding.tvFirst.setOnClickListener {
            reportListener?.onReport()
            confirmListener?.onConfirm()
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
