/*
 * Renders one community search result from the bean held in this binder and hands clicks back to
 * SearchCommunityListener. A tap on the row sends the bean's id to onClickCommunity. A tap on the
 * follow view sends the bean, the bound position and the adapter to follow, so the listener can
 * change state and refresh that row.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.smssdk.gui.R
import app.community.listener.SearchCommunityListener
import app.util2.ImageLoader
import com.evsazo.game.busibase.bean.SearchCommunityListResp
import com.evsazo.game.busibase.bean.SearchCommunityResp
import com.evsazo.game.busibase.view.FollowStateView
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import util.DensityUtils
import binder.BaseBinder
import recycler.BinderAdapter

class CommunitySearchBinder(
    var bean: SearchCommunityResp,
    val mCommunityListener: SearchCommunityListener<SearchCommunityListResp.Content>,
    val mAdapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {

    override fun getLayoutId() = R.layout.item_communation
    override fun createHolder(v: View): RecyclerView.ViewHolder = CommunityHolder(v)

    private fun onCommunityClick(view: View) {
        mCommunityListener.onClickCommunity(bean.id)
    }

    private fun onFollowClick(position: Int, view: View) {
        mCommunityListener.follow(bean, position, mAdapter)
    }

    override fun bind(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemView = holder?.itemView?:return

        itemView.setOnClickListener(this::onCommunityClick)

        ImageLoader.getInstance().loadWithRadius(bean.thumbnailPath, itemView.findViewById(R.id.icon_community), DensityUtils.dp(20))
        itemView.findViewById<TextView>(R.id.tv_title).text = bean.name
        itemView.findViewById<TextView>(R.id.tv_sub_title2).text = "${bean.strFollowerNum}关注"
        itemView.findViewById<TextView>(R.id.tv_sub_title1).text = "${bean.strDiscussionNum}讨论"
        // The follow flag drives both the FollowStateView state and the action text colour: a
        // value of 1 picks color_888888, and any other value picks black.
        itemView.findViewById<FollowStateView>(R.id.follow).onStateChanged(bean.follow)
        itemView.findViewById<TextView>(cn.smssdk.R.id.action_text).setTextColor(if(bean.follow == 1){
            ContextCompat.getColor(itemView.context,com.netease.yunxin.kit.chatkit.ui.R.color.color_888888)
        }else{
            ContextCompat.getColor(itemView.context,com.netease.yunxin.kit.chatkit.ui.R.color.black)
        })
        // The lambda captures the position from this bind, and that is the index follow receives.
        itemView.findViewById<FollowStateView>(R.id.follow).setOnClickListener { view -> onFollowClick(position, view) }
    }

    class CommunityHolder(view: View) : RecyclerView.ViewHolder(view)
}
