/*
 * Holds a ZlPlusOne list, its total and a separate week_fuli list.
 */
package com.evsazo.game.api.beans.splash

data class ZlTypePlusOneBean(
    val list: List<ZlPlusOne>,
    val total: Int,
    val week_fuli: List<ZlPlusOne>//每周首发(新游福利)
)
