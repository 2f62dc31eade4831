package com.evsazo.game.api.beans.personalCenter

import j9.c_2

/**
 * app_version and download carry c_2 strings that differ from their property names; renaming a
 * property must keep those strings.
 */
data class AppInfo(
    @c_2("appVersion")
    val app_version: String,
    val content: String,
    @c_2("apkUrl")
    val download: String,
    val needForceUpdate: Boolean
)
