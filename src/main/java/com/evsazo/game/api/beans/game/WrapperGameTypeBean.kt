/*
 * One game card entry for a multi-type list adapter, where itemType selects header or item
 * rendering and defaults to ITEM.
 */
package com.evsazo.game.api.beans.game

import com.chad.library.adapter.base.entity.MultiItemEntity

class WrapperGameTypeBean(override var itemType: Int = ITEM): GameCardInfoBean(), MultiItemEntity {
    var id = 0
    var title = ""
    var logo = ""
    var steamFavorableRate = ""
    var sourceLogoUrl: String = ""
    var blindBoxPageUrl: String = ""
    var currentPlayerNum: String? = null
    var allReviewPercentage: String? = null
    var discussionNum: String? = null
    var gameGuideNum: String? = null
    var allReviewNum: String? = null
    var isSc = false
    var followStatus = 0

    /**
     * The private setter lets callers read this but not change it, and nothing in this class
     * assigns it, so it keeps false unless set from inside.
     */
    var published = false
        private set
    var awardIcon: String? = null

    /**
     * Read-only to callers like published; it starts at 0 and periodPriceEndTime starts null.
     */
    var saleRankDifference = 0
        private set
    var periodPriceEndTime: Long? = null
        private set

    /**
     * Nullable but starts false, so a null here comes only from something outside plain
     * construction.
     */
    val newRelease : Boolean? = false

    val showPublishTime: String = ""

    val steamFollowNum: String = ""
    val lastDayPlayerNumStr: String = ""
    val historyMaxPlayerNumStr: String = ""

    var gameLabels: List<GameDetailNewBean.GameLabelMore>? = null

    companion object {
        /**
         * These are the values to pass as itemType: 0 marks a header row and 1 a normal row.
         */
        const val HEADER = 0
        const val ITEM = 1
    }
}
