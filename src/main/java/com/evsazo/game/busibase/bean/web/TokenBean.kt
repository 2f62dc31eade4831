/*
 * Holds token, authdm and UID strings, each defaulting to empty so any can be omitted.
 */
package com.evsazo.game.busibase.bean.web

class TokenBean(
    val token:String = "",
    val authdm:String = "",
    val UID:String = "",
)
