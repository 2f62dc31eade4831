/*
 * Binds community rows: each Community bean fills a title, name, follower and discussion counts,
 * avatar and a follow-state widget. Taps go to the CommunityListener with the bean and, for follow
 * actions, the holder's current position. refreshItem rebinds one row, so convert reads that
 * bean's fields again and the follow widget reflects any change made to it.
 */
package app.community.binder

import android.util.Log
import android.view.View
import android.widget.TextView
import app.community.listener.CommunityListener
import app.util.FormatUtils
import app.util2.ImageLoader
import cn.smssdk.gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.api.beans.community.CommunitySquareBeanItem
import android.widget.ImageView
import com.evsazo.game.busibase.view.FollowStateView

class CommunitySquareAdapter(
    var showCollect: Boolean, private var listener: CommunityListener
) :
    BaseQuickAdapter<CommunitySquareBeanItem.Community, BaseViewHolder>(R.layout.item_community_square) {

    override fun convert(holder: BaseViewHolder, bean: CommunitySquareBeanItem.Community) {
        Log.d("berlin", "absoluteAdapterPosition=" + holder.absoluteAdapterPosition)
        with(holder.itemView) {
            holder.setText(R.id.tv_title, bean.tagName)
            // Only the row at adapter position 0 keeps its title visible, so the list shows a
            // single heading above the first row.
            holder.setGone(
                R.id.tv_title,
                holder.absoluteAdapterPosition != 0
            )
            val tvTitle = holder.getView<TextView>(R.id.tv_title)
            // Both branches set the drawables because a recycled holder may still carry the fire
            // icon from another bean.
            if (bean.tagName == "热门") {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, tvTitle.context.getDrawable(R.mipmap.icon_fire), null
                )
            } else {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            setOnClickListener {
                listener.onCommunityDetail(bean)
            }
            findViewById<TextView>(R.id.tv_name).text = bean.name
            // Each count goes through emptyToDash before being joined into the label.
            findViewById<TextView>(R.id.tv_num).text = "关注${FormatUtils.emptyToDash(bean.strFollowerNum)}  讨论${
                FormatUtils.emptyToDash(
                    bean.strDiscussionNum
                )
            }"
            ImageLoader.getInstance().loadWithRadius(bean.thumbnailPath, findViewById<ImageView>(R.id.iv_avatar), 32)

            //关注状态视图
            findViewById<FollowStateView>(R.id.fsv_community).visibility = if (showCollect) View.VISIBLE else View.GONE
            var state = bean.follow
            // The state is read once per bind, and the click below branches on this snapshot: 1
            // calls onCommunityZan, any other value calls onCommunityFollow.
            findViewById<FollowStateView>(R.id.fsv_community).onStateChanged(state)
            findViewById<FollowStateView>(R.id.fsv_community).setOnClickListener {
                if (state == 1) {
                    // The position is read at click time rather than at bind time, so it stays
                    // current after items move.
                    listener.onCommunityZan(bean, holder.absoluteAdapterPosition)
                } else {
                    listener.onCommunityFollow(bean, holder.absoluteAdapterPosition)
                }
            }
        }
    }

    //刷新单条
    fun refreshItem(position: Int) {
        this.notifyItemChanged(position)
    }
}
