/*
 * Groups a nullable cavernlist, a nullable tjlist and a required taglist.
 */
package com.evsazo.game.api.beans.game

data class GameDjGoneLveBean(
    val cavernlist: DjTopGlBean?,
    val taglist: List<Taglist>,
    val tjlist: Tjlist?
)
