package com.evsazo.game.busibase.pop.http.body.resp

/**
 * gameId	int64
 * communityId	int64
 * wikiId	int64
 * 攻略id
 * wikiUrl	string
 * 攻略地址url,没有
 * steamAppId	int64
 */
data class GameTabConfigBean(
    val gameId:Long,
    val communityId:Long,
    val wikiId:Long,
    val wikiUrl:String? = "",
    val steamAppId:Long
)
