/*
 * Open class of mutable fields where only url must be non-null.
 */
package com.evsazo.game.api.beans

open class ShareMessageBean(
    var title: String?,
    var content: String?,
    var imgUrl: String?,
    var url: String,
    var type: Int?,
    var id: String?
)
