/*
 * Holds one content entry decoded from a server response and shown in a list adapter that picks a
 * layout by itemType. Gson fills the fields by name. The object can also pass between Android
 * components as a Parcel: writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.evsazo.game.busibase.pop.http.body.resp

import android.os.Parcel
import android.os.Parcelable

import app.util.JsonParser

import com.chad.library.adapter.base.entity.MultiItemEntity

import com.google.gson.annotations.SerializedName

open class ContentItem() : MultiItemEntity, Parcelable {

    var contentId = 0
    var contentType: String? = ""
    var contentTypeId = 0
    var contentPage = 0
    var createTime: String? = ""
    var enableStatus = 0
    var endTime = 0L
    var id: String? = null
    var gameName: String? = ""
    var gameConfigName: String? = ""
    var from: String? = ""
    var fontStyle = 2

    var description: String? = ""

    /**
     * Gson also fills this from a faceUrl or coverUrl key, so replies that name the image
     * differently all land here.
     */
    @SerializedName(value = "picUrl", alternate = ["faceUrl", "coverUrl"])
    var picUrl: String? = ""

    var pageTypeId = 0
    var pageType: String? = ""

    /*排序*/
    var sort = 0
    var startTime = 0L
    var title: String? = ""
    var url: String? = ""
    var mustLogin = false
    var fullScreen = false
    var gameId = 0
    var popupsType = 0


    /*社区列表列表*/
    var communities: Array<Community>? = null

    /*社区列表列表*/
    var skipCommunities: Array<Community>? = null
    var gameConfigId = 0

    var isAd: Boolean = false

    /**
     * Required by MultiItemEntity: NORMAL (0) by default and AD (1) for ad entries. It is carried
     * through the parcel.
     */
    override var itemType: Int = NORMAL

    /**
     * Left out of writeToParcel, so an instance rebuilt from a Parcel always has false here.
     */
    var fixed: Boolean = false

    override fun toString(): String {
        return JsonParser.getInstance().toJsonString(this)
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild a ContentItem from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ContentItem> {
        override fun createFromParcel(parcel: Parcel): ContentItem {
            return ContentItem(parcel)
        }

        override fun newArray(size: Int): Array<ContentItem?> {
            return arrayOfNulls(size)
        }

        const val AD = 1
        const val NORMAL = 0
    }



    /**
     * Zero, because nothing in the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel format, and it differs from the declaration order (picUrl comes
     * right after id, gameName after popupsType). Any new field must take the same slot here and
     * in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contentId)
        parcel.writeString(contentType)
        parcel.writeInt(contentTypeId)
        parcel.writeInt(contentPage)
        parcel.writeString(createTime)
        parcel.writeInt(enableStatus)
        parcel.writeLong(endTime)
        parcel.writeString(id)
        parcel.writeString(picUrl)
        parcel.writeInt(pageTypeId)
        parcel.writeString(pageType)
        parcel.writeInt(sort)
        parcel.writeLong(startTime)
        parcel.writeString(title)
        parcel.writeString(url)
        // Booleans go out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (mustLogin) 1 else 0)
        parcel.writeByte(if (fullScreen) 1 else 0)
        parcel.writeInt(gameId)
        parcel.writeInt(popupsType)
        parcel.writeString(gameName)
        // A null array is written as a marker that createTypedArray turns back into null.
        parcel.writeTypedArray(communities, flags)
        parcel.writeTypedArray(skipCommunities, flags)
        parcel.writeInt(gameConfigId)
        parcel.writeString(gameConfigName)
        parcel.writeByte(if (isAd) 1 else 0)
        parcel.writeInt(fontStyle)
        parcel.writeString(from)
        parcel.writeInt(itemType)
        parcel.writeString(description)
    }

    /**
     * Starts from the defaults of the empty constructor, then overwrites each parceled field in
     * write order. A single read out of order would shift every later value.
     */
    constructor(parcel: Parcel) : this() {
        contentId = parcel.readInt()
        contentType = parcel.readString()
        contentTypeId = parcel.readInt()
        contentPage = parcel.readInt()
        createTime = parcel.readString()
        enableStatus = parcel.readInt()
        endTime = parcel.readLong()
        id = parcel.readString()
        picUrl = parcel.readString()
        pageTypeId = parcel.readInt()
        pageType = parcel.readString()
        sort = parcel.readInt()
        startTime = parcel.readLong()
        title = parcel.readString()
        url = parcel.readString()
        mustLogin = parcel.readByte() != 0.toByte()
        fullScreen = parcel.readByte() != 0.toByte()
        gameId = parcel.readInt()
        popupsType = parcel.readInt()
        gameName = parcel.readString()
        communities = parcel.createTypedArray(Community.CREATOR)
        skipCommunities = parcel.createTypedArray(Community.CREATOR)
        gameConfigId = parcel.readInt()
        gameConfigName = parcel.readString()
        isAd = parcel.readByte() != 0.toByte()
        fontStyle = parcel.readInt()
        from = parcel.readString()
        itemType = parcel.readInt()
        description = parcel.readString()
    }
}
