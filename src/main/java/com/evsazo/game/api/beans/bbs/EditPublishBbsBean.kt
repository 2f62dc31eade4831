/*
 * Holds a post's board, type, title, content and attached images for editing.
 */
package com.evsazo.game.api.beans.bbs

data class EditPublishBbsBean(
    val attachimg: List<AttachImg>,
    val content: String,
    val fid: Int,
    val fidname: String,
    val pid: Int,
    val tid: Int,
    val title: String,
    val typeid: Int,
    val typename: String
)
{
    /**
     * Each attached image pairs an attachment id with its URL.
     */
    data class AttachImg(
        val aid: Int,
        val imgurl: String
    )
}
