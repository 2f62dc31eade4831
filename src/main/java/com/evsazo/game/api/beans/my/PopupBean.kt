/*
 * Plain holder for a popup title and its left and right Int icons.
 */
package com.evsazo.game.api.beans.my

class PopupBean(
    val title: String,
    val leftIcon: Int,
    val rightIcon: Int
)
