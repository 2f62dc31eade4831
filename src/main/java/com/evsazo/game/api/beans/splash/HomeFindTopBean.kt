/*
 * Holds the data for a home discovery screen: banners, top items, topics, quiz entries, chosen
 * games and card banners. Of these types, only CardBanner can be written to an Android Parcel. Its
 * writeToParcel and CREATOR.createFromParcel must use the same field order and value types,
 * because a Parcel stores values by position and not by name. The outer bean and its other nested
 * classes are plain data classes.
 */
package com.evsazo.game.api.beans.splash

import android.os.Parcel
import android.os.Parcelable

import com.evsazo.game.api.beans.community.CommunityHotItemBean
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.pop.http.body.resp.Community
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

/**
 * indexBanners, indexTops and cardBannerList may be null. topicInfoList, quizItemList and
 * chosenGameList are declared non-null, so callers need null checks only on the first three.
 */
data class HomeFindTopBean(
    val indexBanners: List<ContentItem>?,
    val indexTops: List<CommunityHotItemBean>?,
    val topicInfoList: List<AddTopicBean>,
    val quizItemList:List<QcBean>,
    val chosenGameList:List<ChooseGameBean>,
    val cardBannerList:List<CardBanner>?
    ) {
        data class QcBean(
            val coverUrl: String,
            val describe: String,
            val id: Int,
            val participantCount: Int,
            val title: String
        )
        data class ChooseGameBean(
            val gameId: Int,
            val publicationDesc: String,
            val title: String
        )
        /**
         * Any field added here must be written in writeToParcel and read in createFromParcel at
         * the same position, or every later field is read from the wrong bytes.
         */
        data class CardBanner(
            val communities: List<Community>?,
            val contentId: Int,
            val gameConfigId: Int,
            val gameConfigName: String,
            val contentType: String,
            val contentTypeId: Int,
            val createTime: String,
            val currentPrice: String,
            val discount: String,
            val enableStatus: Int,
            val endTime: Long,
            val fontStyle: Int,
            val fullScreen: Boolean,
            val gameId: Int,
            val id: Int,
            val mustLogin: Boolean,
            val originalPrice: String,
            val picUrl: String,
            val productId: Int,
            val sort: Int,
            val startTime: Long,
            val title: String,
            val url: String,
            val productTag: String?
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    // presence flag, then size and items
                    communities?.let {
                        // A present list is marked with 1 even when it is empty, so an empty list
                        // comes back as an empty list and not as null.
                        writeInt(1)
                        writeInt(communities.size)
                        // Items are written one after another after the count. The reader trusts
                        // that count and reads exactly that many parcelables.
                        communities.forEach {
                            writeParcelable(it, flags)
                        }
                    }?:writeInt(0)
                     writeInt(contentId)
                     writeInt(gameConfigId)
                     writeString(gameConfigName)
                     writeString(contentType)
                     writeInt(contentTypeId)
                     writeString(createTime)
                     writeString(currentPrice)
                     writeString(discount)
                     writeInt(enableStatus)
                    // endTime and startTime are the only Long fields, so they must be read back
                    // with readLong at these same positions.
                    writeLong(endTime)
                     writeInt(fontStyle)
                     // Booleans are stored as the int 1 or 0. The reader treats any nonzero value
                     // as true.
                     writeInt(if (fullScreen) 1 else 0)
                     writeInt(gameId)
                     writeInt(id)
                     writeInt(if (mustLogin) 1 else 0)
                     writeString(originalPrice)
                     writeString(picUrl)
                     writeInt(productId)
                     writeInt(sort)
                    writeLong(startTime)
                     writeString(title)
                     writeString(url)
                     // productTag is the only nullable String. It is the one string read back
                     // without a non-null assertion.
                     writeString(productTag)
                }
            }

            /**
             * Returning 0 declares that no file descriptors are written into the parcel.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR exposes it as the static CREATOR field that Android
             * looks up when it recreates a CardBanner from a parcel.
             */
            companion object CREATOR : Parcelable.Creator<CardBanner> {
                /**
                 * The suppression covers the cast of the rebuilt list from List<Community?> to
                 * List<Community>?.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): CardBanner {
                    // A flag of 0 gives a null list. Any other value means a count and that many
                    // items follow.
                    val communities = if(parcel.readInt() != 0){
                        val size = parcel.readInt()
                        ArrayList<Community?>(size).apply {
                            for (i in 0 until size) {
                                // CardBanner's class loader is passed so that each item's
                                // Parcelable class can be resolved.
                                add(parcel.readParcelable(CardBanner::class.java.classLoader))
                            }
                        }
                    }else{
                        null
                    }

                    // Arguments are read in the order writeToParcel wrote them. For example, after
                    // the list, two readInt calls give contentId and then gameConfigId. A null
                    // read for any non-null string fails at its !! assertion.
                    return CardBanner(
                        communities as List<Community>?,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                /**
                 * The framework calls this to get a correctly typed array of the given size, with
                 * every slot null.
                 */
                override fun newArray(size: Int): Array<CardBanner?> {
                    return arrayOfNulls(size)
                }
            }
        }
}
