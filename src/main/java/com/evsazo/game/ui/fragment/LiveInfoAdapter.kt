/*
 * Shows each live entry of a game detail as one row, putting its value in the name view and its
 * desc in the description view.
 */
package com.evsazo.game.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameDetailNewBean

class LiveInfoAdapter : BaseQuickAdapter<GameDetailNewBean.Live, BaseViewHolder>(R.layout.item_live_info) {
    override fun convert(holder: BaseViewHolder, item: GameDetailNewBean.Live) {
        holder.setText(R.id.tv_name, item.value)
        holder.setText(R.id.tv_desc, item.desc)
    }
}
