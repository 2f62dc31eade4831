/*
 * Shows a string list as a bottom-sheet catalog. The view binding is created in onCreateView and
 * must exist before onViewCreated uses it. onViewCreated builds a CatalogAdapter from dataList
 * with selectedIndex highlighted and scrolled into view. Tapping a row passes its position to
 * onItemSelected and then closes the sheet.
 */
package com.evsazo.game.ui.fragment.news

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitledListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evsazo.game.busibase.base.BaseBottomSheetFragment
import util.DensityUtils

class CatalogDialogFragment(
    private val dataList: ArrayList<String>,
    private val selectedIndex: Int,
    private val onItemSelected: (Int) -> Unit
) : BaseBottomSheetFragment() {

    // 获取底部弹出面板的高度
    override fun getPeekHeight(): Int = 0
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        // The callback runs before dismissal. dismissAllowingStateLoss lets the sheet close even
        // after the host's state has been saved.
        onItemSelected(position)
        dismissAllowingStateLoss()

    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    // 获取对话框高度
    override fun getSheetHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    // 初始化对话框视图+

    private var binding: TitledListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TitledListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.addItemDecoration(SpacingItemDecoration())
        // addData appends dataList to the adapter's list. The also block reads currentIndex from
        // that same adapter, so the scroll target is the highlighted row.
        binding!!.recyclerView.adapter = CatalogAdapter(selectedIndex).apply {
            addData(dataList)
            setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        }.also {
            binding!!.recyclerView.scrollToPosition(it.currentIndex)
        }
        // The subtitle shows the entry count, so 12 entries give "目录 (12)".
        binding!!.subtitleText.text = "目录 (${dataList.size})"
    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every row gets a 20dp bottom gap, the last row included.
            outRect.bottom = DensityUtils.dp2px(20) // 添加垂直间距
        }
    }
}
