/*
 * Shows a dimmed popup, anchored to a view, that lists developers and reports the id of the one
 * tapped. showDeveloperPopup inflates the layout and sets it as the popup content. It then reads
 * the anchor's position in window coordinates and picks one of two placements. The popup goes
 * below the anchor at the y from calculatePosition, or above it when the anchor lies within 250dp
 * of the screen bottom. The adapter is attached after the popup is shown and filled last, and a
 * tap calls the callback and then dismisses the popup.
 */
package app.share

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils
import app.util2.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.utils.UiUtils

class DeveloperPopup : BasePopup() {

    /**
     * This always returns true, so every showDeveloperPopup call dims the window to 0.7 alpha.
     */
    override fun shouldResetBrightness() = true

    override fun getPopupWidth(): Int {
        return DensityUtils.dp2px(186)
    }

    fun showDeveloperPopup(
        closeView: View,
        data: List<GameDetailNewBean.Developer>,
        click: (Int) -> Unit
    ) {
        val popupView = LayoutInflater.from(ActivityTracker.getTopActivity())
            .inflate(R.layout.popu_developer, null)
        getPopupWindow().apply {
            setContentView(popupView)
        }
        val anchorLocation = IntArray(2)
        closeView.getLocationInWindow(anchorLocation)

        // 先计算弹窗显示位置
        var y = calculatePosition(closeView, getPopupWindow().contentView)[1]
        if (shouldResetBrightness()) {
            // 设置窗口透明度变暗
            UiUtils.setWindowAlpha(0.7f)
        }

        // 靠近屏幕底部时显示在上方
        val isNearBottom =
            anchorLocation[1] > DisplayUtils.getScreenHeight(closeView.context) - DisplayUtils.dpToPx(
                closeView.context,
                250F
            )

        // Example at density 3 on a 2000px screen: the threshold is 2000 − 750 = 1250, so an
        // anchor at y 1900 counts as near the bottom. The BOTTOM offset is then 2000 − 1900 + 120
        // = 220px, which puts the popup's lower edge 40dp above the anchor's top.
        if (isNearBottom) {
            getPopupWindow().apply {
                // iv_bottom and iv_top are switched as a pair, so only the container that matches
                // the chosen placement is visible.
                contentView.findViewById<LinearLayout>(R.id.iv_bottom).visible()
                contentView.findViewById<LinearLayout>(R.id.iv_top).gone()
                showAtLocation(
                    closeView,
                    Gravity.START or Gravity.BOTTOM,
                    anchorLocation[0],
                    DisplayUtils.getScreenHeight(closeView.context) - anchorLocation[1] + DisplayUtils.dpToPx(closeView.context,40F).toInt()
                )
            }
        } else {
            getPopupWindow().apply {
                contentView.findViewById<LinearLayout>(R.id.iv_top).visible()
                contentView.findViewById<LinearLayout>(R.id.iv_bottom).gone()
                showAtLocation(closeView, Gravity.START or Gravity.TOP, anchorLocation[0], y)
            }
        }
        val adapter = DeveloperAdapter()
        // position indexes data directly, which holds because addData below adds that same list in
        // the same order.
        adapter.setOnItemClickListener { adapter, _, position ->
            click(data[position].id)
            getPopupWindow().dismiss()
        }
        popupView.findViewById<RecyclerView>(R.id.popupRecyclerView).apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }
        adapter.addData(data)
    }

    class DeveloperAdapter :
        BaseQuickAdapter<GameDetailNewBean.Developer, BaseViewHolder>(
            R.layout.item_developer_popu
        ) {

        override fun convert(holder: BaseViewHolder, item: GameDetailNewBean.Developer) {
            holder.setText(R.id.developerTitle,item.chineseName)
        }


    }
}
