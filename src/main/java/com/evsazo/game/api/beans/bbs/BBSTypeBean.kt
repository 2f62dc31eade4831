/*
 * Wraps a list of BBSType records in one immutable value, keeping their order.
 */
package com.evsazo.game.api.beans.bbs

data class BBSTypeBean(
    val list: List<BBSType>
)
