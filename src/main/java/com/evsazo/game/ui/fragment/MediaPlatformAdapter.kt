/*
 * Binds each media platform rating row: the logo into the icon, a score label, and a link view
 * shown only when a jump target exists.
 */
package com.evsazo.game.ui.fragment

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.busibase.view.load

internal class MediaPlatformAdapter : BaseQuickAdapter<GameDetailNewBean.MediaPlatformRelationList, BaseViewHolder>(R.layout.itm_cmt_media){
    override fun convert(holder: BaseViewHolder, item: GameDetailNewBean.MediaPlatformRelationList) {
        holder.run {
            getView<ImageView>(R.id.iv_cmt_media_icon).let {
                it.load(it, R.drawable.img_placeholder, item.logo)
            }
            // A null or empty shortName shows the score alone; shortName "M" with score "85" gives
            // "M 85".
            setText(
                R.id.tv_cmt_media_score,
                if (item.shortName?.isNotEmpty() == true)item.shortName + " " + item.score
                else item.score
            )
            setGone(R.id.tv_cmt_media_link, item.commonJumpObject == null)
        }
    }
}
