/*
 * Shows badge icons in a RecyclerView. onCreateViewHolder inflates one item_badge view per holder,
 * and onBindViewHolder passes the badge at that position to the holder, which loads its badgeIcon
 * path into the image view.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.evsazo.game.api.beans.my.BadgeByTypeDetailBean
import com.evsazo.game.R

// 定义适配器类
class BadgeAdapter : RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder>() {
    /**
     * Callers replace or mutate this list directly, and the adapter calls no notify method itself,
     * so whoever changes it must notify the adapter.
     */
    var badges: MutableList<BadgeByTypeDetailBean> = mutableListOf()

    // 创建ViewHolder类
    class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val badgeIcon: ImageView = itemView.findViewById(R.id.iv_badge)

        // 绑定数据的方法
        fun bindBadge(data: BadgeByTypeDetailBean) {
            ImageLoader.getInstance().loadPlain(data.badgeIcon, badgeIcon)
        }
    }

    // 创建onCreateViewHolder方法
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_badge, parent, false)
        return BadgeViewHolder(itemView)
    }

    // 创建onBindViewHolder方法
    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bindBadge(badges[position])
    }

    // 创建getItemCount方法
    override fun getItemCount(): Int {
        return badges.size
    }
}
