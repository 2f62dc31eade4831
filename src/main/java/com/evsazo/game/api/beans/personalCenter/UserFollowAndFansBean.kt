/*
 * Models a Gson-parsed response whose data block holds one page of users with total and total_page
 * counts; @SerializedName ties each property to its JSON key. Each User carries its own follows
 * and fans strings and a mutable hasFollow flag.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class UserFollowAndFansBean(
        @SerializedName("data") val data: Data
) : BaseBean() {


    data class Data(
            @SerializedName("list") val list: List<User>,
            @SerializedName("total") val total: Int,
            @SerializedName("total_page") val totalPage: Int
    ) {

        /**
         * Because equals and hashCode are overridden, changing hasFollow or any other field except
         * uid and nickname never changes equality or hash. A User therefore keeps its place in a
         * hash set.
         */
        data class User(
                @SerializedName("app_level") val appLevel: Int,
                @SerializedName("avatarstr") val avatarstr: String,
                @SerializedName("hasFollow") var hasFollow: Int = 1,
                @SerializedName("nickname") val nickname: String,
                @SerializedName("signature") val signature: String,
                @SerializedName("uid") val uid: Int,
                @SerializedName("follows") val follows: String,
                @SerializedName("fans") val fans: String,
                @SerializedName("followTime") val followTime: Long,
        ) {
            // A user is identified by uid and nickname only
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as User
                if (uid != other.uid) return false
                if (nickname != other.nickname) return false
                return true
            }

            override fun hashCode(): Int {
                // Equal users always share a uid, so this stays consistent with equals. For
                // example, uid 42 hashes to 42 whatever the nickname is.
                return uid
            }
        }
    }
}
