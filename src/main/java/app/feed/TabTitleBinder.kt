/*
 * Title row with a segmented tab control, fully configured by the caller. The labels, the three
 * colours and the tab listener come in through the constructor and are reapplied on every bind.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.smssdk.R
import com.evsazo.game.community.ui.widget.SegmentLayout
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.flyco.tablayout.listener.OnTabSelectListener
import binder.BaseBinder

class TabTitleBinder(
    val title: String,
    val mTitleList: Array<String>,
    val tabSelectListener: OnTabSelectListener,
    val selectColor:Int,
    val unSelectColor:Int,
    val dividerColor:Int
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.TITLE) {

    override fun getLayoutId() = R.layout.item_comment_filter
    override fun createHolder(v: View): RecyclerView.ViewHolder = TabTitleHolder(v)
    override fun bind(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemView = holder?.itemView?:return

        itemView.findViewById<TextView>(R.id.title).text = title
        itemView.findViewById<SegmentLayout>(R.id.tab_title).let {
            // Tabs are rebuilt from mTitleList on every bind before the listener is attached, so a
            // recycled holder never keeps another row's labels.
            it.populateTabs(mTitleList,selectColor, unSelectColor,dividerColor)
            it.setOnTabSelectListener(tabSelectListener)
        }
    }

    class TabTitleHolder(view: View) : RecyclerView.ViewHolder(view)
}
