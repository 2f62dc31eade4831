/*
 * Shows a two-level context menu in a dimmed-activity popup, anchored to a tapped view. The first
 * level offers two feedback rows and a third row that replaces the list with abuse categories. The
 * popup window and its adapter are built on the first showPopup call and reused afterwards. Each
 * show dims the top activity, and the popup's dismiss listener restores it through
 * resetWindowAlpha. baseBottom carries across calls, so a sub-menu opened from a row keeps the
 * side the first menu used.
 */
package report

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.util2.DisplayUtils
import cn.smssdk.gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.api.beans.my.PopupBean
import com.evsazo.game.base.ActivityTracker
import app.util2.ToastUtils2

/**
 * baseBottom records whether the last popup opened above its anchor; once true, later calls keep
 * that side until a call takes the else branch.
 */
class ReportPopup(var baseBottom: Boolean = false) {
    private var popupWindow: PopupWindow? = null
    private var adapter: BaseQuickAdapter<PopupBean, BaseViewHolder>? = null

    /**
     * Gives the popup's vertical position in screen coordinates: below the anchor if it fits,
     * otherwise directly above it. For example, with a 2000px screen, an anchor at y 1500 with
     * height 100, and a 600px popup, the space below is 400, so y becomes 900. x always
     * right-aligns the popup with the screen edge.
     */
    fun calculatePosition(anchorView: View, contentView: View): IntArray {
        val position = IntArray(2)

        val anchorLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation)

        val anchorHeight = anchorView.height
        val screenHeight = DisplayUtils.getScreenHeight(anchorView.context)
        val screenWidth = DisplayUtils.getScreenWidth(anchorView.context)

        // Measuring with UNSPECIFIED gives the content's natural size before the window has laid
        // it out, which is not limited to the 160dp width set later.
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

    /**
     * The row order matters: onReportItemClick treats positions 0 and 1 as direct feedback and
     * position 2 as the entry to the abuse list.
     */
    fun getReportItems(): List<PopupBean> {
        return mutableListOf<PopupBean>().apply {
            add(PopupBean("不感兴趣", R.drawable.ic_not_like, 0))
            add(PopupBean("图片引起不适", R.drawable.ic_image_problem, 0))
            add(PopupBean("举报", R.drawable.ic_report, R.drawable.ic_right))
        }
    }

    /**
     * The first entry has no icons, so convert gives it the close icon and makes it the way back
     * to the first-level list.
     */
    fun getAbuseItems(): List<PopupBean> {
        return mutableListOf<PopupBean>().apply {
            add(PopupBean("淫秽色情", 0, 0))
            add(PopupBean("网络暴力", R.drawable.ic_popup_checked, 0))
            add(PopupBean("营销广告", R.drawable.ic_popup_checked, 0))
            add(PopupBean("虚假谣言", R.drawable.ic_popup_checked, 0))
            add(PopupBean("诈骗信息", R.drawable.ic_popup_checked, 0))
        }
    }

    fun showPopup(closeView: View,isBottom:Boolean){
        if (popupWindow == null){
            popupWindow = PopupWindow()
            val contentView = LayoutInflater.from(closeView.context).inflate(R.layout.videoplayer_report_popup,null)
            // The adapter is created once, so the isBottom and closeView used in convert are those
            // of the first showPopup call.
            adapter = object : BaseQuickAdapter<PopupBean, BaseViewHolder>(R.layout.videoplayer_report_popup_item,null){
                override fun convert(holder: BaseViewHolder, item: PopupBean) {
                    holder.setText(R.id.tv_title,item.title)
                    if (item.leftIcon==0)
                        // A row with no left icon gets the close icon only at index 0; other
                        // zero-icon rows are given resource 0.
                        if (adapter?.data?.indexOf(item)==0){
                            holder.setImageResource(R.id.iv_left_desc,R.drawable.ic_close)
                        }
                    else
                        holder.setImageResource(R.id.iv_left_desc,item.leftIcon)
                    else
                        holder.setImageResource(R.id.iv_left_desc,item.leftIcon)
                    val ivRightDesc = holder.getView<ImageView>(R.id.iv_right_desc)
                    if(isBottom){
                        ivRightDesc.visibility = if (item.rightIcon == 0) View.GONE else View.VISIBLE
                    }
                    ivRightDesc.setImageResource(item.rightIcon)
                    val ivLeftDesc = holder.getView<ImageView>(R.id.iv_left_desc)
                    // Only the first row with no left icon reacts here, by showing the first-level
                    // list again at the original anchor.
                    ivLeftDesc.setOnClickListener {
                        if (item.leftIcon==0)
                            if (adapter?.data?.indexOf(item)==0){
                                showPopup(closeView,true)
                            }
                    }
                }
            }
            contentView.findViewById<RecyclerView>(R.id.rv_popup).adapter = adapter

            popupWindow?.apply {
                width = DisplayUtils.dpToPx(closeView.context,160f).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setContentView(contentView)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = true
                isTouchable = true
                isFocusable = true
                setOnDismissListener {
                    resetWindowAlpha()
                }
            }
        }

        // This is set on every call so the click handler sees the current isBottom, unlike
        // convert.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            onReportItemClick(isBottom,adapter,view,position)
        }

        val location = IntArray(2)
        closeView.getLocationOnScreen(location)
        // Only the vertical value of this result is used below, and only for the below-the-anchor
        // case.
        val position = calculatePosition(closeView,popupWindow!!.contentView)
        // A showing window ignores showAtLocation, so it is closed once the anchor (which may be a
        // row of this window) has been measured.
        popupWindow?.dismiss()

        // The dim comes after the dismiss above, so the resetWindowAlpha run by that dismiss
        // cannot undo it.
        val activity = ActivityTracker.getTopActivity()
        val layoutParams: WindowManager.LayoutParams? = activity?.window?.getAttributes()
        layoutParams?.alpha = 0.3f // 设置透明度
        activity?.window?.attributes = layoutParams
        // The popup opens above when baseBottom is already set or the anchor's top is within 250dp
        // of the screen bottom. For example, on a 2000px screen at density 3, 250dp is 750px, so
        // an anchor at y 1300 opens above. A y offset of 2000-1300+120 puts the popup's bottom
        // edge 40dp above the anchor, shifted 120dp left of it.
        if (baseBottom || (location[1].toFloat() > DisplayUtils.getScreenHeight(closeView.context) -  DisplayUtils.dpToPx(closeView.context,250f))){
            baseBottom = true
            popupWindow!!.contentView.findViewById<ImageView>(R.id.iv_bottom).visibility = View.VISIBLE
            popupWindow!!.contentView.findViewById<ImageView>(R.id.iv_top).visibility = View.GONE
            popupWindow?.showAtLocation(closeView, Gravity.BOTTOM or Gravity.START,
                location[0] - DisplayUtils.dpToPx(closeView.context,120f).toInt(),
                DisplayUtils.getScreenHeight(closeView.context)-location[1] + DisplayUtils.dpToPx(closeView.context,40f).toInt())
        } else {
            baseBottom = false
            popupWindow?.contentView?.findViewById<ImageView>(R.id.iv_top)?.visibility = View.VISIBLE
            popupWindow?.contentView?.findViewById<ImageView>(R.id.iv_bottom)?.visibility = View.GONE
            popupWindow?.showAtLocation(closeView, Gravity.TOP or Gravity.START,
                location[0] - DisplayUtils.dpToPx(closeView.context,120f).toInt(),
                position[1])
        }

        // The list is filled after showing, choosing the first-level rows when isBottom is true
        // and the abuse rows otherwise.
        adapter?.setList(if (isBottom) getReportItems() else getAbuseItems())

    }

    /**
     * At the first level, rows 0 and 1 acknowledge and close, and row 2 reopens the popup with the
     * abuse list, anchored at the clicked row. At the second level, every row acknowledges and
     * closes.
     */
    private fun onReportItemClick(isBase:Boolean,adapter: BaseQuickAdapter<*,*>,view: View,position:Int){
        if(isBase){
            when(position){
                0,1->{
                    ToastUtils2.showDefaultToast("已收到您的反馈")
                    popupWindow?.dismiss()
                }
                2->{
                    showPopup(view,false)
                }
            }
        }else{
            ToastUtils2.showDefaultToast("已收到您的反馈")
            popupWindow?.dismiss()
        }
    }

    companion object {
        /**
         * This is in the companion object so the dismiss listener can call it without an instance.
         * It acts on whichever activity is on top at the time of the call.
         */
        fun resetWindowAlpha() {
            val activity = ActivityTracker.getTopActivity()
            val layoutParams: WindowManager.LayoutParams? = activity?.window?.attributes
            layoutParams?.alpha = 1.0f // 恢复透明度
            activity?.window?.attributes = layoutParams
        }
    }

}
