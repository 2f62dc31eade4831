/*
 * Shows a row of topic tags from (label, Long) pairs. The tag whose list position equals
 * selectedIndex gets a background image with dark bold text, and the rest get no background and
 * lighter normal text. setSelectedIndex rebinds every row so the previous highlight clears, while
 * setShowHot only changes a flag read during binding.
 */
package app.community.binder

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.smssdk.gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.busibase.view.ext.intColor
import kotlin.Pair

/**
 *话题标签
 */
class TopicTagAdapter : BaseQuickAdapter<Pair<String, Long>, BaseViewHolder>(R.layout.item_game) {

    //选中的项
    private var selectedIndex = 0

    //是否需要展示热门
    private var showHot = true

    override fun convert(holder: BaseViewHolder, item: Pair<String, Long>) {
        holder.setText(R.id.tv_title, item.first)
        //如果item第一个字段时热门则要显示热门的标识
        holder.getView<ImageView>(R.id.iv_hot).visibility =
            if (showHot && item.first == "热门") View.VISIBLE else View.GONE
        // getItemPosition looks up the item's index in the data list instead of using the holder's
        // position. Both branches set every styled property because holders are reused.
        if (getItemPosition(item) == selectedIndex) {
            holder.getView<RelativeLayout>(R.id.rl_title).background =
                ContextCompat.getDrawable(holder.itemView.context, R.mipmap.icon_bg_selected_game)
            holder.getView<TextView>(R.id.tv_title).setTextColor("#222222".intColor())
            holder.getView<TextView>(R.id.tv_title).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.getView<RelativeLayout>(R.id.rl_title).background = null
            holder.getView<TextView>(R.id.tv_title).setTextColor("#555555".intColor())
            holder.getView<TextView>(R.id.tv_title).typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    //设置选中的项
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()

    }

    //设置是否显示热门
    fun setShowHot(isShow: Boolean) {
        // No notify call is made here, so the change appears once rows are next bound, for example
        // after setSelectedIndex or a data update.
        showHot = isShow
    }
}
