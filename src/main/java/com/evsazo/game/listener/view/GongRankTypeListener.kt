/*
 * Rank list callbacks. Game or lucky taps pass the WrapperGameTypeBean with a route, and rank taps
 * pass a RankInfo. Video calls pass a GameMedia, and playVideo also gets the target View.
 */
package com.evsazo.game.listener.view

import android.view.View
import com.evsazo.game.api.beans.game.GameMedia
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.game.WrapperGameTypeBean

interface GongRankTypeListener {

    fun toGameOrLuckyDetail(bean: WrapperGameTypeBean, route:String)
    fun toGameDetail(rankInfo: GameTypeConfigInfo.RankInfo)
    fun playVideo(media: GameMedia, view: View)
    fun scrollVideo(media: GameMedia)
}
