/*
 * Pairs a default board entry with the full board list.
 */
package com.evsazo.game.api.beans.bbs

data class BbsPlateTypeBean(
    val default: PlateBean,
    val list: List<PlateBean>
)
