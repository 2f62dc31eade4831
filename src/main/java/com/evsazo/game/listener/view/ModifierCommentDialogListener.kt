/*
 * Comment dialog callbacks for showing pictures from an index, picking a photo and reporting a
 * sent reply.
 */
package com.evsazo.game.listener.view

interface ModifierCommentDialogListener {
    /**
     * 展示图片
     */
    fun openPic(medias:ArrayList<String>,index : Int)

    /**
     * 打开图片选择
     */
    fun selectPhoto()

    /**
     * 发送评论成功
     */
    fun sendReplySuccess()
}
