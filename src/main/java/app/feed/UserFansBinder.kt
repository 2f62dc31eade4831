/*
 * Binds one user in a fans list: avatar, name, description and a follow control, with row taps and
 * follow taps passed to a FollowListener. The followFlag value sets the control's state and also
 * decides whether a tap removes or adds the follow.
 */
package app.feed

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.api.beans.personalCenter.UserFansBean
import com.evsazo.game.busibase.view.FollowStateView
import com.evsazo.game.listener.view.FollowListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import app.util2.ImageLoader
import binder.BaseBinder

class UserFansBinder(
    val user: UserFansBean.Content,
    val mListener: FollowListener<UserFansBean.Content>?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {

    override fun getLayoutId() = R.layout.item_user
    override fun createHolder(v: View): RecyclerView.ViewHolder = UserHolder(v)

    private fun onUserClick(view: View) {
        mListener?.clickItem(user)
    }

    private fun onFollowClick(position: Int, view: View) {
        // Flags 1 and 3 route to removeFollow, and every other value routes to addFollow. For
        // example, flag 2 calls addFollow with this bind's position.
        if (user.followFlag == 1 || user.followFlag == 3) {
            mListener?.removeFollow(user,position)
        } else {
            mListener?.addFollow(user, position)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemView = holder?.itemView?:return
        itemView.setOnClickListener(this::onUserClick)
        // An empty avatar shows the bundled default header instead of asking ImageLoader to load
        // it.
        if(user.avatar.isEmpty()){
            itemView.findViewById<ImageView>(R.id.user_avatar).setImageResource(R.mipmap.default_header)
        }else{
            ImageLoader.getInstance().loadImage(user.avatar, itemView.findViewById<ImageView>(R.id.user_avatar))
        }
        // With a nickname present, an empty signature is replaced by the fixed placeholder text.
        // Without a nickname, the name falls back to a fixed label and the signature is shown as
        // it is, even when empty.
        if(user.nickname.isNotEmpty()){
            itemView.findViewById<TextView>(R.id.user_name).text = user.nickname
            itemView.findViewById<TextView>(R.id.tv_desc).run {
                text = user.signature.ifEmpty { "TA很神秘，没有留下任何痕迹" }
            }
        }else{
            itemView.findViewById<TextView>(R.id.user_name).text = "3dm网站用户"
            itemView.findViewById<TextView>(R.id.tv_desc).text= user.signature
        }
        itemView.findViewById<FollowStateView>(R.id.follow).let {
            it.onStateChanged(user.followFlag)
            it.setOnClickListener { view -> onFollowClick(position, view) }
        }

    }
    inner class UserHolder(view: View) : RecyclerView.ViewHolder(view)
}
