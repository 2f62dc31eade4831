/*
 * Reply item callbacks. Praise and report pass the row position, and reply passes a position and a
 * name. openPic passes a string list with a start index.
 */
package com.evsazo.game.listener.view

/**
 * 回复项监听器
 */
interface ReplyListener {
    fun clickUser(userName: String)
    fun setPraise(position: Int, isPraise: Boolean)
    fun reportReplay(replyId: Int, position: Int)
    fun reply(position: Int, replyName: String)
    fun openPic(location: ArrayList<String>, position: Int)
    /**
     * 长按
     */
    fun onLongClick()
}
