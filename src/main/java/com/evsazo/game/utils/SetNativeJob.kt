/*
 * Copies title, content, imgUrl and shareType from the JSON into the bridge's share fields.
 * Missing text keys store empty strings, and a missing shareType stores 1.
 */
package com.evsazo.game.utils

import org.json.JSONObject

fun setNativeJob(json: String, bridge: JavascriptInterfaceObject) {
    val params = JSONObject(json)
    val title = params.optString("title", "")
    bridge.shareTitle = title
    val content = params.optString("content", "")
    bridge.shareContent = content
    val imageUrl = params.optString("imgUrl", "")
    bridge.shareImageUrl = imageUrl
    val shareType = params.optInt("shareType", 1)
    bridge.shareMode = shareType
}
