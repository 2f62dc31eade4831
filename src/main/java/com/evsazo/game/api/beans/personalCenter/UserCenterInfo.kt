/*
 * Gson model for the user-centre response: the outer object wraps one nested Data object read from
 * the "data" key, and Data carries the profile's counts, text fields and Int-coded flags such as
 * follow, fan-list and block state.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class UserCenterInfo(@SerializedName("data") val data: Data) : BaseBean() {
    data class Data(@SerializedName("hasFollow") val hasFollow: Int
                    ,@SerializedName("open_dynamic") val open_dynamic: Int
                    ,@SerializedName("open_fans") val open_fans: Int
                    ,@SerializedName("isblack") val isblack: Int
                    , val black_loginuser: Int
                    , @SerializedName("app_level") val appLevel: Int
                    , @SerializedName("avatarstr") val avatarstr: String
                    , @SerializedName("collect_total") val collectTotal: Int
                    , @SerializedName("fans") val fans: Int
                    , @SerializedName("follows") val follows: Int
                    , @SerializedName("nickname") val nickname: String
                    , @SerializedName("signature") val signature: String
                    , @SerializedName("top_img") val topImg: String
                    , @SerializedName("uid") val uid: Int
                    , @SerializedName("is_edittopimg") val isEditTopimg: Int
                    , @SerializedName("login_region") val loginRegion: String?//登录归属
                  )
}
