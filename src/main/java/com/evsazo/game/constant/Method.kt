/*
 * Handler names shared by the H5 pages and native code. Each value is the same text as its
 * constant's name. WVJBWebView looks handlers up by exact name, so a page call runs a native
 * handler only when it sends the identical string that handler was registered under. A mismatch
 * anywhere finds no handler and nothing runs.
 */
package com.evsazo.game.constant

/**
 * Names of the handlers the app's H5 pages and the native side call each other by through
 * [com.evsazo.game.busibase.web.WVJBWebView].
 */
object Method {
    const val NATIVE_GET_TOKEN = "NATIVE_GET_TOKEN"
    const val NATIVE_SHARE_DATA = "NATIVE_SHARE_DATA"
    const val NATIVE_USERINFO = "NATIVE_USERINFO"
    const val NATIVE_TO_USERCENTER = "NATIVE_TO_USERCENTER"
    const val NATIVE_COMMUNITY_CLICK = "NATIVE_COMMUNITY_CLICK"
    const val NATIVE_IMAGE_CLICK = "NATIVE_IMAGE_CLICK"
    const val NATIVE_ATTENTION_CLICK = "NATIVE_ATTENTION_CLICK"
    const val NATIVE_OPEN_LINK_CLICK = "NATIVE_OPEN_LINK_CLICK"
    const val NATIVE_FINISH = "NATIVE_FINISH"
    const val NATIVE_BACK = "NATIVE_BACK"
    const val NATIVE_JUMPMETHOD = "NATIVE_JUMPMETHOD"
    const val NATIVE_GORESERVATE = "NATIVE_GORESERVATE"
    const val BADGE_CLICK = "BADGE_CLICK"
    const val WEB_DIR_CHANGE = "WEB_DIR_CHANGE"
    const val CLICK_GAME_WIFI = "CLICK_GAME_WIFI"
    const val CANCEL_USER = "CANCEL_USER"
    const val LIVE_ATTENTION_CLICK = "LIVE_ATTENTION_CLICK"
    const val LIVE_AVATAR_CLICK = "LIVE_AVATAR_CLICK"
    const val LIVE_EXIT_CLICK = "LIVE_EXIT_CLICK"
    const val LIVE_SHARE_CLICK = "LIVE_SHARE_CLICK"
    const val LIVE_BUY_CLICK = "LIVE_BUY_CLICK"
    const val LIVE_LOGIN_OPEN = "LIVE_LOGIN_OPEN"
}
