/*
 * Binds each shop Data item to an item_question row, showing only its title.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.api.beans.shop.Data

class QuestionAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_question) {
    public override fun convert(holder: BaseViewHolder, item: Data) {
        holder.setText(R.id.tv_title, item.title)
    }
}
