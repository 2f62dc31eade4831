/*
 * Models a game-detail record and its nested parts, and hand-codes Android Parcelable support for
 * each of them so the data can be written to and restored from a Parcel. Every writeToParcel emits
 * its properties in one fixed order, and the matching CREATOR.createFromParcel reads them back in
 * that same order. A Parcel stores no field names, so the two sides must stay in step. Nullable
 * values are preceded by an int presence flag, and lists by a flag plus a count. Outer writers
 * call nested writers inline, and outer creators call nested CREATORs. Changing any nested layout
 * therefore also changes the byte stream of every type that embeds it.
 */
package com.evsazo.game.api.beans.game

import android.os.Parcel
import android.os.Parcelable
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/** 游戏详情 */
data class GameDetailNewBean(
    val appid: Long,
    val chineseName: String = "",
    val comment: Comment?,
    val commonName: String = "",
    val communityId: Long,
    val communityName: String = "",
    val content: String = "",
    val description: String = "",
    val developerList: List<Developer>?,
    val dlcNum: Int?,
    val englishName: String = "",
    val faceUrl: String?="",
    val gameId: Long,
    val genres: List<String>,
    val imageList: List<GameMedia>?,
    val lives: List<Live>?,
    val logoUrl: String = "",
    val platforms: List<Platforms>?,
    val publishTime: String = "",
    val publisherList: List<Developer>?,
    val steamPrice: SteamPrice?,
    val videoList: List<GameMedia>?,
    val viewType: Int,
    val reviewStatus: Int,
    val deadline: Long?,
    var followStatus: Int,
    @SerializedName("wishlistStatus")
    var wishListStatus: Int,
    val contentUrl:String="",
    val gameReview: GameReview?,
    val androidBuyStatus: Int,
    val reviewNumStr: String = "",
    val sellStatus: Int,
    val mallDiscount: String="",
    val mallDisRate: String="",
    val metacriticScore: String = "",
    val pcRequirement: String="",
    val pcRequirementShort: String="",
    val gameReviewRange: GameReviewRange?,
    val getType:Int=0,
    val recommendContent:ContentItem?,//详情更多游戏推荐
    val similarGames:List<WrapperGameTypeBean>?,
    val gameLabelList:List<GameLabelMore>?,

    val category: Int?=0,
    val downloadUrl:String?="",//apk下载地址
    val apkSizeByte:String="",//apk的字节数大小
    val packageName:String="",//apk包名
    val btnName:String?="",//外链按钮的文案
    val btnSkipUrl:String?="",//外链按钮的地址
) : Parcelable {

    // Writes each of the constructor's properties, in declaration order, as a positional stream
    // that createFromParcel must consume identically; one value too many or too few shifts every
    // later read. Non-null primitives and strings go out directly. A nullable object or number is
    // preceded by an int flag, 0 for null and 1 for present. A nullable list is preceded by that
    // flag, then its size, then its elements.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(appid)
        parcel.writeString(chineseName)
        // Flag 0 stands alone for null. After flag 1, Comment's three fields follow inline with no
        // class name, so the reader knows the type only from its position in the stream.
        if (comment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            comment.writeToParcel(parcel, flags)
        }
        parcel.writeString(commonName)
        parcel.writeLong(communityId)
        parcel.writeString(communityName)
        parcel.writeString(content)
        parcel.writeString(description)
        // List layout example: two developers produce the ints 1 and 2, then int, string, string
        // for each Developer. A null list produces just 0, and an empty list produces 1 and 0, so
        // null and empty come back as different values.
        if (developerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(developerList.size)
            developerList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Nullable Int layout: dlcNum = 5 writes 1 then 5, and null writes only 0. Without the
        // flag, a stored 0 could not be told apart from an absent value.
        if (dlcNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dlcNum)
        }
        parcel.writeString(englishName)
        // writeString accepts null, so the nullable faceUrl needs no separate flag; readString on
        // the other side returns the null back.
        parcel.writeString(faceUrl)
        parcel.writeLong(gameId)
        // genres is non-null and goes through the platform string-list helper, which records its
        // own length. No extra flag is written here, and createStringArrayList is the matching
        // reader.
        parcel.writeStringList(genres)
        // The elements of imageList and videoList are written through GameMedia's own
        // writeToParcel. The reader obtains GameMedia's creator through parcelableCreator instead
        // of a named CREATOR.
        if (imageList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageList.size)
            imageList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (lives == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lives.size)
            lives.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(logoUrl)
        // Each Platforms element writes icon, id and name in that order, behind the list flag and
        // count.
        if (platforms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(platforms.size)
            platforms.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(publishTime)
        // publisherList reuses the Developer layout, as developerList does, so any edit to
        // Developer's writer or creator affects both lists.
        if (publisherList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(publisherList.size)
            publisherList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // SteamPrice writes its own inner flags for its nullable longs. The block after this flag
        // therefore varies in length depending on those inner values.
        if (steamPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            steamPrice.writeToParcel(parcel, flags)
        }
        if (videoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoList.size)
            videoList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // viewType, reviewStatus and the other plain Ints are never null, so they are written raw
        // with no flag.
        parcel.writeInt(viewType)
        parcel.writeInt(reviewStatus)
        // Nullable Long: a flag followed by one long, or only the flag 0 when absent.
        if (deadline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deadline)
        }
        // followStatus and wishListStatus are var, so the value written is whatever was last
        // assigned after construction. Gson's SerializedName annotation maps wishListStatus to the
        // JSON key wishlistStatus.
        parcel.writeInt(followStatus)
        parcel.writeInt(wishListStatus)
        parcel.writeString(contentUrl)
        // gameReview contributes a flag and then two strings when present.
        if (gameReview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gameReview.writeToParcel(parcel, flags)
        }
        // These values sit between gameReview and gameReviewRange in the stream; the reader's
        // argument lines keep the same sequence.
        parcel.writeInt(androidBuyStatus)
        parcel.writeString(reviewNumStr)
        parcel.writeInt(sellStatus)
        parcel.writeString(mallDiscount)
        parcel.writeString(mallDisRate)
        parcel.writeString(metacriticScore)
        parcel.writeString(pcRequirement)
        parcel.writeString(pcRequirementShort)

        // gameReviewRange contributes a flag and then five strings when present.
        if (gameReviewRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gameReviewRange.writeToParcel(parcel, flags)
        }
        // getType defaults to 0 but is non-null, so it is written raw.
        parcel.writeInt(getType)
        // recommendContent gets no manual flag. writeParcelable records the concrete class name
        // ahead of the object's data, or a null marker, so readParcelable can rebuild it or return
        // null.
        parcel.writeParcelable(recommendContent, flags)
        // Unlike the other lists, each similarGames element is written with writeParcelable, so
        // every element carries its own class name. The reader therefore uses readParcelable per
        // element, not a fixed creator.
        if (similarGames == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(similarGames.size)
            similarGames.forEach {
                parcel.writeParcelable(it,flags)
            }
        }
        // Each label element writes its own commonJumpObject through writeParcelable, so each
        // element's length depends on that nested value.
        if (gameLabelList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameLabelList.size)
            gameLabelList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // category defaults to 0 but is declared nullable, so it still carries a flag. A value of
        // 0 writes 1 then 0, and null writes only 0.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category)
        }
        // These trailing strings close the stream. Nullable downloadUrl, btnName and btnSkipUrl
        // rely on writeString's own null handling, so they take no flag.
        parcel.writeString(downloadUrl)
        parcel.writeString(apkSizeByte)
        parcel.writeString(packageName)
        parcel.writeString(btnName)
        parcel.writeString(btnSkipUrl)

    }

    // Returns 0, which reports that the flattened data holds no file descriptors; every nested
    // class here does the same.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so that the Android runtime finds it by that name when it
    // rebuilds this class from a parcel, for example through readParcelable.
    companion object CREATOR : Parcelable.Creator<GameDetailNewBean> {
        /**
         * Reads values in exactly the order writeToParcel wrote them. Kotlin evaluates named
         * arguments in the order they appear at the call site, not in constructor-parameter order.
         * The sequence of these argument lines is therefore what fixes the read order, and moving
         * a line moves its read. Each flag read decides whether the following values belong to
         * this field or to the next.
         */
        override fun createFromParcel(parcel: Parcel): GameDetailNewBean {
            return GameDetailNewBean(
                appid = parcel.readLong(),
                chineseName = parcel.readString(),
                comment = if (parcel.readInt() == 0) null else Comment.CREATOR.createFromParcel(parcel),
                commonName = parcel.readString(),
                communityId = parcel.readLong(),
                communityName = parcel.readString(),
                content = parcel.readString(),
                description = parcel.readString(),
                developerList = if (parcel.readInt() == 0) null else mutableListOf<Developer>().apply {
                    // Reads the count written after flag 1. A count of zero yields an empty
                    // mutable list rather than null, matching the writer's distinction.
                    val tempSize = parcel.readInt()
                    for (index in 0 until tempSize) {
                        add(Developer.CREATOR.createFromParcel(parcel))
                    }
                },
                dlcNum = if (parcel.readInt() == 0) null else parcel.readInt(),
                englishName = parcel.readString(),
                faceUrl = parcel.readString(),
                gameId = parcel.readLong(),
                genres = parcel.createStringArrayList(),
                imageList = if (parcel.readInt() == 0) null else mutableListOf<GameMedia>().apply {
                    // Consumes exactly the number of GameMedia records that the writer counted for
                    // imageList.
                    val tempSize = parcel.readInt()
                    for (index in 0 until tempSize) {
                        // parcelableCreator resolves GameMedia's Parcelable.Creator from its type,
                        // and that creator reads one element at the current position.
                        add(parcelableCreator<GameMedia>().createFromParcel(parcel))
                    }
                },
                lives = if (parcel.readInt() == 0) null else mutableListOf<Live>().apply {
                    // Each Live element is three strings: desc, unit and value.
                    val tempSize = parcel.readInt()
                    for (index in 0 until tempSize) {
                        add(Live.CREATOR.createFromParcel(parcel))
                    }
                },
                logoUrl = parcel.readString(),
                platforms = if (parcel.readInt() == 0) null else mutableListOf<Platforms>().apply {
                    // Platforms elements are read with the named creator in the same icon, id,
                    // name order in which they were written.
                    val tempSize = parcel.readInt()
                    for (index in 0 until tempSize) {
                        add(Platforms.CREATOR.createFromParcel(parcel))
                    }
                },
                publishTime = parcel.readString(),
                publisherList = if (parcel.readInt() == 0) null else mutableListOf<Developer>().apply {
                    // publisherList shares Developer's layout, so this loop mirrors the one for
                    // developerList.
                    val tempSize = parcel.readInt()
                    for (index in 0 until tempSize) {
                        add(Developer.CREATOR.createFromParcel(parcel))
                    }
                },
                steamPrice = if (parcel.readInt() == 0) null else SteamPrice.CREATOR.createFromParcel(
                    parcel
                ),
                videoList = if (parcel.readInt() == 0) null else mutableListOf<GameMedia>().apply {
                    // Reads the videoList elements the same way as imageList. This block comes
                    // after steamPrice because that is where the writer placed it.
                    val tempSize = parcel.readInt()
                    for (index in 0 until tempSize) {
                        add(
                            parcelableCreator<GameMedia>().createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                viewType = parcel.readInt(),
                reviewStatus = parcel.readInt(),
                deadline = if (parcel.readInt() == 0) null else parcel.readLong(),
                followStatus = parcel.readInt(),
                wishListStatus = parcel.readInt(),
                contentUrl = parcel.readString(),
                gameReview = if (parcel.readInt() == 0) null else GameReview.CREATOR.createFromParcel(
                    parcel
                ),
                androidBuyStatus = parcel.readInt(),
                reviewNumStr = parcel.readString(),
                sellStatus = parcel.readInt(),
                mallDiscount = parcel.readString(),
                mallDisRate = parcel.readString(),
                metacriticScore = parcel.readString(),
                pcRequirement = parcel.readString(),
                pcRequirementShort = parcel.readString(),
                gameReviewRange = if (parcel.readInt() == 0) null else GameReviewRange.CREATOR.createFromParcel(
                    parcel
                ),
                getType = parcel.readInt(),
                recommendContent = parcel.readParcelable(GameDetailNewBean::class.java.classLoader),
                similarGames = if (parcel.readInt() == 0) null else mutableListOf<WrapperGameTypeBean>().apply {
                    // Each element is read with readParcelable, which uses this class's class
                    // loader to load the class named in the stream. The loop count must equal the
                    // size written.
                    val tempSize = parcel.readInt()
                    for (index in 0 until tempSize) {
                        add(parcel.readParcelable(GameDetailNewBean::class.java.classLoader))
                    }
                },
                gameLabelList = if (parcel.readInt() == 0) null else mutableListOf<GameLabelMore>().apply {
                    // Each element goes through GameLabelMore's creator, whose readParcelable
                    // consumes the class-name-prefixed commonJumpObject inside it.
                    val tempSize = parcel.readInt()
                    for (index in 0 until tempSize) {
                        add(GameLabelMore.CREATOR.createFromParcel(parcel))
                    }
                },
                category = if (parcel.readInt() == 0) null else parcel.readInt(),
                downloadUrl = parcel.readString(),
                apkSizeByte = parcel.readString(),
                packageName = parcel.readString(),
                btnName = parcel.readString(),
                btnSkipUrl = parcel.readString()
            )
        }

        /**
         * Supplies an empty typed array of the requested size for Parcel helpers that read arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<GameDetailNewBean?> {
            return arrayOfNulls(size)
        }
    }

    // Award is an id followed by three strings. It is embedded inline in GameAwardRelationList
    // behind a presence flag, so it writes no flag of its own.
    data class Award(
        val id: Long,
        val name: String = "",
        val logoUrl: String = "",
        val blackLogoUrl: String = "",
    ) : Parcelable {
        /**
         * Order: id, name, logoUrl, blackLogoUrl. The creator passes positional arguments, so the
         * constructor's parameter order is also the read order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeString(logoUrl)
            parcel.writeString(blackLogoUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Award> {
            /**
             * Positional arguments bind in constructor-parameter order. Reordering Award's
             * parameters without reordering writeToParcel would load strings into the wrong
             * properties.
             */
            override fun createFromParcel(parcel: Parcel): Award {
                return Award(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Award?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Comment is a level string, a number and a rate string. GameDetailNewBean writes it after its
    // own presence flag, so no flag appears here.
    data class Comment(
        val level: String,
        val number: Int,
        val rate: String,
    ) : Parcelable {
        /**
         * Writes level, number and rate; the reader must meet string, int, string in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(level)
            parcel.writeInt(number)
            parcel.writeString(rate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Comment> {
            /**
             * The readString, readInt, readString sequence must line up with level, number and
             * rate. An int read where a string was written corrupts every later value in the outer
             * parcel.
             */
            override fun createFromParcel(parcel: Parcel): Comment {
                return Comment(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Comment?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Developer is an int id and two names, written inline by both developerList and
    // publisherList.
    data class Developer(
        val id: Int,
        val englishName: String,
        val chineseName: String,
    ) : Parcelable {
        /**
         * The same three-value layout is consumed by Developer.CREATOR inside both list loops of
         * GameDetailNewBean.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(englishName)
            parcel.writeString(chineseName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Developer> {
            /**
             * Positional reads follow the parameter order id, englishName, chineseName.
             */
            override fun createFromParcel(parcel: Parcel): Developer {
                return Developer(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Developer?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Dlc is two path strings, written and read in filePath, thumbnailPath order.
    data class Dlc(
        val filePath: String,
        val thumbnailPath: String,
    ) : Parcelable {
        /**
         * Both values are plain strings, so the two sides must keep the same order or the paths
         * come back swapped.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(filePath)
            parcel.writeString(thumbnailPath)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Dlc> {
            override fun createFromParcel(parcel: Parcel): Dlc {
                return Dlc(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Dlc?> {
                return arrayOfNulls(size)
            }
        }

    }

    // GameAwardRelationList is two longs, a string, a flagged Award and two more strings. The
    // optional Award sits in the middle, so everything after it depends on reading the flag
    // correctly.
    data class GameAwardRelationList(
        val awardId: Long,
        val awardDate: Long,
        val backgroundUrl: String = "",
        val award: Award?,
        val name: String = "",
        val awardPageUrl: String = "",
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(awardId)
            parcel.writeLong(awardDate)
            parcel.writeString(backgroundUrl)
            // Flag 0 means no Award bytes follow. Flag 1 is followed by Award's long and three
            // strings.
            if (award==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                award.writeToParcel(parcel, flags)
            }
            parcel.writeString(name)
            parcel.writeString(awardPageUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameAwardRelationList> {
            override fun createFromParcel(parcel: Parcel): GameAwardRelationList {
                // Named arguments are evaluated in call-site order, so awardId, awardDate,
                // backgroundUrl, the Award flag, name and awardPageUrl are read in that sequence.
                return GameAwardRelationList(
                    awardId = parcel.readLong(),
                    awardDate = parcel.readLong(),
                    backgroundUrl = parcel.readString(),
                    award = if (parcel.readInt()==0) null else Award.CREATOR.createFromParcel(parcel),
                    name = parcel.readString(),
                    awardPageUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GameAwardRelationList?> {
                return arrayOfNulls(size)
            }
        }

    }

    // GameDetailsExtensions has its own independent parcel layout covering statistics, media
    // ratings, awards, series, labels, price comparisons and a membership flag. None of it is
    // written by GameDetailNewBean.
    data class GameDetailsExtensions(
        val statisticsData: GameStatisticsData?,
        val mediaPlatformRelationList: List<MediaPlatformRelationList>?,
        val gameAwardRelationList: List<GameAwardRelationList>?,
        val gameSeries: GameSeries?,
        val gameLabelList: List<GameLabelMore>?,
        val priceComparisonList: List<PriceComparison>?,
        val belongToXgp:Boolean?=false,//XGP会员
    ) : Parcelable {
        /**
         * Applies the same convention as the outer class: a flag for each nullable object, and a
         * flag plus size for each list, in property order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (statisticsData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                statisticsData.writeToParcel(parcel, flags)
            }
            // Each MediaPlatformRelationList element includes a writeParcelable value, so element
            // lengths differ.
            if (mediaPlatformRelationList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(mediaPlatformRelationList.size)
                mediaPlatformRelationList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (gameAwardRelationList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(gameAwardRelationList.size)
                gameAwardRelationList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // GameSeries is one object, so it takes a flag but no count.
            if (gameSeries==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                gameSeries.writeToParcel(parcel, flags)
            }
            if (gameLabelList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(gameLabelList.size)
                gameLabelList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // Each PriceComparison element is seven strings, with no per-element flag.
            if (priceComparisonList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(priceComparisonList.size)
                priceComparisonList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // The Boolean? costs two ints when present. Null writes 0, true writes 1 then 1, and
            // false writes 1 then 0.
            if (belongToXgp==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(if (belongToXgp) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameDetailsExtensions> {
            override fun createFromParcel(parcel: Parcel): GameDetailsExtensions {
                // Reads in the same order as writeToParcel. The final flag-then-int pair is turned
                // back into null or into a Boolean true for any nonzero value.
                return GameDetailsExtensions(
                    statisticsData = if (parcel.readInt()==0) null else GameStatisticsData.CREATOR.createFromParcel(parcel),
                    mediaPlatformRelationList = if (parcel.readInt()==0) null else mutableListOf<MediaPlatformRelationList>().apply {
                        // The count read here sizes the media list. A zero count yields an empty
                        // list, not null.
                        val tempSize = parcel.readInt()
                        for (index in 0 until tempSize) {
                            add(MediaPlatformRelationList.CREATOR.createFromParcel(parcel))
                        }
                    },
                    gameAwardRelationList = if (parcel.readInt()==0) null else mutableListOf<GameAwardRelationList>().apply {
                        val tempSize = parcel.readInt()
                        for (index in 0 until tempSize) {
                            add(GameAwardRelationList.CREATOR.createFromParcel(parcel))
                        }
                    },
                    gameSeries =  if (parcel.readInt()==0) null else GameSeries.CREATOR.createFromParcel(parcel),
                    gameLabelList = if (parcel.readInt()==0) null else mutableListOf<GameLabelMore>().apply {
                        val tempSize = parcel.readInt()
                        for (index in 0 until tempSize) {
                            add(GameLabelMore.CREATOR.createFromParcel(parcel))
                        }
                    },
                    priceComparisonList = if (parcel.readInt()==0) null else mutableListOf<PriceComparison>().apply {
                        val tempSize = parcel.readInt()
                        for (index in 0 until tempSize) {
                            add(PriceComparison.CREATOR.createFromParcel(parcel))
                        }
                    },
                    belongToXgp = if (parcel.readInt()==0) null else parcel.readInt()!=0,
                )
            }

            override fun newArray(size: Int): Array<GameDetailsExtensions?> {
                return arrayOfNulls(size)
            }
        }
    }

    // GameLabelMore is an id, name, type, sourceType and an optional ContentItem. It is used by
    // both GameDetailNewBean.gameLabelList and GameDetailsExtensions.gameLabelList.
    data class GameLabelMore(
        val id: Long,
        val name: String = "",
        val type: Int = 0,
        val sourceType: String = "",
        val commonJumpObject: ContentItem? = null,
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeInt(type)
            parcel.writeString(sourceType)
            // commonJumpObject defaults to null. writeParcelable stores a null marker in that
            // case, and readParcelable returns null for it, so no manual flag is needed.
            parcel.writeParcelable(commonJumpObject, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameLabelMore> {
            override fun createFromParcel(parcel: Parcel): GameLabelMore {
                // The last positional argument uses readParcelable with GameLabelMore's class
                // loader to load the ContentItem class named in the stream.
                return GameLabelMore(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readParcelable(GameLabelMore::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<GameLabelMore?> {
                return arrayOfNulls(size)
            }
        }

    }

    // GameReview is two strings, numberStr then score.
    data class GameReview(
        val numberStr: String,
        val score: String = "",
    ) : Parcelable {
        /**
         * Writes numberStr then score; the creator reads them back positionally in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(numberStr)
            parcel.writeString(score)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameReview> {
            override fun createFromParcel(parcel: Parcel): GameReview {
                return GameReview(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GameReview?> {
                return arrayOfNulls(size)
            }
        }

    }

    // GameReviewRange holds five strings in slot order RANGE_1 to RANGE_5. All five share one
    // type, so swapping two writer lines would silently swap the buckets instead of failing.
    data class GameReviewRange(
        val RANGE_1: String,
        val RANGE_2: String,
        val RANGE_3: String,
        val RANGE_4: String,
        val RANGE_5: String,
    ) : Parcelable {
        /**
         * The slot order written here is the order the five positional readString calls assign
         * back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(RANGE_1)
            parcel.writeString(RANGE_2)
            parcel.writeString(RANGE_3)
            parcel.writeString(RANGE_4)
            parcel.writeString(RANGE_5)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameReviewRange> {
            override fun createFromParcel(parcel: Parcel): GameReviewRange {
                // The constructor's parameter order maps the five reads onto RANGE_1 through
                // RANGE_5.
                return GameReviewRange(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GameReviewRange?> {
                return arrayOfNulls(size)
            }
        }

    }

    // GameSeries is an id, name, game count and an optional ContentItem, written last through
    // writeParcelable.
    data class GameSeries(
        val id: Long,
        val name: String = "",
        val gameNum: Int = 0,
        val commonJumpObject: ContentItem? = null,
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeInt(gameNum)
            parcel.writeParcelable(commonJumpObject, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameSeries> {
            override fun createFromParcel(parcel: Parcel): GameSeries {
                // The reads follow long, string, int, then a class-name-prefixed parcelable loaded
                // with GameSeries's class loader.
                return GameSeries(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readParcelable(GameSeries::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<GameSeries?> {
                return arrayOfNulls(size)
            }
        }

    }

    // GameStatisticsData holds three optional nested objects and an optional Int, each behind a
    // flag. OnlinePlayerNum carries inner flags too, so this block varies in length.
    data class GameStatisticsData(
        val onlinePlayerNum: OnlinePlayerNum?,
        val playerReviews: PlayerReviews?,
        val playTimeAvg: PlayTimeAvg?,
        val steamSellRankNum: Int?,
    ) : Parcelable {
        /**
         * The order is onlinePlayerNum, playerReviews, playTimeAvg, then steamSellRankNum, and the
         * named-argument reader follows the same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (onlinePlayerNum==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                onlinePlayerNum.writeToParcel(parcel, flags)
            }
            if (playerReviews==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                playerReviews.writeToParcel(parcel, flags)
            }

            if (playTimeAvg==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                playTimeAvg.writeToParcel(parcel, flags)
            }
            // steamSellRankNum = 12 writes 1 then 12; null writes only 0.
            if (steamSellRankNum==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(steamSellRankNum)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameStatisticsData> {
            override fun createFromParcel(parcel: Parcel): GameStatisticsData {
                return GameStatisticsData(
                    onlinePlayerNum = if (parcel.readInt()==0) null else OnlinePlayerNum.CREATOR.createFromParcel(parcel),
                    playerReviews = if (parcel.readInt()==0) null else PlayerReviews.CREATOR.createFromParcel(parcel),
                    playTimeAvg = if (parcel.readInt()==0) null else PlayTimeAvg.CREATOR.createFromParcel(parcel),
                    steamSellRankNum = if (parcel.readInt()==0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GameStatisticsData?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Live is three strings: desc, unit and value.
    data class Live(
        val desc: String,
        val unit: String,
        val value: String,
    ) : Parcelable {
        /**
         * The three strings are written in the same order that Live.CREATOR reads them back
         * positionally.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(desc)
            parcel.writeString(unit)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Live> {
            override fun createFromParcel(parcel: Parcel): Live {
                return Live(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Live?> {
                return arrayOfNulls(size)
            }
        }

    }

    // In MediaPlatformRelationList, commonJumpObject sits in the middle of the record, after
    // contentTypeId and before shortName. The reader must call readParcelable at exactly that
    // point.
    data class MediaPlatformRelationList(
        val score: String = "",
        val url: String = "",
        val contentTypeId: Int,
        val commonJumpObject: ContentItem?,
        val shortName: String = "",
        val logo: String = "",
    ) : Parcelable {
        /**
         * Writes score, url, contentTypeId, commonJumpObject, shortName and logo, matching the
         * named-argument order in the creator.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(score)
            parcel.writeString(url)
            parcel.writeInt(contentTypeId)
            parcel.writeParcelable(commonJumpObject, flags)
            parcel.writeString(shortName)
            parcel.writeString(logo)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MediaPlatformRelationList> {
            override fun createFromParcel(parcel: Parcel): MediaPlatformRelationList {
                return MediaPlatformRelationList(
                    score = parcel.readString(),
                    url = parcel.readString(),
                    contentTypeId = parcel.readInt(),
                    commonJumpObject = parcel.readParcelable(MediaPlatformRelationList::class.java.classLoader),
                    shortName = parcel.readString(),
                    logo = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<MediaPlatformRelationList?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Metacritic is a score string and a url string.
    data class Metacritic(
        val score: String,
        val url: String,
    ) : Parcelable {
        /**
         * Writes score then url, which the creator reads back in that positional order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(score)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Metacritic> {
            override fun createFromParcel(parcel: Parcel): Metacritic {
                return Metacritic(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Metacritic?> {
                return arrayOfNulls(size)
            }
        }

    }

    // OnlinePlayerNum holds three optional Ints, each behind a flag, followed by a string.
    // Example: current 120, last null and max 300 write 1, 120, 0, 1, 300, then the string.
    data class OnlinePlayerNum(
        val currentPlayerNum: Int?=null,
        val lastPlayerNum: Int?=null,
        val maxPlayerNum: Int?=null,
        val currentPlayerNumStr: String = "",
    ) : Parcelable {
        /**
         * Each nullable count writes its own flag so the reader can tell a missing number from a
         * zero.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (currentPlayerNum==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(currentPlayerNum)
            }
            if (lastPlayerNum==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(lastPlayerNum)
            }
            if (maxPlayerNum==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(maxPlayerNum)
            }
            parcel.writeString(currentPlayerNumStr)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OnlinePlayerNum> {
            override fun createFromParcel(parcel: Parcel): OnlinePlayerNum {
                // Each flag read decides whether the next int belongs to this count or is the next
                // count's flag.
                return OnlinePlayerNum(
                    currentPlayerNum = if (parcel.readInt()==0) null else parcel.readInt(),
                    lastPlayerNum = if (parcel.readInt()==0) null else parcel.readInt(),
                    maxPlayerNum = if (parcel.readInt()==0) null else parcel.readInt(),
                    currentPlayerNumStr = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OnlinePlayerNum?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Platforms is an icon string, an int id and a name string.
    data class Platforms(
        val icon: String,
        val id: Int,
        val name: String,
    ) : Parcelable {
        /**
         * Written in icon, id, name order, which Platforms.CREATOR reads back positionally.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(icon)
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Platforms> {
            override fun createFromParcel(parcel: Parcel): Platforms {
                return Platforms(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Platforms?> {
                return arrayOfNulls(size)
            }
        }

    }

    // PlayTimeAvg is a raw double followed by its string form.
    data class PlayTimeAvg(
        val playeTimeAvg: Double,
        val playTimeAvgStr: String = "",
    ) : Parcelable {
        /**
         * writeDouble pairs with readDouble; reading the double as an int or a long would
         * desynchronise the reads after it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(playeTimeAvg)
            parcel.writeString(playTimeAvgStr)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PlayTimeAvg> {
            override fun createFromParcel(parcel: Parcel): PlayTimeAvg {
                return PlayTimeAvg(
                    parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PlayTimeAvg?> {
                return arrayOfNulls(size)
            }
        }

    }

    // PlayerReviews is two trios, recent then all. Each trio is a summary string, a percentage and
    // a count.
    data class PlayerReviews(
        val recentReviews: String = "",
        val recentReviewPercentage: Int,
        val recentReviewNum: Int,
        val allReviews: String = "",
        val allReviewPercentage: Int,
        val allReviewNum: Int,
    ) : Parcelable {
        /**
         * Writes the recent trio first and then the all trio, each as string, int, int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(recentReviews)
            parcel.writeInt(recentReviewPercentage)
            parcel.writeInt(recentReviewNum)
            parcel.writeString(allReviews)
            parcel.writeInt(allReviewPercentage)
            parcel.writeInt(allReviewNum)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PlayerReviews> {
            override fun createFromParcel(parcel: Parcel): PlayerReviews {
                // The named arguments repeat the writer's six-value order, so string and int reads
                // line up.
                return PlayerReviews(
                    recentReviews = parcel.readString(),
                    recentReviewPercentage = parcel.readInt(),
                    recentReviewNum = parcel.readInt(),
                    allReviews = parcel.readString(),
                    allReviewPercentage = parcel.readInt(),
                    allReviewNum = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PlayerReviews?> {
                return arrayOfNulls(size)
            }
        }

    }

    // PriceComparison is seven strings. The nullable price fields rely on writeString's null
    // handling and take no separate flag.
    data class PriceComparison(
        val platformName: String,
        val platformSource: String,
        val price: String?,
        val priceText: String?,
        val saveAmount: String?,
        val saveAmountText: String?,
        val icon: String,
    ) : Parcelable {
        /**
         * The order is platformName, platformSource, price, priceText, saveAmount, saveAmountText,
         * then icon.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(platformName)
            parcel.writeString(platformSource)
            parcel.writeString(price)
            parcel.writeString(priceText)
            parcel.writeString(saveAmount)
            parcel.writeString(saveAmountText)
            parcel.writeString(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PriceComparison> {
            override fun createFromParcel(parcel: Parcel): PriceComparison {
                // Seven positional readString calls fill the constructor parameters in declaration
                // order.
                return PriceComparison(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PriceComparison?> {
                return arrayOfNulls(size)
            }
        }

    }

    // SteamPrice mixes strings, ints, a long and two optional longs, each optional long behind a
    // flag. Example: with discountDeadline null and periodPriceEndTime present, the stream is the
    // five leading values, then 0, priceUnit, mallProductId, 1 and the end time.
    data class SteamPrice(
        val currentPrice: String,
        val discount: String,
        val free: Int,
        val lowest: Int,
        val originalPrice: String,
        val discountDeadline: Long?,//打折截至日期
        val priceUnit:String,//货币代码
        val mallProductId:Long,//商品id
        val periodPriceEndTime:Long?,//降价截至日
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currentPrice)
            parcel.writeString(discount)
            parcel.writeInt(free)
            parcel.writeInt(lowest)
            parcel.writeString(originalPrice)
            // A null discountDeadline writes only 0. A present one writes 1 and then the long.
            if (discountDeadline==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeLong(discountDeadline)
            }
            parcel.writeString(priceUnit)
            parcel.writeLong(mallProductId)

            // The second optional long comes after mallProductId, so its flag is read only after
            // that long has been consumed.
            if (periodPriceEndTime==null) {
                    parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeLong(periodPriceEndTime)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SteamPrice> {
            override fun createFromParcel(parcel: Parcel): SteamPrice {
                // The nine positional arguments follow the constructor's order. Each flag read
                // decides whether a readLong follows or the slot is null.
                return SteamPrice(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    if (parcel.readInt()==0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<SteamPrice?> {
                return arrayOfNulls(size)
            }
        }

    }
}
