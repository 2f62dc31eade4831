/*
 * Binds one preview Content to a card row. It loads the game's vertical cover image into the badge
 * view and fills the text fields from the game and content fields. A click hands the bound Content
 * to the optional listener.
 */
package com.evsazo.game.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding2
import binder.BaseBinder
import com.bumptech.glide.Glide
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.splash.PreviewListBean.Content
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

class PreviewItemBinder(
    private val data: Content,
    private val mListener: ((Content) -> Unit)?
) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_ONE_PIC_ITEM) {
    override fun getLayoutId(): Int = R.layout.card_item

    override fun createViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        /**
         * The binding is rebuilt from itemView on every bind; a null viewHolder throws here.
         */
        val vh = CardItemBinding2.bind(viewHolder!!.itemView)
        /**
         * The listener receives the Content given to this binder, not the adapter position.
         */
        vh.root.setOnClickListener { onItemClick(it) }
        Glide.with(vh.root)
            .load(data.game.verticalFaceUrl)
            .error(com.netease.yunxin.kit.chatkit.ui.R.mipmap.ic_empty).centerCrop()
            .into(vh.badgeImage)
        vh.dateText.text = data.game.gameName
        vh.countText.text = data.game.gameEnglishName
        vh.infoText.text = data.game.publishTime
        vh.nameText.text = data.features
        /**
         * Trailing zeros and then a bare dot are trimmed, so a string of "8.50" becomes "8.5" and
         * "8.0" becomes "8".
         */
        vh.tagText.text = data.authScore.toString().trimEnd('0').trimEnd('.')
    }

    private fun onItemClick(view: View) {
        mListener?.invoke(data)
    }

}
