/*
 * Describes the JSON of a game tab's configuration for Gson: an optional ranking block, a list of
 * game zones that each carry game cards, and an optional wall of ranked games with reviews. The
 * rank block and the review wall share RankInfo for their per-game rows. Gson fills fields by
 * reflection, so a non-null Kotlin type still holds null when its key is absent.
 */
package com.evsazo.game.api.beans.game

import com.google.gson.annotations.SerializedName

/**
 * The zone list is read from either "gameInfoList" or "hotConfigList", so both payload shapes
 * decode into this one class.
 */
data class GameTypeConfigInfo(
    val gameConfigRank: GameConfigRank?,
    @SerializedName(value = "gameInfoList", alternate = ["hotConfigList"])
    val gameInfoList: List<GameInfo>,
    val reviewGameWall: ReviewGameWall?
) {

    // 排行榜
    data class GameConfigRank(
        val gameRanks: List<GameRank>,
        val positionSort: Int
    )

    // 单个游戏专区
    data class GameInfo(
        val backgroundUrl: String,
        val configId: Int,
        val configName: String,
        val configNameLabel: String,
        @SerializedName(value = "items", alternate = ["gameCardInfos"])
        val gameCardInfos: List<WrapperGameTypeBean>,
        val headUrl: String,
        val itemLayoutType: Int,
        val logoUrl: String,
        val positionSort: Int,
        val showStyle: String,
        val endTime:String
    )

    //  游戏 Tab 排行榜数据
    data class GameRank(
        val logoUrl: String,
        val rankInfos: List<RankInfo>,
        val rankTitle: String,
        val sort: Int,
        val rankId: Int,
        val backgroundMaskColor: String?,
        val backgroundUrl: String
    )

    // 游戏评价
    data class GameReviewDto(
        val reviewContent:String,
        val reviewId:Long,
        val reviewNickname:String,
        val reviewUserId:String
    )

    // 排行榜详情
    data class RankInfo(
        val communityFollowNum: Int,
        val gameId: Int,
        val communityId: String,
        val gameName: String,
        val gameReviewDto:GameReviewDto?,
        val gameMediaList:List<GameMedia>,
        val genres: List<String>,
        val logoUrl: String,
        val verticalFaceUrl: String,
        val mallDisRate: String,
        val mallDiscount: String,
        val mallPrice: String,
        val reviewScore: String?
    )

    /**
     * Same rank rows as GameRank, but sort arrives here as a String, not an Int.
     */
    data class ReviewGameWall(
        val logoUrl: String,
        val rankInfos: List<RankInfo>,
        val rankTitle: String,
        val sort: String
    )
}
