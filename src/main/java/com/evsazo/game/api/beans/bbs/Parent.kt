/*
 * Immutable record of an id, display type, status, and nullable title and litpic.
 */
package com.evsazo.game.api.beans.bbs

data class Parent(
    val id: Int,
    val showtype: Int,
    val status: Int,
    val title: String?,
    val litpic: String?
)
