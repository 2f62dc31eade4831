/*
 * Holds the price details of one game. The amounts, discount and deadline stay strings as sent,
 * while free and lowest are integers.
 */
package com.evsazo.game.busibase.pop.http.body.resp

class GamePreferItemPrice {
    var free = 0
        private set

    var lowest = 0
        private set

    val currentPrice = ""

    val discount: String = ""

    val priceUnit: String = ""

    val originalPrice : String = ""

    val lowestPrice : String = ""

    val discountDeadLine : String = ""

    val sourceLogoUrl : String = ""
}
