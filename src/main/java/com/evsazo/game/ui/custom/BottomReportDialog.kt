/*
 * Shows a bottom sheet listing fixed report reasons in a two-column grid that does not scroll. The
 * view binding is inflated in onCreate and returned from onCreateView, so onViewCreated can wire
 * up the list and the cancel text. Tapping any reason shows a confirmation toast and dismisses the
 * sheet, while tapping cancel only dismisses it.
 */
package com.evsazo.game.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.smssdk.gui.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.ui.binding.CancelListBinding

import app.util2.ToastUtils2

class BottomReportDialog : BottomSheetDialogFragment() {


    /**
     * Set in onCreate, and reading it before then throws because it is lateinit.
     */
    private lateinit var binding: CancelListBinding
    /**
     * Shown in this order, two per row, so the six reasons fill three rows.
     */
    private val reportReasons = arrayOf(
         "图片引起不适", "淫秽色情", "网络暴力",
        "营销广告", "虚假谣言", "诈骗信息"
    )

    private fun closeDialog(view: View) {
        dismiss()
    }

    /**
     * Shows the same toast for every reason, then dismisses the given dialog.
     */
    private fun submitReport(dialog: BottomReportDialog, view: View) {
        ToastUtils2.show("已收到您的反馈")
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CancelListBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listView.layoutManager = ReportGridLayoutManager(binding.listView.context)
        val reportAdapter: BaseQuickAdapter<String, BaseViewHolder> =
            object : BaseQuickAdapter<String, BaseViewHolder>(com.evsazo.game.R.layout.item_text_list) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.tv_name, item)
                    holder.getView<LinearLayout>(com.evsazo.game.R.id.ll_report).setOnClickListener { view -> submitReport(this@BottomReportDialog,view) }
                }
            }
        binding.listView.adapter = reportAdapter
        reportAdapter.setList(reportReasons.toList())

        binding.cancelText.setOnClickListener {
            closeDialog(it)
        }
    }
}
