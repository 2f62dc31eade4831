/*
 * Message record embedding an Info, in which only the isread flag is mutable.
 */
package com.evsazo.game.api.beans.message

data class MessageBeanItem(
    val created_at: Int,
    val id: Int,
    val info: Info,
    var isread: Int,
    val msg: String,
    val type: Int,
    val msg_type:Int,
)
