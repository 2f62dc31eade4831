/*
 * Holds the user's UID, nickname and avatar as mutable fields.
 */
package com.evsazo.game.busibase.bean

class AppUserInfo {
    var uid : Int = 0 // 自己的UID
    var nickName : String? = "" // 昵称
    var avatar : String? = "" // 头像
}
