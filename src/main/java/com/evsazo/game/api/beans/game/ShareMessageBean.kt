package com.evsazo.game.api.beans.game

/**
 * 分享
 */
data class ShareMessageBean(
    var title: String,
    var content: String,
    var imgUrl: String,
    var url: String
)
