/*
 * A price summary: initial and final amounts as Ints, their formatted strings, and a discount
 * percent.
 */
package com.evsazo.game.api.beans.game.account

data class PriceOverview(
        val currency: String,
        val discount_percent: Int,
        val final: Int,
        val final_formatted: String,
        val initial: Int,
        val initial_formatted: String
)
