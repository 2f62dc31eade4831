/*
 * One category block: style, images, end time and its game entries.
 */
package com.evsazo.game.api.beans.game

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the list from key items or gameCardInfos, writing it as items.
 */
data class GameBottomFromTypeBean(
    val configId: Int,//分类的id
    val configName: String,//分类的名称
    @SerializedName(alternate = ["gameCardInfos"], value = "items")
    val gameCardInfos: List<WrapperGameTypeBean>,//items
    val logoUrl: String,
    val backgroundUrl: String,
    val headUrl: String,
    val showStyle: String,
    val itemLayoutType:Int,
    val endTime: String,
)
