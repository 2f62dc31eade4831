package com.evsazo.game.busibase.bean.web

/**
 * Unlike WebAttentionBeanV2, this carries isSelf as well as the follow state (isFollowd).
 */
class WebAttentionBean(
    val isFollowd:Int,
    val isSelf:Int
)
