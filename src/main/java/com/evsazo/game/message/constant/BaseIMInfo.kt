/*
 * Holds serializable user fields shared by chat items. toString quotes the strings, so a null
 * avatar prints as avatar='null', for example BaseIMInfo{userId=7, avatar='null', nickname='a',
 * userLevel=2}.
 */
package com.evsazo.game.message.constant

import java.io.Serializable

open class BaseIMInfo : Serializable {
    var userId: Long = 0
    var avatar: String? = null
    var nickname: String? = null
    var userLevel = 0
    override fun toString(): String {
        return "BaseIMInfo{" +
                "userId=" + userId +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", userLevel=" + userLevel +
                '}'
    }
}
