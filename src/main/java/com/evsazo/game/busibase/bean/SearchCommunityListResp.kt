/*
 * Holds one page of community search results as nested data classes, with the paging fields
 * wrapping a list of Content entries that carry their Author, Files and Communities. Fields
 * declared var can be changed in place after construction, while val fields stay fixed.
 */
package com.evsazo.game.busibase.bean

import com.evsazo.game.busibase.pop.http.body.ReqFile

data class SearchCommunityListResp(
    val content: List<Content>,
    val number: Int,
    val size: Int,
    val totalCount: Int,
    val totalElements: Int,
    val totalPages: Int
){

    /**
     * Counts exist both as Int and as separate preformatted strings, so changing likeNum or
     * collectNum leaves strLikeNum and strCollectNum unchanged.
     */
    data class Content(
        val author: Author?,
        var collectFlag: Int,
        var collectNum: Int,
        val content: String,
        val contentSource: String,
        val createTime: String,
        val files: List<File>,
        val id: Int,
        var likeFlag: Int,
        var likeNum: Int,
        val replyNum: Int,
        val strCollectNum: String,
        val strLikeNum: String,
        val strReplyNum: String,
        val title: String,
        val type: Int,
        val updateTime: String,
        val communities: List<Community>?,
        val cover: ReqFile? = null, // 内容描述图片 可选
        var topicInfos: List<AddTopicBean>? = null
    )

    data class Community(
        val id: Int,
        val name: String,
        val pic: String,
        val thumbnailPath: String
    )

    /**
     * All badge fields are nullable, so any of them may be absent.
     */
    data class Author(
        val avatar: String,
        var followFlag: Int,
        val nickName: String,
        val userId: Int,
        var badgeName : String?,
        var badgeIcon : String?,
        var badgeMinIcon : String?,
        var badgeId: Int?
    )

    /**
     * Duration may be null, while width and height are non-null and can be reassigned.
     */
    data class File(
        val filePath: String,
        val fileSize: Int,
        val filename: String,
        val sort:Int,
        val thumbnailPath: String,
        val duration: Long?,
        var width: Int,
        var height: Int,
    )
}
