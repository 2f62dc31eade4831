/*
 * Plain data classes for a record with publish year, month and time fields, holding a list of
 * ChosenGame entries plus one separate ChosenGame; games nest an optional or required Price.
 */
package com.evsazo.game.api.beans.game

/**
 * The generated equals compares every field, including the chosenGames list and game, so any
 * differing entry makes two records unequal.
 */
data class GameMonthDataBean(
    val chosenGames: List<ChosenGame>,
    val game: ChosenGame,
    val id: Int,
    val publishMonth: Int,
    val publishTime: String,
    val publishYear: Int,
    val publishYearMonth: String,
    val publishTimeStr: String,
    val title: String,
    val type: Int
) {

    /**
     * Only followStatus and title are var, so they can change after construction; title defaults
     * to an empty string.
     */
    data class ChosenGame(
        val chosenColor: String,
        val cname: String,
        var followStatus: Int,
        val gameId: Int,
        val genres: List<String>,
        val icon: String,
        val name: String,
        val price: Price?,
        val publishDateTitle: String,
        val publishTimestamp: Long,
        val steamFollowNum: Int,
        val steamFollowNumStr: String,
        val videoFaceUrl: String?,
        val faceUrl: String,
        val verticalFaceUrl: String,
        var title: String? = "",
    )


    /**
     * Every amount is a String, so callers must parse before doing arithmetic.
     */
    data class Price(
        val currentPrice: String,
        val discount: String,
        val free: Int,
        val lowest: Int,
        val lowestPrice: String,
        val originalPrice: String,
        val priceUnit: String,
        val sourceLogoUrl: String
    )

    /**
     * Unlike ChosenGame, price is non-null here.
     */
    data class Game(
        val cname: String,
        val faceUrl: String,
        var followStatus: Int,
        val gameId: Int,
        val genres: List<String>,
        val name: String,
        val price: Price,
        val verticalFaceUrl: String,
    )
}
