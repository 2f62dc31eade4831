/*
 * A downloadable game entry for a multi-type list adapter, typed as header or item through
 * itemType.
 */
package com.evsazo.game.api.beans.game

import com.chad.library.adapter.base.entity.MultiItemEntity

class WrapperSyGameTypeBean(override var itemType: Int = ITEM) : GameCardInfoBean(), MultiItemEntity {

    val downloadUrl = ""
    val packageName = ""
    var smallUrl: String? = ""
    val apkSizeByte = ""
    val shortDescription = ""
    val score = ""
    var gameLabels: List<GameDetailNewBean.GameLabelMore>? = null

    companion object {
        /**
         * These values are the same as those in WrapperGameTypeBean but declared separately.
         */
        const val HEADER = 0
        const val ITEM = 1
    }

}
