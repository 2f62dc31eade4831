/*
 * Holds one game entry from a Steam game list response, with play times and achievement counts for
 * an account.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class SteamGame(
    val id: String? ="",
    val steamid: String? ="",
    val appid: Long? =null,
    val name: String? ="",
    val faceUrl: String? ="",
    var playtimeForever: String? ="",
    var playtime2weeks: String? ="",
    val hasAchievementCount: Int =0,
    val achievementCount: Int =0,
    val gameId: Int,
    val communityId: Long

){


}
