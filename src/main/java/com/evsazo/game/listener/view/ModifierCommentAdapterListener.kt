package com.evsazo.game.listener.view

/**
 * 修改器评论adapter监听器
 */
interface ModifierCommentAdapterListener {
    fun clickUser(userName: String)
    fun setPraise(position: Int, isPraise: Boolean)
    fun reportReplay(replyId: Int, position: Int)
    /**
     * Takes replyId and content, whereas ReplyListener takes a reply name.
     */
    fun reply(position: Int, replyId: Int, content: String)
    fun openPic(location: ArrayList<String>, position: Int)
}
