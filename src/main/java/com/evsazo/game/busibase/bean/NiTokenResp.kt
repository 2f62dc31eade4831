/*
 * Holds the fields of a token response; only id defaults, to 0.
 */
package com.evsazo.game.busibase.bean

class NiTokenResp(
    val id:Int = 0,
    val userid:Long,
    val accid:String,
    val token:String,
    val icon:String,
    val name:String,
    val status:Int
) {

}
