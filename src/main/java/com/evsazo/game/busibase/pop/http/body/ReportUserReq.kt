package com.evsazo.game.busibase.pop.http.body

/**
 * @Package:        com.evsazo.game.busibase.pop.http.body
 * @Description:     举报玩家的请求参数
 */
data class ReportUserReq(
    val accusedUserId: Long,
    val content: String,
    val contactName: String,
    val contact: String,
    val images: List<String>? = null
)
