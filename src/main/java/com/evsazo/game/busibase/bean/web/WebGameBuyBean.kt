/*
 * Pairs two required Long values, id and productId.
 */
package com.evsazo.game.busibase.bean.web

class WebGameBuyBean(
    val id:Long,
    val productId:Long
)
