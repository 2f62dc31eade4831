/*
 * Wraps a single required Int flag with no other state.
 */
package com.evsazo.game.busibase.bean.web

class WebAttentionBeanV2(
    val flag:Int
)
