/*
 * With no @SerializedName, Gson matches the is_more and list keys by property name.
 */
package com.evsazo.game.api.beans.game

data class DjTopGlBean(
    val is_more: Int,
    val list: List<GLBean>
)
