/*
 * Holds the data for the bottom of a community post, which Gson reads from JSON: like, collect and
 * follow flags and counts, author and badge details, attached files, communities and topics. The
 * like, collect and follow fields are var, so code can change them on the same instance after
 * parsing.
 */
package com.evsazo.game.api.beans.community

import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.pop.http.body.resp.Community
import com.google.gson.annotations.SerializedName

/**
 * The avatarStr value is read from the JSON key avatarStr or avatar. contentCatalogues is an
 * array, so the generated equals and hashCode compare it by reference, not by its contents.
 */
data class CommunityArticleBottomBean(
    var collectFlag: Int,
    var collectNum: Int,
    val createBy: Int,
    val createTime: String?,
    val publishTime: String?,
    var followFlag: Int,
    var likeFlag: Int,
    var likeNum: Int,
    val nickName: String,
    val replyNum: Int,//回复数量
    @SerializedName(value = "avatarStr", alternate = ["avatar"])
    val avatarStr: String,
    val strLikeNum: String,//点赞数量
    val strReplyNum: String,//回复数量
    val strCollectNum:String,//收藏
    var title:String?,
    var content:String?,
    var type:Int,
    var id:String,//帖子ID
    var ipRegion:String?,//ip地址
    val communityId:Int,//社区ID
    val files: List<File>,
    val updateTime: String,//更新时间
    val communities: MutableList<Community> ,
    val topicInfos: MutableList<AddTopicBean>,//话题
    val contentCatalogues: Array<String>?=null,//内容目录
    val badgeName: String?,//头衔名称
    val badgeIcon: String?,//头衔图片
    val badgeMinIcon: String?,//头衔小图
    var badgeId:Int?//头衔ID
) {
    /**
     * One attached file, with its path, thumbnail path, type code and width and height.
     */
    data class File(
        val fileId: Long,
        //文件链接
        val filePath: String,
        val fileType: Int,
        val height: Int,
        val thumbnailPath: String,//缩略图
        val width: Int
    )

}
