/*
 * Reply item callbacks. zanComment passes an id with an action code, and moreActionClick passes
 * only a position.
 */
package com.evsazo.game.listener.view

interface CommunityReplyListener {
    /**
     * 点击回复
     */
    fun reply(id: Int, content: Int)

    /**
     * 点击用户
     */
    fun clickUser(name: String)

    fun zanComment(id: Int, action: Int)

    fun moreActionClick(position: Int)

    fun openPic(location: ArrayList<String>, position: Int)

    fun onLongClick()
}
