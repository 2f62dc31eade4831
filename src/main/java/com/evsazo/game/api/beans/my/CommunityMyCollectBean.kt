/*
 * Models a Gson-mapped JSON response holding a nullable list of content entries plus four integer
 * counters, with nested types for each entry's communities and files.
 */
package com.evsazo.game.api.beans.my

import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.pop.http.body.ReqFile
import com.google.gson.annotations.SerializedName

/**
 * Callers must handle content being null as well as empty.
 */
data class CommunityMyCollectBean(
    val content: List<Content>?,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
) {
    data class Community(
        val id: Int,
        val name: String,
        val pic: String
    )

    /**
     * Gson fills collectTime from either a "collectTime" or a "browseTime" key, so both response
     * shapes land in one field.
     */
    data class Content(
        val collectFlag: Int,
        val collectNum: Int,
        val communities: List<Community>?,
        val content: String,
        val contentSource: String,
        val createBy: Int,
        val createTime: String?,
        @SerializedName(value = "collectTime", alternate = ["browseTime"])
        val collectTime: String?,
        val files: List<File>?,
        val id: Long,
        val likeFlag: Int,
        val likeNum: Int,
        val nickName: String,
        val replyNum: Int,
        val title: String,
        val type: Int,
        val updateTime: String,
        var cover: ReqFile? = null,
        var enableStatus: Int = 0,
        var topicInfos: List<AddTopicBean>? = null
    )

    /**
     * duration is nullable, so a file whose JSON lacks it ends up with null.
     */
    data class File(
        val filePath: String,
        val sort: Int,
        val thumbnailPath: String,
        val width: Long,
        val height: Long,
        val duration: Long?
    )
}
