/*
 * Nested immutable data classes that Gson fills from a sign-in JSON response: Data holds the
 * payload, BadgeTypeInfo groups badges and SignWeek holds each sign entry.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class AppSignInBean( val data: Data) : BaseBean() {
    /**
     * The badge and list fields are nullable, so callers must handle them being absent; MyBadge
     * also types the shown badge and the badge list.
     */
    data class Data(val author: String,
                    val badgeTypeInfo: BadgeTypeInfo?,
                    val currentDate: String,
                    val gameName: String,
                    val nextGetBadgeDayNum: Int,
                    val signBackgroundImg: String,
                    val signContent: String,
                    val signWeekList: List<SignWeek>?,
                    val signedDayNum: Int,
                    val totalSignedDayNum: Int,
                    val badgeShow: BadgeTypeInfo.MyBadge?,
                    val badgeShowList: List<BadgeTypeInfo.MyBadge>?,
                    val showPopup: Boolean
    ) {


        data class BadgeTypeInfo(val myBadgeList: List<MyBadge>,
                                 val typeName: String
        ) {
            data class MyBadge(
                val badgeDate: String?,
                val badgeMaxUrl: String,
                val badgeStatus: Boolean,
                val badgeUrl: String,
                val id: Int,
                val level: String,
                @field:SerializedName(value = "name", alternate = ["badgeName"]) val name: String,
                val typeName: String
            )
        }
        /**
         * Pairs a sign date string with whether that date is signed.
         */
        data class SignWeek(val signDate: String,  val signStatus: Boolean)
    }
}
