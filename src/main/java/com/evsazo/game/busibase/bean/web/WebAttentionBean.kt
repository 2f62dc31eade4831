package com.evsazo.game.busibase.bean.web

/**
 * Unlike WebAttentionBeanV2, this carries visible as well as flag.
 */
class WebAttentionBean(
    val flag:Int,
    val visible:Int
)
