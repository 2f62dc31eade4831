/*
 * Holds a developer record with two names, logo and background URLs, a description and its games;
 * each game has string prices and discount, an Int free field and nullable genres.
 */
package com.evsazo.game.api.beans.game

data class GameDeveloperBean(
    val backgroundUrl: String,
    val chineseName: String,
    val description: String,
    val englishName: String,
    val games: List<Game>,
    val id: Int,
    val logoUrl: String
) {
    data class Game(
        val cname: String,
        val currentPrice: String,
        val discount: String,
        val faceUrl: String,
        val free: Int,
        val gameId: Int,
        val communityId: Int,
        val name: String,
        val originalPrice: String,
        val show: Boolean,
        val genres: List<String>?
    )
}
