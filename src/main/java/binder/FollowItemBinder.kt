/*
 * Binds one follower row. It overrides the outermost names of BaseBinder's layout, holder and bind
 * chains (getLayoutId, createViewHolder, bindViewHolder), so the adapter's calls stop here.
 * Binding loads the avatar, sets the nickname and sets the follow button's state from followFlag,
 * then routes row and button taps to the optional FollowListener.
 */
package binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.evsazo.game.R
import com.evsazo.game.busibase.bean.MessageFollowListBean
import com.evsazo.game.busibase.view.FollowStateView
import com.evsazo.game.listener.view.FollowListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

/**
 * One new follower in the message centre's follow list: avatar, nickname and the follow-back
 * button, whose taps go to the listener with this row's position.
 */
class FollowItemBinder(
    val data: MessageFollowListBean.Content,
    val listener: FollowListener<MessageFollowListBean.Content>?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {

    override fun getLayoutId(): Int = R.layout.item_follow

    override fun createViewHolder(v: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(v) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            setOnClickListener { listener?.clickItem(data) }
            ImageLoader.getInstance().loadImage(data.avatar, findViewById<ImageView>(R.id.iv_head))
            findViewById<TextView>(R.id.tv_nickname).text = data.nickname
            val followStateView = findViewById<FollowStateView>(R.id.btn_add_concern)
            // Nothing in this binder changes followFlag on a tap, so the button keeps its look
            // until the data changes and the row is bound again.
            followStateView.onStateChanged(data.followFlag)
            followStateView.setOnClickListener {
                // A followFlag of 0 means not followed yet, so the tap follows; any other value
                // unfollows. position is the one given at bind time.
                if (data.followFlag == 0) listener?.addFollow(data, position) else listener?.removeFollow(data, position)
            }
        }
    }
}
