/*
 * Holds one page of message replies: paging counts at the top, and each Content entry nests the
 * replying Author, the ContentInfo being replied to, and that content's Files. Only createTime may
 * be null, and enableStatus is the only field with a default, 0.
 */
package com.evsazo.game.busibase.bean

data class MessageReplyListBean(
    val content: List<Content>,
    val number: Int,
    val size: Int,
    val totalCount: Int,
    val totalElements: Int,
    val totalPages: Int
) {
    data class Content(
        val createTime: String?,
        val author: Author,
        val contentInfo: ContentInfo,
        val myComment: String,
        val replyContent: String
    )

    data class Author(
        val avatar: String,
        val followFlag: Int,
        val nickName: String,
        val userId: Int
    )

    data class ContentInfo(
        val contentType: String,
        val contentTypeId: Int,
        val files: List<File>,
        val id: Int,
        val title: String,
        val enableStatus : Int = 0
    )

    data class File(
        val fileId: Long,
        val filePath: String,
        val fileSize: Int,
        val filename: String,
        val height: Int,
        val sort: Int,
        val thumbnailPath: String,
        val width: Int
    )
}
