/*
 * Holds a numbered entry with a title and a URL.
 */
package com.evsazo.game.api.beans.shop

data class Data(

    val id: Int,
    val title: String,
    val url: String,
)
