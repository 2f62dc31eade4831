/*
 * Defines the share-sheet actions, each with a numeric id, a display label and an icon resource.
 * The companion functions build the entry list for each sheet variant. Each call returns a new
 * mutable list, so a caller can edit its copy without changing another caller's list.
 */
package com.evsazo.game.ui.adapter

import java.util.ArrayList

import com.evsazo.game.R

/**
 * The ids run 0 to 6 in declaration order, so each id equals its entry's ordinal.
 */
enum class ShareType(val id: Int, val content: String, val imgSrc: Int) {
    SHARE_WX(id = 0, content = "微信", imgSrc = R.mipmap.ic_wx),
    SHARE_COMMENT(id = 1, content = "朋友圈", imgSrc = R.mipmap.ic_comment),
    SHARE_QQ(id = 2, content = "QQ", imgSrc = R.mipmap.ic_qq),
    SHARE_QQZONE(id = 3, content = "QQ空间", imgSrc = R.mipmap.ic_qq_zone),
    COPY_LINK(id = 4, content = "复制链接", imgSrc = R.mipmap.vv_jcl),
    REPORT(id = 5, content = "举报", imgSrc = R.mipmap.ic_report),
    SAVE_LOCAL(id = 6, content = "保存到本地", imgSrc = R.mipmap.down_img_bt);

    companion object {
        /**
         * The report sheet has the four share targets followed by copy link and report, in that
         * order.
         */
        fun getReportShareTypes(): ArrayList<ShareType> =
            arrayListOf(SHARE_WX, SHARE_COMMENT, SHARE_QQ, SHARE_QQZONE, COPY_LINK, REPORT)

        fun getSaveLocalShareTypes(): ArrayList<ShareType> =
            arrayListOf(SHARE_WX, SHARE_COMMENT, SHARE_QQ, SHARE_QQZONE, SAVE_LOCAL)

        fun getCopyLinkShareTypes(): ArrayList<ShareType> =
            arrayListOf(SHARE_WX, SHARE_COMMENT, SHARE_QQ, SHARE_QQZONE, COPY_LINK)

        /** The share sheet of posts, news and web pages: the four share targets and copy link. */
        fun defaultTypes(): ArrayList<ShareType> = getCopyLinkShareTypes()

        fun getLocalSaveShareTypes(): ArrayList<ShareType> =
            arrayListOf(SHARE_WX, SHARE_COMMENT, SHARE_QQ, SHARE_QQZONE, SAVE_LOCAL)
    }
}
