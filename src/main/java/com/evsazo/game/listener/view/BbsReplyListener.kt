/*
 * Reply item callbacks: the same set as ReplyListener plus actionMore. Praise and report pass the
 * row position together with the new state or the reply id.
 */
package com.evsazo.game.listener.view

/**
 * 回复项监听器
 */
interface BbsReplyListener {
    fun clickUser(userName: String)
    fun actionMore()
    fun setPraise(position: Int, isPraise: Boolean)
    fun reportReplay(replyId: Int, position: Int)
    fun reply(position: Int, replyName: String)
    fun openPic(location: ArrayList<String>, position: Int)
    /**
     * 长按
     */
    fun onLongClick()
}
