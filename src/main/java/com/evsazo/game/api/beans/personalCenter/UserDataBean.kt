/*
 * Gson model for the user-information response, holding the signed-in user's profile record under
 * the "data" key; data is a nullable var, so callers must handle a missing record.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * description : 用户信息
 */
class UserDataBean(@SerializedName("data") var data: UserBean?) : BaseBean() {
    data class UserBean(val app_level: Int
                        , val avatarbig: String
                        , val avatarstr: String
                        , val collect_total: Int
                        , val fans: Int
                        , val follows: Int
                        , val gender: Int
                        , val integral: Int
                        , val is_bindsteam: Int
// 手机号码
                        , val mobile: String
                        , val nickname: String
                        , val remaintask_num: Int
                        , val signature: String
                        , val top_img: String
                        , val uid: Int
                        , val username: String
                          , val is_edittopimg: Int
                          , val login_region: String?
                          , val avatar_isaudit: Int
    )
}
