/*
 * Holds one slide entry; aid is its only mutable property.
 */
package com.evsazo.game.api.beans.shop

import com.google.gson.annotations.SerializedName

/**
 * Gson fills aid from an aid key or, failing that, an id key.
 */
data class Slide(
    @SerializedName(value = "aid", alternate = ["id"])
    var aid: String,
    val arcurl: String,
    val litpic: String,
    val title: String,
    val showtype: Int,
)
