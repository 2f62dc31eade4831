package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import j9.c_2

/**
 * data is declared non-null here, while UserDataBean.data may be null, so callers read it without
 * a null check.
 */
data class UserCenterInfo(@c_2("data") val data: Data) : BaseBean() {
    /**
     * Flags such as hasFollow, isblack and is_edittopimg are kept as Int rather than Boolean, so
     * callers compare numbers. Only loginRegion is nullable.
     */
    data class Data(@c_2("hasFollow") val hasFollow: Int
                    ,@c_2("open_dynamic") val open_dynamic: Int
                    ,@c_2("open_fans") val open_fans: Int
                    ,@c_2("isblack") val isblack: Int
                    , val black_loginuser: Int
                    , @c_2("app_level") val appLevel: Int
                    , @c_2("avatarstr") val avatarstr: String
                    , @c_2("collect_total") val collectTotal: Int
                    , @c_2("fans") val fans: Int
                    , @c_2("follows") val follows: Int
                    , @c_2("nickname") val nickname: String
                    , @c_2("signature") val signature: String
                    , @c_2("top_img") val topImg: String
                    , @c_2("uid") val uid: Int
                    , @c_2("is_edittopimg") val isEditTopimg: Int
                    , @c_2("login_region") val loginRegion: String?//登录归属
                  )
}
