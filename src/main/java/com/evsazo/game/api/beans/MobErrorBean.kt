/*
 * Immutable pair of a status string and a detail string.
 */
package com.evsazo.game.api.beans

data class MobErrorBean(val status: String, val detail: String)
