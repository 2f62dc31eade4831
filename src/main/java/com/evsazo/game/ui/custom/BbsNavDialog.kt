/*
 * Holds the post menu entries, each pairing a label shown to users with a mipmap icon resource.
 */
package com.evsazo.game.ui.custom

import com.evsazo.game.R

class BbsNavDialog {
    /**
     * Entries are fixed at these five, and text and imgSrc are read straight from each constant.
     */
    enum class NavType private constructor(val text: String, val imgSrc: Int) {
        NAV_REPLY("回复", R.mipmap.post_reply),
        NAV_COPY("复制留言", R.mipmap.btn_post_copy),
        NAV_ONLY_ONE("只看楼主", R.mipmap.only_view_post),
        NAV_ORDER("排序", R.mipmap.post_order),
        NAV_REPORT("举报", R.mipmap.post_report);

        companion object
    }
}
