/*
 * Holds one option's value and default flag, with nullable price, discount and id.
 */
package com.evsazo.game.api.beans.shop

data class Ver(
    val default: Int,
    val discount: String?,
    val price: String?,
    val value: String,
    val verid: Int?,
    val disrate:String
)
