/*
 * Shows a small popup listing five fixed years beside a tapped view, and marks a second view with
 * a purple stroke while it opens. The window and its adapter are created on the first showPopup
 * call and reused for every later call. Choosing any year shows an acknowledgement toast and
 * closes the popup.
 */
package report

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.util2.DisplayUtils
import cn.smssdk.gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.api.beans.my.PopupBean
import app.util2.ToastUtils2
import util.DensityUtils

class YearPopup {
    private var popupWindow: PopupWindow? = null
    private var adapter: BaseQuickAdapter<PopupBean, BaseViewHolder>? = null

    /**
     * This works like ReportPopup's version, but it reads the anchor's position within its window
     * rather than on the screen. It still compares that position with the full screen height.
     */
    fun calculatePosition(anchorView: View, contentView: View): IntArray {
        val position = IntArray(2)

        val anchorLocation = IntArray(2)
        anchorView.getLocationInWindow(anchorLocation)

        val anchorHeight = anchorView.height
        val screenHeight = DisplayUtils.getScreenHeight(anchorView.context)
        val screenWidth = DisplayUtils.getScreenWidth(anchorView.context)

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = contentView.measuredHeight
        val popupWidth = contentView.measuredWidth

        val availableSpaceAtBottom = screenHeight - anchorLocation[1] - anchorHeight

        if (availableSpaceAtBottom < popupHeight) {
            position[0] = screenWidth - popupWidth // 向左侧扩充展开
            position[1] = anchorLocation[1] - popupHeight
        } else {
            position[0] = screenWidth - popupWidth // 向左侧扩充展开
            position[1] = anchorLocation[1] + anchorHeight
        }

        return position
    }

    fun getYearItems(): List<PopupBean> {
        return mutableListOf<PopupBean>().apply {
            add(PopupBean("2021", 0, 0))
            add(PopupBean("2022", 0, 0))
            add(PopupBean("2023", 0, 0))
            add(PopupBean("2024", 0, 0))
            add(PopupBean("2025", 0, 0))
        }
    }

    /**
     * The chooseView argument may be null, in which case no view is marked.
     */
    fun showPopup(closeView: View,chooseView:View?){
        if (popupWindow == null){
            popupWindow = PopupWindow()
            val contentView = LayoutInflater.from(closeView.context).inflate(R.layout.videoplayer_report_popup_signal,null)
            adapter = YearAdapter()
            contentView.findViewById<RecyclerView>(R.id.rv_popup).adapter = adapter

            popupWindow?.apply {
                // The window is fixed at 70dp wide, while calculatePosition measures the content
                // at its natural size.
                width = DensityUtils.dp( 70)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setContentView(contentView)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = true
                isTouchable = true
                isFocusable = true
            }
        }

        // This is set again on every call. The handler does not use the clicked position, so every
        // row behaves the same way.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            onYearItemClick(this,adapter,view,position)
        }
        val location = IntArray(2)
        chooseView?.foreground = closeView.context.getDrawable(R.drawable.stroke_v2_purple)
        closeView.getLocationInWindow(location)
        val position = calculatePosition(closeView,popupWindow!!.contentView)

        // The popup is placed 11dp to the left of the anchor, at the height worked out by
        // calculatePosition from window coordinates.
        popupWindow?.showAtLocation(closeView, Gravity.TOP or Gravity.START,
            location[0] - DensityUtils.dp(11),
            position[1])
        adapter?.setList(getYearItems())

    }

    /**
     * Each row binds only the title. The icon fields of PopupBean are ignored here, which fits the
     * year entries, since they carry none.
     */
    class YearAdapter  : BaseQuickAdapter<PopupBean, BaseViewHolder>(R.layout.videoplayer_report_popup_year_item,null){
        override fun convert(holder: BaseViewHolder, item: PopupBean) {
            holder.setText(R.id.tv_title,item.title)
        }
    }

    companion object {
        /**
         * It receives the popup instance so it can close the private popupWindow from the
         * companion object.
         */
        private fun onYearItemClick(yearPopup: YearPopup, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            ToastUtils2.showDefaultToast("已收到您的反馈")
            yearPopup.popupWindow?.dismiss()
        }
    }


}
