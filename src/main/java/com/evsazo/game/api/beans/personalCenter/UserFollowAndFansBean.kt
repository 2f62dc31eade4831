package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

data class UserFollowAndFansBean(
        @c_2("data") val data: Data
) : BaseBean() {


    data class Data(
            @c_2("list") val list: List<User>,
            @c_2("total") val total: Int,
            @c_2("total_page") val totalPage: Int
    ) {

        data class User(
                @c_2("app_level") val appLevel: Int,
                @c_2("avatarstr") val avatarstr: String,
                @c_2("hasFollow") var hasFollow: Int = 1,
                @c_2("nickname") val nickname: String,
                @c_2("signature") val signature: String,
                @c_2("uid") val uid: Int,
                @c_2("follows") val follows: String,
                @c_2("fans") val fans: String,
                @c_2("followTime") val followTime: Long,
        ) {
            // A user is identified by uid and nickname only
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Exact class match, so a subclass instance never equals a User.
                if (javaClass != other?.javaClass) return false
                other as User
                if (uid != other.uid) return false
                if (nickname != other.nickname) return false
                return true
            }

            override fun hashCode(): Int {
                // uid alone keeps this consistent with equals, since equal users share a uid.
                return uid
            }
        }
    }
}
