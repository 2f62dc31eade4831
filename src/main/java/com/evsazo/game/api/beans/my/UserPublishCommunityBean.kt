/*
 * Holds one page of a user's published community posts, with page flags, counts and a nested
 * Pageable; the nested types describe a post with its files, cover and communities.
 */
package com.evsazo.game.api.beans.my

/**
 * content is nullable, so callers must check it for null even when empty is false.
 */
data class UserPublishCommunityBean(
    val content: List<MyCreationDetailsBean>?,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val pageable: Pageable,
    val size: Int,
    val sort: List<Any>,
    val totalElements: Int,
    val totalPages: Int
) {
    /**
     * The like, collect and reply counts and flags are var, so they can change in place; each
     * count's string form is a separate field.
     */
    data class Content(
        val auditStatus: Int,
        val enableStatus: Int,
        var collectFlag: Int,
        var collectNum: Int,
        val title: String,
        val content: String,
        val contentSource: String,
        val createBy: Int,
        val createTime: String?,
        val files: List<File>?,
        val id: Long,
        var likeFlag: Int,
        var likeNum: Int,
        val nickName: String,
        var replyNum: Int,
        var strCollectNum: String,
        var strReplyNum: String,
        var strLikeNum: String,
        val type: Int,
        val updateTime: String,
        val communities: List<Community>?,
        val cover: Cover?
    ) {
        data class Community(
            val id: Int,
            val name: String,
            val pic: String
        )

        data class Cover(
            val fileId: Long,
            val filePath: String,
            val fileType: Int,
            val height: Int,
            val thumbnailPath: String,
            val width: Int
        )

        data class File(
            val filePath: String,
            val sort: Int,
            val thumbnailPath: String,
            val width: Int,
            val height: Int,
            val duration: Long,
        )
    }

    /**
     * offset, pageNumber and pageSize describe the requested page; paged and unpaged are
     * independent flags.
     */
    data class Pageable(
        val offset: Int,
        val pageNumber: Int,
        val pageSize: Int,
        val paged: Boolean,
        val sort: List<Any>,
        val unpaged: Boolean
    )
}
