package com.evsazo.game.utils

import org.json.JSONObject

/**
 * Missing keys fall back to empty strings, and shareType falls back to 1.
 */
fun setNativeJob(json: String, launcher: JavascriptInterfaceObject) {
    val params = JSONObject(json)
    val title = params.optString("title", "")
    launcher.shareTitle = title
    val content = params.optString("content", "")
    launcher.shareContent = content
    val imageUrl = params.optString("imgUrl", "")
    launcher.shareImageUrl = imageUrl
    val shareType = params.optInt("shareType", 1)
    launcher.shareMode = shareType
}
