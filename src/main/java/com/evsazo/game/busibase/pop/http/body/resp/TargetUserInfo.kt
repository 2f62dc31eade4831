/*
 * Mutable holder for a target user's id, names, avatar and status, each starting as null or zero.
 */
package com.evsazo.game.busibase.pop.http.body.resp

/**
 * 目标用户信息
 */
class TargetUserInfo {

    var uid = 0
    /**
     * 用户名（可能会为空）
     */
    var username: String? = null
    /**
     * 昵称
     */
    var nickname: String? = null
    /**
     * 头像(可能会为空)
     */
    var avatar: String? = null
    /**
     * 状态
     */
    var status = 0
}
