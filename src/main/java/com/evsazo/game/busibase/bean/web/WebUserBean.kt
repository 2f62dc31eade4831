/*
 * Wraps one required Int userId with no other state.
 */
package com.evsazo.game.busibase.bean.web

class WebUserBean(
    val userId:Int
)
