/*
 * Turns a name string into one of the navigation constants by exact name match, returning none
 * when no constant matches.
 */
package com.evsazo.game.utils

import android.text.TextUtils

/**
 * 跳转位置，按名称匹配，未匹配时为 none
 */
enum class NavigationPlace {
    none,
    sysy,
    sygz,
    syfx,
    syzx,
    sysp,
    sygl,
    sydl,
    systeam,
    sypublish,
    syinterest,
    sypreview,
    sqdt,
    sqrb,
    sqhd,
    chat,
    fuli,
    zyx,
    my,
    publish,
    twxq,
    wzxq,
    spxq,
    jlsp,
    home_game,
    yxzy,
    grzx,
    sqzy,
    steam,
    syjh,
    ;

    companion object {
        @JvmStatic
        fun fromValue(type: String): NavigationPlace {
            // Constants are scanned in declaration order and names are unique, so at most one
            // matches; "Chat" fails against chat, so the result is none.
            for (n in NavigationPlace.values()) {
                if (TextUtils.equals(type, n.name)) {
                    return n
                }
            }
            return none
        }
    }
}
