/*
 * Groups the latest activity, email, new_friend and notice entries; each one is nullable, so any
 * kind may be absent.
 */
package com.evsazo.game.api.beans.message

/**
 * 新消息
 */
data class NewMessageBean (
    val activity: Activity?,
    val email: Email?,
    val new_friend: NewFriend?,
    val notice: Notice?
) {
    /**
     * Activity entry; it is the only kind that also carries marcurl.
     */
    data class Activity(
        val id: Int,
        val isread: Int,
        val marcurl: String,
        val msg: String,
        val time: Int
    )

    /**
     * Email entry; it is the only kind with a type field.
     */
    data class Email(
        val id: Int,
        val isread: Int,
        val msg: String,
        val time: Int,
        val type: Int
    )

    data class NewFriend(
        val id: Int,
        val isread: Int,
        val msg: String,
        val time: Int
    )

    data class Notice(
        val id: Int,
        val isread: Int,
        val msg: String,
        val time: Int
    )
}
