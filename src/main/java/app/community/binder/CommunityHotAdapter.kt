/*
 * Renders a ranked list of hot community items through BaseQuickAdapter, binding one
 * CommunityHotItemBean per row in convert. Each row shows the title, a recommend marker, a like or
 * heat label, the first community name and a rounded image. The row's adapter position picks a
 * medal icon for the top three rows or a one-based number for the rest.
 */
package app.community.binder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util2.DisplayUtils
import app.util2.ImageLoader
import cn.smssdk.gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.api.beans.community.CommunityHotItemBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.isNullOrZero
import com.evsazo.game.busibase.view.ext.setTextIncludeEmoji
import com.evsazo.game.busibase.view.ext.visible

class CommunityHotAdapter : BaseQuickAdapter<CommunityHotItemBean, BaseViewHolder>(R.layout.item_community_hot) {

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CommunityHotItemBean) {
        holder.getView<TextView>(R.id.tv_title).apply {
            setTextIncludeEmoji()
            text = item.title
        }
        // Only hotSwitch equal to 1 shows the recommend marker; any other value hides it.
        holder.getView<View>(R.id.iv_recommend)
            .visibility =  if (item.hotSwitch == 1) View.VISIBLE else View.GONE

        // When strLikeNum is null or zero according to isNullOrZero, contentHeat is shown with the
        // heat suffix; otherwise the like string is shown with the like suffix.
        holder.getView<TextView>(R.id.tv_zan)
            .text = if (item.strLikeNum.isNullOrZero()) item.contentHeat.toString()+"热度"
                else item.strLikeNum+"赞"

        // Only the first community's name is used; an empty or null list, or a null name, yields
        // an empty string that hides the label.
        val cName = if (item.communityList.isNullOrEmpty()) {
            ""
        } else {
            item.communityList!!.get(0).name ?: ""
        }
        holder.getView<TextView>(R.id.tv_com_name)
            .apply {
                text = cName
                visibility = if (cName.isNotEmpty()) View.VISIBLE else View.GONE
            }
        // The rank comes from adapterPosition, so it follows the row's place in the adapter rather
        // than any field of the item.
        val position = holder.adapterPosition
        // The star is made visible on each bind because the else branch hides it and holders are
        // reused.
        holder.getView<View>(R.id.iv_star).visible()
        // The first three entries show a rank icon instead of a number
        when (position) {
            0 -> {
                holder.getView<ImageView>(R.id.iv_star).setImageResource(R.drawable.ic_1st_23)
                holder.setText(R.id.tv_number, "")
            }

            1 -> {
                holder.getView<ImageView>(R.id.iv_star).setImageResource(R.drawable.ic_2nd_23)
                holder.setText(R.id.tv_number, "")
            }

            2 -> {
                holder.getView<ImageView>(R.id.iv_star).setImageResource(R.drawable.ic_3rd_23)
                holder.setText(R.id.tv_number, "")
            }

            else -> {
                holder.getView<View>(R.id.iv_star).gone()
                // Rows from the fourth one on show a one-based rank, e.g. position 3 shows 4.
                holder.setText(R.id.tv_number,"${(position + 1)}")
            }
        }
        // The corner radius is 8dp converted to pixels for the current display.
        val iv = holder.getView<ImageView>(R.id.iv_image)
        ImageLoader.getInstance().loadRounded(
            item.picUrl,
            R.drawable.pic_empty_bg169_placeholder,
            R.drawable.pic_empty_bg169,
            iv,
            DisplayUtils.dpToPx(context, 8f).toInt()
        )
    }
}
