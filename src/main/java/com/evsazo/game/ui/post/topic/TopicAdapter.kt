/*
 * Binds each AddTopicBean into an all-topics row, showing its name and passing its follow flag to
 * the follow-state view.
 */
package com.evsazo.game.ui.post.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.view.FollowStateView

class TopicAdapter :
    BaseQuickAdapter<AddTopicBean, BaseViewHolder>(R.layout.item_all_topic, null) {
    override fun convert(holder: BaseViewHolder, item: AddTopicBean) {
        holder.setText(R.id.name, item.name)
        val followState = holder.getView<FollowStateView>(R.id.followed)
        // This is set on every bind, so a recycled row never keeps the previous topic's follow
        // state.
        followState.onStateChanged(item.followFlag)
    }
}
