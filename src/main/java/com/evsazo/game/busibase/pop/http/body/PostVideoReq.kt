/*
 * Title and content are required, while the ids, file, cover and firstFrame default to null.
 */
package com.evsazo.game.busibase.pop.http.body

class PostVideoReq(
    var title:String,
    val content:String,
    val communityIds:Array<Long>? = null,
    var file:ReqFile? = null,
    var cover:ReqFile? = null,
    var firstFrame:String? = null,
    var topicIds:Array<Long>? = null
)
