/*
 * Data class with mutable id and contentTypeId, and its equality compares both fields.
 */
package com.evsazo.game.busibase.pop.http.body

data class LikeArticleReq(var id:Long,var contentTypeId:Int)
