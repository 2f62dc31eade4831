/*
 * Title, content and both community names are required, while the id arrays and file lists are
 * nullable and default to null.
 */
package com.evsazo.game.busibase.pop.http.body

import java.util.ArrayList

class MomentInfoReq(
    var title:String,
    val content:String,
    val communityIds:Array<Long>? = null,
    val communityName:String,
    val community2IdName:String,
    var contentSource:String,

    var files:List<ReqFile>? = null,
    var contentFiles:ArrayList<ReqFile>? = null,
    val topicIds:Array<Long>? = null,
)
