/*
 * Binds one user from a follow list into a row built from item_follow, holding both the user and
 * an optional listener. Binding fills the avatar, falling back to a default image when there is no
 * URL, the nickname with a fixed fallback, and the follower count. It also sets the follow button
 * state from followFlag and turns button clicks into add or remove callbacks. The binder never
 * changes followFlag itself, so the button changes only when the caller updates the user and
 * rebinds.
 */
package app.feed

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import app.util.FormatUtils
import app.util2.ImageLoader
import com.evsazo.game.R
import com.evsazo.game.api.beans.personalCenter.UserFollowsBean
import com.evsazo.game.busibase.view.FollowStateView
import com.evsazo.game.listener.view.FollowListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

class FollowUserBinder(
    val user: UserFollowsBean.Content,
    val listener: FollowListener<UserFollowsBean.Content>?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    /**
     * The holder caches no views, so each bind looks them up again with findViewById.
     */
    inner class FollowViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getLayoutId(): Int {
        return R.layout.item_follow
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return FollowViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // A null holder or itemView means nothing is bound.
        holder?.itemView?.apply {
            //整item
            this.setOnClickListener {
                listener?.clickItem(user)
            }
            //头像
            if (user.avatar.isEmpty()) {
                findViewById<ImageView>(R.id.iv_head).setImageResource(R.mipmap.icon_header_default)
            } else {
                ImageLoader.getInstance().loadImage(user.avatar, findViewById<ImageView>(R.id.iv_head))
            }
            //昵称
            if (user.nickname.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_nickname).text =user.nickname
            }else{
                findViewById<TextView>(R.id.tv_nickname).text ="示例网站用户"
            }
            //关注人数
            findViewById<TextView>(R.id.tv_concern_num).text ="${FormatUtils.formatCountOrZero(user.fansNum)}人关注"
            //是否关注按钮
            val followStateView = findViewById<FollowStateView>(R.id.btn_add_concern)
            followStateView.onStateChanged(user.followFlag)
            followStateView.setOnClickListener {
                // A flag of 1 means the user is already followed, so the click asks for removal;
                // any other value asks to add. The position passed is the one given at bind time.
                if (user.followFlag == 1) {
                    listener?.removeFollow(user, position)
                } else {
                    listener?.addFollow(user, position)
                }
            }
        }
    }
}
