/*
 * Holds one PopupWindow configured once at construction and computes where its content should go
 * beside an anchor view. Subclasses supply the width and decide whether dismissal restores full
 * window alpha through UiUtils. calculatePosition right-aligns the content to the screen edge and
 * puts it below the anchor, or above when the space below is too small.
 */
package app.share

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.util2.DisplayUtils
import com.evsazo.game.utils.UiUtils

abstract class BasePopup {
    private val popupWindow: PopupWindow

    init {
        popupWindow = PopupWindow()
        popupWindow.width = getPopupWidth()
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener { onPopupDismiss() }
    }

    /**
     * Called from the base init block, so it runs before any subclass property initializers, and
     * its value is read only once.
     */
    abstract fun getPopupWidth(): Int
    abstract fun shouldResetBrightness(): Boolean

    private fun onPopupDismiss() {
        if (shouldResetBrightness()) {
            UiUtils.setWindowAlpha(1f)
        }
    }

    fun getPopupWindow(): PopupWindow {
        return popupWindow
    }

    /**
     * 计算弹窗的位置
     *
     * @param anchorView  锚点视图
     * @param contentView 内容视图
     * @return 弹窗位置的坐标数组
     */
    fun calculatePosition(anchorView: View, contentView: View): IntArray {
        val position = IntArray(2) // 用于存储弹窗的位置

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorViewHeight = anchorView.height
        // 获取屏幕高度
        val screenHeight = DisplayUtils.getScreenHeight(anchorView.context)
        val screenWidth = DisplayUtils.getScreenWidth(anchorView.context)
        // 测量 contentView 的尺寸
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val contentViewHeight = contentView.measuredHeight
        val contentViewWidth = contentView.measuredWidth
        // 判断下方空间是否充足
        if (screenHeight - location[1] - anchorViewHeight < contentViewHeight) {
            // 下方空间不足，改为显示在上方
            position[0] = screenWidth - contentViewWidth
            // Example: screen height 2000, anchor top 1800, anchor height 100 and content 300
            // leave 100 px below, so y = 1800 - 300 = 1500; with screen width 1080 and content
            // 400, x = 680.
            position[1] = location[1] - contentViewHeight

        } else {
            // 下方空间充足，显示在下方
            position[0] = screenWidth - contentViewWidth
            position[1] = location[1] + anchorViewHeight
        }

        return position
    }
}
