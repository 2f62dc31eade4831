/*
 * Binds each topic row in the plate list, filling the title, send time, author name and comment
 * count into the bbs_item_sub_type layout.
 */
package com.evsazo.game.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.bbs.BBSSubTypeListData

class BBSSubTypeAdapter : BaseQuickAdapter<BBSSubTypeListData, BaseViewHolder>(
    R.layout.bbs_item_sub_type) {
    override fun convert(holder: BaseViewHolder, item: BBSSubTypeListData) {
        holder.setText(R.id.tv_title, item.topicTitle)
        // The tv_views slot is filled with topicSendTime.
        holder.setText(R.id.tv_views, item.topicSendTime)
        holder.setText(R.id.tv_author,
            item.topicSendUserName)
        holder.setText(R.id.tv_comment_count, item.commentCount)
    }

}
