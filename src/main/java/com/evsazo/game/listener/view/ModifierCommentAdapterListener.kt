/*
 * Modifier comment list callbacks. Replies come at three depths, and each passes its own bean:
 * CommentBean, ModifierCommentData or Reply. Praise and report work by position.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.modifier.CommentBean
import com.evsazo.game.api.beans.modifier.ModifierCommentData
import com.evsazo.game.api.beans.modifier.Reply

/**
 * 修改器评论adapter监听器
 */
interface ModifierCommentAdapterListener {
    fun clickUser(userName: String)
    fun setPraise(position: Int, isPraise: Boolean)
    fun reportReplay(replyId: Int, position: Int)
    fun replyComment(item: CommentBean)
    fun replyReply(item: ModifierCommentData)
    fun replyReplyReply(item: Reply)
    fun openPic(location: ArrayList<String>, position: Int)
}
