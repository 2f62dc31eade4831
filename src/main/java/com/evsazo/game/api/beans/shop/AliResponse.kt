/*
 * Holds a single string payload returned as a response body.
 */
package com.evsazo.game.api.beans.shop

data class AliResponse(
    val content: String
)
