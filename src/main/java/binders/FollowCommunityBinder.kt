/*
 * Binds one followed-community row in a RecyclerView: the cover image, the name, the follower and
 * post counts, and a follow-state toggle. Clicks pass the community back through the listener,
 * which can be null; in that case clicks do nothing. The follow toggle reads hasFollow when it is
 * clicked and calls removeFollow or addFollow with the position captured at bind time.
 */
package binders

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import app.util.FormatUtils
import app.util2.DisplayUtils
import app.util2.ImageLoader
import com.evsazo.game.R
import com.evsazo.game.api.beans.my.FollowCommunityBean
import com.evsazo.game.busibase.view.FollowStateView
import com.evsazo.game.listener.view.FollowListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

class FollowCommunityBinder(
    private val community: FollowCommunityBean.Data.CommunityBean,
    private val listener: FollowListener<FollowCommunityBean.Data.CommunityBean>?,
) :BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    override fun layoutResId()= R.layout.item_follow_community


    override fun onCreateViewHolder(v: View)= FollowCommunityViewHolder(v)
    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // A null holder or itemView skips all binding.
        holder?.itemView?.apply {
            setOnClickListener {
                listener?.clickItem(community)
            }
            // An empty thumbnailPath shows the placeholder resource. Otherwise ImageLoader loads
            // the path with an 11dp corner radius, converted to pixels.
            if(community.thumbnailPath.isEmpty()){
                this.findViewById<ImageView>(R.id.iv_cover).setImageResource(R.mipmap.ic_placeholder)
            }else{
                ImageLoader.getInstance().loadWithRadius(community.thumbnailPath, this.findViewById<ImageView>(R.id.iv_cover),DisplayUtils.dpToPx(context, 11f).toInt())
            }
            this.findViewById<TextView>(R.id.tv_name).text = community.name
            // Missing counts become dashes via emptyToDash, giving text such as "12人关注  3讨论".
            this.findViewById<TextView>(R.id.tv_post_nums).text = "${FormatUtils.emptyToDash(community.strFollowerNum)}人关注  ${FormatUtils.emptyToDash(community.strPostNum)}讨论"
            val fsv = this.findViewById<FollowStateView>(R.id.fsv_follow_state)
            // Passes 1 to the state view when followed and 0 when not.
            fsv.onStateChanged(if (community.hasFollow) 1 else 0)
            // The branch reads hasFollow from the bean at click time. The state view is only
            // updated from hasFollow during binding.
            fsv.setOnClickListener {
                if (community.hasFollow){
                    listener?.removeFollow(community,position)
                }else{
                    listener?.addFollow(community,position)
                }
            }
        }
    }

    inner class FollowCommunityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
