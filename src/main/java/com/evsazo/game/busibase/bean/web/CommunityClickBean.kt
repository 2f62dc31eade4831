/*
 * Pairs a Long communityId with an Int type and inherits callbackId from BaseWebBean.
 */
package com.evsazo.game.busibase.bean.web

class CommunityClickBean(
    val communityId:Long,
    val type:Int
):BaseWebBean()
