/*
 * Immutable pair of two non-null image strings, esImg and normalimg.
 */
package com.evsazo.game.api.beans

data class Images(val esImg: String, val normalimg: String)
