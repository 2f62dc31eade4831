/*
 * Holds a list of strings together with a separate integer count, num.
 */
package com.evsazo.game.api.beans.shop

data class ZanList(
    val list: List<String>,
    val num: Int
)
