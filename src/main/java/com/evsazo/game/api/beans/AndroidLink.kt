/*
 * Holds an optional Images value together with a required arcurl string.
 */
package com.evsazo.game.api.beans

data class AndroidLink(val images: Images?, val arcurl: String)
