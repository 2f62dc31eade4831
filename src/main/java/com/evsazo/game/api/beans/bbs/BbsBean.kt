/*
 * Immutable record holding a name, a litpic string, and fid and showtype integers.
 */
package com.evsazo.game.api.beans.bbs

data class BbsBean(
val fid: Int,
val litpic: String,
val name: String,
val showtype: Int
)
