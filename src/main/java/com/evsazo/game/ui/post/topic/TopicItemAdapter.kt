/*
 * Binds each topic to an item_create_topic row, showing only its name in tv_topic.
 */
package com.evsazo.game.ui.post.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.busibase.bean.AddTopicBean

class TopicItemAdapter : BaseQuickAdapter<AddTopicBean, BaseViewHolder>(R.layout.item_create_topic) {

    override fun convert(holder: BaseViewHolder, item: AddTopicBean) {
        holder.setText(R.id.tv_topic,item.name)
    }
}
