/*
 * Holds a required id, name and type, plus a nullable icon that defaults to empty.
 */
package com.evsazo.game.busibase.bean.web

class CommonExtraBean(
    val id:Int,
    val name:String,
    var icon:String? = "",
    val type:String
)
