/*
 * Holds a target toAccid and msg text, with msgType defaulting to 0.
 */
package com.evsazo.game.busibase.pop.http.body

class ChatValidReq(val toAccid:String,val msg:String,val msgType:Int = 0)
