/*
 * Shows a report menu as a popup next to a tapped view, dims the top activity's window and tints
 * an optional view while it is open, and restores both when it closes. The PopupWindow, its
 * inflated layout and its list adapter are built on the first showPopup call and reused on later
 * calls, while the dismiss and item-click listeners are reinstalled on every call. showPopup takes
 * the vertical position from calculatePosition, picks the top or bottom arrow by how close the
 * anchor is to the screen bottom, and then refills the list from buildItems. Tapping any item
 * shows a toast and dismisses, and that dismissal runs restoreWindow.
 */
package report

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.util2.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.my.PopupBean
import com.evsazo.game.base.ActivityTracker
import app.util2.ToastUtils2

class PopupHelper {

    /**
     * Created once in showPopup and kept for later shows; its dismiss listener is what undoes the
     * dimming.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Attached to the popup's RecyclerView once, then given a fresh list from buildItems on every
     * show.
     */
    private var adapter: ReportAdapter? = null


    /**
     * Reverses showPopup's changes: the top activity window goes back to alpha 1.0 and boldplace
     * gets a transparent foreground. It runs from the dismiss listener, so item clicks and touches
     * outside the popup both restore the window. A null activity or a null boldplace skips that
     * step.
     */
    private fun restoreWindow(boldplace: View?, closeView: View) {
        // 恢复背景
        val activity = ActivityTracker.getTopActivity()
        // 获取窗口的布局参数
        val layoutParams = activity?.window?.attributes
        // 设置窗口的透明度
        layoutParams?.alpha = 1.0f
        // 应用布局参数到窗口
        activity?.window?.attributes = layoutParams
        boldplace?.foreground = closeView.context.getDrawable(com.huawei.hms.scankit.R.color.transparent)
    }

    /**
     * Only helper is used; the adapter, view and index are ignored, so every item gives the same
     * toast.
     */
    private fun onItemClick(helper: PopupHelper, ada: BaseQuickAdapter<*, *>, view: View, i: Int) {
        ToastUtils2.showDefaultToast("已收到您的反馈")
        helper.popupWindow?.dismiss()
    }

    // 计算弹窗位置
    fun calculatePosition(anchorView: View, contentView: View): IntArray {
        // Returns [x, y] in window coordinates: x right-aligns the content with the screen edge,
        // and y places it just below the anchor or a content height above the anchor's top.
        val position = IntArray(2)
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)

        // 获取锚点视图的高度
        val anchorHeight = anchorView.height
        // 获取屏幕的高度
        val screenHeight = DisplayUtils.getScreenHeight(anchorView.context)
        val screenWidth = DisplayUtils.getScreenWidth(anchorView.context)

        // Measuring with UNSPECIFIED gives the content's natural size even before the popup has
        // been shown. For example, with screen height 2000, anchor top 1700, anchor height 100 and
        // content height 300, only 200 is free below, so y = 1700 - 300 = 1400. With anchor top
        // 500, y = 600.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val contentHeight = contentView.measuredHeight
        val contentWidth = contentView.measuredWidth

        // 判断弹窗显示位置
        if (screenHeight - location[1] - anchorHeight < contentHeight) {
            // 底部空间不足，显示在上方
            position[0] = screenWidth - contentWidth
            position[1] = location[1] - contentHeight
        } else {
            // 底部空间足够，显示在下方
            position[0] = screenWidth - contentWidth
            position[1] = location[1] + anchorHeight
        }

        return position
    }

    /**
     * 初始化子项数据列表
     */
    fun buildItems(): MutableList<PopupBean> {
        val items = mutableListOf<PopupBean>()
        items.add(PopupBean("淫秽色情", 0, 0))
        items.add(PopupBean("网络暴力", 0, 0))
        items.add(PopupBean("营销广告", 0, 0))
        items.add(PopupBean("虚假谣言", 0, 0))
        items.add(PopupBean("诈骗信息", 0, 0))
        return items
    }

    /**
     *  显示弹窗
     */
    fun showPopup(closeView: View, boldplace: View?) {
        // 初始化和配置PopupWindow
        if (popupWindow == null) {
            // Only the first call builds the window. The width is fixed at 120dp and the height
            // wraps the list.
            popupWindow = PopupWindow()
            val popupView = LayoutInflater.from(closeView.context).inflate(R.layout.popup_report_backage, null)
            val recyclerView = popupView.findViewById<RecyclerView>(R.id.recyclerView)
            adapter = ReportAdapter()
            recyclerView.adapter = adapter
            popupWindow?.apply {
                width = DisplayUtils.dpToPx(closeView.context, 120f).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentView = popupView
                // Outside touches dismiss the popup, and focusable lets it take key events such as
                // back.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = true
                isTouchable = true
                isFocusable = true
            }
        }
        // Set again on every show, so it restores the boldplace and closeView of the current call.
        popupWindow?.setOnDismissListener {
            restoreWindow(boldplace, closeView)
        }
        // Reinstalled on each show.
        adapter?.setOnItemClickListener { ada, view, position ->
            onItemClick(this@PopupHelper, ada, view, position)
        }
        // 设置背景
        val activity = ActivityTracker.getTopActivity()
        // 获取窗口的布局参数
        val layoutParams = activity?.window?.attributes
        // 设置窗口的透明度
        layoutParams?.alpha = 0.3f
        // 应用布局参数到窗口
        activity?.window?.attributes = layoutParams
        // Alpha 0.3 dims the whole activity behind the popup until restoreWindow sets it back.
        var location = IntArray(2)
        // boldplace keeps this foreground tint until dismissal.
        boldplace?.foreground = closeView.context.getDrawable(R.color.bold_color)

        // 获取anchor控件在窗口中的位置
        closeView.getLocationInWindow(location)
        // 获取PopupWindow中的内容视图
        val contentView = popupWindow?.contentView!!

        // 自定义弹窗位置
        val popupPosition = calculatePosition(closeView, contentView)

        // 获取anchor控件在窗口中的y坐标
        val y = location[1].toFloat()

        // 获取屏幕的高度
        val screenHeight = DisplayUtils.getScreenHeight(closeView.context)

        // 判断anchor的y坐标是否在屏幕的底部区域
        if (y > screenHeight - DisplayUtils.dpToPx(closeView.context, 250f)) {
            // 小三角显示在下方
            // 获取小三角的视图
            val shownArrow = popupWindow?.contentView?.findViewById<View>(R.id.iv_bottom)
            // This branch runs when the anchor's y lies within 250dp of the screen bottom. The
            // bottom arrow is shown and the popup is raised 280dp above the computed y. In both
            // branches x is the anchor's left edge minus 80dp.
            shownArrow?.visibility = View.VISIBLE
            val hiddenArrow = popupWindow?.contentView?.findViewById<View>(R.id.iv_top)
            hiddenArrow?.visibility = View.GONE
            popupWindow?.showAtLocation(
                closeView,
                Gravity.TOP or Gravity.START,
                location[0] - DisplayUtils.dpToPx(closeView.context, 80f).toInt(),
                popupPosition[1] - DisplayUtils.dpToPx(closeView.context, 280f).toInt()
            )

        } else {

            // 小三角显示在上方
            // 获取小三角的视图
            val shownArrow = popupWindow?.contentView?.findViewById<View>(R.id.iv_top)
            shownArrow?.visibility = View.VISIBLE
            val hiddenArrow = popupWindow?.contentView?.findViewById<View>(R.id.iv_bottom)
            hiddenArrow?.visibility = View.GONE
            // The anchor has room below it here, so the top arrow is shown and calculatePosition's
            // y is used unchanged.
            popupWindow?.showAtLocation(
                closeView,
                Gravity.TOP or Gravity.START,
                location[0] - DisplayUtils.dpToPx(closeView.context, 80f).toInt(),
                popupPosition[1],
            )
        }
        // The list is filled after showing. Items are rebuilt on every call, so changes to the
        // list last only until the next show.
        adapter?.setList(buildItems())
    }

    /**
     * Each row binds the item's title to tv_title and the item's rightIcon resource id to
     * iv_topic_right.
     */
    class ReportAdapter : BaseQuickAdapter<PopupBean, BaseViewHolder>(R.layout.itemview_popup_report_backage) {
        override fun convert(holder: BaseViewHolder, item: PopupBean) {
            holder.setText(cn.smssdk.gui.R.id.tv_title, item.title)
            val rightIcon = holder.getView<ImageView>(R.id.iv_topic_right)
            rightIcon.setImageResource(item.rightIcon)
        }
    }


}
