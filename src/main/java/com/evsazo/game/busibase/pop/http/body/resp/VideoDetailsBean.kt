/*
 * Holds one video post, with its author, counts, attachments, topics and ad fields, as a list item
 * that can also pass between Android components through a Parcel. Gson fills the mutable fields
 * from JSON. writeToParcel flattens them, and the Parcel constructor, reached through CREATOR,
 * reads them back. Both must use one shared field order, which differs from the declaration order.
 */
package com.evsazo.game.busibase.pop.http.body.resp

import android.os.Parcel
import android.os.Parcelable

import com.evsazo.game.busibase.bean.AddTopicBean

import com.chad.library.adapter.base.entity.MultiItemEntity

import com.google.gson.annotations.SerializedName

/**
 * 单个视频详情
 */

const val OFFICIAL = 0 //官方视频

/**
 * itemType is neither written to nor read from the Parcel, so a restored copy always has the
 * default 0.
 */
open class VideoDetailsBean(
    override var itemType: Int = 0
) : Parcelable, MultiItemEntity {
    /**
     * Gson fills avatar from the JSON key "avatar", or from "avatarStr" when that is the key
     * present.
     */
    @SerializedName(value = "avatar", alternate = ["avatarStr"])
    var avatar: String? = ""
    var collectFlag = 0
    var collectNum = 0
    var communities: List<Community>? = null
    var content: String? = ""
    var createBy: String? = ""
    var createTime: String? = ""
    var followFlag = 0
    var id: Long = 0
    var ipRegion: String? = ""
    var likeFlag = 0
    var likeNum = 0
    var nickName: String? = ""
    var replyNum = 0
    var strCollectNum: String? = ""
    var strLikeNum: String? = ""
    var strReplyNum: String? = ""
    var title: String? = ""
    var updateTime: String? = ""
    var url: String? = ""
    var contentSource: String? = ""
    var file: Community.VideoAttachFile? = null
    var cover: Community.VideoAttachFile? = null
    var author: Author? = null
    var type = 0
    var auditStatus = 0
    var enableStatus = 0
    var files: List<Community.VideoAttachFile>? = null
    var position = 0
    var firstFrame: String? = null
    var contentTypeId = 0
    var topicInfos: List<AddTopicBean>? = null
    var isAd = false
    var adId: String? = null

    /**
     * Reads each field in exactly the order writeToParcel writes it. A field added, removed or
     * moved on one side only shifts every later read and corrupts the copy.
     */
    constructor(parcel: Parcel) : this() {
        avatar = parcel.readString()
        collectFlag = parcel.readInt()
        collectNum = parcel.readInt()
        // The Community companion serves as the creator for each list element. A list written as
        // null reads back as null.
        communities = parcel.createTypedArrayList(Community)
        content = parcel.readString()
        createBy = parcel.readString()
        createTime = parcel.readString()
        followFlag = parcel.readInt()
        id = parcel.readLong()
        ipRegion = parcel.readString()
        likeFlag = parcel.readInt()
        likeNum = parcel.readInt()
        nickName = parcel.readString()
        replyNum = parcel.readInt()
        strCollectNum = parcel.readString()
        strLikeNum = parcel.readString()
        strReplyNum = parcel.readString()
        title = parcel.readString()
        updateTime = parcel.readString()
        url = parcel.readString()
        file = parcel.readParcelable(Community.VideoAttachFile::class.java?.classLoader)
        cover = parcel.readParcelable(Community.VideoAttachFile::class.java?.classLoader)
        author = parcel.readParcelable(Author::class.java?.classLoader)
        type = parcel.readInt()
        auditStatus = parcel.readInt()
        enableStatus = parcel.readInt()
        files = parcel.createTypedArrayList(Community.VideoAttachFile)
        // contentSource is read here, after files, because writeToParcel writes it at that point.
        contentSource = parcel.readString()
        position = parcel.readInt()
        firstFrame = parcel.readString()
        contentTypeId = parcel.readInt()
        topicInfos = parcel.createTypedArrayList(AddTopicBean)
        // isAd travels as an int. Only 1 reads back as true, and any other value gives false.
        isAd = parcel.readInt() == 1
        adId = parcel.readString()
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Android
     * framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<VideoDetailsBean> {
        override fun createFromParcel(parcel: Parcel): VideoDetailsBean {
            return VideoDetailsBean(parcel)
        }

        override fun newArray(size: Int): Array<VideoDetailsBean?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * 0 marks the contents as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeInt(collectFlag)
        parcel.writeInt(collectNum)
        parcel.writeTypedList(communities)
        parcel.writeString(content)
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeInt(followFlag)
        parcel.writeLong(id)
        parcel.writeString(ipRegion)
        parcel.writeInt(likeFlag)
        parcel.writeInt(likeNum)
        parcel.writeString(nickName)
        parcel.writeInt(replyNum)
        parcel.writeString(strCollectNum)
        parcel.writeString(strLikeNum)
        parcel.writeString(strReplyNum)
        parcel.writeString(title)
        parcel.writeString(updateTime)
        parcel.writeString(url)
        // writeParcelable records a null when file is null, and readParcelable then restores null.
        parcel.writeParcelable(file, flags)
        parcel.writeParcelable(cover, flags)
        parcel.writeParcelable(author, flags)
        parcel.writeInt(type)
        parcel.writeInt(auditStatus)
        parcel.writeInt(enableStatus)
        parcel.writeTypedList(files)
        parcel.writeString(contentSource)
        parcel.writeInt(position)
        parcel.writeString(firstFrame)
        parcel.writeInt(contentTypeId)
        parcel.writeTypedList(topicInfos)
        // true is written as 1 and false as 0, matching the read in the Parcel constructor.
        parcel.writeInt(if (isAd) 1 else 0)
        parcel.writeString(adId)
    }
}
