/*
 * Pairs a string identifier with a display name; both are required.
 */
package com.evsazo.game.api.beans.shop

data class CancelType(
    val id: String,
    val name: String
)
