package com.evsazo.game.api.beans.personalCenter

import com.google.gson.annotations.SerializedName

/**
 * app_version and download carry SerializedName strings that differ from their property names; renaming a
 * property must keep those strings.
 */
data class AppInfo(
    @SerializedName("appVersion")
    val app_version: String,
    val content: String,
    @SerializedName("apkUrl")
    val download: String,
    val needForceUpdate: Boolean
)
