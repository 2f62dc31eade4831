/*
 * Holds one forum board's header data; is_tabset is its only field that can change after
 * construction.
 */
package com.evsazo.game.api.beans.bbs

data class BbsPlateTopBean(
    val appbgcolor: String,
    val content: String,
    val fid: Int,
    var is_tabset: Int,
    val litpic: String,
    val moderator: List<Moderator>,
    val name: String,
    val rank: Int,
    val threads: Int,
    val todayposts: Int,
    val types: List<Type>
)
