/*
 * Holds an integer id along with name, type and value strings.
 */
package com.evsazo.game.busibase.bean

data class PublishTabBeanItem(
    val id: Int,
    val name: String,
    val type: String,
    val value: String
)
