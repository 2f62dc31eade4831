package com.evsazo.game.busibase.pop.http.body.resp

// 解析 Steam 用户
data class SteamUserListSummary(
    val players: List<SteamUser>?
)
